/*
 * Reads FineDetail rows from the user database through one shared instance, created on the first
 * getDao call.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.fine.FineDetail;
import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;

public class FineDetailDao extends BaseDaoImpl<FineDetail, Integer> {

    private static FineDetailDao mDao;

    private FineDetailDao(Class<FineDetail> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static FineDetailDao getDao() throws SQLException {
        if (mDao == null) {
            mDao = new FineDetailDao(FineDetail.class);
        }
        return mDao;
    }

    public FineDetail queryNotSubmit(int patrolDetailId) throws SQLException {
        // Sorting by id in descending order makes queryForFirst return the unsubmitted fine detail
        // with the highest id for this patrol detail, or null when there is none.
        return queryBuilder().orderBy("id", false).where().eq("patrolDetailId", patrolDetailId).and().eq("submit_status", false).queryForFirst();
    }
}
