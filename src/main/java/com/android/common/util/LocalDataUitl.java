/*
 * Loads JSON data or images bundled in the app's assets. Each method opens the named asset, reads
 * it fully, hands the content to Gson or BitmapFactory, and closes the stream in a finally block.
 * They differ on failure: getListData returns an empty list, getData lets IOException propagate,
 * and getBitmap returns null. A null context skips all the work.
 */
package com.android.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 从 assets 中一键获取本地数据的工具类
 */

public class LocalDataUitl {

    public static <T> List<T> getListData(Context context,Class<T> claz, String assets) {

        if(context!=null) {
            InputStream is = null;
            try {
                is = context.getAssets().open(assets);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuffer buffer = new StringBuffer();
                String line = null;
                line = reader.readLine();
                while (line != null) {
                    // Lines are joined without their line breaks, which JSON parsing does not
                    // need.
                    buffer.append(line);
                    line = reader.readLine();
                }
                // The List<claz> type is built at runtime because erasure removes T, and Gson
                // given a bare List yields maps instead of objects. For example, claz = User.class
                // gives List<User>.
                ParameterizedType type = type(List.class, claz);
                // An empty asset makes fromJson return null rather than an empty list.
                return new Gson().fromJson(buffer.toString(), type);
            } catch (Exception e) {
                // A missing asset, malformed JSON or any other failure is printed and falls
                // through to the empty list below.
                e.printStackTrace();
            } finally {
                closeQuietly(is);
            }
        }
        // Returns a new mutable list, so callers may add to the result.
        return new ArrayList<T>(0);
    }

    public static <T> T getData(Context context,Class<T> claz, String assets) throws IOException {

        if(context!=null) {
            // open runs outside the try, so a missing asset throws IOException with nothing to
            // close. Malformed JSON throws Gson's unchecked JsonSyntaxException.
            InputStream is = context.getAssets().open(assets);
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                StringBuffer buffer = new StringBuffer();
                String line = null;
                line = reader.readLine();
                while (line != null) {
                    buffer.append(line);
                    line = reader.readLine();
                }
                return new Gson().fromJson(buffer.toString(), claz);
            } finally {
                closeQuietly(is);
            }
        }
        return null;
    }

    public static Bitmap getBitmap(Context context, String assets) {
        Bitmap bitmap = null;
        if(context!=null&&!TextUtils.isEmpty(assets)) {
            InputStream is = null;
            try {
                is = context.getAssets().open(assets);
                // decodeStream returns null for data it cannot decode, and a missing asset is
                // printed, so both cases return null.
                bitmap = BitmapFactory.decodeStream(is);
            }catch (Exception e){
                e.printStackTrace();
            } finally {
                closeQuietly(is);
            }
        }
        return bitmap;
    }



    private static void closeQuietly(InputStream is) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * A minimal ParameterizedType that Gson reads for the raw type and its arguments. The owner is
     * null because the raw type passed in is a top-level type.
     */
    private static ParameterizedType type(final Class<?> raw, final Type... args) {
        return new ParameterizedType() {
            public Type getRawType() {
                return raw;
            }
            public Type[] getActualTypeArguments() {
                return args;
            }
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
