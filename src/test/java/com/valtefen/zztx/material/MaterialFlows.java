package com.valtefen.zztx.material;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.valtefen.zztx.AppTest;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.ui.customer.CustomerListActivity;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The ways in to the material jobs, and what a user does on their screens. */
abstract class MaterialFlows extends AppTest {

    /** Each test is a new launch of the app: the main screen (InitUtils) sets ARouter up again, on this test's application. */
    @Before
    public void newARouter() throws Exception {
        for (String c : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
            java.lang.reflect.Field f = Class.forName(c).getDeclaredField("hasInit");
            f.setAccessible(true);
            f.set(null, false);
        }
    }

    /** Logs in as admin and taps the main screen item of that name; the intent it starts. */
    static Intent mainItem(String name) {
        return mainItem("admin", name);
    }

    /** The main screen item, then the named customer in its customer list; the started screen. */
    static <T extends Activity> T forCustomer(String item, String customer, Class<T> screen) {
        CustomerListActivity customers = start(CustomerListActivity.class, mainItem(item));
        ListView list = customers.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        int row = list.getHeaderViewsCount();
        while (!customer.equals(((Customer) list.getAdapter().getItem(row)).getCustomerName())) row++;
        list.performItemClick(null, row, 0);
        Intent i = nextStarted(customers);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return start(screen, i);
    }

    /** The shown text views under v, one text a line. */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static TextView find(View v, String text, int[] nth) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && nth[0]-- == 0) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text, nth);
                if (t != null) return t;
            }
        return null;
    }

    /** Waits for the nth text view showing text under v and taps it (or the row holding it). */
    static void tap(View v, String text, int nth) {
        waitFor(() -> find(v, text, new int[]{nth}) != null);
        View t = find(v, text, new int[]{nth});
        while (!t.hasOnClickListeners()) t = (View) t.getParent();
        t.performClick();
    }

    static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text, 0);
    }

    /** Presses a button of the dialog on top. */
    static void press(int button) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    static void confirm() {
        press(DialogInterface.BUTTON_POSITIVE);
    }

    static void menu(Activity a, int id) {
        shadowOf(a).clickMenuItem(id);
    }

    static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** GET on the stand-in server with the app's session: the body as JSON. */
    com.google.gson.JsonElement get(String path) {
        try (InputStream in = new URL(HOST + ":" + server.getAddress().getPort() + path).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The customer's apply bills as the server keeps them, newest first. */
    JsonArray bills() {
        return get("/api/MaterialApply/GetMaterialApplyBills?intentCustomerId=1").getAsJsonObject().getAsJsonArray("Data");
    }
}
