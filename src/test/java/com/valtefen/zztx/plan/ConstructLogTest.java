/*
 * Drives the construction log screens end to end: a customer's log list, its filter screen, a
 * log's detail screen with its more-menu popup, and the screen that adds or edits a log. Each test
 * checks both the views and what the server returns afterwards. The private helpers chain: list()
 * opens the list and waits for rows, open() clicks a row and starts the detail it launched, and
 * popup() and edit() walk the detail's menu. Results that one screen sends back to another are
 * passed by hand with receiveResult, using the intent that started the child screen. Server state
 * is read back through get() from the base class.
 */
package com.valtefen.zztx.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.constructRecord.ConstructLog;
import com.valtefen.zztx.ui.constructRecord.activity.ConstructRecordDetailActivity;
import com.valtefen.zztx.ui.constructRecord.activity.ConstructRecordListActivity;
import com.valtefen.zztx.ui.constructRecord.activity.ConstructRecordNewActivity;
import com.valtefen.zztx.ui.constructRecord.activity.ConstructRecordScreenActivity;
import com.valtefen.zztx.ui.penalty.ChoiceCustomerActivity;

import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConstructLogTest extends PlanTestBase {

    /**
     * Starting the list begins an asynchronous load, so rows are not read until the adapter exists
     * and reports a count. That count can include footer views, which is why the tests subtract
     * getFooterViewsCount().
     */
    private ConstructRecordListActivity list() {
        ConstructRecordListActivity a = start(ConstructRecordListActivity.class, openForCustomer("施工日志", "赵先生"));
        waitFor(() -> rows(a).getAdapter() != null && rows(a).getAdapter().getCount() > 0);
        return a;
    }

    private static ListView rows(Activity a) {
        return a.findViewById(R.id.page_listview);
    }

    /**
     * Positions count from the top of the adapter, so only data rows, not footers, can be cast to
     * ConstructLog.
     */
    private static ConstructLog row(Activity a, int i) {
        return (ConstructLog) rows(a).getAdapter().getItem(i);
    }

    /** The row's detail screen, as a tap on the row opens it. */
    private static ConstructRecordDetailActivity open(Activity a, int i) {
        // The click goes to a freshly inflated row view (null convertView). The detail is
        // therefore opened by whatever listener the adapter sets on the row view, not by the
        // ListView's item-click listener.
        rows(a).getAdapter().getView(i, null, rows(a)).performClick();
        return start(ConstructRecordDetailActivity.class, nextStarted(a));
    }

    /** The detail screen's more menu, then this entry of its popup. */
    private static void popup(ConstructRecordDetailActivity d, int entry) {
        shadowOf(d).clickMenuItem(R.id.menu_more);
        // The popup is taken as the application's latest popup window, so this lookup must come
        // straight after the menu click that opens it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    /** The edit screen, as the popup's edit entry opens it. */
    private static ConstructRecordNewActivity edit(ConstructRecordDetailActivity d) {
        popup(d, R.id.tv_popup_edit);
        return start(ConstructRecordNewActivity.class, nextStarted(d));
    }

    @Test
    public void logsAreListedFilteredByPostAndOpened() {
        ConstructRecordListActivity a = list();
        // Two data rows once footers are left out.
        assertEquals(2, rows(a).getAdapter().getCount() - rows(a).getFooterViewsCount());
        // The first row before any filter is applied.
        assertEquals("停工待料", row(a, 0).getDiscript());
        a.findViewById(R.id.tv_screen).performClick();
        // The intent is kept so that the filter screen's result can later be returned to the list
        // under the same request.
        Intent toScreen = nextStarted(a);
        ConstructRecordScreenActivity screen = start(ConstructRecordScreenActivity.class, toScreen);
        screen.findViewById(R.id.tv_work_post).performClick();
        // The post picker is an AppCompat AlertDialog whose list can arrive after the click, so
        // the test waits for both the dialog and its ListView.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ListView posts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("监理", posts.getAdapter().getItem(0));
        // Picks the first post; its label is asserted just above.
        posts.performItemClick(null, 0, 0);
        shadowOf(screen).clickMenuItem(R.id.menu_ok);
        // Returning the filter screen's result code and intent to the list makes it reload with
        // the chosen post.
        shadowOf(a).receiveResult(toScreen, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // The filter leaves one data row.
        waitFor(() -> rows(a).getAdapter().getCount() - rows(a).getFooterViewsCount() == 1);
        assertEquals("水电开槽", row(a, 0).getDiscript());
        ConstructRecordDetailActivity d = open(a, 0);
        // The writer's name and post are joined by two spaces.
        assertEquals("张三  监理", ((TextView) d.findViewById(R.id.tv_write_people)).getText().toString());
        // Photo counts are shown as an asterisk followed by the number.
        assertEquals("*1", ((TextView) d.findViewById(R.id.tv_photo)).getText().toString());
    }

    @Test
    public void editedLogIsSavedAndADeletedOneIsGone() throws Exception {
        ConstructRecordListActivity a = list();
        // Row 1 is edited here and row 0 is deleted below, so the server should keep exactly one
        // log, the edited one.
        ConstructRecordDetailActivity d = open(a, 1);
        ConstructRecordNewActivity edit = edit(d);
        ((EditText) edit.findViewById(R.id.et_description)).setText("水电开槽完成");
        shadowOf(edit).clickMenuItem(R.id.menu_ok);
        waitFor(edit::isFinishing);
        // A save is expected to finish the edit screen with result code 3000.
        assertEquals(3000, shadowOf(edit).getResultCode());
        // The list was not reloaded after the edit, so row 0 is still the other log, the one to
        // delete.
        d = open(a, 0);
        // The delete entry confirms with a platform android.app.AlertDialog, not the AppCompat
        // one, hence the different cast on the next line.
        popup(d, R.id.tv_popup_delete);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(d::isFinishing);
        // An unfiltered read of all logs on the server.
        JsonArray logs = get("/api/ConstructRecord/GetConstructRecordList").getAsJsonObject().getAsJsonArray("Rows");
        assertEquals(1, logs.size());
        assertEquals("水电开槽完成", logs.get(0).getAsJsonObject().get("Discript").getAsString());
    }

    @Test
    public void photosAddedToAnEditedLogCountItsOldOnes() throws Exception {
        ConstructRecordListActivity a = list();
        ConstructRecordDetailActivity d = open(a, 1);
        ConstructRecordNewActivity edit = edit(d);
        // The log in row 1 already has one photo, so adding two should show *3.
        twoPhotos(edit, edit.findViewById(R.id.tv_photo));
        assertEquals("*3", ((TextView) edit.findViewById(R.id.tv_photo)).getText().toString());
        shadowOf(edit).clickMenuItem(R.id.menu_ok);
        waitFor(edit::isFinishing);
        // The keyword is URL-encoded as UTF-8 so the non-ASCII text survives the query string, and
        // the first matching row is checked.
        JsonArray logs = get("/api/ConstructRecord/GetConstructRecordList?keyWords=" + URLEncoder.encode("水电开槽", "UTF-8")).getAsJsonObject().getAsJsonArray("Rows");
        // PicCount and the length of PicList must both be 3, so the old photo was kept alongside
        // the new ones rather than replaced.
        assertEquals(3, logs.get(0).getAsJsonObject().get("PicCount").getAsInt());
        assertEquals(3, logs.get(0).getAsJsonObject().getAsJsonArray("PicList").size());
    }

    @Test
    public void newLogNeedsACustomerThenIsAdded() throws Exception {
        ConstructRecordListActivity a = list();
        shadowOf(a).clickMenuItem(R.id.menu_add);
        ConstructRecordNewActivity add = start(ConstructRecordNewActivity.class, nextStarted(a));
        ((EditText) add.findViewById(R.id.et_description)).setText("木工进场");
        // Saving before a customer is linked is refused with a toast, and the screen stays open.
        shadowOf(add).clickMenuItem(R.id.menu_ok);
        assertEquals("请选择关联客户", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_relevance_customer).performClick();
        Intent toPicker = nextStarted(add);
        ChoiceCustomerActivity picker = start(ChoiceCustomerActivity.class, toPicker);
        RecyclerView customers = picker.findViewById(R.id.list);
        waitFor(() -> customers.getAdapter() != null && customers.getAdapter().getItemCount() > 0);
        // Calls the picker's item handler directly with position 0, which picks the first customer
        // once the RecyclerView has loaded.
        picker.onItemClick(null, 0, 0);
        // The pick reaches the new-log screen only through this hand-delivered result.
        shadowOf(add).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        twoPhotos(add, add.findViewById(R.id.tv_photo));
        // A new log has no earlier photos, so two added give *2.
        assertEquals("*2", ((TextView) add.findViewById(R.id.tv_photo)).getText().toString());
        shadowOf(add).clickMenuItem(R.id.menu_ok);
        waitFor(add::isFinishing);
        JsonArray logs = get("/api/ConstructRecord/GetConstructRecordList?keyWords=" + URLEncoder.encode("木工进场", "UTF-8")).getAsJsonObject().getAsJsonArray("Rows");
        assertEquals(1, logs.size());
        // The saved log carries the linked customer.
        assertTrue(logs.get(0).getAsJsonObject().has("CustomerName"));
        // both photos were uploaded and sent with the log
        JsonArray files = logs.get(0).getAsJsonObject().getAsJsonArray("PicList");
        assertEquals(2, files.size());
        for (JsonElement f : files)
            try (InputStream in = new URL(AppPreference.getAppPreference().getServerAddress() + "/StorageService/GetFile/" + f.getAsJsonObject().get("Path").getAsString()).openStream()) {
                assertTrue(in.readAllBytes().length > 0);
            }
    }
}
