/*
 * Wraps Volley so that a subclass only supplies onResponse and onErrorResponse for a typed JSON
 * call. The constructor reads the response type from the subclass's generic argument. Each execute
 * or upload method builds the URL from mUrl and the query map, creates a GsonRequest,
 * UploadImageRequest or UploadRequest for that type, applies any retry policy and adds the request
 * to the shared queue. Success goes to this object's onResponse, failures pass through
 * errorListener, and cancel stops the current request.
 */
package com.valtefen.zztx.http;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.valtefen.zztx.XMainApplication;
import com.android.common.http.GsonRequest;
import com.android.common.http.RequestManager;
import com.android.common.http.ResponseError;
import com.android.common.http.URLError;
import com.android.common.http.UploadImageRequest;
import com.android.common.http.UploadRequest;
import com.android.common.util.JsonUtil;
import com.android.common.util.URLUtil;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public abstract class VolleyRequest<T> implements Response.Listener<T> {
    private static final String TAG = "VolleyRequest";
    private Map<String, Object> mParams;
    private Request<T> mRequest;
    private DefaultRetryPolicy mRetryPolicy;
    private String mUrl;
    /**
     * Runtime type of T, handed to every request so the response body is parsed into it.
     */
    private Type mType;

    public Object externd;

    /**
     * Routes Volley errors to onErrorResponse. An HTTP 401 opens the login screen first and then
     * reports the error. A message containing "authentication" is reported first, wrapped in an
     * AuthFailureError, and then opens login. Anything else is reported as it is.
     */
    private Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            error.printStackTrace();
            if (null != error.networkResponse && error.networkResponse.statusCode == 401) {
                // 认证失败，直接到登录界面重新登录
                XMainApplication.startLoginActivity();
                VolleyRequest.this.onErrorResponse(new ResponseError(error));
            } else {
                String msg=error.getMessage();
                if(!TextUtils.isEmpty(msg)&&msg.contains("authentication")){
                    VolleyRequest.this.onErrorResponse(new ResponseError(new AuthFailureError(msg,error)));
                    XMainApplication.startLoginActivity();
                }else {
                    VolleyRequest.this.onErrorResponse(new ResponseError(error));
                }
            }
        }
    };

    public abstract void onErrorResponse(ResponseError error);

    public VolleyRequest(String url) {
        this(url, null);
    }

    public VolleyRequest(String url, Map<String, Object> params) {
        this.mUrl = url;
        this.mParams = params;

        // Needs the runtime class to extend VolleyRequest directly with its type argument filled
        // in, as an anonymous new VolleyRequest<Foo>(url) { ... } does; a raw subclass makes the
        // cast to ParameterizedType throw.
        Type type = getClass().getGenericSuperclass();
        mType = ((ParameterizedType) type).getActualTypeArguments()[0];
    }

    /**
     * After cancel, errorListener is null, so any request this object builds later carries no
     * error listener, and getUrl returns null.
     */
    public void cancel() {
        if (null != mRequest && !mRequest.isCanceled()) {
            mRequest.cancel();
        }

        mRequest = null;

        errorListener = null;
    }

    /**
     * Only requests built after this call get the policy; without one, a request keeps the policy
     * it was created with.
     */
    public void setRetryPolicy(DefaultRetryPolicy retryPolicy) {
        this.mRetryPolicy = retryPolicy;
    }

    public void executeGet() {
        executeGet(mParams);
    }

    /**
     * The given map, not mParams, becomes the query string. A failure while building the URL or
     * request is passed to onErrorResponse as a URLError instead of being thrown.
     */
    public void executeGet(Map<String, Object> params) {
        try {
            String url = URLUtil.getUrl(mUrl, params);
            mRequest = new GsonRequest<T>(Request.Method.GET, url, mType, this, errorListener);

            if (null != mRetryPolicy) {
                mRequest.setRetryPolicy(mRetryPolicy);
            }

            RequestManager.addToRequestQueue(mRequest);
        } catch (Exception e) {
            onErrorResponse(new ResponseError(new URLError(e)));
            Log.w(TAG, "", e);
        }
    }

    /**
     * Serializes the bean with JsonUtil and posts the resulting JSON as the body.
     */
    public void executePost(Object dataBean) {
        String dataJson = JsonUtil.bean2Json(dataBean);
        executePost(dataJson);
    }

    /**
     * The JSON string is sent as the request body, while mParams still goes into the URL.
     */
    public void executePost(String dataJson) {
        try {
            String url = URLUtil.getUrl(mUrl, mParams);
            mRequest = new GsonRequest<T>(Request.Method.POST, url, mType, dataJson, this, errorListener);

            if (null != mRetryPolicy) {
                mRequest.setRetryPolicy(mRetryPolicy);
            }

            RequestManager.addToRequestQueue(mRequest);
        } catch (Exception e) {
            onErrorResponse(new ResponseError(new URLError(e)));
            Log.w(TAG, "", e);
        }
    }

    public void setParams(Map<String, Object> params) {
        this.mParams = params;
    }

    /**
     * Sets the mUrl property
     *
     * @param url
     */
    public void setUrl(String url) {
        mUrl = url;
    }

    /**
     * Posts a single file through UploadImageRequest; URL building and error handling match
     * executePost.
     */
    public void uploadImage(File file) {
        try {
            String url = URLUtil.getUrl(mUrl, mParams);
            mRequest = new UploadImageRequest<T>(Request.Method.POST, url, mType, file, this, errorListener);

            if (null != mRetryPolicy) {
                mRequest.setRetryPolicy(mRetryPolicy);
            }

            RequestManager.addToRequestQueue(mRequest);
        } catch (Exception e) {
            onErrorResponse(new ResponseError(new URLError(e)));
            Log.w(TAG, "", e);
        }
    }

    /**
     * Same flow as the other uploads, but sends an in-memory Bitmap through UploadRequest.
     */
    public void upload(Bitmap bitmap) {
        try {
            String url = URLUtil.getUrl(mUrl, mParams);
            mRequest = new UploadRequest<T>(Request.Method.POST, url, mType, bitmap, this, errorListener);

            if (null != mRetryPolicy) {
                mRequest.setRetryPolicy(mRetryPolicy);
            }

            RequestManager.addToRequestQueue(mRequest);
        } catch (Exception e) {
            onErrorResponse(new ResponseError(new URLError(e)));
            Log.w(TAG, "", e);
        }
    }

    public void upload(File file) {
        try {
            String url = URLUtil.getUrl(mUrl, mParams);
            mRequest = new UploadRequest<T>(Request.Method.POST, url, mType, file, this, errorListener);

            if (null != mRetryPolicy) {
                mRequest.setRetryPolicy(mRetryPolicy);
            }

            RequestManager.addToRequestQueue(mRequest);
        } catch (Exception e) {
            onErrorResponse(new ResponseError(new URLError(e)));
            Log.w(TAG, "", e);
        }
    }

    /**
     * Returns the full URL, query included, of the most recent request; null before any call or
     * after cancel.
     */
    public String getUrl() {
        if (null != mRequest) {
            return mRequest.getUrl();
        } else {
            return null;
        }
    }

}
