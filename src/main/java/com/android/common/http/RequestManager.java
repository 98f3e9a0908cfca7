package com.android.common.http;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder of one Volley queue and the server address. Every static accessor throws
 * IllegalStateException until init has run.
 */
public class RequestManager {
	public static final String TAG = "VolleyPatterns";

	/**
	 * Four network dispatcher threads run requests in parallel.
	 */
	private static final int DEFAULT_THREAD_POOL_SIZE = 4;
	private static final String DEFAULT_CACHE_DIR = "volley";
	/** Default maximum disk usage in bytes. */
	private static final int DEFAULT_DISK_USAGE_BYTES = 50 * 1024 * 1024;

	private static RequestManager mRequestManager = null;
	private RequestQueue mRequestQueue = null;//请求队列，集中管理下载请求

	private String serverHost;
	private int serverPort;

	private Map<String, String> mRequestExtraParams = new HashMap<String, String>(3);

	private RequestManager(Context context, String host, int port) {
		mRequestQueue = newRequestQueue(context);
		serverHost = host;
		serverPort = port;
	}

	public static RequestManager getInstance() {
		if (mRequestManager == null) {
			throw new IllegalStateException("未初始化RequestManager");
		}

		return mRequestManager;
	}

	public static RequestManager init(Context context, String host, int port) {
		// Each call replaces the instance and builds and starts a new queue. Requests added
		// earlier stay on the earlier queue.
		mRequestManager = new RequestManager(context, host, port);
		return mRequestManager;
	}

	/**
	 * 获取请求队列
	 */
	public static RequestQueue getRequestQueue() {
		if (mRequestManager == null) {
			throw new IllegalStateException("未初始化RequestManager");
		}

		return mRequestManager.mRequestQueue;
	}

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    private static RequestQueue newRequestQueue(Context context) {
        return newRequestQueue(context, null);
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param stack An {@link HttpStack} to use for the network, or null for default.
     * @return A started {@link RequestQueue} instance.
     */
    private static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);

        if (stack == null) {
        	// Without a given stack, OkHttp3Stack does the HTTP work under BasicNetwork.
        	stack = new OkHttp3Stack();
        }

        BasicNetwork network = new BasicNetwork(stack);

        // Disk cache is capped at 50 * 1024 * 1024 = 52,428,800 bytes under the app cache dir in
        // "volley".
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir, DEFAULT_DISK_USAGE_BYTES),
                network, DEFAULT_THREAD_POOL_SIZE);
        // The queue is started here, so requests run as soon as they are added.
        queue.start();

        return queue;
    }

	/**
	 * 添加request到请求队列
	 */
	public static <T> void addToRequestQueue(Request<T> req, String tag) {
		// set the default tag if tag is empty
		req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
		// Throws IllegalStateException before init. Requests with an empty tag share TAG, so
		// cancelAll(TAG) cancels them all together.
		getRequestQueue().add(req);
	}

	/**
	 * 添加request到请求队列
	 */
	public static <T> void addToRequestQueue(Request<T> req) {
		req.setTag(TAG);
		getRequestQueue().add(req);
	}

	/**
	 * 取消请求
	 */
	public static void cancelAll(Object tag) {
		// getRequestQueue throws before init, and the queue is non-null after it.
		if (getRequestQueue() != null) {
			getRequestQueue().cancelAll(tag);
		}
	}

	public static void setServer(String host, int port) {
		if (mRequestManager == null) {
			throw new IllegalStateException("未初始化RequestManager");
		}

		// Only the stored values change. Requests already queued keep their URLs.
		mRequestManager.serverHost = host;
		mRequestManager.serverPort = port;
	}

	public static String getServerHost() {
		if (mRequestManager == null) {
			throw new IllegalStateException("未初始化RequestManager");
		}

		return mRequestManager.serverHost;
	}

	public static void setServerHost(String serverHost) {
		if (mRequestManager == null) {
			throw new IllegalStateException("未初始化RequestManager");
		}

		mRequestManager.serverHost = serverHost;
	}

	public static int getServerPort() {
		if (mRequestManager == null) {
			throw new IllegalStateException("未初始化RequestManager");
		}

		return mRequestManager.serverPort;
	}

	public static void setServerPort(int serverPort) {
		if (mRequestManager == null) {
			throw new IllegalStateException("未初始化RequestManager");
		}

		mRequestManager.serverPort = serverPort;
	}

	public void addRequestExtraParams(String key, String value) {
		// A repeated key overwrites the earlier value. The initial capacity of 3 is only a sizing
		// hint.
		mRequestExtraParams.put(key, value);
	}

	public Map<String, String> getRequestExtraParams() {
		// Returns the live map, so caller changes show in later reads.
		return mRequestExtraParams;
	}
}
