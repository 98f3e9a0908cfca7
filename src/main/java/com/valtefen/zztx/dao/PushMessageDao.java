/*
 * Keeps push message rows in the user database and updates their unread counts per user through
 * one shared instance.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.PushMessage;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

public class PushMessageDao extends BaseDaoImpl<PushMessage, Integer> {

	private static PushMessageDao mUserDao;

	protected PushMessageDao(Class<PushMessage> dataClass) throws SQLException {
		super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
	}

	public static PushMessageDao getDao() throws SQLException {
		if (mUserDao == null)
			mUserDao = new PushMessageDao(PushMessage.class);
		return mUserDao;
	}



	/**
	 * Overloads the inherited update with a user id. It overwrites un_read_count on every row of
	 * that user with the given value rather than adding to the stored count.
	 */
	public void update(int userId, int unreadCount) throws SQLException {
		UpdateBuilder<PushMessage, Integer> updateBuilder = updateBuilder();
		updateBuilder.updateColumnValue("un_read_count", unreadCount)
		.where().eq("user_id", userId);
		updateBuilder.update();
	}
}
