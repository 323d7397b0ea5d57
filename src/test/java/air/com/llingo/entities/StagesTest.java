/*
 * Checks the table of lessons to stages and the stage SKUs on sale.
 */
package air.com.llingo.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StagesTest {

	@Test
	public void givesTheStageOfALessonOnEachSideOfEachEdge() {
		// Pairs of a lesson and its expected stage, one on each side of every edge: lessons 1 to 5
		// are stage 0, 6 to 35 stage 1, 36 to 70 stage 2, 71 to 105 stage 3, and 0 or 106 give -1.
		int[][] lessonsAndStages = { { 0, -1 }, { 1, 0 }, { 5, 0 }, { 6, 1 }, { 35, 1 }, { 36, 2 },
				{ 70, 2 }, { 71, 3 }, { 105, 3 }, { 106, -1 } };
		for (int[] lessonAndStage : lessonsAndStages) {
			assertEquals("lesson " + lessonAndStage[0], lessonAndStage[1],
					Stages.calculateStageNumberForList(lessonAndStage[0]));
		}
	}

	@Test
	public void findsTheStagesOnSale() {
		assertEquals(Stages.FULL, Stages.get(12));
		assertEquals(Stages.STAGE123, Stages.get(123));
		// A number or SKU with no stage on sale gives null.
		assertNull(Stages.get(4));
		assertEquals(Stages.STAGE2, Stages.get("stage2"));
		assertNull(Stages.get("stage4"));
		assertEquals(List.of("stage1", "stage2", "stage3", "stage123", "full"), Stages.getListSkus());
		assertEquals("http://languages.example/additional_lessons/fra_stage2_v1.zip",
				String.format(Stages.STAGES_URL, 2));
	}
}
