/*
 * Reads AppNewVersion rows through one shared instance, created on the first getInstance call and
 * bound to the AppSQLOpenHelper connection source.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.AppSQLOpenHelper;
import com.valtefen.zztx.entity.AppNewVersion;
import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;

public class AppNewVersionDao extends BaseDaoImpl<AppNewVersion, Long> {

	private static AppNewVersionDao mDao;

	public AppNewVersionDao() throws SQLException {
		super(AppSQLOpenHelper.getDBConnectionSource(), AppNewVersion.class);
	}

	public static AppNewVersionDao getInstance() throws SQLException {
		if (mDao == null) {
			mDao = new AppNewVersionDao();
		}
		return mDao;
	}

	/**
	 * Returns the first row whose download_id matches. An empty result makes get(0) throw, and
	 * that is caught like any other exception, so null means either no match or a failed query.
	 */
	public AppNewVersion getByDownloadId(long downloadId) {
		try {
			return queryForEq("download_id", downloadId).get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
