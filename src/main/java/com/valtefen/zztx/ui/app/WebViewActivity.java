/*
 * Hosts a web page in an X5 WebView and bridges it to native screens. onCreate reads the intent
 * extras, then initWebView sets a token cookie, registers a JsInterface bridge and loads a URL
 * taken from either a feature item or a plain url extra, plus optional query params. The page
 * calls the bridge to share, pick pictures, scan codes, preview files or save its scroll position.
 * For picking and scanning, the bridge stores a JS callback name, and onActivityResult later
 * passes the result to that function through executeCallback. The WebViewClient decides which URLs
 * close the activity, records followed URLs for onBackPressed and turns pull-to-refresh on or off
 * per page.
 */
package com.valtefen.zztx.ui.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.XMainApplication;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.PicFromH5;
import com.valtefen.zztx.entity.ShareBean;
import com.valtefen.zztx.entity.SystemNotificationFile;
import com.valtefen.zztx.entity.WebJsRequest;
import com.valtefen.zztx.entity.WebUploadPicture;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.valtefen.zztx.ui.picture.PicturePreviewItemFragment;
import com.valtefen.zztx.ui.picture.PreviewFileFragment;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.valtefen.zztx.widget.WebViewLayout;
import com.android.common.activity.BaseActivity;
import com.android.common.util.JsonUtil;
import com.android.common.util.URLUtil;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zxing.activity.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The two request codes tie the bridge's startActivityForResult calls to the matching branches
     * in onActivityResult.
     */
    private static final String KEY_URL = "url";
    private static final String EXTRA_PERMISSION = "permission";
    private static final int REQUEST_GALLERY_CODE = 1;
    private static final int REQUEST_CAPTURE_CODE = 2;
    /**
     * Filled from the "material" extra, so it is null when the extra is absent;
     * JsInterface.getCustomer returns it to the page as JSON.
     */
    private Material material;

    public Material getMaterial() {
        return material;
    }

    /**
     * Called on the bridge thread by saveCurrentPositon; onPageFinished reads the value to restore
     * the scroll position.
     */
    public void setyPos(float yPos) {
        this.yPos = yPos;
    }

    private float yPos;

    /**
     * Only the url extra is set here, so main_item, main_param, material and isFromNotice keep
     * their defaults and the url alone decides the page.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        return intent;
    }

    private static final String TAG = "WebViewActivity";

    private JsInterface mJsInterface;
    private WebViewLayout mWebView;
    private AppSwipeRefreshLayout mRefreshLayout;
    private ProgressBar mProgressBar;
    /**
     * Holds one pending JS function name; each addPictures or scanCode call overwrites it, so the
     * latest request receives the next result.
     */
    private String mJsCallback;
    /**
     * URLs loaded through shouldOverrideUrlLoading, without duplicates; the first page is never
     * added, so its size is the number of back steps handled by the WebView.
     */
    private ArrayList<String> historyList = new ArrayList<>(2);
    /**
     * When true, the repair and complaint list pages close the activity instead of loading.
     */
    private boolean isFromNotice;
    private String currentURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        material = getIntent().getParcelableExtra("material");
        isFromNotice=getIntent().getBooleanExtra("isFromNotice",false);
        initViews();
        initWebView();
    }

    private void initViews() {
        mWebView = (WebViewLayout) findViewById(R.id.webView);
        mRefreshLayout = (AppSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mRefreshLayout.setOnRefreshListener(this);
        // Refresh stays off until a move gesture finds the page clamped at a vertical scroll edge.
        mRefreshLayout.setEnabled(false);
    }


    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);

        //同步cookie
        CookieSyncManager.createInstance(this);
        // Clearing every cookie first drops values left from earlier sessions; the stored token is
        // then set for the server address and flushed with sync.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        AppPreference preferences = AppPreference.getAppPreference();
        cookieManager.setCookie(preferences.getServerAddress(), preferences.getToken());
        CookieSyncManager.getInstance().sync();

        mJsInterface = new JsInterface(this);
        // The page reaches the bridge under this name; onDestroy removes it again.
        mWebView.addJavascriptInterface(mJsInterface, "zztxApp");
        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d(TAG, "progress " + newProgress);
                mProgressBar.setProgress(newProgress);
            }


            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                boolean b = super.onJsAlert(webView, s, s1, jsResult);
                // On the page with this title, an alert containing the success text flags the
                // material main screen for a refresh, and the default alert handling still runs.
                if ("测量下单".equals(webView.getTitle())) {
                    if (s1.contains("成功")) {
                        AppPreference.getAppPreference().setMaterialMainIsRefresh(true);
                    }
                }
                return b;
            }
        });

        MainFeatures.GroupItem item = getIntent().getParcelableExtra("main_item");
        String mainParam = getIntent().getStringExtra("main_param");
        HashMap<String, Object> paramsHash = new HashMap<>();
        // Each top-level key of the main_param JSON becomes a query parameter; malformed JSON is
        // only logged, which leaves the map empty and the URL unchanged.
        if (mainParam != null && mainParam.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(mainParam);
                Iterator it = jsonObject.keys();
                while (it.hasNext()) {
                    String next = (String) it.next();
                    Object o = jsonObject.get(next);
                    paramsHash.put(next, o);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // 如果item为空，url是传进来的链接
        String url =item==null?getIntent().getStringExtra(KEY_URL):item.getUrl();
        // With params, URLUtil builds the final URL from the base url and the map. Without params,
        // a url containing no "http" gets the URLUtil.getUrl("") prefix: "/page.html" becomes that
        // prefix followed by "/page.html".
        if (paramsHash.size() > 0) {
            String param = URLUtil.getUrl(url, paramsHash);
            mWebView.loadUrl(param);//传入的参数

        } else {//传进来的链接全带了
            String allUrl=url==null||!url.contains("http")? URLUtil.getUrl("") + url:url;
            mWebView.loadUrl(allUrl);
        }
    }

    /**
     * mClampedY is set by the overscroll listener and reset on ACTION_UP; canRefresh is cleared
     * when navigation reaches a report page.
     */
    private boolean mClampedY = false;
    private boolean canRefresh=true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener is registered again on every touch event, and each registration replaces
        // the previous one.
        mWebView.setOnScrollChangeListener(new WebViewLayout.OnScrollChangeListener() {
            @Override
            public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                mClampedY = clampedY;
            }
        });

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                String title = mWebView.getTitle();
                if("测量下单".equals(title)){
                    float x = ev.getX();
                    float y = ev.getY();
                    // On the page with this title, a touch-down inside the top-left 100 by 200
                    // pixel area closes the activity and is not passed on: (50, 150) closes, (150,
                    // 150) goes through.
                    if (x<100&&y<200){
                        finish();
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Every move decides again, allowing refresh only while the last overscroll was
                // clamped vertically and the current page permits refresh.
                mRefreshLayout.setEnabled(false);
                if (mClampedY&&canRefresh) {
                    mRefreshLayout.setEnabled(true);
                }else {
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
        // Each back press removes one history entry and calls goBack, and the default back runs
        // once the list is empty. After two followed links, two presses navigate back and the
        // third closes the activity.
        if (historyList.size()==0){
            super.onBackPressed();
        }else {
            int i = historyList.size();
            if (historyList.size()>0){
                historyList.remove(i-1);
            }
            mWebView.goBack();
        }

    }

    @Override
    public void onRefresh() {
        mWebView.reload();
    }

    /**
     * Package-private so the bridge can set it from its own thread.
     */
    void setJsCallback(String jsCallback) {
        mJsCallback = jsCallback;
    }

    /**
     * Hiding also stops the refresh spinner, so a pull-to-refresh ends when the page finishes or
     * fails to load.
     */
    private void showProgress(boolean show) {
        if (show) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A tel: link opens the dialer and hides the progress bar, then still reaches the
            // refresh check below and returns true.
            showProgress(true);
            if (!TextUtils.isEmpty(url) && url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                showProgress(false);
            } else {
                // The login, home menu, declaration, inspection and complaint-type URLs close this
                // activity instead of loading; the repair and complaint list pages close it only
                // when it was opened from a notice.
                if (url.contains("/App/AppLogin")) {
                    XMainApplication.startLoginActivity();
                    WebViewActivity.this.finish();
                    return true;
                }
                if(url.toLowerCase().contains("menu.html")){//首页按钮
                    finish();
                    return true;
                }
                if(url.contains("Material_declaration.html")){
                    finish();
                    return true;
                }
                if(url.contains("Inspection_check1.html")||url.contains("Inspection_check0.html")){
                    finish();
                    return true;
                }
                if(url.contains("complaintType.html")|| (isFromNotice&& (url.contains("repair_list.html")||url.contains("complaint_list.htm")))){
                    finish();
                    return true;
                }
                // A trailing "#" is removed, so "a.html#" and "a.html" load and are recorded as
                // the same entry.
                if (url.endsWith("#")) {
                    url = url.substring(0, url.length() - 1);
                }

                // The client loads the URL itself and always returns true, so every URL that does
                // not close the activity goes through this load and the history record.
                view.loadUrl(url);
                if (!historyList.contains(url))
                    historyList.add(url);
            }

            // The report pages turn pull-to-refresh off; any other navigation sets canRefresh
            // again.
            if (url.contains("Reportsearch.html")||url.contains("constructs.html")
                    ||url.contains("finance.html")||url.contains("sales.html")){
                mRefreshLayout.setEnabled(false);
                canRefresh=false;
                return true;
            }
            canRefresh=true;
            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            showProgress(false);
            currentURL = url;
            if (currentURL.contains("Budget_check.html") && yPos > 0) {
                view.loadUrl("javascript:setScrollTop(" + yPos + ");");
            }
        }


        @Override
        public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
            super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            // Load errors hide the progress bar; HTTP errors only run the default handling.
            super.onReceivedError(webView, errorCode, description, failingUrl);
            showProgress(false);
        }

    };



    /**
     * Builds a javascript: URL from the stored name and data, e.g. "onScan" and "\"abc\"" give
     * javascript:onScan("abc").
     */
    private void executeCallback(String data) {
        String execUrl = TextUtils.concat("javascript:", mJsCallback, "(", data, ")").toString();
        Log.i(TAG, execUrl);
        mWebView.loadUrl(execUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or results without data call no callback, so the page gets no reply.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_GALLERY_CODE:
                    // The list of picked pictures is passed to the callback as a JSON array.
                    String json = JsonUtil.bean2Json(data.getParcelableArrayListExtra("result_data"));
                    executeCallback(json);
                    break;
                case REQUEST_CAPTURE_CODE:
                    String result = data.getStringExtra("result_data");
                    // The scan text is quoted as a JS string literal and "%" is written as "%25"
                    // so it is not read as a URL escape: 50%off is passed as "50%25off".
                    executeCallback(JSONObject.quote(result).replace("%", "%25"));
                    break;
            }
        }
    }

    @Override
    public void onPermissionSuccess() {
        super.onPermissionSuccess();
        ShareBean mShareBean = mJsInterface.getmShareBean();
        if (mShareBean != null) {
            shareToWeChat(mShareBean);
        }
    }

    /**
     * Builds a web link with thumbnail, title and description, and opens a share panel limited to
     * WeChat chats and Moments.
     */
    public void shareToWeChat(ShareBean shareBean) {
        UMWeb umWeb = new UMWeb(shareBean.getUrl());
        umWeb.setThumb(new UMImage(getParent(), shareBean.getImg_url()));
        umWeb.setTitle(shareBean.getTitle());
        umWeb.setDescription(shareBean.getContent());
        new ShareAction(this).withMedia(umWeb)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open();
    }

    @Override
    protected void onDestroy() {
        // Removing the interface and nulling the bridge's activity makes later bridge calls that
        // check mActivity return early.
        super.onDestroy();
        mWebView.removeJavascriptInterface("zztxApp");
        if (mJsInterface != null) {
            mJsInterface.onDestroy();
            mJsInterface = null;
        }
    }

    /**
     * Its methods are called by page script on a bridge thread, and it keeps the activity
     * reference until onDestroy clears it.
     */
    static class JsInterface {

        /**
         * Last parsed share payload, read by onPermissionSuccess.
         */
        private ShareBean mShareBean;
        private WebViewActivity mActivity;

        public ShareBean getmShareBean() {
            return mShareBean;
        }

        JsInterface(WebViewActivity activity) {
            mActivity = activity;
        }


        /*h5分享*/
        @JavascriptInterface
        public void onAppShare(String jsonValue) {
            // Empty input, a destroyed activity or a payload that parses to null leave mShareBean
            // unchanged.
            if (mActivity == null || TextUtils.isEmpty(jsonValue)) {
                return;
            }

            Gson gson = new Gson();
            final ShareBean shareBean = gson.fromJson(jsonValue, ShareBean.class);
            if (shareBean == null) {
                return;
            }
            mShareBean = shareBean;
            // The bridge runs on its own thread; the share panel is built on the main one.
            final WebViewActivity activity = mActivity;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.shareToWeChat(shareBean);
                }
            });
        }

        //保存当前位置用作再次刷新时候保持原位置jsonValue=pageYOffse
        @JavascriptInterface
        public void saveCurrentPositon(String jsonValue) {

            if (mActivity == null) return;
            try {
                // Parses the page's scroll offset, e.g. "350" gives 350.0; any text that fails to
                // parse is ignored and the previous offset stays.
                float yPos = Float.valueOf(jsonValue);
                mActivity.setyPos(yPos);
            } catch (Exception e) {
            }

        }

        //h5选择图片
        @JavascriptInterface
        public void addPictures(String jsonValue) {

            if (mActivity == null) return;
            WebUploadPicture picture = JsonUtil.json2Bean(jsonValue, WebUploadPicture.class);
            if (picture == null) return;
            Customer customer = AppPreference.getAppPreference().getCustomer();
            // The stored customer number is copied into the request only when it is non-empty.
            if (customer != null && !TextUtils.isEmpty(customer.getCustomerNo())) {
                picture.setCno(customer.getCustomerNo());
            }
            String callback = picture.getCallback();
            // The callback is stored before the gallery starts so onActivityResult can reply to
            // it.
            mActivity.setJsCallback(callback);
            GalleryActivity.startActivity(mActivity, picture,
                    BasePicture.TYPE_CHANGE_ORDER_PICTURE, REQUEST_GALLERY_CODE, picture.getCid());
        }

        //调用扫码
        @JavascriptInterface
        public void scanCode(String jsonValue) {
            if (mActivity == null) return;
            WebJsRequest request = JsonUtil.json2Bean(jsonValue, WebJsRequest.class);
            if (request == null) return;
            // The scanner result returns under REQUEST_CAPTURE_CODE to this callback.
            mActivity.setJsCallback(request.getCallback());
            mActivity.startActivityForResult(new Intent(mActivity, CaptureActivity.class), REQUEST_CAPTURE_CODE);
        }

        //js调用获取测量下单中的客户信息 供出售留言提交时使用。
        @JavascriptInterface
        public String getCustomer() {
            Material material1 = mActivity.getMaterial();
            Gson gson = new Gson();
            // Gson writes "null" when no material extra was passed.
            return gson.toJson(material1);
        }

        //H5预览文件--公告预览
        @JavascriptInterface
        public void openFile(String jsonValue) {
            // A payload with curno and piclist is a list plus the selected index; any other
            // payload is one file.
            if (jsonValue.contains("curno") && jsonValue.contains("piclist")) {
                PicFromH5 picFromH5 = JsonUtil.json2Bean(jsonValue, PicFromH5.class);
                if (picFromH5 == null) return;
                // curno is the index of the chosen file in piclist.
                SystemNotificationFile file = picFromH5.getPiclist().get(picFromH5.getCurno());
                if (isPic(file.getFileType())) {
                    ArrayList<BasePicture> pictures = new ArrayList<>();
                    int tempPosition = 0;
                    // tempPosition counts the pictures before the chosen file: for [pdf, jpg, png]
                    // with curno 2 the pictures are [jpg, png] and the position is 1.
                    for (SystemNotificationFile file1 : picFromH5.getPiclist()) {
                        if (file1 == file) {
                            tempPosition = pictures.size();
                        }
                        if (isPic(file1.getFileType())) {
                            BasePicture picture = new BasePicture();
                            picture.setLocalPath(file1.getPath());
                            pictures.add(picture);
                        }
                    }
                    // The chosen file's place among the pictures alone
                    int selectPosition = tempPosition;
                    PicturePreviewActivity.startActivity(mActivity, pictures, selectPosition);
                } else {
                    // Non-picture files open in PreviewFileFragment with the path part of the
                    // storage URI.
                    Bundle bundle = PreviewFileFragment.createArguments(getFileUrl(file).getPath(), file.getName());
                    mActivity.startFragment(PreviewFileFragment.class, bundle);
                }
            } else {
                SystemNotificationFile file = JsonUtil.json2Bean(jsonValue, SystemNotificationFile.class);
                if (file == null) return;
                if (isPic(file.getFileType())) {
                    mActivity.startFragment(PicturePreviewItemFragment.class,
                            PicturePreviewItemFragment.createArguments(file, file.getName()));
                } else {
                    Bundle bundle = PreviewFileFragment.createArguments(getFileUrl(file).getPath(), file.getName());
                    mActivity.startFragment(PreviewFileFragment.class, bundle);
                }
            }
        }

        /**
         * Appends the file path to the storage endpoint and resolves it with URLUtil.getUri;
         * callers use only the resulting path.
         */
        private Uri getFileUrl(SystemNotificationFile file) {
            StringBuilder builder = new StringBuilder(50);
            builder.append("/StorageService/GetFile/").append(file.getPath());
            return URLUtil.getUri(builder.toString());
        }

        void onDestroy() {
            mActivity = null;
        }

        /**
         * The suffix must include the dot and match case-insensitively: ".JPG" counts, "jpg" does
         * not, and null gives false.
         */
        private boolean isPic(String suffix) {
            return ".jpg".equalsIgnoreCase(suffix)
                    || ".jpeg".equalsIgnoreCase(suffix)
                    || ".png".equalsIgnoreCase(suffix);
        }
    }

}
