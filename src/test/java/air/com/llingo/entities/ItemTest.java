/*
 * Checks the import of the content file into Item rows and what an Item gives back: its lesson and
 * cluster lists, words with the taught language's names filled in, the picture id and the stage.
 */
package air.com.llingo.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import air.com.llingo.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ItemTest {

	/**
	 * The items of src/main/assets/ll_content_105.xml, in the file's order.
	 */
	private static final List<String> CONTENT = List.of(
			"1-1-1-1 1 1 1 the man | der Mann | l'homme",
			"1-1-1-2 1 1 0 the woman | die Frau | la femme",
			"1-2-1-2 1 2 1 I speak @LANGUAGE@ in @COUNTRY@. | Ich spreche @LANGUAGE@ in @COUNTRY@."
					+ " | Je parle @LANGUAGE@ en @COUNTRY@.",
			"w6-1-1-1 6 1 1 the house | das Haus | la maison",
			"6-1-2-1 6 2 0 the bread | das Brot | le pain");

	/**
	 * Flattens each item into one string in the form of CONTENT, so whole lists compare in one
	 * assertion and a failure shows every row.
	 */
	private static List<String> describe(List<Item> items) {
		List<String> rows = new ArrayList<String>();
		for (Item item : items) {
			rows.add(item.resId + " " + item.lessonId + " " + item.clusterId + " " + item.w + " "
					+ item.eng + " | " + item.ger + " | " + item.fra);
		}
		return rows;
	}

	@Test
	public void importsEveryItemOfTheContentFile() {
		assertEquals(CONTENT, describe(new Select().from(Item.class).execute()));
	}

	@Test
	public void listsTheWordsOfALessonAndCluster() {
		// Lesson 6 holds the last two rows, in file order; lesson 1 cluster 2 holds only the third
		// row, and no row has lesson 2.
		assertEquals(CONTENT.subList(3, 5), describe(Item.getList(6)));
		assertEquals(CONTENT.subList(2, 3), describe(Item.getList(1, 2)));
		assertTrue(Item.getList(2).isEmpty());
	}

	@Test
	public void fillsInTheLanguageAndCountryInEachText() {
		Item item = Item.getList(1, 2).get(0);
		// @LANGUAGE@ and @COUNTRY@ become the taught language and its country, named in English in
		// the English column and in French in the French one.
		assertEquals("I speak French in France.", item.getLocaleWord());
		assertEquals("Je parle français en France.", item.getTranslationWord());
		assertEquals("", item.getTranscription());
		assertEquals("", new Item().getLocaleWord());
		assertEquals("", new Item().getTranslationWord());
	}

	@Test
	@Config(qualifiers = "de")
	public void givesTheWordInTheDeviceLanguage() {
		assertEquals("Ich spreche Französisch in Frankreich.", Item.getList(1, 2).get(0).getLocaleWord());
	}

	@Test
	public void choosesThePictureId() {
		// Row 1 has w set and gains a w prefix, row 2 has w clear and keeps its id, row 3 gets a
		// language-code prefix, and row 4, already prefixed, is left as it is.
		assertEquals("w1-1-1-1", Item.getList(1, 1).get(0).getAdaptiveResId());
		assertEquals("1-1-1-2", Item.getList(1, 1).get(1).getAdaptiveResId());
		assertEquals("fra-1-2-1-2", Item.getList(1, 2).get(0).getAdaptiveResId());
		assertEquals("w6-1-1-1", Item.getList(6, 1).get(0).getAdaptiveResId());
	}

	@Test
	public void knowsTheStageOfItsLesson() {
		Item trial = Item.getList(1).get(0);
		Item paid = Item.getList(6).get(0);
		assertEquals(0, trial.getStageNumber());
		assertTrue(trial.isTrial());
		assertEquals(1, paid.getStageNumber());
		assertFalse(paid.isTrial());
	}
}
