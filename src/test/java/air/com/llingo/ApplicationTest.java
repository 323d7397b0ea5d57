/*
 * Starts the app under Robolectric and checks what Application.onCreate leaves behind: the
 * language code and Item column picked for the device locale, English where no column matches, and
 * the content imported once.
 */
package air.com.llingo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import air.com.llingo.activeandroid.query.Select;
import air.com.llingo.entities.Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

	@Test
	public void startsFromTheManifestInTheDeviceLanguageWithTheContentImported() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof Application);
		assertEquals("en", Application.LOCALE);
		assertEquals("eng", Application.KEY_LOCALE_WORLD);
		assertEquals(5, new Select().from(Item.class).execute().size());
	}

	@Test
	@Config(qualifiers = "de")
	public void takesTheGermanColumn() {
		assertEquals("de", Application.LOCALE);
		assertEquals("ger", Application.KEY_LOCALE_WORLD);
	}

	@Test
	@Config(qualifiers = "sv")
	public void fallsBackToEnglishWhereNoColumnHoldsTheDeviceLanguage() {
		// Swedish has no Item column, so getField fails and both values fall back to English.
		assertEquals("en", Application.LOCALE);
		assertEquals("eng", Application.KEY_LOCALE_WORLD);
	}

	@Test
	public void importsTheContentOnlyOnTheFirstStart() {
		// Robolectric has already run onCreate once, so this second run finds rows and skips the
		// import, and the count stays five.
		RuntimeEnvironment.getApplication().onCreate();
		assertEquals(5, new Select().from(Item.class).execute().size());
	}
}
