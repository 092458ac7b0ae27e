/*
 * Part of the stand-in for LitePal (the LitePal library is not served by any registry here). Not
 * a LitePal class: the package-private table mapping behind DataSupport and ClusterQuery, holding
 * only what their members need.
 *
 * One table per bean class, named after the class's simple name in lower case. Its columns are
 * the bean's fields (declared in the class and its superclasses below DataSupport, skipping
 * static, transient and synthetic ones) whose type is a String, a primitive or its box, or a
 * java.util.Date; List fields and fields of other types (such as another bean) are not stored.
 * Every table has an "id" INTEGER PRIMARY KEY AUTOINCREMENT, so ids only grow and id order is
 * insertion order. A numeric field named id maps to that column; otherwise the id is kept in
 * DataSupport.baseObjId.
 */
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.litepal.LitePal;

final class ModelTable {

    static final String ID = "id";

    private static final Map<Class<?>, ModelTable> TABLES = new ConcurrentHashMap<Class<?>, ModelTable>();

    /** Classes whose table has been made/brought up to date in cacheDb (guarded by the class). */
    private static final Set<Class<?>> ensured = new HashSet<Class<?>>();
    private static SQLiteDatabase cacheDb;

    private enum Kind {
        STRING("TEXT"), CHAR("TEXT"), INT("INTEGER"), LONG("INTEGER"), SHORT("INTEGER"),
        BYTE("INTEGER"), BOOLEAN("INTEGER"), DATE("INTEGER"), DOUBLE("REAL"), FLOAT("REAL");

        final String sqlType;

        Kind(String sqlType) {
            this.sqlType = sqlType;
        }
    }

    private static final class Column {
        final Field field;
        final String name;
        final Kind kind;

        Column(Field field, Kind kind) {
            this.field = field;
            this.name = field.getName();
            this.kind = kind;
        }
    }

    final Class<?> type;
    /** Quoted table name, ready to put into SQL. */
    final String table;
    private final List<Column> columns;
    /** The bean's own numeric id field, or null when the id lives only in baseObjId. */
    private final Field idField;
    private final Constructor<?> constructor;
    /** Quoted "id" followed by every quoted column, for SELECT. */
    private final String selectList;

