/*
 * Logs a user in or out against the server and reports results through OnLoginListener. Before a
 * login is sent, it checks that the name and password are not empty, clears the default cookie
 * store and cancels any pending request. On success, it stores the user with an AES-encrypted
 * password in a database named after the user, then saves the org code, login name, user id,
 * database name and token in AppPreference. Login and logout share the single mRequest field, so
 * cancel and onDestroy stop whichever of the two was started last.
 */
package com.valtefen.zztx.model.impl;

import android.text.TextUtils;
import android.util.Log;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.XMainApplication;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.LoginResult;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.ILoginModel;
import com.valtefen.zztx.presenter.listener.OnLoginListener;
import com.android.common.http.ResponseError;
import com.android.common.util.AESUtils;
import com.android.volley.NetworkResponse;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.util.HashMap;

import org.json.JSONObject;

public class LoginModel implements ILoginModel {
    private static final String URL_LOGIN = "/AuthenticationService/JSON/Login";
    private static final String TAG = "LoginModel";
    private OnLoginListener mLoginListener;
    /**
     * Holds the latest login or logout request; each new call replaces it.
     */
    private VolleyRequest mRequest;
    /**
     * Set in login before the request is sent and read in successResponse, so the stored user gets
     * the encrypted form.
     */
    private String mEncodePwd;

    public LoginModel(OnLoginListener loginListener) {
        mLoginListener = loginListener;
    }

    /**
     * Only a 500 response body is parsed, as JSON with a Message field shown to the user. A parse
     * failure, any other status, or no response at all falls through to the generic failure text
     * plus the error message.
     */
    private void errorResponse(ResponseError error){
        NetworkResponse response = error.getVolleyError().networkResponse;
        if(response != null){
            if(response.statusCode == 500){
                try {
                    JSONObject jsonObject = new JSONObject(new String(response.data,"UTF-8"));
                    mLoginListener.onLoginFailed(jsonObject.getString("Message"));
                    return;
                } catch (Exception e) {
                    Log.w(TAG, "", e);
                }
            }
        }
        mLoginListener.onLoginFailed("登陆失败！"+error.getMessage());
    }

    private void successResponse(User loginUser){
        try {
            loginUser.setPassword(mEncodePwd);
            loginUser.setLoginStatus(true);

            //创建用户数据库
            String userDbName = loginUser.getOrgCode()+loginUser.getUserId()+".db";
            UserSQLOpenHelper.create(XMainApplication.getContext(),userDbName);
            UserDao.getDao().createOrUpdate(loginUser);

            // The token is saved with its TokenId= prefix already attached.
            String token = "TokenId=" + loginUser.getTokenId();
            AppPreference sp = AppPreference.getAppPreference();
            sp.setLogoOrgcode(loginUser.getOrgCode());
            sp.setLoginName(loginUser.getUserCode());
            sp.setUserId(loginUser.getUserId());
            sp.setUserDBName(userDbName);
            sp.setToken(token);
            mLoginListener.onLoginSuccess(loginUser);
        } catch (Exception e) {
            mLoginListener.onLoginFailed("登录失败,内部数据错误.");
            e.printStackTrace();
        }
    }
    private boolean verifyLogin(String loginName,String pwd){
        // The name is checked first, so when both fields are empty only the name error is
        // reported.
        if(TextUtils.isEmpty(loginName)){
            mLoginListener.onLoginNameError("用户名不能为空");
            return false;
        }
        if (TextUtils.isEmpty(pwd)){
            mLoginListener.onPasswordError("密码不能为空");
            return false;
        }
        return true;
    }

    @Override
    public void login(String orgcode, String loginName, String passwrod) {
        if (!verifyLogin(loginName,passwrod)) return;

        //注销之前的登陆，再开启新的一次登陆
        removeCookie();
        try {
            // A still-pending earlier request is cancelled before mRequest is overwritten.
            if (mRequest != null) mRequest.cancel();

            // The encrypted result is only kept for the stored user; the request parameters below
            // carry the password as entered.
            mEncodePwd = AESUtils.encrypt(passwrod, "PLACEHOLDER_KEY_");

            mRequest = new VolleyRequest<LoginResult>(URL_LOGIN) {

                @Override
                public void onErrorResponse(ResponseError error) {
                    errorResponse(error);
                    Log.w(TAG, "登陆失败",error.getVolleyError());
                }

                @Override
                public void onResponse(LoginResult result) {
                    // A null parsed result is reported as a server connection failure.
                    if(result != null){
                        successResponse(result.getUser());
                        Log.d(TAG, ""+result.getUser());
                    }else{
                        mLoginListener.onLoginFailed("登录失败，服务器连接失败");
                    }
                }
            };

            HashMap<String,Object> params = new HashMap<>(4);
            params.put("orgCode",orgcode);
            params.put("clientType","AndroidPhone");
            params.put("userCode",loginName);
            params.put("pwd",passwrod);
            mRequest.executePost(params);
        } catch (Exception e) {
            // Exceptions from encryption or request setup are only printed, and the listener gets
            // no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void logout() {
        // Replacing mRequest here means a later cancel or onDestroy cancels this unbind request.
        mRequest = new VolleyRequest<String>("/api/appremind/UnBindDevice") {
            @Override
            public void onErrorResponse(ResponseError error) {
                Log.w(TAG,"",error.getVolleyError());
                mLoginListener.onLoginOut(false,"注销失败,"+error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                mLoginListener.onLoginOut(true,"注销失败");
                Log.d(TAG,"推送：解除绑定成功");
            }
        };
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("userId", AppPreference.getAppPreference().getUserId());
        // The stored user id and push channel id are sent with a fixed device type of 1.
        params.put("channelid", AppPreference.getAppPreference().getPushChannelId());
        params.put("devicetype", 1);
        mRequest.executeGet(params);
    }

    private void removeCookie(){
        // The cast assumes the installed default handler is a CookieManager; when none is
        // installed, getDefault returns null and nothing is cleared.
        CookieManager c = (CookieManager) CookieHandler.getDefault();
        if(c != null){
            c.getCookieStore().removeAll();
        }
    }

    @Override
    public void cancel() {
        if (mRequest != null) mRequest.cancel();
    }
    @Override
    public void onDestroy() {
        if(mRequest != null) mRequest.cancel();
    }
}
