/*
 * Builds request URIs. An absolute URL, one with a scheme or host, is kept as is and gets the
 * params appended to any existing query. A relative path is placed on the server host and port
 * from RequestManager. Params become a key=value query string joined by &. The getUrl methods
 * return the same result as a string.
 */
package com.android.common.util;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.common.http.RequestManager;

import java.util.Iterator;
import java.util.Map;

/**
 * URL 生成工具
 */
public class URLUtil {

    private static final String TAG = "URLUtil";

    public static Uri getUri(String url) {
        return getUri(url, null);
    }

    public static Uri getUri(String url, Map<String, Object> params) {
        Uri source = Uri.parse(url);
        // Example: an absolute URL with query p=1 and params {q=2} ends with query p=1&q=2. With
        // no params it is returned unchanged.
        if (!TextUtils.isEmpty(source.getScheme()) || !TextUtils.isEmpty(source.getHost())) {
            String query = getParamsString(params);
            if (TextUtils.isEmpty(query)) {
                return source;
            }
            String existing = source.getEncodedQuery();
            return source.buildUpon().encodedQuery(TextUtils.isEmpty(existing) ? query : existing + "&" + query).build();
        }

        StringBuilder authority = new StringBuilder(50);
        String serverHost = RequestManager.getServerHost();
        String hostUrl;
        String protocol;

        // The prefix is stripped to leave the bare host, with https chosen if the string contains
        // "https". A host string without any prefix gets http.
        if (serverHost.contains("https")) {
            hostUrl = serverHost.replace("https://", "");
            protocol = "https";
        } else {
            hostUrl = serverHost.replace("http://", "");
            protocol = "http";
        }

        authority.append(hostUrl);
        final int port = RequestManager.getServerPort();
        // A port of 0 or less is left out, so the scheme's default port applies.
        if (port > 0) {
            authority.append(":").append(port);
        }
        // Example: a server host with an http prefix, port 8080, url api/list and params {page=1}
        // give scheme http, authority host:8080, path api/list and query page=1.
        Uri uri = source.buildUpon().scheme(protocol).encodedAuthority(authority.toString()).encodedPath(url).encodedQuery(getParamsString(params))
                .build();
        Log.d(TAG, uri.toString() + " getScheme " + uri.getScheme());
        return uri;
    }

    public static String getUrl(String url) {
        return getUri(url).toString();
    }

    public static String getUrl(String url, Map<String, Object> params) {
        return getUri(url, params).toString();
    }

    /**
     * Keys are appended raw, while values pass through String.valueOf and Uri.encode, so a null
     * value becomes the text "null". Pairs follow the map's iteration order. For example, {q="a
     * b"} gives q=a%20b.
     */
    private static String getParamsString(Map<String, Object> params) {
        StringBuilder urlBuilder = new StringBuilder();
        if (params != null && params.size() > 0) {
            Iterator<Map.Entry<String, Object>> iterator = params.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = iterator.next();
                urlBuilder.append(entry.getKey()).append("=").append(Uri.encode(String.valueOf(entry.getValue()), "UTF-8"));
                if (iterator.hasNext()) {
                    urlBuilder.append("&");
                }
            }

            return urlBuilder.toString();
        }
        return "";
    }
}
