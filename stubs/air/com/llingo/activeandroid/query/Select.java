/*
 * Stand-in for the ActiveAndroid database library, which no registry here serves: a query on one
 * Model table, its values bound as parameters.
 */
package air.com.llingo.activeandroid.query;

import air.com.llingo.activeandroid.Model;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class Select {

	private Class<? extends Model> type;
	private String where;
	private String[] whereArgs;

	public Select from(Class<? extends Model> type) {
		this.type = type;
		return this;
	}

	public Select where(String clause, Object... args) {
		where = clause;
		whereArgs = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			whereArgs[i] = String.valueOf(args[i]);
		}
		return this;
	}

	@SuppressWarnings("unchecked")
	public <T extends Model> List<T> execute() {
		List<T> result = new ArrayList<T>();
		try (Cursor cursor = Model.openTable(type).query(Model.getTableName(type), null, where,
				whereArgs, null, null, null)) {
			while (cursor.moveToNext()) {
				result.add((T) Model.load(type, cursor));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	/**
	 * Reads every matching row and keeps the first; ActiveAndroid's executeSingle limits its query
	 * to one row instead.
	 */
	public <T extends Model> T executeSingle() {
		List<T> result = execute();
		return result.isEmpty() ? null : result.get(0);
	}
}
