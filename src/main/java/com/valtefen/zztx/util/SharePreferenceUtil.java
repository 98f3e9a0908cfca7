/*
 * Stores app settings in a private SharedPreferences file: a draft customer id, a position,
 * Gson-serialized watermark data, and a skip-holiday flag paired with a customer id. One editor is
 * reused, and every setter commits synchronously. Getters return -1, 0, false or null when a value
 * was never stored.
 */
package com.valtefen.zztx.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.valtefen.zztx.entity.PatrolWatermarkData;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;

public class SharePreferenceUtil {
    private SharedPreferences sp;//存储方式

    private SharedPreferences.Editor editor;//编辑器

    /**
     * Used as the SharedPreferences file name, so every instance reads and writes the same file.
     */
    private static final String KEY = "key";//SP文件名

    public SharePreferenceUtil(Context context) {
        sp = context.getSharedPreferences(KEY, Context.MODE_PRIVATE);
        // The single editor is shared by all setters. Each setter commits straight away, so values
        // are on disk when it returns.
        editor = sp.edit();
    }


    public void setDraftCustomerId(int customerId) {
        editor.putInt("draftCustomerId", customerId);
        editor.commit();
    }

    public int getDraftCustomerId() {
        // Returns -1 when no draft customer id has been stored.
        return sp.getInt("draftCustomerId", -1);
    }

    public void setPosition(int position) {
        editor.putInt("position", position);
        editor.commit();
    }
    public int getPosition() {
        return sp.getInt("position", -1);
    }

    public void setPatrolWatermarkData(PatrolWatermarkData watermarkData) {
        // The object is written as a Gson JSON string and read back through JsonUtil.
        editor.putString("PatrolWatermarkData", new Gson().toJson(watermarkData));
        editor.commit();
    }

    public PatrolWatermarkData getPatrolWatermarkData() {
        String data = sp.getString("PatrolWatermarkData", "");
        // An absent or empty stored string gives null instead of being parsed.
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            return JsonUtil.json2Bean(data, PatrolWatermarkData.class);
        }
    }

    /**
     * 记录是否跳过节假日及客户id
     */
    public void setIsSkipHoliday(boolean isHoliday, long customerId) {
        // The flag and the customer id are written in one commit, so they are saved together.
        editor.putBoolean("isSkipHoliday", isHoliday);
        editor.putLong("IntentCustomerId", customerId);
        editor.commit();
    }

    public long getIntentCustoemrId() {
        // Returns 0 when no customer id has been stored.
        return sp.getLong("IntentCustomerId", 0);
    }

    public boolean getIsSkipHoliday() {
        return sp.getBoolean("isSkipHoliday", false);
    }
}