    private ModelTable(Class<?> type) {
        this.type = type;
        this.table = quote(type.getSimpleName().toLowerCase(Locale.ROOT));
        List<Column> cols = new ArrayList<Column>();
        Set<String> seen = new HashSet<String>();
        Field id = null;
        for (Class<?> c = type; c != null && c != DataSupport.class && c != Object.class;
                c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                    continue;
                }
                String lower = f.getName().toLowerCase(Locale.ROOT);
                if (!seen.add(lower)) {
                    // A subclass field hides a superclass one of the same name (SQLite column
                    // names ignore case): the most derived one wins.
                    continue;
                }
                Kind kind = kindOf(f.getType());
                if (ID.equals(lower)) {
                    // The bean's own id: mapped to the primary key when numeric, else not stored
                    // (a column named id is taken by the key).
                    if (kind == Kind.INT || kind == Kind.LONG) {
                        f.setAccessible(true);
                        id = f;
                    }
                    continue;
                }
                if (kind == null) {
                    continue;
                }
                f.setAccessible(true);
                cols.add(new Column(f, kind));
            }
        }
        this.columns = Collections.unmodifiableList(cols);
        this.idField = id;
        StringBuilder sb = new StringBuilder(quote(ID));
        for (Column col : cols) {
            sb.append(", ").append(quote(col.name));
        }
        this.selectList = sb.toString();
        Constructor<?> ctor;
        try {
            ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
        } catch (NoSuchMethodException e) {
            ctor = null;
        }
        this.constructor = ctor;
    }

    static ModelTable of(Class<?> type) {
        if (type == null) {
            throw new IllegalArgumentException("DataSupport: model class is null");
        }
        if (!DataSupport.class.isAssignableFrom(type) || type == DataSupport.class) {
            throw new IllegalArgumentException("DataSupport: " + type.getName()
                    + " does not extend org.litepal.crud.DataSupport");
        }
        ModelTable t = TABLES.get(type);
        if (t == null) {
            t = new ModelTable(type);
            TABLES.put(type, t);
        }
        return t;
    }

    private static Kind kindOf(Class<?> c) {
        if (c == String.class) {
            return Kind.STRING;
        } else if (c == int.class || c == Integer.class) {
            return Kind.INT;
        } else if (c == long.class || c == Long.class) {
            return Kind.LONG;
        } else if (c == short.class || c == Short.class) {
            return Kind.SHORT;
        } else if (c == byte.class || c == Byte.class) {
            return Kind.BYTE;
        } else if (c == boolean.class || c == Boolean.class) {
            return Kind.BOOLEAN;
        } else if (c == double.class || c == Double.class) {
            return Kind.DOUBLE;
        } else if (c == float.class || c == Float.class) {
            return Kind.FLOAT;
        } else if (c == char.class || c == Character.class) {
            return Kind.CHAR;
        } else if (c == Date.class) {
            return Kind.DATE;
        }
        return null;
    }

    static String quote(String identifier) {
        return "\"" + identifier.replace("\"", "\"\"") + "\"";
    }

    /**
     * The database, with this class's table made if missing and any column the class gained
     * since added. Throws IllegalStateException when LitePal.initialize has not been called.
     */
    SQLiteDatabase open() {
        SQLiteDatabase db = LitePal.getDatabase();
        synchronized (ModelTable.class) {
            if (db != cacheDb) {
                // A new database (a new initialize, or a reopened file): check the tables again.
                ensured.clear();
                cacheDb = db;
            }
            if (!ensured.contains(type)) {
                createOrAlter(db);
                ensured.add(type);
            }
        }
        return db;
    }

    private void createOrAlter(SQLiteDatabase db) {
        StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (").append(quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Column col : columns) {
            sb.append(", ").append(quote(col.name)).append(' ').append(col.kind.sqlType);
        }
        sb.append(')');
        db.execSQL(sb.toString());

        Set<String> existing = new HashSet<String>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = c.getColumnIndexOrThrow("name");
            while (c.moveToNext()) {
                existing.add(c.getString(nameIndex).toLowerCase(Locale.ROOT));
            }
        } finally {
            c.close();
        }
        for (Column col : columns) {
            if (!existing.contains(col.name.toLowerCase(Locale.ROOT))) {
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(col.name) + ' '
                        + col.kind.sqlType);
            }
        }
    }

    /** Inserts the bean as a new row; returns the new id (-1 if no row was inserted). */
    long insert(SQLiteDatabase db, DataSupport bean) {
        String sql;
        if (columns.isEmpty()) {
            sql = "INSERT INTO " + table + " DEFAULT VALUES";
        } else {
            StringBuilder names = new StringBuilder();
            StringBuilder marks = new StringBuilder();
            for (Column col : columns) {
                if (names.length() > 0) {
                    names.append(", ");
                    marks.append(", ");
                }
                names.append(quote(col.name));
                marks.append('?');
            }
            sql = "INSERT INTO " + table + " (" + names + ") VALUES (" + marks + ")";
        }
        SQLiteStatement st = db.compileStatement(sql);
        try {
            bindFields(st, bean);
            return st.executeInsert();
        } finally {
            st.close();
        }
    }

    /** Writes the bean's fields over the row with the given id; returns the rows changed. */
    int update(SQLiteDatabase db, DataSupport bean, long id) {
        StringBuilder sb = new StringBuilder("UPDATE ").append(table).append(" SET ");
        if (columns.isEmpty()) {
            // Nothing to write; this still tells whether the row exists.
            sb.append(quote(ID)).append(" = ").append(quote(ID));
        } else {
            boolean first = true;
            for (Column col : columns) {
                if (!first) {
                    sb.append(", ");
                }
                first = false;
                sb.append(quote(col.name)).append(" = ?");
            }
        }
        sb.append(" WHERE ").append(quote(ID)).append(" = ?");
        SQLiteStatement st = db.compileStatement(sb.toString());
        try {
            int next = bindFields(st, bean);
            st.bindLong(next, id);
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    /** Binds every column's field value from index 1 on; returns the next free index. */
    private int bindFields(SQLiteStatement st, DataSupport bean) {
        int index = 1;
        for (Column col : columns) {
            Object value;
            try {
                value = col.field.get(bean);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("DataSupport: cannot read " + type.getName() + "."
                        + col.name, e);
            }
            bind(st, index++, value);
        }
        return index;
    }

    /** Binds one Java value: null as NULL, boolean as 0/1, Date as its milliseconds. */
    static void bind(SQLiteStatement st, int index, Object value) {
        if (value == null) {
            st.bindNull(index);
        } else if (value instanceof Boolean) {
            st.bindLong(index, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Double || value instanceof Float) {
            st.bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            st.bindLong(index, ((Number) value).longValue());
        } else if (value instanceof Date) {
            st.bindLong(index, ((Date) value).getTime());
        } else if (value instanceof byte[]) {
            st.bindBlob(index, (byte[]) value);
        } else {
            st.bindString(index, value.toString());
        }
    }

    /**
     * Runs SELECT over this table. where and args come from Conditions (args hold no null);
     * orderBy is the caller's ORDER BY text or null; the id breaks ties, and alone orders rows
     * by insertion. limit <= 0 means no limit.
     */
    <T> List<T> query(SQLiteDatabase db, String where, String[] args, String orderBy,
            boolean descending, int limit) {
        StringBuilder sb = new StringBuilder("SELECT ").append(selectList).append(" FROM ")
                .append(table);
        if (where != null) {
            sb.append(" WHERE ").append(where);
        }
        sb.append(" ORDER BY ");
        if (orderBy != null && orderBy.trim().length() > 0) {
            sb.append(orderBy).append(", ");
        }
        sb.append(quote(ID)).append(descending ? " DESC" : " ASC");
        if (limit > 0) {
            sb.append(" LIMIT ").append(limit);
        }
        List<T> result = new ArrayList<T>();
        Cursor c = db.rawQuery(sb.toString(), args);
        try {
            while (c.moveToNext()) {
                @SuppressWarnings("unchecked")
                T bean = (T) read(c);
                result.add(bean);
            }
        } finally {
            c.close();
        }
        return result;
    }

    /** Builds a bean from the cursor's current row (columns in selectList order). */
    private DataSupport read(Cursor c) {
        if (constructor == null) {
            throw new IllegalStateException("DataSupport: " + type.getName()
                    + " needs a constructor without arguments to be read from the database");
        }
        DataSupport bean;
        try {
            bean = (DataSupport) constructor.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("DataSupport: cannot create " + type.getName(), e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("DataSupport: the constructor of " + type.getName()
                    + " threw", e.getCause());
        }
        setId(bean, c.getLong(0));
        for (int i = 0; i < columns.size(); i++) {
            Column col = columns.get(i);
            int index = i + 1;
            try {
                if (c.isNull(index)) {
                    // NULL goes back into reference fields; a primitive keeps the value its
                    // constructor gave it (NULL can only come from a column added later).
                    if (!col.field.getType().isPrimitive()) {
                        col.field.set(bean, null);
                    }
                    continue;
                }
                col.field.set(bean, readValue(c, index, col));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("DataSupport: cannot write " + type.getName()
                        + "." + col.name, e);
            }
        }
        return bean;
    }

    private static Object readValue(Cursor c, int index, Column col) {
        switch (col.kind) {
            case STRING:
                return c.getString(index);
            case CHAR: {
                String s = c.getString(index);
                if (s == null || s.isEmpty()) {
                    return col.field.getType().isPrimitive() ? Character.valueOf('\0') : null;
                }
                return Character.valueOf(s.charAt(0));
            }
            case INT:
                return Integer.valueOf(c.getInt(index));
            case LONG:
                return Long.valueOf(c.getLong(index));
            case SHORT:
                return Short.valueOf(c.getShort(index));
            case BYTE:
                return Byte.valueOf((byte) c.getInt(index));
            case BOOLEAN:
                return Boolean.valueOf(c.getLong(index) != 0);
            case DATE:
                return new Date(c.getLong(index));
            case DOUBLE:
                return Double.valueOf(c.getDouble(index));
            case FLOAT:
                return Float.valueOf(c.getFloat(index));
            default:
                throw new IllegalStateException("DataSupport: unhandled column kind " + col.kind);
        }
    }

    /** Records the row id in the bean (and in its own id field, if it has one); 0 = unsaved. */
    void setId(DataSupport bean, long id) {
        bean.baseObjId = id;
        if (idField == null) {
            return;
        }
        try {
            Class<?> t = idField.getType();
            if (t == int.class) {
                idField.setInt(bean, (int) id);
            } else if (t == long.class) {
                idField.setLong(bean, id);
            } else if (t == Integer.class) {
                idField.set(bean, id == 0 ? null : Integer.valueOf((int) id));
            } else {
                idField.set(bean, id == 0 ? null : Long.valueOf(id));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("DataSupport: cannot write " + type.getName() + ".id",
                    e);
        }
    }

    /**
     * A caller's conditions array, LitePal style: conditions[0] is the WHERE text with ?
     * placeholders, the rest are the values, bound as SQL parameters. A null value is written as
     * the literal NULL in place of its ? (Android binds no null strings), so "x = ?" with null
     * matches nothing, as bound NULL would. No value is ever put into the SQL text.
     */
    static final class Where {
        /** WHERE text without the keyword, or null for every row. */
        final String clause;
        final String[] args;

        Where(String[] conditions) {
            if (conditions == null || conditions.length == 0 || conditions[0] == null
                    || conditions[0].trim().length() == 0) {
                clause = null;
                args = new String[0];
                return;
            }
            String text = conditions[0];
            StringBuilder sb = new StringBuilder(text.length() + 8);
            List<String> bound = new ArrayList<String>();
            int argIndex = 1;
            char quoteChar = 0;
            for (int i = 0; i < text.length(); i++) {
                char ch = text.charAt(i);
                if (quoteChar != 0) {
                    if (ch == quoteChar) {
                        quoteChar = 0;
                    }
                    sb.append(ch);
                } else if (ch == '\'' || ch == '"' || ch == '`') {
                    quoteChar = ch;
                    sb.append(ch);
                } else if (ch == '[') {
                    quoteChar = ']';
                    sb.append(ch);
                } else if (ch == '?') {
                    if (argIndex < conditions.length && conditions[argIndex] == null) {
                        sb.append("NULL");
                    } else {
                        sb.append('?');
                        if (argIndex != conditions.length) {
                            bound.add(conditions[argIndex]);
                        }
                    }
                    argIndex++;
                } else {
                    sb.append(ch);
                }
            }
            if (argIndex != conditions.length) {
                throw new IllegalArgumentException("DataSupport: \"" + text + "\" has "
                        + (argIndex - 1) + " placeholder(s) but " + (conditions.length - 1)
                        + " value(s) were given");
            }
            clause = "(" + sb + ")";
            args = bound.toArray(new String[0]);
        }

        /** Binds the values from index start on. */
        void bindTo(SQLiteStatement st, int start) {
            for (int i = 0; i < args.length; i++) {
                st.bindString(start + i, args[i]);
            }
        }
    }
}
