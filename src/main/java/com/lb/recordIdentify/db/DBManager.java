package com.lb.recordIdentify.db;

import android.content.Context;

/**
 * The app's one database file; the DAOs in db.dao open it through getInstance.
 */
public class DBManager extends DaoMaster.DevOpenHelper {

    public static final String DB_NAME = "recordIdentify.db";

    private static DBManager instance;

    private final Context context;

    private DBManager(Context context) {
        super(context, DB_NAME);
        this.context = context;
    }

    /**
     * One helper per application context, so every DAO shares the same open database.
     */
    public static synchronized DBManager getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new DBManager(appContext);
        }
        return instance;
    }
}
