package air.com.llingo;

import air.com.llingo.activeandroid.Model;
import air.com.llingo.activeandroid.query.Select;
import air.com.llingo.entities.Item;

import java.util.Locale;
import java.util.Map;

/**
 * The app's start: opens the database, takes the device language and imports the lesson content
 * on the first start.
 */
public class Application extends android.app.Application {

	/**
	 * Two-letter code of the learner's language, as the grammar_ columns end.
	 */
	public static String LOCALE;

	/**
	 * The Item column that holds words in the learner's language.
	 */
	public static String KEY_LOCALE_WORLD;

	/**
	 * Item columns that are not named by the language's ISO 639-2 code.
	 */
	private static final Map<String, String> COLUMNS_BY_ISO3 = Map.of("deu", "ger", "zho", "cma",
			"ind", "ids", "msa", "mly", "tgl", "tga");

	@Override
	public void onCreate() {
		super.onCreate();
		Model.initialize(this);

		Locale locale = getResources().getConfiguration().getLocales().get(0);
		LOCALE = locale.getLanguage();
		// A German device gives "deu", stored as "ger"; a French one gives "fra", kept as is.
		KEY_LOCALE_WORLD = COLUMNS_BY_ISO3.getOrDefault(locale.getISO3Language(),
				locale.getISO3Language());
		try {
			// Only a public Item field of that name counts as a word column; getField throws
			// otherwise.
			Item.class.getField(KEY_LOCALE_WORLD);
		} catch (NoSuchFieldException e) {
			// no words in the device language: English
			LOCALE = "en";
			KEY_LOCALE_WORLD = "eng";
		}

		// An empty Item table marks the first start, so later starts keep the imported rows.
		if (new Select().from(Item.class).executeSingle() == null) {
			Item.parseList(this);
		}
	}
}
