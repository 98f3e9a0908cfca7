/*
 * Opens the profile screen from the main toolbar's menu and checks what it shows. It then walks
 * the log-out, change-password and switch-organisation flows against the test server. Log-out is
 * tried first with the request port pointed where nothing listens, then with the real port, so
 * both the failure toast and the full sign-out are seen. Results are checked through screen state,
 * the local user table, stored preferences and GET requests that carry the session cookie.
 */
package com.valtefen.zztx.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.common.http.RequestManager;
import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.ui.app.AccountChangeActivity;
import com.valtefen.zztx.ui.app.EditPasswordActivity;
import com.valtefen.zztx.ui.app.LoginActivity;
import com.valtefen.zztx.ui.app.MainActivity;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.valtefen.zztx.ui.my.MyActivity;

import org.junit.Test;

/** My profile, log out, change password, switch organisation. */
public class MyTest extends JobTest {

    /**
     * Logs in, opens the main screen and fires the toolbar's menu_my action directly; the profile
     * activity is then started from the intent that action produced.
     */
    private MyActivity my(String user) throws Exception {
        MainActivity main = main(user);
        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_my, 0);
        return open(nextStarted(main));
    }

    /**
     * Reads the text of a TextView on the given screen; the cast throws if the id belongs to
     * another kind of view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsNameOrganisationVersionAndOpensPrivacy() throws Exception {
        MyActivity my = my("admin");
        assertEquals("管理员", text(my, R.id.tv_username));
        assertEquals("示例装饰有限公司", text(my, R.id.tv_summary));
        // Only the form is checked, a v followed by a digit, so the assertion holds whatever the
        // version number is.
        assertTrue(text(my, R.id.tv_version).matches("v\\d.*"));
        my.findViewById(R.id.ll_privacy).performClick();
        Intent web = nextStarted(my);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
    }

    @Test
    public void logoutUnbindsEndsTheSessionAndOpensLogin() throws Exception {
        MyActivity my = my("zhangsan");
        RequestManager.setServerPort(1); // no server there: the unbinding fails
        my.findViewById(R.id.btn_logout).performClick();
        assertTrue(toast().startsWith("注销失败,"));
        // A failed unbinding must leave the profile screen open.
        assertFalse(my.isFinishing());
        // The port setter is static, so the real port has to be restored before the second tap,
        // and for every request after it.
        RequestManager.setServerPort(server.getAddress().getPort());
        my.findViewById(R.id.btn_logout).performClick();
        Intent next = nextStarted(my);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(my.isFinishing());
        // The sign-out is checked in two places: the local user row is no longer marked logged in,
        // and the old session cookie now gets 401 from the server.
        assertFalse(UserDao.getDao().queryForId("zhangsan").isLoginStatus());
        assertTrue(http("/api/User/GetCurrUser").startsWith("401"));
    }

    @Test
    public void changePasswordThenLoginWithTheNewOne() throws Exception {
        MyActivity my = my("zhangsan");
        my.findViewById(R.id.btn_password).performClick();
        EditPasswordActivity edit = open(nextStarted(my));
        ((EditText) edit.findViewById(R.id.et_old_pwd)).setText("123456");
        ((EditText) edit.findViewById(R.id.et_new_pwd)).setText("654321");
        ((EditText) edit.findViewById(R.id.et_again_pwd)).setText("654321");
        edit.findViewById(R.id.btn_ok).performClick();
        // Success shows this toast and closes the editor; a later login with 654321 that reaches
        // MainActivity shows the server took the new password.
        assertEquals("密码修改成功", toast());
        assertTrue(edit.isFinishing());
        assertEquals(MainActivity.class.getName(), login("zhangsan", "654321").getComponent().getClassName());
    }

    @Test
    public void passwordMistakesAreCaught() throws Exception {
        // The checks fire one at a time: an empty old password first, then a repeat that differs
        // (654320 against 654321), then a wrong old password that only the server can reject.
        MyActivity my = my("zhangsan");
        my.findViewById(R.id.btn_password).performClick();
        EditPasswordActivity edit = open(nextStarted(my));
        ((EditText) edit.findViewById(R.id.et_new_pwd)).setText("654321");
        ((EditText) edit.findViewById(R.id.et_again_pwd)).setText("654321");
        edit.findViewById(R.id.btn_ok).performClick();
        assertEquals("原密码不能为空", toast());
        ((EditText) edit.findViewById(R.id.et_old_pwd)).setText("111111");
        ((EditText) edit.findViewById(R.id.et_again_pwd)).setText("654320");
        edit.findViewById(R.id.btn_ok).performClick();
        assertEquals("两次输入的密码不相同", toast());
        ((EditText) edit.findViewById(R.id.et_again_pwd)).setText("654321");
        edit.findViewById(R.id.btn_ok).performClick();
        // This toast follows a server answer, so it is polled for rather than read once; a
        // rejected change keeps the editor open.
        waitFor(() -> "原密码错误".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void switchOrganisationLogsInThereAndReloadsTheProfile() throws Exception {
        MyActivity my = my("admin");
        my.findViewById(R.id.ll_change_account).performClick();
        Intent intent = nextStarted(my);
        AccountChangeActivity change = open(intent);
        ListView list = change.findViewById(R.id.list_view);
        // The list is loaded before use and must hold two organisations; the second, at index 1,
        // is the one picked.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("示例装饰分公司", list.getAdapter().getItem(1));
        shadowOf(list).performItemClick(1);
        // The switch ends asynchronously, so the test waits for the screen to close before reading
        // its result and the stored organisation code and user id, 5.
        waitFor(change::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());
        assertEquals("zztx2", AppPreference.getAppPreference().getLogoOrgCode());
        assertEquals(5, AppPreference.getAppPreference().getUserId());
        // The profile reloads only on getting the result, so the test delivers it with the same
        // intent that started the switch screen.
        shadowOf(my).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("示例装饰分公司", text(my, R.id.tv_summary));
        // the new account's reminders are counted for the badge
        waitFor(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The session cookie now belongs to user 5, the account picked from the list.
        assertTrue(http("/api/User/GetCurrUser").contains("\"UserId\":5"));
    }
}
