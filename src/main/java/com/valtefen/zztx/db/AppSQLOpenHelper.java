/*
 * Keeps one process-wide ORMLite helper for the zztx.db file at schema version 23, with the User
 * and AppNewVersion tables. Callers run init once with a Context; it builds the shared instance
 * and opens the database. getHelper and getDBConnectionSource then read that same static field,
 * and getHelper throws when init has not run.
 */
package com.valtefen.zztx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valtefen.zztx.entity.AppNewVersion;
import com.valtefen.zztx.entity.User;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class AppSQLOpenHelper extends OrmLiteSqliteOpenHelper{

    private static final String TAG = "AppSQLOpenHelper";
    private static final String DB_NAME = "zztx.db";
    public static AppSQLOpenHelper mAppSQLOpenHelper;


    public AppSQLOpenHelper(Context context) {
        // Version 23 is compared with the stored database version, and onUpgrade runs when the
        // stored one is lower.
        super(context, DB_NAME, null, 23);
    }

    public static AppSQLOpenHelper init(Context context) {
        if (mAppSQLOpenHelper == null) {
            mAppSQLOpenHelper = new AppSQLOpenHelper(context);
        }
        // Opening the database here makes onCreate or onUpgrade run inside init rather than at the
        // first query.
        mAppSQLOpenHelper.getWritableDatabase();
        return mAppSQLOpenHelper;
    }

    public static AppSQLOpenHelper getHelper() {
        if (mAppSQLOpenHelper == null) {
            throw new IllegalStateException("未初始化");
        }
        return mAppSQLOpenHelper;
    }

    public static ConnectionSource getDBConnectionSource() {
        return mAppSQLOpenHelper.getConnectionSource();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, User.class);
            TableUtils.createTable(connectionSource, AppNewVersion.class);
        } catch (SQLException e) {
            // Failures are only logged, so onCreate returns normally even when a table was not
            // created.
            Log.e(TAG, "Unable to create databases", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
          // Any old version below 14 gets the AppNewVersion table added; for example 10 to 23
          // creates it, while 14 to 23 changes nothing.
          if(oldVersion<14){
              try {
                  TableUtils.createTable(connectionSource, AppNewVersion.class);
              } catch (SQLException e) {
                  e.printStackTrace();
              }
          }
    }
}
