/*
 * Shows a web dashboard in the SDK WebView, sending the saved login token as a cookie and the
 * user's report permissions as URL parameters. initWebView loads the start URL from a MainFeatures
 * item or a plain url extra. mWebViewClient then loads every in-page link itself, records new URLs
 * in historyList, opens tel: links in the dialer and hands links to the web login path to the
 * native login screen. historyList decides whether Back steps back in the page or closes the
 * screen. Pull-to-refresh reloads the page and is enabled only while the page reports vertical
 * over-scroll, tracked through mClampedY in dispatchTouchEvent.
 */
package com.valtefen.zztx.ui.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.XMainApplication;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.valtefen.zztx.widget.WebViewLayout;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.URLUtil;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 总经理看板
 */
public class BossKanBanActivity extends AppBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = "BossKanBanActivity";

    private static final String KEY_URL = "url";

    private WebViewLayout mWebView;
    private AppSwipeRefreshLayout mRefreshLayout;
    private ProgressBar mProgressBar;

    /**
     * URLs loaded through shouldOverrideUrlLoading, without duplicates; its size is how many Back
     * presses go to the web view before the activity closes.
     */
    private ArrayList<String> historyList = new ArrayList<>(2);
    /**
     * Set when the page over-scrolls vertically and cleared on finger up; it gates pull-to-refresh
     * during a move.
     */
    private boolean mClampedY = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_boss_kanban);

        initViews();
        initWebView();
    }

    private void initViews() {
        mWebView = (WebViewLayout) findViewById(R.id.webView);
        mRefreshLayout = (AppSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);

        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initWebView(){
        mWebView.getSettings().setJavaScriptEnabled(true);
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Old cookies are cleared before the current token is set for the server address, so only
        // the present identity's cookie is sent.
        cookieManager.removeAllCookie();
        AppPreference appPreference = AppPreference.getAppPreference();
        cookieManager.setCookie(appPreference.getServerAddress(), appPreference.getToken());
        CookieSyncManager.getInstance().sync();

        // Each permission becomes a 1 or 0 flag: c for construction, f for finance, s for sale
        // reports; with no permission list none of the three are added.
        HashMap<String,Object> params = new HashMap<>(3);
        ArrayList<String> list = AppPreference.getAppPreference().getUserPermission();
        if (list != null){
            params.put("c",list.contains("WeiXinApp_ConstructionReport")?1:0);
            params.put("f",list.contains("WeiXinApp_FinanceReport")?1:0);
            params.put("s",list.contains("WeiXinApp_SaleReport")?1:0);
        }

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d(TAG,"progress " + newProgress);
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult result) {
                showShortToast(s1);
                result.confirm();
                return true;
            }
        });

        // A feature item takes precedence; the url extra is read only when no item was passed.
        MainFeatures.GroupItem item = getIntent().getParcelableExtra("main_item");
        String url = item == null ? getIntent().getStringExtra(KEY_URL) : item.getUrl();
        mWebView.loadUrl(URLUtil.getUrl(url,params));
    }
    //点击网页，操作下拉刷新
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener is registered on each touch event and records whether the latest
        // over-scroll was clamped vertically.
        mWebView.setOnScrollChangeListener(new WebViewLayout.OnScrollChangeListener() {
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                mClampedY = clampedY;
            }
        });
        switch (ev.getAction()) {
            // During a move the refresh layout follows mClampedY, enabled only once the page has
            // over-scrolled vertically, so a drag inside a scrolled page scrolls it instead of
            // refreshing.
            case MotionEvent.ACTION_MOVE:
                mRefreshLayout.setEnabled(false);
                if (mClampedY) {
                    mRefreshLayout.setEnabled(true);
                } else {
                    mRefreshLayout.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_UP:
                mClampedY = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        // With no recorded navigation Back closes the activity; otherwise one entry is dropped and
        // the page goes back, e.g. after two distinct links, two presses step back and the third
        // closes.
        if (historyList.size() == 0){
            super.onBackPressed();
        }else{
            int size = historyList.size();
            if (historyList.size() > 0){
                historyList.remove(--size);
            }
            mWebView.goBack();
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every branch returns true, so this client decides each URL and the web view never
            // loads it on its own.
            showProgress(true);
            // tel: links open the dialer and do not enter history; the spinner is hidden again
            // because no page load follows.
            if (!TextUtils.isEmpty(url)&&url.startsWith("tel:")){
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                showProgress(false);
            }else {
                // A link to the web login path goes to the native login screen instead, and this
                // screen closes.
                if (url.contains("/App/AppLogin")){
                    XMainApplication.startLoginActivity();
                    finish();
                    return true;
                }

                view.loadUrl(url);
                if (!historyList.contains(url)){
                    historyList.add(url);
                }
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Hides the spinner and also stops any pull-to-refresh animation started by onRefresh.
            showProgress(false);
        }

        @Override
        public void onReceivedHttpError(WebView mWebView, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(mWebView, request, errorResponse);

        }

        @Override
        public void onReceivedError(WebView mWebView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(mWebView, errorCode, description, failingUrl);
            showProgress(false);

        }
    };

    @Override
    public void onRefresh() {
        mWebView.reload();
    }

    /**
     * Hiding also ends the refresh animation, so both a finished page and a load error end a
     * pull-to-refresh.
     */
    private void showProgress(boolean show){
        if (show){
            mProgressBar.setVisibility(View.VISIBLE);
        }else{
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }

}
