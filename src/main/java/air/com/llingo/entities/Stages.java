/*
 * Defines the purchasable lesson ranges, each with a stage number and a sku name, and maps a
 * lesson number to the main stage that contains it. Each constant keeps its own fields, which its
 * overridden getters return. Lookups scan values() in declaration order, so the first matching
 * constant wins.
 */
package air.com.llingo.entities;

import air.com.llingo.utils.FilesUtil;

import java.util.ArrayList;
import java.util.List;

public enum Stages {

	STAGE1 {
		@Override
		public int getMinLessonNumber() {
			return minLessonNumber;
		}

		@Override
		public int getMaxLessonNumber() {
			return maxLessonNumber;
		}

		@Override
		public int getStageNumber() {
			return stageNumber;
		}

		@Override
		public String getSkuName() {
			return skuName;
		}

		// Fields declared in a constant body belong to that constant only and are reached through
		// the overridden getters.
		int minLessonNumber = 1;
		int maxLessonNumber = 35;
		int stageNumber = 1;
		String skuName = "stage1";
	},
	STAGE2 {
		@Override
		public int getMinLessonNumber() {
			return minLessonNumber;
		}

		@Override
		public int getMaxLessonNumber() {
			return maxLessonNumber;
		}

		@Override
		public int getStageNumber() {
			return stageNumber;
		}

		@Override
		public String getSkuName() {
			return skuName;
		}

		int minLessonNumber = 36;
		int maxLessonNumber = 70;
		int stageNumber = 2;
		String skuName = "stage2";
	},
	STAGE3 {
		@Override
		public int getMinLessonNumber() {
			return minLessonNumber;
		}

		@Override
		public int getMaxLessonNumber() {
			return maxLessonNumber;
		}

		@Override
		public int getStageNumber() {
			return stageNumber;
		}

		@Override
		public String getSkuName() {
			return skuName;
		}

		int minLessonNumber = 71;
		int maxLessonNumber = 105;
		int stageNumber = 3;
		String skuName = "stage3";
	},
	/**
	 * STAGE123 (lessons 1 to 105, number 123) and FULL (lessons 1 to 70, number 12) overlap the
	 * main stages and are never consulted by calculateStageNumberForList.
	 */
	STAGE123 {

		@Override
		public int getStageNumber() {
			return stageNumber;
		}

		@Override
		public String getSkuName() {
			return skuName;
		}

		@Override
		public int getMinLessonNumber() {
			return minLessonNumber;
		}

		@Override
		public int getMaxLessonNumber() {
			return maxLessonNumber;
		}

		int minLessonNumber = 1;
		int maxLessonNumber = 105;
		int stageNumber = 123;
		String skuName = "stage123";
	},
	FULL {
		@Override
		public int getStageNumber() {
			return stageNumber;
		}

		@Override
		public int getMinLessonNumber() {
			return minLessonNumber;
		}

		@Override
		public int getMaxLessonNumber() {
			return maxLessonNumber;
		}

		@Override
		public String getSkuName() {
			return skuName;
		}

		int minLessonNumber = 1;
		int maxLessonNumber = 70;
		int stageNumber = 12;
		String skuName = "full";
	};

	/**
	 * Lessons 1 to 5 form the trial range, checked before any stage range.
	 */
	private static final int MAX_TRIAL_LESSON = 5;
	private static final int MIN_TRIAL_LESSON = 1;
	/**
	 * Five constants are declared in total, three of them main stages (STAGE1 to STAGE3).
	 */
	public static int STAGES_COUNT = 5;
	public static int MAIN_STAGES_COUNT = 3;
	/**
	 * A format string with a %d stage slot; the content version is appended once, at class
	 * initialization.
	 */
	public static String STAGES_URL = "http://languages.example/additional_lessons/fra_stage%d"+ FilesUtil.getContentVersion("fra")+".zip";

	public abstract int getStageNumber();

	public abstract String getSkuName();

	/**
	 * Example: get(12) returns FULL and get(4) returns null.
	 */
	public static Stages get(int stageNumber) {
		Stages result = null;
		for (Stages stage : values()) {
			if (stage.getStageNumber() == stageNumber) {
				result = stage;
				break;
			}
		}
		return result;
	}

	/**
	 * A null sku never matches because equals(null) is false, so the result is null.
	 */
	public static Stages get(String sku) {
		Stages result = null;
		for (Stages stage : values()) {
			if (stage.getSkuName().equals(sku)) {
				result = stage;
				break;
			}
		}
		return result;
	}

	public abstract int getMinLessonNumber();

	public abstract int getMaxLessonNumber();

	/**
	 * Order follows the declaration order of the constants.
	 */
	public static List<String> getListSkus() {
		List<String> listSkus = new ArrayList<String>();
		for (Stages stage : values()) {
			listSkus.add(stage.getSkuName());
		}
		return listSkus;
	}

	/**
	 * Example: lesson 3 gives 0 because the trial test comes first, even though STAGE1 also covers
	 * it. Lesson 71 gives 3. Lesson 0 or 106 gives -1.
	 */
	public static int calculateStageNumberForList(int mLessonNr) {
		return mLessonNr >= MIN_TRIAL_LESSON && mLessonNr <= MAX_TRIAL_LESSON ? 0
				: (mLessonNr >= STAGE1.getMinLessonNumber() && mLessonNr <= STAGE1
						.getMaxLessonNumber()) ? STAGE1.getStageNumber()
						: (mLessonNr >= STAGE2.getMinLessonNumber() && mLessonNr <= STAGE2
								.getMaxLessonNumber()) ? STAGE2.getStageNumber()
								: (mLessonNr >= STAGE3.getMinLessonNumber() && mLessonNr <= STAGE3
										.getMaxLessonNumber()) ? STAGE3
										.getStageNumber() : -1;
	}
}
