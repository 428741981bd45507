package com.norvarix.candy.diary.model.dao;

import android.content.Context;

import com.norvarix.candy.diary.application.App;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

/** Opens the local cache database once per application and holds its session. */
public class GreenDaoManager {
    private static final String DB_NAME = "candy_diary.db";
    private static GreenDaoManager instance;
    private final Context context;
    private final DaoSession session;

    private GreenDaoManager(Context context) {
        this.context = context;
        Database db = new DatabaseOpenHelper(context, DB_NAME, 1) {
            @Override
            public void onCreate(Database db) {
                DaoSession.createAllTables(db);
            }
        }.getWritableDb();
        session = new DaoSession(db);
    }

    /** A null context (a presenter made before its fragment is attached) means the application's. */
    public static synchronized GreenDaoManager getInstance(Context context) {
        Context app = (context != null ? context : App.instance()).getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new GreenDaoManager(app);
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
