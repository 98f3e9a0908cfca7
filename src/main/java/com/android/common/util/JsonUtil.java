/*
 * One shared Gson with the server's date pattern. The parse helpers log the input and return null
 * on any failure, so callers must check for null; bean2Json catches nothing.
 */
package com.android.common.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

/**
 * Gson转换工具，日期格式与服务器一致；解析失败返回null
 */
public class JsonUtil {
    private static final String TAG = "JsonUtil";
    /**
     * The offset is literal text in the pattern, so dates are read and written in the device's
     * default time zone.
     */
    private static final Gson GSON = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'")
            .create();

    public static <T> T json2Bean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            // The whole input is logged as the message, with the exception attached.
            Log.w(TAG, json, e);
            return null;
        }
    }

    public static String bean2Json(Object bean) {
        return GSON.toJson(bean);
    }

    public static <T> ArrayList<T> json2ArrayList(String json, TypeToken<ArrayList<T>> typeToken) {
        try {
            return GSON.fromJson(json, typeToken.getType());
        } catch (Exception e) {
            Log.w(TAG, json, e);
            return null;
        }
    }

    /**
     * 把json文本或已解析的对象转成字符串Map
     */
    public static Map<String, String> json2Map(Object json) {
        // Any other object is serialized and parsed again; {"a":1,"b":true} gives "1" and "true"
        // as strings, while a nested object value fails and yields null.
        String text = json instanceof String ? (String) json : GSON.toJson(json);
        try {
            return GSON.fromJson(text, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (Exception e) {
            Log.w(TAG, text, e);
            return null;
        }
    }
}
