/*
 * Stand-in for the ActiveAndroid database library, which no registry here serves: an active record
 * that stores the @Column fields of a @Table class as a row of real SQLite.
 */
package air.com.llingo.activeandroid;

import air.com.llingo.activeandroid.annotation.Column;
import air.com.llingo.activeandroid.annotation.Table;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

	private static SQLiteDatabase database;

	/**
	 * Opens the app's database; each start of the app calls it, so a new data folder gets its own.
	 */
	public static void initialize(Context context) {
		database = context.openOrCreateDatabase("llingo.db", Context.MODE_PRIVATE, null);
	}

	/**
	 * Returns the database with the table of the given class, created where it does not exist yet,
	 * int fields as INTEGER and String fields as TEXT.
	 */
	public static SQLiteDatabase openTable(Class<? extends Model> type) {
		StringBuilder columns = new StringBuilder();
		for (Field field : getColumnFields(type)) {
			columns.append(columns.length() == 0 ? "" : ", ")
					.append(field.getAnnotation(Column.class).name())
					.append(field.getType() == int.class ? " INTEGER" : " TEXT");
		}
		database.execSQL("CREATE TABLE IF NOT EXISTS " + getTableName(type) + " (" + columns + ")");
		return database;
	}

	public static String getTableName(Class<? extends Model> type) {
		return type.getAnnotation(Table.class).name();
	}

	/**
	 * Reads the cursor's current row into a new instance of the given class.
	 */
	public static <T extends Model> T load(Class<T> type, Cursor cursor)
			throws ReflectiveOperationException {
		T model = type.getDeclaredConstructor().newInstance();
		for (Field field : getColumnFields(type)) {
			int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
			field.set(model, field.getType() == int.class ? cursor.getInt(index) : cursor.getString(index));
		}
		return model;
	}

	private static List<Field> getColumnFields(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : type.getFields()) {
			if (field.isAnnotationPresent(Column.class)) {
				fields.add(field);
			}
		}
		return fields;
	}

	/**
	 * Inserts this object's @Column fields as a new row.
	 */
	public void save() {
		ContentValues values = new ContentValues();
		try {
			for (Field field : getColumnFields(getClass())) {
				values.putObject(field.getAnnotation(Column.class).name(), field.get(this));
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		// Always inserts a new row with no id column; ActiveAndroid's save updates the row once
		// the model has an id.
		openTable(getClass()).insert(getTableName(getClass()), null, values);
	}
}
