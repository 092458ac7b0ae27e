/*
 * Stand-in for LitePal's org.litepal.crud.ClusterQuery (the LitePal library is not served by any
 * registry here), the chain DataSupport.where(...) returns. It holds only the members the app
 * calls: order(String), find(Class), findFirst(Class) and count(Class).
 */
package org.litepal.crud;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;
    private String orderBy;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * ORDER BY text, e.g. "searchTime" or "searchTime desc" (column names, not values). Rows that
     * tie keep their insertion order.
     */
    public ClusterQuery order(String column) {
        this.orderBy = column;
        return this;
    }

    /** The matching rows of modelClass's table, in insertion order unless order(..) was given. */
    public <T> List<T> find(Class<T> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        ModelTable.Where where = new ModelTable.Where(conditions);
        return table.query(table.open(), where.clause, where.args, orderBy, false, 0);
    }

    /** The first of the rows find(modelClass) would return, or null when none match. */
    public <T> T findFirst(Class<T> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        ModelTable.Where where = new ModelTable.Where(conditions);
        List<T> rows = table.query(table.open(), where.clause, where.args, orderBy, false, 1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The number of matching rows of modelClass's table. */
    public int count(Class<?> modelClass) {
        ModelTable table = ModelTable.of(modelClass);
        ModelTable.Where where = new ModelTable.Where(conditions);
        SQLiteDatabase db = table.open();
        String sql = "SELECT COUNT(*) FROM " + table.table
                + (where.clause == null ? "" : " WHERE " + where.clause);
        Cursor c = db.rawQuery(sql, where.args);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }
}
