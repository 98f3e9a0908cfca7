/*
 * Shows a web page for a message inside a WebViewLayout, with the user's token placed in the web
 * view's cookie store before the page loads. onCreate inflates the layout, then initViews looks up
 * the views and turns pull-to-refresh off, then initWebView configures the page. That order
 * matters because initWebView uses mWebView, which initViews assigns. initWebView enables
 * JavaScript, clears every cookie, sets the token cookie for the server address, and then chooses
 * the URL: a MainFeatures.GroupItem under main_item wins over the plain URL under KEY_URL. An
 * optional JSON object under main_param is turned into URL parameters before loading.
 */
package com.valtefen.zztx.ui.msg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.valtefen.zztx.widget.WebViewLayout;
import com.android.common.activity.BaseActivity;
import com.android.common.util.URLUtil;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageWebActivity extends BaseActivity {
	private static final String TAG = "MessageWebActivity";

	/**
	 * The intent targets MessageWebActivity and carries the URL under KEY_URL.
	 */
	public static Intent newIntent(Context context, String url) {
		Intent intent = new Intent(context, MessageWebActivity.class);
		intent.putExtra(KEY_URL, url);
		return intent;
	}

	/**
	 * Extra key shared by newIntent, which writes it, and initWebView, which reads it when no
	 * main_item is supplied.
	 */
	private static final String KEY_URL = "url";

	private static final int REQUEST_GALLERY_CODE = 1;
	private static final int REQUEST_CAPTURE_CODE = 2;

	private static final String EXTRA_PERMISSION = "permission";


	private WebViewLayout mWebView;
	private AppSwipeRefreshLayout mRefreshLayout;
	private ProgressBar mProgressBar;
	private ArrayList<String> historyList = new ArrayList<String>(2);
	private boolean mClampedY = false;
	private String mJsCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web_view);
		initViews();
		initWebView();
	}

	private void initViews() {
		mWebView = (WebViewLayout) findViewById(R.id.webView);
		mRefreshLayout = (AppSwipeRefreshLayout) findViewById(R.id.refresh_layout);
		mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
		// Pull-to-refresh stays off, so a swipe gesture does not trigger the refresh layout.
		mRefreshLayout.setEnabled(false);
	}

	private void initWebView() {
		mWebView.getSettings().setJavaScriptEnabled(true);
		CookieSyncManager.createInstance(this);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		// Clearing all cookies first means the page sees only the token set below, not cookies
		// left from an earlier session or user.
		cookieManager.removeAllCookie();
		AppPreference appPreference = AppPreference.getAppPreference();
		// The token string from AppPreference is stored as the cookie for the server address, so
		// the page's requests to that address carry it.
		cookieManager.setCookie(appPreference.getServerAddress(), appPreference.getToken());
		// Syncing before loadUrl puts the cookie in place for the first page request.
		CookieSyncManager.getInstance().sync();
		// Both extras are optional, and newIntent sets neither of them.
		MainFeatures.GroupItem item = getIntent().getParcelableExtra("main_item");
		String param = getIntent().getStringExtra("main_param");
		// extra JSON parameters are appended to the loaded URL
		HashMap<String, Object> urlParams = new HashMap<>();
		if (param != null && param.length() > 0) {
			try {
				// Example: main_param {"page":2,"tab":"unread"} fills urlParams with page=2 and
				// tab=unread, each value keeping the type JSONObject.get returns.
				JSONObject json = new JSONObject(param);
				Iterator<String> it = json.keys();
				while (it.hasNext()) {
					String key = it.next();
					urlParams.put(key, json.get(key));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		String url = null;
		// A GroupItem takes precedence, and its URL is used even if KEY_URL is also set. With
		// neither extra, url stays null and is passed to URLUtil.getUrl as is.
		if (item == null) {
			url = getIntent().getStringExtra(KEY_URL);
		} else {
			url = item.getUrl();
		}
		// Both branches pass through URLUtil.getUrl; the overload taking the map is used only when
		// at least one parameter was parsed.
		if (urlParams.size() > 0) {
			mWebView.loadUrl(URLUtil.getUrl(url, urlParams));
		} else {
			mWebView.loadUrl(URLUtil.getUrl(url));
		}
	}

}
