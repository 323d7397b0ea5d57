/*
 * Prints lesson 1 as the app builds it: each item's words, picture id, stage and trial flag, then
 * the lesson's grammar text, the SKUs on sale and the download address of stage 1.
 */
package air.com.llingo;

import air.com.llingo.entities.Grammar;
import air.com.llingo.entities.Item;
import air.com.llingo.entities.Stages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric starts the app from its manifest, then this prints lesson 1.
 * Run with: mvn -q test -Dtest=Example
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void showLessonOne() {
		System.out.println("Lesson 1 (device language " + Application.LOCALE + "):");
		for (Item item : Item.getList(1)) {
			System.out.println("  " + item.getLocaleWord() + " = " + item.getTranslationWord()
					+ "  [picture " + item.getAdaptiveResId() + ", stage " + item.getStageNumber()
					+ (item.isTrial() ? ", trial" : "") + "]");
		}
		System.out.println("Grammar: "
				+ Grammar.getGrammarText(RuntimeEnvironment.getApplication(), 1));
		System.out.println("Stages on sale: " + Stages.getListSkus());
		// STAGES_URL takes the stage number as its format argument, so this gives the stage 1
		// archive.
		System.out.println("Stage 1 download: " + String.format(Stages.STAGES_URL, 1));
	}
}
