/*
 * Checks that Grammar reads a lesson's text from the bundled grammar file, in the device language
 * or a given one, and that a saved row answers from the column that matches Application.LOCALE.
 */
package air.com.llingo.entities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import air.com.llingo.Application;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GrammarTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void readsALessonsGrammarFromTheGrammarFile() {
		assertEquals("The plural article is les for masculine and feminine nouns alike.",
				Grammar.getGrammarText(context, 6));
		assertEquals("Der Artikel im Plural ist les, für männliche wie für weibliche Nomen.",
				Grammar.getGrammarText(context, 6, "de"));
		// A lesson with no German text and a language with no grammar both give an empty string,
		// not null.
		assertEquals("", Grammar.getGrammarText(context, 3, "de"));
		assertEquals("", Grammar.getGrammarText(context, 1, "es"));
		assertTrue(Grammar.hasGrammarInEnglish(context));
	}

	@Test
	@Config(qualifiers = "de")
	public void readsTheGrammarFileInTheDeviceLanguage() {
		assertTrue(Grammar.getGrammarText(context, 1).startsWith("Französische Nomen"));
	}

	@Test
	@Config(qualifiers = "de")
	public void findsASavedGrammarRowInTheDeviceLanguage() {
		Grammar grammar = new Grammar();
		grammar.lessonId = 2;
		grammar.grammar_en = "English text";
		grammar.grammar_de = "Deutscher Text";
		grammar.save();
		assertEquals("Deutscher Text", Grammar.get(2).getText());
		// Changing LOCALE alone switches the column read; Robolectric starts a fresh app for each
		// test, so onCreate sets it again for the others.
		Application.LOCALE = "en";
		assertEquals("English text", Grammar.get(2).getText());
		// Only lesson 2 was saved here, so lesson 3 has no row.
		assertNull(Grammar.get(3));
	}
}
