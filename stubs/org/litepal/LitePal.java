/*
 * Stand-in for LitePal's org.litepal.LitePal (the LitePal library is not served by any registry
 * here). It holds only what the app needs: initialize(Context), which the app's Application calls
 * at start, and the database handle that org.litepal.crud.DataSupport works on.
 */
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class LitePal {

    /** The one database file every DataSupport table lives in. */
    private static final String DATABASE_NAME = "litepal.db";

    private static Context appContext;
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    /**
     * Binds the store to the application's context. Call it once from Application.onCreate(),
     * before any DataSupport call. Calling it again with another application (each Robolectric
     * test has its own) closes the old database and opens the new application's one.
     */
    public static synchronized void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("LitePal.initialize(Context): context is null");
        }
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (app == appContext && helper != null) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        appContext = app;
        helper = new Helper(app);
    }

    /**
     * The writable database, opened on first use. Not called by the app: it is the link from
     * org.litepal.crud.DataSupport to the context given to initialize, and so must be public.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal is not initialised: call "
                    + "org.litepal.LitePal.initialize(context) in Application.onCreate() before "
                    + "any DataSupport call");
        }
        return helper.getWritableDatabase();
    }

    /** Tables are made lazily by DataSupport, one per bean class, so the helper creates none. */
    private static final class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, DATABASE_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
