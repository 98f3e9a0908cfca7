/*
 * Validates a password change locally and, only if all checks pass, sends the old and new
 * passwords to the server, reporting the outcome to the listener given at construction. Local and
 * server-side rejections of the old password both arrive through onOldPwdError, while request
 * failures and success go through onResponse.
 */
package com.valtefen.zztx.model.impl;

import android.text.TextUtils;

import com.valtefen.zztx.entity.ResponseResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IEditPasswordModel;
import com.valtefen.zztx.presenter.listener.OnEditPasswordListener;
import com.android.common.http.ResponseError;

import java.util.HashMap;

public class EditPasswordModel implements IEditPasswordModel {

    private OnEditPasswordListener mListener;
    private VolleyRequest request;

    public EditPasswordModel(OnEditPasswordListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public void submit(String password, String newPassword, String responseNewPassword) {
        // Checks run in order and stop at the first failure, so an empty old password hides any
        // problem with the new one, and no request is sent unless all three pass.
        if (TextUtils.isEmpty(password)) {
            mListener.onOldPwdError("原密码不能为空");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            mListener.onNewPwdError("新密码不能为空");
            return;
        }
        // Compares the new password with its repeated entry; a null confirmation simply fails this
        // check.
        if (!newPassword.equals(responseNewPassword)) {
            mListener.onAgainPwdError("两次输入的密码不相同");
            return;
        }
        request = new VolleyRequest<ResponseResult>("/Api/User/ChangePassword") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onResponse(false, "密码修改失败," + error.getMessage());
            }

            @Override
            public void onResponse(ResponseResult response) {
                // The server signals success by an empty error field; any error text it returns is
                // shown as an old-password error.
                if (TextUtils.isEmpty(response.getError())) {
                    mListener.onResponse(true, "密码修改成功");
                } else {
                    mListener.onOldPwdError(response.getError());
                }
            }
        };
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("oldPwd", password);
        map.put("newPwd", newPassword);
        // Both passwords are sent as GET parameters.
        request.executeGet(map);
    }

    @Override
    public void onDestroy() {
        if (request != null) {
            request.cancel();
        }
        request = null;
    }
}
