/*
 * Singleton over one private SharedPreferences file. init must run with a context before
 * getAppPreference, which otherwise throws. Each setter writes with apply, so getters in this
 * process see the value at once while the disk write happens in the background. The customer and
 * the permission list are stored as JSON text through Gson, and getters fall back to fixed
 * defaults for keys never written.
 */
package com.valtefen.zztx;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valtefen.zztx.entity.Customer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * App settings and session values kept in the private preferences file "app_preference": server
 * address, login data, permissions, the current customer and a few screen flags.
 */
public class AppPreference {
    /**
     * Renaming this file would leave every stored value behind in the old file.
     */
    private static final String PREFERENCE_NAME = "app_preference";
    /**
     * Server used until another host/port is stored under KEY_SERVER_HOST and KEY_SERVER_PORT.
     */
    private static final String DEFAULT_SERVER_HOST = "localhost";
    private static final int DEFAULT_SERVER_PORT = 80;

    /**
     * Public so the host and port can be written to the same preferences elsewhere; this class
     * only reads them.
     */
    public static final String KEY_SERVER_HOST = "server_host";
    public static final String KEY_SERVER_PORT = "server_port";
    /**
     * Kept apart from host and port, and changed only by setServerAddress.
     */
    private static final String KEY_SERVER_ADDRESS = "server_address";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_LOGIN_NAME = "login_name";
    private static final String KEY_USER_DB_NAME = "user_db_name";
    private static final String KEY_LOGO_ORG_CODE = "logo_org_code";
    private static final String KEY_LOGO_PICTURE = "logo_picture";
    private static final String KEY_CUSTOMER = "customer";
    private static final String KEY_USER_PERMISSION = "user_permission";
    private static final String KEY_PUSH_CHANNEL_ID = "push_channel_id";
    private static final String KEY_CONFIG_CODE = "config_code";
    private static final String KEY_RIGHT_ITEM_POS = "key_right_item_pos";
    private static final String KEY_MATERIAL_MAIN_REFRESH = "material_main_is_refresh";
    private static final String KEY_SHOW_VERSION_CHECK = "show_version_check";

    /**
     * Replaced on every init, so the latest call decides which context backs the preferences.
     */
    private static AppPreference mAppPreference;
    private final SharedPreferences sp;
    /**
     * Default Gson settings, without JsonUtil's date pattern.
     */
    private final Gson gson = new Gson();

    private AppPreference(Context context) {
        sp = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static AppPreference init(Context context) {
        // The application context is kept, so the singleton never holds an activity.
        mAppPreference = new AppPreference(context.getApplicationContext());
        return mAppPreference;
    }

    public static AppPreference getAppPreference() {
        // Calling before init fails at once instead of returning null.
        if (mAppPreference == null) {
            throw new IllegalStateException("未初始化AppPreference");
        }
        return mAppPreference;
    }

    public String getServerHost() {
        return sp.getString(KEY_SERVER_HOST, DEFAULT_SERVER_HOST);
    }

    public int getServerPort() {
        return sp.getInt(KEY_SERVER_PORT, DEFAULT_SERVER_PORT);
    }

    /**
     * 保存服务器地址（如http://host:port），供WebView设置Cookie
     */
    public void setServerAddress(String host, int port) {
        String address = host.startsWith("http") ? host : "http://" + host;
        // Zero or a negative port leaves the port out.
        if (port > 0) address += ":" + port;
        sp.edit().putString(KEY_SERVER_ADDRESS, address).apply();
    }

    public String getServerAddress() {
        // Stays "" until setServerAddress has run.
        return sp.getString(KEY_SERVER_ADDRESS, "");
    }

    public String getToken() {
        return sp.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        sp.edit().putString(KEY_TOKEN, token).apply();
    }

    public int getUserId() {
        // 0 means no user id has been stored.
        return sp.getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        sp.edit().putInt(KEY_USER_ID, userId).apply();
    }

    public String getLoginName() {
        return sp.getString(KEY_LOGIN_NAME, "");
    }

    public void setLoginName(String loginName) {
        sp.edit().putString(KEY_LOGIN_NAME, loginName).apply();
    }

    public String getUserDBName() {
        // Unlike the other strings this defaults to null, so callers must check for null.
        return sp.getString(KEY_USER_DB_NAME, null);
    }

    public void setUserDBName(String userDBName) {
        sp.edit().putString(KEY_USER_DB_NAME, userDBName).apply();
    }

    public String getLogoOrgCode() {
        return sp.getString(KEY_LOGO_ORG_CODE, "");
    }

    public void setLogoOrgcode(String orgCode) {
        sp.edit().putString(KEY_LOGO_ORG_CODE, orgCode).apply();
    }

    public String getLogoPucture() {
        return sp.getString(KEY_LOGO_PICTURE, "");
    }

    public void setLogoPucture(String picture) {
        sp.edit().putString(KEY_LOGO_PICTURE, picture).apply();
    }

    /**
     * 当前选中的客户
     */
    public Customer getCustomer() {
        String json = sp.getString(KEY_CUSTOMER, null);
        // Null or empty text gives null; stored text that does not fit Customer makes Gson throw.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, Customer.class);
    }

    public void setCustomer(Customer customer) {
        // Putting null removes the key, so the getter returns null afterwards.
        sp.edit().putString(KEY_CUSTOMER, customer == null ? null : gson.toJson(customer)).apply();
    }

    /**
     * 用户权限编码，未保存时为空列表
     */
    public ArrayList<String> getUserPermission() {
        String json = sp.getString(KEY_USER_PERMISSION, null);
        // Each call parses again and returns a new list, so changes to it are saved only through
        // setUserPermission.
        if (TextUtils.isEmpty(json)) return new ArrayList<>();
        return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public void setUserPermission(ArrayList<String> permissions) {
        // Null removes the key, so the getter then returns an empty list.
        sp.edit().putString(KEY_USER_PERMISSION, permissions == null ? null : gson.toJson(permissions)).apply();
    }

    public String getPushChannelId() {
        return sp.getString(KEY_PUSH_CHANNEL_ID, "");
    }

    public void setPushChannelId(String channelId) {
        sp.edit().putString(KEY_PUSH_CHANNEL_ID, channelId).apply();
    }

    /**
     * 是否取到了城市配置值（B02037）
     */
    public void setConfigCode(boolean configCode) {
        sp.edit().putBoolean(KEY_CONFIG_CODE, configCode).apply();
    }

    public int getKeyRightItemPos() {
        // 0 until a position has been stored.
        return sp.getInt(KEY_RIGHT_ITEM_POS, 0);
    }

    public void setKeyRightItemPos(int position) {
        sp.edit().putInt(KEY_RIGHT_ITEM_POS, position).apply();
    }

    public boolean getMaterialMainIsRefresh() {
        return sp.getBoolean(KEY_MATERIAL_MAIN_REFRESH, false);
    }

    public void setMaterialMainIsRefresh(boolean refresh) {
        sp.edit().putBoolean(KEY_MATERIAL_MAIN_REFRESH, refresh).apply();
    }

    public boolean isShowVersionCheck() {
        // Defaults to true, so the check is shown until it is turned off.
        return sp.getBoolean(KEY_SHOW_VERSION_CHECK, true);
    }

    public void setShowVersionCheck(boolean show) {
        sp.edit().putBoolean(KEY_SHOW_VERSION_CHECK, show).apply();
    }
}
