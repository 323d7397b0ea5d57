/*
 * Parses the French course content XML into Item rows and persists each through the Model base
 * class. Queries read those rows back by lesson and cluster. Per-item accessors pick a word by
 * field name through reflection, fill in language and country placeholders, and adjust image
 * resource ids. Stage membership is delegated to Stages.
 */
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
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@Table(name = "Items")
public class Item extends Model {

	/**
	 * Log tag for the item count written at the end of parseList.
	 */
	private static String TAG = Item.class.getName();

	/**
	 * XML KEYS
	 */

	public static String KEY_ITEM = "item";
	/**
	 * Tag names compared against XmlPullParser.getName() in parseList.
	 */
	public static String KEY_RESID = "id";	
	public static String KEY_LESSON_ID = "l";
	public static String KEY_CLUSTER_ID = "c";
	public static String KEY_W_ID = "w";

	/**
	 * XML KEYS end
	 */

	@Column(name = "resId")
	public String resId;

	/**
	 * The column names l and c match the XML tag names and are the names used in the where clauses
	 * of both getList queries.
	 */
	@Column(name = "l")
	public int lessonId;

	@Column(name = "c")
	public int clusterId;

	@Column(name = "w")
	public int w;	
	
	/**
	 * Each language column is named after its XML tag and its Java field. getLocaleWord and
	 * getTranslationWord look fields up by name through reflection, so renaming a field makes
	 * those lookups hit NoSuchFieldException and return an empty string.
	 */
	@Column(name = "ara")
	public String ara;
	
	@Column(name = "ara1")
	public String ara1;
	
	@Column(name = "cma")
	public String cma;
	
	@Column(name = "cma1")
	public String cma1;
	
	@Column(name = "eng")
	public String eng;
	
	@Column(name = "fra")
	public String fra;
	
	@Column(name = "ger")
	public String ger;
	
	@Column(name = "hin")
	public String hin;
	
	@Column(name = "hin1")
	public String hin1;
	
	@Column(name = "ids")
	public String ids;
	
	@Column(name = "ita")
	public String ita;
	
	@Column(name = "jpn")
	public String jpn;
	
	@Column(name = "jpn1")
	public String jpn1;
	
	@Column(name = "kor")
	public String kor;
	
	@Column(name = "kor1")
	public String kor1;
	
	@Column(name = "mly")
	public String mly;
	
	@Column(name = "mya")
	public String mya;
	
	@Column(name = "mya1")
	public String mya1;
	
	@Column(name = "pol")
	public String pol;
	
	@Column(name = "por")
	public String por;
	
	@Column(name = "rus")
	public String rus;
	
	@Column(name = "rus1")
	public String rus1;
	
	@Column(name = "spa")
	public String spa;
	
	@Column(name = "srp")
	public String srp;
	
	@Column(name = "tga")
	public String tga;
	
	@Column(name = "tha")
	public String tha;
	
	@Column(name = "tha1")
	public String tha1;
	
	@Column(name = "ukr")
	public String ukr;
	
	@Column(name = "ukr1")
	public String ukr1;
	
	@Column(name = "vie")
	public String vie;
	

	/**
	 * Bookmark
	 */
	public boolean isBookmark;

