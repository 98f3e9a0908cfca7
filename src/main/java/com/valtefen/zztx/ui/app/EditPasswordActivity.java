/*
 * Lets the user change their password, with checking and the server call done by
 * EditPasswordPresenter and this activity serving as its view. On OK the three raw field values go
 * to the presenter's submit. The presenter answers through the error callbacks, which toast and
 * shake the field at fault, through showProgress, and through handlerResponse, which closes the
 * screen only on success. Callbacks are ignored once the activity is finishing, and onDestroy
 * dismisses the dialog and notifies the presenter.
 */
package com.valtefen.zztx.ui.app;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.valtefen.zztx.R;
import com.valtefen.zztx.presenter.i.IEditPasswordPresenter;
import com.valtefen.zztx.presenter.impl.EditPasswordPresenter;
import com.valtefen.zztx.ui.view.IEditPasswordView;
import com.android.common.activity.AppBaseActivity;

/**
 * 修改密码
 */
public class EditPasswordActivity extends AppBaseActivity implements View.OnClickListener, IEditPasswordView {

    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etAgainPwd;
    private Button btnOk;

    private IEditPasswordPresenter mPresenter;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_edit_password);

        initViews();
        initData();
    }

    private void initViews() {
        etOldPwd = (EditText) findViewById(R.id.et_old_pwd);
        etNewPwd = (EditText) findViewById(R.id.et_new_pwd);
        etAgainPwd = (EditText) findViewById(R.id.et_again_pwd);
        btnOk = (Button) findViewById(R.id.btn_ok);

        btnOk.setOnClickListener(this);
    }

    private void initData(){
        mPresenter = new EditPasswordPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Values are passed as typed; comparing and checking them is left to the presenter.
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String againPwd = etAgainPwd.getText().toString();

        mPresenter.submit(oldPwd,newPwd,againPwd);
    }

    @Override
    public void oldPwdError(String msg) {
        // Skipped while finishing, so a late presenter callback does not toast or animate on a
        // closing screen.
        if (isFinishing())return;
        showShortToast(msg);
        etOldPwd.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake_error));
    }

    @Override
    public void againPwdError(String msg) {
        if (isFinishing())return;
        showShortToast(msg);
        etAgainPwd.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake_error));
    }

    @Override
    public void handlerResponse(boolean isOK, String msg) {
        if (isFinishing())return;
        showShortToast(msg);
        if (isOK) {
            finish();
        }
    }

    @Override
    public void newPwdError(String msg) {
        if (isFinishing())return;
        showShortToast(msg);
        etNewPwd.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.shake_error));
    }

    /**
     * The dialog is created on the first call and shown again on later ones.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (mProgressDialog == null){
                mProgressDialog = ProgressDialog.show(this,null,"请稍后...");
            }else{
                mProgressDialog.show();
            }
        }else{
            if (mProgressDialog != null) mProgressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before destruction, and the presenter is then notified through
        // its own onDestroy.
        if (mProgressDialog != null) mProgressDialog.dismiss();
        super.onDestroy();
        if (mPresenter != null){
            mPresenter.onDestroy();
        }
    }
}
