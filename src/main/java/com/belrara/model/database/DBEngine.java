/*
 * Keeps one greenDAO session for the app, created by initialize() and shared by every DAO getter.
 * initialize must run before getStockDao, which otherwise dereferences null.
 */
package com.belrara.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.belrara.pegasus.greendao.DaoMaster;
import com.belrara.pegasus.greendao.DaoSession;
import com.belrara.pegasus.greendao.StockDao;

/**
 * 本地数据库
 */
public class DBEngine {

    public static final String DB_NAME = "pegasus-db";

    /**
     * Null until initialize runs; each later initialize call replaces it with a new session.
     */
    private static DaoSession mDaoSession;

    /**
     * Opens (and on first use creates) the database and keeps one session for the app.
     */
    public static void initialize(Context context) {
        // The application context is passed so the helper does not hold an Activity.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DB_NAME, null);
        // Opens the database for writing, creating it on first use.
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        mDaoSession = daoMaster.newSession();
    }

    public static StockDao getStockDao() {
        return mDaoSession.getStockDao();
    }
}
