/*
 * Tests the web-view feature screen. It checks the address and session cookie the screen loads, a
 * touch made before the page has a title, and the script bridge registered as zztxApp. web reaches
 * Robolectric's shadow of the platform WebView inside the SDK view. js calls bridge methods by
 * reflection, as page script would. jpeg writes a small solid-colour image to use as a picker
 * result. The bridge tests check that results come back to the page as a javascript: URL that
 * calls the callback named in the JSON.
 */
package com.valtefen.zztx.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.smtt.sdk.CookieManager;
import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.photo.PhotoSelectorActivity;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebPicturesTest extends MediaTest {

    static ShadowWebView web(WebViewActivity a) {
        com.tencent.smtt.sdk.WebView w = a.findViewById(R.id.webView);
        // The SDK view wraps a platform WebView; getView() is cast so ShadowWebView can report
        // loaded URLs and registered interfaces.
        return shadowOf((android.webkit.WebView) w.getView());
    }

    /** Calls a method of the page's zztxApp bridge as the page's script would. */
    static void js(WebViewActivity a, String method, String json) throws Exception {
        Object bridge = web(a).getJavascriptInterface("zztxApp");
        // The method must be public and take one String. setAccessible lets the call succeed even
        // when the bridge class itself is not public.
        Method m = bridge.getClass().getMethod(method, String.class);
        m.setAccessible(true);
        // An exception thrown inside the bridge method reaches the test wrapped in
        // InvocationTargetException.
        m.invoke(bridge, json);
    }

    static File jpeg(String name) throws Exception {
        // The file goes into the app's cache directory under the given name, replacing any earlier
        // file with that name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 40x30 image filled with one colour is compressed at quality 90, giving a small but
            // decodable JPEG.
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void webFunctionLoadsTheServerPageWithTheTokenCookie() throws Exception {
        main("admin");
        WebViewActivity w = start(WebViewActivity.class, item("预结算查看"));
        String server = AppPreference.getAppPreference().getServerAddress();
        // The feature's path is appended to the configured server address, keeping the space in
        // the page name encoded as %20.
        assertEquals(server + "/msm/0.3%20Customer.html?type=7&fromMenu=true", web(w).getLastLoadedUrl());
        // The cookie store must hold a TokenId entry for the server address, so the page is
        // requested with the session.
        assertTrue(CookieManager.getInstance().getCookie(server), CookieManager.getInstance().getCookie(server).contains("TokenId="));
        String page = webPage(w);
        assertTrue(page, page.contains("KH2024/001 赵先生 北京市朝阳区阳光花园3号楼2单元501"));
    }

    @Test
    public void aTouchBeforeThePageHasATitleLeavesTheScreenOpen() {
        main("admin");
        WebViewActivity w = start(WebViewActivity.class, item("预结算查看"));
        web(w).pushEntryToHistory(null); // the stand-in WebView gives its address as title; a phone's has none until the page arrives
        // A down event at (50, 100), with both times zero, is dispatched; the screen must stay
        // open.
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 100, 0));
        assertFalse(w.isFinishing());
    }

    @Test
    public void pageAddsAPickedPictureWhichIsUploadedAndHandedBackToThePage() throws Exception {
        main("admin");
        WebViewActivity w = start(WebViewActivity.class, item("预结算查看"));
        // cid, model and callback are passed as the page would pass them; callback names the
        // script function that later receives the result.
        js(w, "addPictures", "{\"cid\":1,\"model\":\"ChangeOrder\",\"callback\":\"onPics\"}");
        Intent gi = nextStarted(w);
        GalleryActivity g = start(GalleryActivity.class, gi);
        RecyclerView grid = g.findViewById(R.id.grid);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.iv_add).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_select_pics).performClick();
        Intent pick = nextStarted(g);
        // Choosing to select pictures must launch the photo selector activity.
        assertEquals(PhotoSelectorActivity.class.getName(), pick.getComponent().getClassName());
        Photo photo = new Photo();
        photo.setOriginalPath(jpeg("site.jpg").getPath());
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(photo);
        shadowOf(g).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("photos", photos));
        // The grid grows from the add cell alone to two cells once the picked photo is shown.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        shadowOf(g).getOptionsMenu().performIdentifierAction(R.id.menu_save, 0);
        waitFor(g::isFinishing);
        // The gallery's own result code and intent are forwarded to the web screen, which uploads
        // the photo and calls the page back.
        shadowOf(w).receiveResult(gi, shadowOf(g).getResultCode(), shadowOf(g).getResultIntent());
        String call = web(w).getLastLoadedUrl();
        // The callback's argument must contain a storage path: a folder ending in the model name,
        // then a word-character file name with a .jpg extension.
        Matcher m = Pattern.compile("zztx__ChangeOrder/\\w+\\.jpg").matcher(call);
        assertTrue(call, call.startsWith("javascript:onPics(") && m.find());
        // The matched path is fetched from the server's file service; a non-empty body shows the
        // image was really stored.
        try (InputStream in = new URL(AppPreference.getAppPreference().getServerAddress() + "/StorageService/GetFile/" + m.group()).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    @Test
    public void pageScansACodeAndGetsItsTextBackAsAString() throws Exception {
        main("admin");
        WebViewActivity w = start(WebViewActivity.class, item("预结算查看"));
        js(w, "scanCode", "{\"callback\":\"onScan\"}");
        Intent scanner = nextStarted(w);
        // The scanner's text arrives under result_data, and the page receives it quoted as a
        // JavaScript string literal.
        shadowOf(w).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result_data", "KH2024-001"));
        assertEquals("javascript:onScan(\"KH2024-001\")", web(w).getLastLoadedUrl());
    }

    @Test
    public void aRelativeLinkOpensOnTheServer() {
        main("admin");
        // A path with no host is resolved against the configured server address.
        WebViewActivity w = start(WebViewActivity.class, WebViewActivity.newIntent(main, "/msm/0.3%20Customer.html?type=7"));
        assertEquals(AppPreference.getAppPreference().getServerAddress() + "/msm/0.3%20Customer.html?type=7", web(w).getLastLoadedUrl());
    }

    @Test
    public void aNoticePictureListedAfterADocumentOpensOnThatPicture() throws Exception {
        main("admin");
        WebViewActivity w = start(WebViewActivity.class, item("预结算查看"));
        // curno 1 points at the first JPEG, which follows a PDF at index 0. Whatever list the
        // preview receives, its position must select that same picture.
        js(w, "openFile", "{\"curno\":1,\"piclist\":[{\"Path\":\"rules.pdf\",\"FileType\":\".pdf\"},"
                + "{\"Path\":\"hall.jpg\",\"FileType\":\".jpg\"},{\"Path\":\"kitchen.jpg\",\"FileType\":\".jpg\"}]}");
        Intent preview = nextStarted(w);
        ArrayList<BasePicture> pictures = preview.getParcelableArrayListExtra(PicturePreviewActivity.EXTRA_PICTURE_LIST);
        assertEquals("hall.jpg", pictures.get(preview.getIntExtra(PicturePreviewActivity.EXTRA_POSITION, -1)).getLocalPath());
    }
}
