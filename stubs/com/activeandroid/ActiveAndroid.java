// Stand-in for the ActiveAndroid ORM: one SQLite database (android.database.sqlite), named by the
// manifest meta-data AA_DB_NAME, with one table per @Table model and one column per @Column field,
// next to the automatic "Id INTEGER PRIMARY KEY". The model classes in the meta-data AA_MODELS
// (comma-separated class names) get their tables at initialize; any other model on first use.
package com.activeandroid;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ActiveAndroid {

	private static final String DEFAULT_DB_NAME = "Application.db";

	private static SQLiteOpenHelper helper;
	private static final Set<Class<?>> createdTables = new HashSet<Class<?>>();

	private ActiveAndroid() {
	}

	public static synchronized void initialize(Context context) {
		Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		Bundle meta = null;
		try {
			meta = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
		} catch (PackageManager.NameNotFoundException e) {
			// no meta-data: the default name and lazily created tables
		}
		Object dbName = meta == null ? null : meta.get("AA_DB_NAME");
		if (helper != null) {
			helper.close();
		}
		// The database version is always 1 here and AA_DB_VERSION is never read, unlike
		// ActiveAndroid, which takes the version from that meta-data.
		helper = new SQLiteOpenHelper(appContext, dbName == null ? DEFAULT_DB_NAME : dbName.toString(), null, 1) {
			@Override public void onCreate(SQLiteDatabase db) {
			}

			@Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		createdTables.clear();
		Object models = meta == null ? null : meta.get("AA_MODELS");
		if (models != null) {
			for (String name : models.toString().split(",")) {
				if (name.trim().isEmpty()) {
					continue;
				}
				try {
					open(Class.forName(name.trim()).asSubclass(Model.class));
				} catch (ClassNotFoundException e) {
					throw new IllegalArgumentException("AA_MODELS names an unknown class: " + name.trim(), e);
				}
			}
		}
	}

	/**
	 * The database, with the table of type created if it is not there yet. Used by Model and
	 * query.From.
	 */
	public static synchronized SQLiteDatabase open(Class<? extends Model> type) {
		if (helper == null) {
			throw new IllegalStateException("ActiveAndroid.initialize has not run");
		}
		SQLiteDatabase db = helper.getWritableDatabase();
		if (createdTables.add(type)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(type))
					.append(" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field field : columns(type)) {
				sql.append(", ").append(field.getAnnotation(Column.class).name()).append(' ').append(sqlType(field.getType()));
			}
			db.execSQL(sql.append(')').toString());
		}
		return db;
	}

	public static String tableName(Class<? extends Model> type) {
		Table table = type.getAnnotation(Table.class);
		return table != null ? table.name() : type.getSimpleName();
	}

	/**
	 * Builds the model of the cursor's current row; a Model-typed column holds the other row's id
	 * and is read back as that row's object.
	 */
	public static <T extends Model> T read(Class<T> type, Cursor cursor) {
		try {
			// Each read builds a new object, even for a row already read, unlike ActiveAndroid,
			// which hands back its cached object for the same table and Id.
			T model = type.getDeclaredConstructor().newInstance();
			model.id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
			for (Field field : columns(type)) {
				int index = cursor.getColumnIndexOrThrow(field.getAnnotation(Column.class).name());
				Class<?> t = field.getType();
				if (cursor.isNull(index)) {
					if (!t.isPrimitive()) {
						field.set(model, null);
					}
				} else if (t == String.class) {
					field.set(model, cursor.getString(index));
				} else if (t == int.class || t == Integer.class) {
					field.set(model, cursor.getInt(index));
				} else if (t == long.class || t == Long.class) {
					field.set(model, cursor.getLong(index));
				} else if (t == boolean.class || t == Boolean.class) {
					field.set(model, cursor.getInt(index) != 0);
				} else if (t == double.class || t == Double.class) {
					field.set(model, cursor.getDouble(index));
				} else if (t == float.class || t == Float.class) {
					field.set(model, cursor.getFloat(index));
				} else if (t == byte[].class) {
					field.set(model, cursor.getBlob(index));
				} else if (Model.class.isAssignableFrom(t)) {
					field.set(model, load(t.asSubclass(Model.class), cursor.getLong(index)));
				} else {
					// Any other field type fails here, and the same holds in save, unlike
					// ActiveAndroid, which also stores enums and, through its type serializers,
					// types such as Date.
					throw new IllegalArgumentException("Unsupported column type " + t.getName());
				}
			}
			return model;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot build " + type.getName(), e);
		}
	}

	static synchronized void save(Model model) {
		Class<? extends Model> type = model.getClass();
		SQLiteDatabase db = open(type);
		ContentValues values = new ContentValues();
		try {
			for (Field field : columns(type)) {
				String name = field.getAnnotation(Column.class).name();
				Object value = field.get(model);
				if (value instanceof Model) {
					value = ((Model) value).id;
				}
				if (value == null) {
					values.putNull(name);
				} else if (value instanceof String) {
					values.put(name, (String) value);
				} else if (value instanceof Boolean) {
					values.put(name, (Boolean) value ? 1 : 0);
				} else if (value instanceof Double || value instanceof Float) {
					values.put(name, ((Number) value).doubleValue());
				} else if (value instanceof Number) {
					values.put(name, ((Number) value).longValue());
				} else if (value instanceof byte[]) {
					values.put(name, (byte[]) value);
				} else {
					throw new IllegalArgumentException("Unsupported column type " + value.getClass().getName());
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		if (model.id == null || db.update(tableName(type), values, "Id = ?", new String[] {model.id.toString()}) == 0) {
			if (model.id != null) {
				values.put("Id", model.id);
			}
			model.id = db.insertOrThrow(tableName(type), null, values);
		}
	}

	private static synchronized Model load(Class<? extends Model> type, long id) {
		Cursor cursor = open(type).rawQuery("SELECT * FROM " + tableName(type) + " WHERE Id = ?",
				new String[] {String.valueOf(id)});
		try {
			return cursor.moveToFirst() ? read(type, cursor) : null;
		} finally {
			cursor.close();
		}
	}

	private static List<Field> columns(Class<?> type) {
		List<Field> fields = new ArrayList<Field>();
		for (Class<?> c = type; c != null && c != Model.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isAnnotationPresent(Column.class)) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
		}
		return fields;
	}

	private static String sqlType(Class<?> t) {
		if (t == String.class) {
			return "TEXT";
		}
		if (t == double.class || t == Double.class || t == float.class || t == Float.class) {
			return "REAL";
		}
		if (t == byte[].class) {
			return "BLOB";
		}
		return "INTEGER";
	}
}
