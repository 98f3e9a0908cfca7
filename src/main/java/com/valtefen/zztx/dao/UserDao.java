/*
 * Gives one lazily created ORMLite DAO for User rows keyed by a String id, opened on the
 * AppSQLOpenHelper connection source. It also looks up the logged-in user by the login name kept
 * in AppPreference.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.db.AppSQLOpenHelper;
import com.valtefen.zztx.entity.User;
import com.j256.ormlite.dao.BaseDaoImpl;

import java.sql.SQLException;

public class UserDao extends BaseDaoImpl<User,String> {

    private static UserDao mUserDao;

    protected UserDao(Class<User> dataClass) throws SQLException {
        super(AppSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static UserDao getDao() throws SQLException{
        if (mUserDao == null){
            mUserDao = new UserDao(User.class);
        }
        return mUserDao;
    }

    /**
     * Returns null when no row has the stored login name, or when the query throws. The exception
     * is printed and not rethrown.
     */
    public User getLoginUser(){
        User user = null;
        try {
            user = queryForId(AppPreference.getAppPreference().getLoginName());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user;
    }
}
