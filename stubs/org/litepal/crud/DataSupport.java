/*
 * Stand-in for LitePal's org.litepal.crud.DataSupport (the LitePal library is not served by any
 * registry here). It holds only the members the app calls: save() and delete() on a bean, and the
 * statics saveAll, deleteAll, updateAll, findAll, findFirst, findLast and where(...) with the
 * ClusterQuery it returns. The work is done on android.database.sqlite, in the database that
 * org.litepal.LitePal.initialize(Context) opens; see ModelTable for how a bean maps to a table.
 */
package org.litepal.crud;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class DataSupport {

    private static final String TAG = "LitePal";

    /**
     * The row id once saved or read, 0 before. Transient so that Gson and Java serialization
     * leave it alone.
     */
    transient long baseObjId;

    protected DataSupport() {
    }

    /** The bean's row id, or 0 while it is not saved. */
    public long getBaseObjId() {
        return baseObjId;
    }

    /**
     * Inserts the bean as a new row, or, once it has been saved or read, writes its fields over
     * its row (if that row has since been deleted, it is inserted again as a new row). Returns
     * false, and logs why, when the database refuses the write.
     */
    public boolean save() {
        ModelTable table = ModelTable.of(getClass());
        SQLiteDatabase db = table.open();
        try {
            if (baseObjId > 0 && table.update(db, this, baseObjId) > 0) {
                return true;
            }
            long id = table.insert(db, this);
            if (id <= 0) {
                return false;
            }
            table.setId(this, id);
            return true;
        } catch (SQLException e) {
            Log.e(TAG, "save() of " + getClass().getName() + " failed", e);
            return false;
        }
    }

    /**
     * Deletes the bean's row and marks the bean unsaved (a later save() inserts it again).
     * Returns the number of rows deleted: 0 when the bean was never saved.
     */
    public int delete() {
        if (baseObjId <= 0) {
            return 0;
        }
        ModelTable table = ModelTable.of(getClass());
        SQLiteDatabase db = table.open();
        SQLiteStatement st = db.compileStatement("DELETE FROM " + table.table + " WHERE "
                + ModelTable.quote(ModelTable.ID) + " = ?");
        int rows;
        try {
            st.bindLong(1, baseObjId);
            rows = st.executeUpdateDelete();
        } finally {
            st.close();
        }
        table.setId(this, 0);
        return rows;
    }

    /** Saves every bean of the collection (see save()) in one transaction. */
    public static <T extends DataSupport> void saveAll(Collection<T> collection) {
        if (collection == null || collection.isEmpty()) {
            return;
        }
        // Tables are made before the transaction starts, so no table is made inside it.
        Set<Class<?>> types = new LinkedHashSet<Class<?>>();
        for (T bean : collection) {
            if (bean != null) {
                types.add(bean.getClass());
            }
        }
        SQLiteDatabase db = null;
        for (Class<?> type : types) {
            db = ModelTable.of(type).open();
        }
        if (db == null) {
            return;
        }
        db.beginTransaction();
        try {
            for (T bean : collection) {
                if (bean != null) {
                    bean.save();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Deletes the rows of modelClass's table that match conditions ({ "a = ? and b = ?", valueA,
     * valueB }), or every row when no conditions are given. Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        ModelTable table = ModelTable.of(modelClass);
        ModelTable.Where where = new ModelTable.Where(conditions);
        SQLiteDatabase db = table.open();
        String sql = "DELETE FROM " + table.table
                + (where.clause == null ? "" : " WHERE " + where.clause);
        SQLiteStatement st = db.compileStatement(sql);
        try {
            where.bindTo(st, 1);
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    /**
     * Sets the given columns (ContentValues keys are column names, that is field names) on the
     * rows that match conditions, or on every row when none are given. Returns the rows changed.
     */
    public static int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        ModelTable table = ModelTable.of(modelClass);
        ModelTable.Where where = new ModelTable.Where(conditions);
        SQLiteDatabase db = table.open();
        if (values == null || values.size() == 0) {
            return 0;
        }
        List<Object> bound = new ArrayList<Object>();
        StringBuilder sb = new StringBuilder("UPDATE ").append(table.table).append(" SET ");
        boolean first = true;
        for (Map.Entry<String, Object> e : values.valueSet()) {
            if (ModelTable.ID.equalsIgnoreCase(e.getKey())) {
                continue;
            }
            if (!first) {
                sb.append(", ");
            }
            first = false;
            sb.append(ModelTable.quote(e.getKey())).append(" = ?");
            bound.add(e.getValue());
        }
        if (bound.isEmpty()) {
            return 0;
        }
        if (where.clause != null) {
            sb.append(" WHERE ").append(where.clause);
        }
        SQLiteStatement st = db.compileStatement(sb.toString());
        try {
            for (int i = 0; i < bound.size(); i++) {
                ModelTable.bind(st, i + 1, bound.get(i));
            }
            where.bindTo(st, bound.size() + 1);
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    /** Every row of modelClass's table, in the order they were inserted; empty when none. */
    public static <T> List<T> findAll(Class<T> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        return table.query(table.open(), null, null, null, false, 0);
    }

    /** The earliest inserted row of modelClass's table, or null when it is empty. */
    public static <T> T findFirst(Class<T> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        List<T> rows = table.query(table.open(), null, null, null, false, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The latest inserted row of modelClass's table, or null when it is empty. */
    public static <T> T findLast(Class<T> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        List<T> rows = table.query(table.open(), null, null, null, true, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Starts a query filtered by conditions ({ "a = ? and b = ?", valueA, valueB }); the class is
     * named by the ClusterQuery method that ends the chain.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }
}
