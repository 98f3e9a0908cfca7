/*
 * Chooses the first screen and shows no layout of its own: the main screen when a logged-in user
 * is stored, otherwise the login screen. A user counts as logged in only when UserDao returns one
 * with its login status set and AppPreference also holds a non-empty token and a user id above 0.
 */
package com.valtefen.zztx.ui.app;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.ui.my.MyMessageListActivity;
import com.valtefen.zztx.util.IntentActions;
import com.android.common.activity.AppBaseActivity;

import java.sql.SQLException;

/**
 * 启动页：已保存登录用户时进入主页，否则进入登录页。由通知点击(ACTION_MY_MESSAGE)启动时，
 * 随后打开消息列表；未登录时把该 action 交给登录页，登录成功后再打开。
 */
public class SplashActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        User user = null;
        // A database error is only printed; user stays null and the login screen opens.
        try {
            user = UserDao.getDao().getLoginUser();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        String action = getIntent().getAction();
        AppPreference pf = AppPreference.getAppPreference();
        if (user != null && user.isLoginStatus() && !TextUtils.isEmpty(pf.getToken()) && pf.getUserId() > 0) {
            startActivity(new Intent(this, MainActivity.class));
            if (IntentActions.ACTION_MY_MESSAGE.equals(action)) {
                startActivity(new Intent(this, MyMessageListActivity.class));
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            if (IntentActions.ACTION_MY_MESSAGE.equals(action)) {
                // Only the message action is forwarded, so LoginActivity can open the message list
                // after login; any other action is dropped.
                intent.setAction(action);
            }
            startActivity(intent);
        }
        // Finishing here keeps the splash screen out of the back stack, so pressing back on the
        // next screen does not return to it.
        finish();
    }
}
