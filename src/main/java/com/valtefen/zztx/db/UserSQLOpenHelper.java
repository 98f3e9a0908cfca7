/*
 * Manages a per-user ORMLite database at schema version 23 whose file name is supplied by the
 * caller. It holds tables for patrols, questionnaires, pictures, fines, push messages, downloads
 * and check questions. One static instance is shared: create builds it on its first call and opens
 * the database, and getHelper falls back to create with the application context and the user
 * database name from AppPreference. After that the instance keeps its first dbName, and later
 * create calls with another name return the same helper.
 */
package com.valtefen.zztx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.XMainApplication;
import com.valtefen.zztx.entity.CheckQuestion;
import com.valtefen.zztx.entity.Downloads;
import com.valtefen.zztx.entity.ExtensionPicture;
import com.valtefen.zztx.entity.MaterialPicture;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.PatrolPicture;
import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.entity.PushMessage;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.entity.QuestionOptions;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.entity.fine.FineDetail;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class UserSQLOpenHelper extends OrmLiteSqliteOpenHelper {

    private static final String TAG = "UserSQLOpenHelper";
    public static UserSQLOpenHelper mSQLOpenHelper;

    public UserSQLOpenHelper(Context context, String dbName) {
        super(context, dbName, null, 23);
    }

    /**
     * Synchronized so that two threads cannot both find the field null and build two helpers.
     */
    public synchronized static UserSQLOpenHelper create(Context context,String dbName) {
        if (mSQLOpenHelper == null) {
            mSQLOpenHelper = new UserSQLOpenHelper(context,dbName);
        }
        // Opening here makes onCreate or onUpgrade run at once on the chosen file.
        mSQLOpenHelper.getWritableDatabase();
        return mSQLOpenHelper;
    }

    public static ConnectionSource getDBConnectionSource() {
        return getHelper().getConnectionSource();
    }

    /**
     * Not synchronized itself, but it falls through to create, which checks for null again under
     * the lock.
     */
    public static UserSQLOpenHelper getHelper() {
        if (mSQLOpenHelper == null) {
            create(XMainApplication.getContext(),AppPreference.getAppPreference().getUserDBName());
        }
        return mSQLOpenHelper;
    }


    /**
     * 首次创建数据库时调用，创建所有数据表
     *
     * @param database
     * @param connectionSource
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        Log.e(TAG, "onCreate");
        try {
            // The tables are created in this order, and the first SQLException skips every table
            // after it in the list.
            TableUtils.createTable(connectionSource, PatrolDetail.class);
            TableUtils.createTable(connectionSource, Questionnaire.class);
            TableUtils.createTable(connectionSource, QuestionOptions.class);
            TableUtils.createTable(connectionSource, Question.class);
            TableUtils.createTable(connectionSource, PatrolPicture.class);
            TableUtils.createTable(connectionSource, PlanPicture.class);
            TableUtils.createTable(connectionSource, MaterialPicture.class);
            TableUtils.createTable(connectionSource, ExtensionPicture.class);
            TableUtils.createTable(connectionSource, FineDetail.class);
            TableUtils.createTable(connectionSource, PushMessage.class);
            TableUtils.createTable(connectionSource, Downloads.class);
            TableUtils.createTable(connectionSource, CheckQuestion.class);
        } catch (SQLException e) {
            Log.e(TAG, "Unable to create databases", e);
        }
    }

    /**
     * 当数据库需要修改的时候执行，一般数据库升级的时候执行
     *
     * @param database
     * @param connectionSource
     * @param oldVersion
     * @param newVersion
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Log.e(TAG, "onUpgrade oldVersion" + oldVersion + " newVersion " + newVersion);
        // Any old version below 23 has its FineDetail table dropped, with errors ignored if it is
        // missing, and then recreated, so its stored rows are lost. For example, going from 22 to
        // 23 runs this, and no other table is touched.
        if (oldVersion < 23) {
            try {
                TableUtils.dropTable(connectionSource, FineDetail.class, true);
                TableUtils.createTable(connectionSource, FineDetail.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }
}
