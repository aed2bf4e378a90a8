// Stand-in replacement for LitePal (org.litepal): a small ORM on Android's SQLite. One table per
// model class (named after the class, lower case) with an "id INTEGER PRIMARY KEY" column and one
// column per String, int or long field; static, transient and @Column(ignore = true) fields are
// left out. Tables are created when first needed in the database file "litepal.db".
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class LitePal {
    /**
     * Only String, int and long fields (boxed or not) become columns here, whereas LitePal also
     * maps boolean, float, double, short, char and Date fields; fields of those types are silently
     * skipped by this stub.
     */
    private static final List<Class<?>> TYPES = Arrays.asList(String.class, int.class, Integer.class, long.class, Long.class);
    private static Context sContext;
    private static SQLiteDatabase sDb;
    private static final Set<Class<?>> sTables = new HashSet<>();

    public static void initialize(Context context) {
        sContext = context.getApplicationContext();
        sDb = null;
        sTables.clear();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(table(modelClass), clause(conditions), args(conditions));
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Backs LitePalSupport.save(): updates the row when the model's id is set, otherwise inserts
     * it and writes the new row id into the model.
     */
    public static boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        try {
            ContentValues values = new ContentValues();
            for (Field field : columns(modelClass)) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof String) {
                    values.put(field.getName(), (String) value);
                } else {
                    values.put(field.getName(), ((Number) value).longValue());
                }
            }
            Field idField = idField(modelClass);
            Object id = idField == null ? null : idField.get(model);
            if (id != null && ((Number) id).longValue() > 0) {
                return update(modelClass, values, ((Number) id).longValue()) > 0;
            }
            long rowId = db(modelClass).insert(table(modelClass), null, values);
            if (rowId != -1 && idField != null) {
                idField.set(model, rowId);
            }
            return rowId != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> find(Class<T> modelClass, String[] conditions, String orderBy) {
        List<T> list = new ArrayList<>();
        Field idField = idField(modelClass);
        List<Field> columns = columns(modelClass);
        try (Cursor cursor = db(modelClass).query(table(modelClass), null, clause(conditions), args(conditions), null, null, orderBy)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                if (idField != null) {
                    idField.set(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                }
                for (Field field : columns) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    Class<?> type = field.getType();
                    if (cursor.isNull(index)) {
                        continue;
                    } else if (type == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (type == int.class || type == Integer.class) {
                        field.set(model, cursor.getInt(index));
                    } else {
                        field.set(model, cursor.getLong(index));
                    }
                }
                list.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    private static SQLiteDatabase db(Class<?> modelClass) {
        if (sDb == null) {
            // LitePal takes the database name, version and mapped classes from litepal.xml; this
            // stub ignores any such file and always opens "litepal.db".
            sDb = sContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        }
        if (sTables.add(modelClass)) {
            // CREATE TABLE IF NOT EXISTS never changes a table that already exists, so a field
            // added to a model later gets no column and saving it fails; LitePal instead upgrades
            // the schema when the version in litepal.xml is raised.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(modelClass))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(modelClass)) {
                sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
            }
            sDb.execSQL(sql.append(')').toString());
        }
        return sDb;
    }

    private static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // 在父类中继续找
            }
        }
        return null;
    }

    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                Column column = field.getAnnotation(Column.class);
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || (column != null && column.ignore()) || "id".equals(field.getName())
                        || !TYPES.contains(field.getType())) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }
}
