package air.com.llingo.entities;

import air.com.llingo.Application;
import air.com.llingo.activeandroid.Model;
import air.com.llingo.activeandroid.annotation.Column;
import air.com.llingo.activeandroid.annotation.Table;
import air.com.llingo.activeandroid.query.Select;
import air.com.llingo.utils.FilesUtil;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Entity for the Grammars table; one row per lesson holds that lesson's grammar text in each
 * supported locale.
 */
@Table(name = "Grammars")
public class Grammar extends Model{
	public static final String KEY_ENGLISH_LOCALE = "en";

	@Column(name = "lesson_ID")
	public int lessonId;

	@Column(name = "grammar_en")
	public String grammar_en;

	@Column(name = "grammar_de")
	public String grammar_de;

	public enum GRAMMAR_IN_ENGLISH_STATE {
		YES, NO, grammarInEnglishState, UNDEFINED
	}

	public static Grammar get(int mLessonId) {
		return new Select().from(Grammar.class)
				.where("lesson_ID = ?", mLessonId).executeSingle();
	}
	
	/**
	 * Reads the field named "grammar_" plus the current locale by reflection, so a locale with no
	 * matching field yields an empty string rather than an exception.
	 */
	public String getText() {
		String text = "";
		try {
			text = (String) this.getClass()
					.getField("grammar_" + Application.LOCALE).get(this);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return text;
	}

	/**
	 * Looks only at lesson 1 in English; any non-empty text there counts as English grammar being
	 * present.
	 */
	public static boolean hasGrammarInEnglish(Context context) {

		String text = getGrammarText(context, 1, KEY_ENGLISH_LOCALE);
		return null != text && !text.equals("");
	}

	public static String getGrammarText(Context context, int lessonId) {
		return getGrammarText(context, lessonId, Application.LOCALE);
	}

	/**
	 * Scans the whole grammar XML on each call. Inside each entry the grammar text precedes its
	 * lesson_ID tag, so the grammar text seen since the previous lesson_ID is returned when the
	 * matching ID is reached.
	 */
	public static String getGrammarText(Context context, int mLessonId,
			String locale) {

		String text = "";
		InputStream in = null;
		Log.i("Grammar", "lesson id: " + mLessonId);
		try {
			// create XmlPullParserFactory
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

			XmlPullParser xpp = factory.newPullParser();

			in = FilesUtil.getXML("grammar_fra", true, context);
			xpp.setInput(in, null);
						
			// the grammar text of a lesson comes before its lesson_ID tag
			while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {

				switch (xpp.getEventType()) {
				case XmlPullParser.START_TAG:

					// check that it is the correct tag _name
					if (xpp.getName().equals("lesson_ID")) {
						// nextText consumes the text and moves to the END_TAG, so the following
						// next() does not skip a sibling tag.
						if (xpp.nextText().equals(String.valueOf(mLessonId))) {
							Log.i("Grammar", "lesson nr: " + text);
							return text;
						}
						text = "";
					} else
						if (xpp.getName().equals("grammar_" + locale)) {
						text = xpp.nextText();
					}
					break;
				default:
					break;
				}
				xpp.next();
			}

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			FilesUtil.closeXML(in);
		}

		// Empty when no lesson_ID matches, the entry has no text for this locale, or parsing failed.
		Log.i("Grammar", "lesson text: " + text);
		return text;
	}

}
