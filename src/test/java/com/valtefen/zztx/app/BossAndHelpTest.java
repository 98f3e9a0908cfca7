/*
 * Covers two screens reached from the main screen. The dashboard is a web page whose address,
 * session cookie and content are checked. Online help must open a chat screen that names the
 * signed-in user. Both tests build on JobTest helpers such as main, open, tapGrid and http.
 */
package com.valtefen.zztx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.sobot.chat.SobotChatActivity;
import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.app.BossKanBanActivity;
import com.valtefen.zztx.ui.app.MainActivity;

import org.junit.Test;

/** The boss dashboard page and online help. */
public class BossAndHelpTest extends JobTest {

    @Test
    public void dashboardLoadsTheReportPageForTheReportsIMaySee() throws Exception {
        BossKanBanActivity boss = open(tapItem(main("admin"), "总经理看板"));
        com.tencent.smtt.sdk.WebView w = boss.findViewById(R.id.webView);
        String url = shadowOf((android.webkit.WebView) w.getView()).getLastLoadedUrl();
        String server = AppPreference.getAppPreference().getServerAddress();
        // The address must be the report page under the configured server, with c, f and s each
        // set to 1.
        assertTrue(url, url.startsWith(server + "/msm/Reportsearch.html?") && url.contains("c=1") && url.contains("f=1") && url.contains("s=1"));
        // The session token must already be in the WebView's cookie store for the server.
        assertTrue(CookieManager.getInstance().getCookie(server).contains("TokenId="));
        // The page is fetched again by its path from the test server and must list both expected
        // entries.
        String page = http(url.substring(server.length()));
        assertTrue(page, page.contains("赵先生") && page.contains("钱女士"));
    }

    @Test
    public void onlineHelpOpensCustomerServiceForTheSignedInUser() throws Exception {
        MainActivity main = main("zhangsan");
        tapGrid(main, "在线帮助");
        SobotChatActivity chat = open(nextStarted(main));
        // The first child of the chat screen's content root is read as a TextView, and its text
        // must include the login name.
        TextView text = (TextView) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(text.getText().toString(), text.getText().toString().contains("zhangsan"));
    }
}
