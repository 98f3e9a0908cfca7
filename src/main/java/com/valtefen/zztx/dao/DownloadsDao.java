/*
 * Tracks download records in the user database. Each record is identified by the pair of remote_id
 * and filename, not by its generated id. insertOrUpdate counts the rows with that pair and then
 * either creates a row or calls updateNoId, which rewrites the changeable columns in place. Every
 * method here prints an SQLException and does not throw it, so a null or 0 result covers both a
 * failed query and no matching row.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.Downloads;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

public class DownloadsDao extends BaseDaoImpl<Downloads, Integer> {

    private static DownloadsDao mDao;

    protected DownloadsDao(Class<Downloads> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static DownloadsDao getDao() throws SQLException {
        if (mDao == null) {
            mDao = new DownloadsDao(Downloads.class);
        }
        return mDao;
    }

    /**
     * Matches both remote id and filename. Returns the first match, or null when nothing matches
     * or the query fails.
     */
    public Downloads getByRemoteId(int remoteId, String filename) {
        QueryBuilder<Downloads, Integer> builder = queryBuilder();
        Where<Downloads, Integer> where = builder.where();
        try {
            return where.eq("remote_id", remoteId).and().eq("filename", filename).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same lookup as getByRemoteId, but keyed on the uri column together with the filename.
     */
    public Downloads getByUrl(String url, String filename) {
        QueryBuilder<Downloads, Integer> builder = queryBuilder();
        Where<Downloads, Integer> where = builder.where();
        try {
            return where.eq("uri", url).and().eq("filename", filename).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets status on every row with this remote id and filename and returns how many rows changed.
     * A result of 0 means no row matched or the update threw.
     */
    public int updateStatus(int remoteId, String filename, int status) {
        UpdateBuilder<Downloads, Integer> builder = updateBuilder();
        try {
            builder.updateColumnValue("status", status);
            Where<Downloads, Integer> where = builder.where();
            where.eq("remote_id", remoteId).and().eq("filename", filename);
            return builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Leaves the generated id unchanged. Copies download id, local uri, uri and status from the
     * argument onto the rows that match its remote id and filename.
     */
    public int updateNoId(Downloads downloads) {
        UpdateBuilder<Downloads, Integer> builder = updateBuilder();
        try {
            builder.updateColumnValue("download_id", downloads.getDownloadId());
            builder.updateColumnValue("local_uri", downloads.getLocalUri());
            builder.updateColumnValue("uri", downloads.getUri());
            builder.updateColumnValue("status", downloads.getStatus());
            Where<Downloads, Integer> where = builder.where();
            where.eq("remote_id", downloads.getRemoteId()).and().eq("filename", downloads.getFilename());
            return builder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns create's row count, normally 1, when the pair is new. After updating an existing
     * pair, or on an SQLException, it returns 0. For example, a second call with remoteId 5 and
     * the same filename updates that row and returns 0.
     */
    public long insertOrUpdate(Downloads downloads) {
        QueryBuilder<Downloads, Integer> builder = queryBuilder();
        builder.setCountOf(true);
        try {
            long count = builder.where().eq("remote_id", downloads.getRemoteId()).and().eq("filename", downloads.getFilename()).countOf();
            if (count == 0) {
                return create(downloads);
            } else {
                updateNoId(downloads);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
