/*
 * Shows a login form for organization code, user name and password, and hands the entered values
 * to a LoginPresenter. The presenter calls back through the ILoginView methods with field errors,
 * progress changes, success or failure. The last organization code and user name are read from
 * AppPreference when the screen starts. On success it opens the main screen, also opens the
 * message list when it was started with the message action, and then finishes itself.
 */
package com.valtefen.zztx.ui.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.dialog.LoginDialogFragment;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.presenter.i.ILoginPresenter;
import com.valtefen.zztx.presenter.impl.LoginPresenter;
import com.valtefen.zztx.ui.my.MyMessageListActivity;
import com.valtefen.zztx.ui.view.ILoginView;
import com.valtefen.zztx.util.IntentActions;
import com.android.common.activity.AppBaseActivity;

/**
 * 登录：帐套(组织编码)、用户名、密码。成功后进入主页；由通知点击转来时(ACTION_MY_MESSAGE)再打开消息列表。
 */
public class LoginActivity extends AppBaseActivity implements ILoginView, View.OnClickListener {

    private EditText etOrgCode;
    private EditText etUserName;
    private EditText etPassword;
    private ILoginPresenter mPresenter;
    private LoginDialogFragment mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(false);
        setContentView(R.layout.activity_login);
        setTitle(R.string.login_title);
        etOrgCode = (EditText) findViewById(R.id.et_org_code);
        etUserName = (EditText) findViewById(R.id.et_login_name);
        etPassword = (EditText) findViewById(R.id.et_password);
        findViewById(R.id.btn_login).setOnClickListener(this);

        // 带出上次登录的帐套与用户名
        AppPreference pf = AppPreference.getAppPreference();
        etOrgCode.setText(pf.getLogoOrgCode());
        etUserName.setText(pf.getLoginName());

        mPresenter = new LoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        hideSoftInput();
        // The organization code and user name are trimmed of surrounding spaces, but the password
        // is passed exactly as typed, so spaces in it count.
        mPresenter.login(etOrgCode.getText().toString().trim(), etUserName.getText().toString().trim(),
                etPassword.getText().toString());
    }

    @Override
    public void loginNameError(String error) {
        // setError shows the message on the field and requestFocus moves the cursor there; the
        // other two error callbacks do the same for their own fields.
        etUserName.setError(error);
        etUserName.requestFocus();
    }

    @Override
    public void setPasswordError(String error) {
        etPassword.setError(error);
        etPassword.requestFocus();
    }

    @Override
    public void organizationError(String error) {
        etOrgCode.setError(error);
        etOrgCode.requestFocus();
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            // The dialog reference is kept so that a later showProgress(false) can dismiss it, and
            // cancelling the dialog cancels the presenter's request.
            mDialog = new LoginDialogFragment();
            // 取消对话框即取消本次登录请求
            mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mPresenter.cancel();
                }
            });
            mDialog.show(getSupportFragmentManager(), "login");
        } else if (mDialog != null) {
            // dismissAllowingStateLoss does not throw when the Activity has already saved its
            // state, which can happen if the response arrives while the app is in the background.
            // Clearing mDialog makes a second false call do nothing.
            mDialog.dismissAllowingStateLoss();
            mDialog = null;
        }
    }

    @Override
    public void loginSuccess(User user) {
        // The main screen starts first, so the message list, when opened, sits on top of it and
        // back returns to the main screen. finish then removes the login screen from the back
        // stack.
        startActivity(new Intent(this, MainActivity.class));
        if (IntentActions.ACTION_MY_MESSAGE.equals(getIntent().getAction())) {
            startActivity(new Intent(this, MyMessageListActivity.class));
        }
        finish();
    }

    @Override
    public void loginFailed(String error) {
        showLongToast(error);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
