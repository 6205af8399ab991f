// Part of the LitePal stand-in (no registry serves LitePal): maps a model class to a SQLite table,
// one column per declared field of a stored type (the field named "id" is the row id), created on
// first use in the database LitePal opens.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;

import org.litepal.LitePal;
import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Table {

    private static final Map<Class<?>, Table> TABLES = new HashMap<>();

    private final String name;
    private final List<Field> columns = new ArrayList<>();
    private Field idField;

    private Table(Class<?> modelClass) {
        name = modelClass.getSimpleName();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Fields of other types, such as java.util.Date or byte[], which LitePal stores,
                // are left out of the table here, so they are neither saved nor loaded.
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers()) || sqlType(f.getType()) == null) {
                    continue;
                }
                f.setAccessible(true);
                if (f.getName().equalsIgnoreCase("id")) {
                    idField = f;
                } else {
                    columns.add(f);
                }
            }
        }
        // The table is only created, never altered: a field added to a model after its table
        // exists gets no column here, unlike LitePal, which upgrades tables when the version in
        // litepal.xml rises.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns) {
            sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            Column column = f.getAnnotation(Column.class);
            if (column != null && column.unique()) {
                sql.append(" UNIQUE");
            }
            if (column != null && !column.defaultValue().isEmpty()) {
                sql.append(" DEFAULT ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
            }
        }
        LitePal.getDatabase().execSQL(sql.append(')').toString());
    }

    public static synchronized Table of(Class<?> modelClass) {
        Table table = TABLES.get(modelClass);
        if (table == null) {
            table = new Table(modelClass);
            TABLES.put(modelClass, table);
        }
        return table;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == long.class || type == Long.class || type == int.class || type == Integer.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return null;
    }

    long insert(LitePalSupport model) {
        return LitePal.getDatabase().insert(name, null, values(model));
    }

    int update(LitePalSupport model, long id) {
        return LitePal.getDatabase().update(name, values(model), "id = ?", new String[]{String.valueOf(id)});
    }

    public int delete(long id) {
        return LitePal.getDatabase().delete(name, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Rows of the given columns (all when none) in the given order (none when null), as models. */
    public <T> List<T> find(Class<T> modelClass, String[] select, String orderBy) {
        String[] projection = null;
        if (select != null && select.length > 0) {
            projection = new String[select.length + 1];
            projection[0] = "id";
            System.arraycopy(select, 0, projection, 1, select.length);
        }
        List<T> result = new ArrayList<>();
        try (Cursor cursor = LitePal.getDatabase().query(name, projection, null, null, null, null, orderBy)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field f : columns) {
                    int index = cursor.getColumnIndex(f.getName());
                    if (index != -1 && !cursor.isNull(index)) {
                        f.set(model, read(cursor, index, f.getType()));
                    }
                }
                setId((LitePalSupport) model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot build " + modelClass.getName() + " from its row", e);
        }
        return result;
    }

    void setId(LitePalSupport model, long id) {
        model.baseObjId = id;
        if (idField == null) {
            return;
        }
        try {
            Class<?> type = idField.getType();
            idField.set(model, type == int.class || type == Integer.class ? (Object) (int) id : (Object) id);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getFloat(index);
    }

    private ContentValues values(LitePalSupport model) {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns) {
                Object v = f.get(model);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else if (v instanceof Double || v instanceof Float) {
                    values.put(f.getName(), ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    values.put(f.getName(), ((Number) v).longValue());
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return values;
    }
}
