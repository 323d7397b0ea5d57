package air.com.llingo.utils;

import android.content.Context;
import android.icu.text.Transliterator;
import android.icu.util.ULocale;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * The bundled content files, and the facts and names of the languages taught.
 */
public class FilesUtil {

	/**
	 * Languages whose pictures also come in the western variant, ids prefixed with "w".
	 */
	private static final Set<String> WESTERN_PIC_LANGUAGES = Set.of("fra");

	/**
	 * Version of each language's content, as its stage downloads are named.
	 */
	private static final Map<String, String> CONTENT_VERSIONS = Map.of("fra", "_v1");

	/**
	 * Opens the bundled asset name + ".xml"; every file is read the same way, whatever the flag.
	 */
	public static InputStream getXML(String name, boolean flag, Context context)
			throws IOException {
		return context.getAssets().open(name + ".xml");
	}

	/**
	 * Closes a file opened by getXML, if it was opened.
	 */
	public static void closeXML(InputStream in) {
		try {
			if (in != null)
				in.close();
		} catch (IOException e) {
			// A failed close is only printed; callers never see it.
			e.printStackTrace();
		}
	}

	public static boolean hasWesternPic(String lang) {
		return WESTERN_PIC_LANGUAGES.contains(lang);
	}

	public static String getContentVersion(String lang) {
		// Null for a language with no listed version.
		return CONTENT_VERSIONS.get(lang);
	}

	/**
	 * The language of the three-letter code lang with its likely script and main country.
	 */
	private static ULocale getLanguageLocale(String lang) {
		// The likely subtags add the main country, without which getDisplayCountry gives an empty
		// string.
		return ULocale.addLikelySubtags(ULocale.createCanonical(lang));
	}

	public static String getLanguageNameForNative(String locale, String lang) {
		// The name of lang in the language of locale; for "fra" and "de" this is Französisch.
		return getLanguageLocale(lang).getDisplayLanguage(new ULocale(locale));
	}

	public static String getCountryNameForNative(String locale, String lang) {
		return getLanguageLocale(lang).getDisplayCountry(new ULocale(locale));
	}

	public static String getLanguageName(String lang) {
		// The name in the language itself: "fra" gives français.
		return getLanguageLocale(lang).getDisplayLanguage(getLanguageLocale(lang));
	}

	public static String getCountryName(String lang) {
		return getLanguageLocale(lang).getDisplayCountry(getLanguageLocale(lang));
	}

	public static String getLanguageTranscriptionName(String lang) {
		// Any-Latin spells a name in non-Latin script with Latin letters; Latin names pass
		// unchanged.
		return Transliterator.getInstance("Any-Latin").transliterate(getLanguageName(lang));
	}

	public static String getCountryTranscriptionName(String lang) {
		return Transliterator.getInstance("Any-Latin").transliterate(getCountryName(lang));
	}
}
