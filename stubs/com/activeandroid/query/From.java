// Stand-in for the ActiveAndroid ORM: the rest of a Select or Delete (where with bound arguments,
// orderBy, limit, offset), run as SQL on the SQLite database of ActiveAndroid.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {

	private final Class<? extends Model> table;
	private final boolean delete;
	private String where;
	private Object[] args = new Object[0];
	private String orderBy;
	private Integer limit;
	private Integer offset;

	From(Class<? extends Model> table, boolean delete) {
		this.table = table;
		this.delete = delete;
	}

	public From where(String clause, Object... args) {
		this.where = clause;
		this.args = args;
		return this;
	}

	public From orderBy(String orderBy) {
		this.orderBy = orderBy;
		return this;
	}

	public From limit(int limit) {
		this.limit = limit;
		return this;
	}

	public From offset(int offset) {
		this.offset = offset;
		return this;
	}

	/**
	 * A Select returns the rows as models; a Delete removes the rows that match where (order,
	 * limit and offset do not apply to it) and returns an empty list.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Model> List<T> execute() {
		List<T> result = new ArrayList<T>();
		synchronized (ActiveAndroid.class) {
			SQLiteDatabase db = ActiveAndroid.open(table);
			if (delete) {
				db.delete(ActiveAndroid.tableName(table), where, bindArgs());
				// A Delete returns an empty list here, unlike ActiveAndroid, where execute on a
				// Delete returns null.
				return result;
			}
			StringBuilder sql = new StringBuilder("SELECT * FROM ").append(ActiveAndroid.tableName(table));
			if (where != null) {
				sql.append(" WHERE ").append(where);
			}
			if (orderBy != null) {
				sql.append(" ORDER BY ").append(orderBy);
			}
			if (limit != null || offset != null) {
				sql.append(" LIMIT ").append(limit != null ? limit : -1);
			}
			if (offset != null) {
				sql.append(" OFFSET ").append(offset);
			}
			Cursor cursor = db.rawQuery(sql.toString(), bindArgs());
			try {
				while (cursor.moveToNext()) {
					result.add((T) ActiveAndroid.read(table, cursor));
				}
			} finally {
				cursor.close();
			}
		}
		return result;
	}

	public <T extends Model> T executeSingle() {
		limit(1);
		List<T> rows = execute();
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Values are bound as parameters: booleans as 1/0, everything else as its text. */
	private String[] bindArgs() {
		String[] bound = new String[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			bound[i] = arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : arg == null ? null : arg.toString();
		}
		return bound;
	}
}