	/**
	 * Parse list
	 * 
	 * @param context
	 */
	public static void parseList(Context context) {

		// Collected only so the final log line can report how many items were saved.
		ArrayList<Item> items = new ArrayList<Item>();

		// Starts as a placeholder so field tags that appear before the first item start tag do not
		// dereference null; each item start tag replaces it.
		Item currentItem = new Item();
		InputStream in = null;

		try {
			// create XmlPullParserFactory
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

			XmlPullParser xpp = factory.newPullParser();

			in = FilesUtil.getXML("ll_content_105", false, context);
			xpp.setInput(in, null);

			// nextText() leaves the parser on the child's END_TAG, and next() at the bottom moves
			// past it. The END_TAG case below therefore sees only end tags whose text was not read
			// this way, such as the item end tag.
			while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {

				switch (xpp.getEventType()) {
				case XmlPullParser.START_TAG:

					// check that it is the correct tag _name
					if (xpp.getName().equals(KEY_ITEM)) {
						currentItem = new Item();
					} else

					if (xpp.getName().equals(KEY_RESID)) {
						currentItem.setResId(xpp.nextText());
					} else 
						
					if (xpp.getName().equals(KEY_LESSON_ID)) {
						// A non-numeric value throws NumberFormatException, which the generic
						// catch below handles by ending the whole parse; items already saved stay
						// in the table.
						currentItem.setLessonId(Integer.parseInt(xpp.nextText()));
					} else 

					if (xpp.getName().equals(KEY_CLUSTER_ID)) {
						currentItem.setClusterId(Integer
								.parseInt(xpp.nextText()));
					} else 
						
					if (xpp.getName().equals(KEY_W_ID)) {
						currentItem
								.setW(Integer.parseInt(xpp.nextText()));
					} else 
						
					if (xpp.getName().equals("ara")) {
						currentItem.ara = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("ara1")) {
						currentItem.ara1 = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("cma")) {
						currentItem.cma = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("cma1")) {
						currentItem.cma1 = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("eng")) {
						currentItem.eng = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("fra")) {
						currentItem.fra = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("ger")) {
						currentItem.ger = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("hin")) {
						currentItem.hin = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("hin1")) {
						currentItem.hin1 = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("ids")) {
						currentItem.ids = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("ita")) {
						currentItem.ita = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("jpn")) {
						currentItem.jpn = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("jpn1")) {
						currentItem.jpn1 = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("kor")) {
						currentItem.kor = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("kor1")) {
						currentItem.kor1 = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("mly")) {
						currentItem.mly = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("mya")) {
						currentItem.mya = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("mya1")) {
						currentItem.mya1 = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("pol")) {
						currentItem.pol = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("por")) {
						currentItem.por = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("rus")) {
						currentItem.rus = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("rus1")) {
						currentItem.rus1 = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("spa")) {
						currentItem.spa = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("srp")) {
						currentItem.srp = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("tga")) {
						currentItem.tga = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("tha")) {
						currentItem.tha = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("tha1")) {
						currentItem.tha1 = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("ukr")) {
						currentItem.ukr = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("ukr1")) {
						currentItem.ukr1 = xpp.nextText();
					} else 
						
					if (xpp.getName().equals("vie")) {
						currentItem.vie = xpp.nextText();
					} 
					break;
				// An item is saved only when its closing tag is reached, so a truncated final item
				// is never written.
				case XmlPullParser.END_TAG:
					if (xpp.getName().equals(KEY_ITEM)) {
						currentItem.save(); // save to db
						items.add(currentItem); // add to list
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
			// Any failure stops the loop at that point, and the finally block still closes the
			// stream.
			e.printStackTrace();
		} finally {
			FilesUtil.closeXML(in);
		}

		Log.i(TAG, "Saved " + items.size() + " Items");
	}

	public int getW() {
		return w;
	}

	public void setW(int w) {
		this.w = w;
	}
	
	/**
	 * Both checks test the original resId, not the value the first block produced. Example: w == 1
	 * with western pictures available turns "3-1-1-1" into "w3-1-1-1", while a listed id such as
	 * "1-2-1-2" ends up as "fra-1-2-1-2" either way. resId must be non-null because equals is
	 * always called.
	 */
	public String getAdaptiveResId(){
		String adaptiveResId = resId;
		if(w == 1 && FilesUtil.hasWesternPic("fra")){
			if(resId.contains("w")){
				adaptiveResId = resId;
			} else {
				adaptiveResId = "w" + resId;
			}
		}
		if(resId.equals("1-2-1-2") || 
				resId.equals("1-2-2-3") || 
				resId.equals("1-2-2-4") || 
				resId.equals("1-2-3-2") || 
				resId.equals("1-2-3-3") || 
				resId.equals("1-3-3-3") || 
				resId.equals("1-4-1-1") || 
				resId.equals("1-4-1-2") || 
				resId.equals("1-4-1-3") || 
				resId.equals("1-4-1-4") || 
				resId.equals("1-4-2-5")){
			if(resId.contains("fra")){
				adaptiveResId = resId;
			} else {
				adaptiveResId = "fra" + "-" + resId;
			}
		}
		return adaptiveResId;
	}

	public void setResId(String resId) {
		this.resId = resId;
	}

	public int getLessonId() {
		return lessonId;
	}

	public void setLessonId(int lessonId) {
		this.lessonId = lessonId;
	}

	public int getClusterId() {
		return clusterId;
	}

	public void setClusterId(int clusterId) {
		this.clusterId = clusterId;
	}

	/**
	 * Reads the field named by Application.KEY_LOCALE_WORLD and turns null into an empty string.
	 * Placeholders are replaced with the French language or country name given in the form for
	 * Application.LOCALE. A missing field prints a stack trace and yields an empty string.
	 */
	public String getLocaleWord() {
		String word = "";

		try {
			word = (String) this.getClass()
					.getField(Application.KEY_LOCALE_WORLD).get(this);
			if (word == null)
				word = "";
			if (word.contains("@LANGUAGE@"))
				word = word.replace("@LANGUAGE@", FilesUtil
						.getLanguageNameForNative(Application.LOCALE, "fra"));
			if (word.contains("@COUNTRY@"))
				word = word.replace("@COUNTRY@", FilesUtil
						.getCountryNameForNative(Application.LOCALE, "fra"));
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return word;
	}

	/**
	 * Always reads the fra field, unlike getLocaleWord, and fills placeholders with the plain
	 * French language and country names.
	 */
	public String getTranslationWord() {
		String word = "";
		try {
			word = (String) this.getClass().getField("fra").get(this);
			if (word == null)
				word = "";
			if (word.contains("@LANGUAGE@"))
				word = word.replace("@LANGUAGE@",
						FilesUtil.getLanguageName("fra"));
			if (word.contains("@COUNTRY@"))
				word = word.replace("@COUNTRY@",
						FilesUtil.getCountryName("fra"));
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return word;
	}

	/**
	 * Get transliteration
	 * 
	 * @return
	 */
	public String getTranscription() {
		String word = "";

		try {
				word = (String) this.getClass().getField("fra1")
						.get(this);
				// Placeholders here use the transcription forms of the names rather than the ones
				// used by getTranslationWord.
				if (word.contains("@LANGUAGE@"))
					word = word.replace("@LANGUAGE@", FilesUtil.getLanguageTranscriptionName("fra"));
				if (word.contains("@COUNTRY@"))
					word = word.replace("@COUNTRY@", FilesUtil.getCountryTranscriptionName("fra"));
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return word;
	}

	/**
	 * Returns the rows matching both the lesson and the cluster number.
	 */
	public static List<Item> getList(int lessonNr, int clusterNr) {
		return new Select().from(Item.class)
				.where("l = ? and c = ?", lessonNr, clusterNr).execute();
	}

	/**
	 * Lesson 3 maps to 0 (trial), lesson 40 maps to 2, and lesson 200 maps to -1.
	 */
	public int getStageNumber() {
		return Stages
				.calculateStageNumberForList(lessonId);
	}

	/**
	 * Any lessonId up to 5 counts, including zero and negative values, whereas
	 * Stages.calculateStageNumberForList treats only 1 to 5 as trial.
	 */
	public boolean isTrial() {
		return lessonId <= 5 ? true : false;
	}

	public static List<Item> getList(int lessonNr) {
		return new Select().from(Item.class)
				.where("l = ?", lessonNr).execute();
	}


}
