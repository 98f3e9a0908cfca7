/*
 * Drives the daily-inspection screens of one customer from end to end. daily() reaches the records
 * screen through customer() and the type list. input() opens the add screen from there and hands
 * back the intent that opened it. item() lays out the add screen's RecyclerView so that a view
 * holder exists at a given position, and submit() fires the screen's first options-menu item. Each
 * test fills fields, sends, and then checks the toast, whether the screen finishes, and what the
 * server returns for the saved record through get().
 */
package com.valtefen.zztx.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.patrol.DailyPatrolActivity;
import com.valtefen.zztx.ui.patrol.DailyPatrolSelectionActivity;
import com.valtefen.zztx.ui.patrol.InputDailyPatrolActivity;
import com.valtefen.zztx.ui.patrol.PatrolTypeActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.google.gson.JsonObject;

public class DailyPatrolTest extends PatrolBase {

    /** 施工巡检 for 赵先生, the daily type tapped: the records screen. */
    DailyPatrolActivity daily() {
        PatrolTypeActivity types = start(PatrolTypeActivity.class, customer("施工巡检", "赵先生"));
        ListView list = types.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        // Row 0 of the type list is the daily type and row 1 is 水电验收, as PatrolTypeTest asserts.
        // The click only records an intent; the next line brings up the screen it names.
        list.performItemClick(null, 0, 0);
        DailyPatrolActivity daily = start(DailyPatrolActivity.class, nextStarted(types));
        ListView rows = daily.findViewById(R.id.list);
        // The list has no adapter until its records have loaded, so callers that read rows
        // straight after daily() depend on this wait.
        waitFor(() -> rows.getAdapter() != null);
        return daily;
    }

    @Test
    public void dailyRecordsListWithUnqualifiedAndPictureCounts() {
        DailyPatrolActivity daily = daily();
        ListView rows = daily.findViewById(R.id.list);
        // The server holds one daily record for this customer before any test adds one, so an
        // added record makes the count 2 and gets insId 2 in the tests below.
        assertEquals(1, rows.getAdapter().getCount());
        View row = row(rows, 0);
        // The row texts come in this order: title, number of unqualified items, person and day,
        // and picture count.
        assertEquals("[第1次日常巡检, 不合格1项, 张三  2024-03-15, *2]", texts(row).toString());
        row.findViewById(R.id.tv_show).performClick();
        // tv_show opens the picture list, whose grid is expected to hold the same 2 pictures that
        // the row's "*2" counts.
        PictureListActivity pictures = start(PictureListActivity.class, nextStarted(daily));
        RecyclerView grid = pictures.findViewById(R.id.grid);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2);
    }

    /** The add screen opened from the records screen. */
    InputDailyPatrolActivity input(DailyPatrolActivity daily, Intent[] opened) {
        daily.findViewById(R.id.btn_add).performClick();
        // The opening intent is passed back through opened[0] so that the caller can later hand
        // the add screen's result to the records screen under the same request.
        opened[0] = nextStarted(daily);
        return start(InputDailyPatrolActivity.class, opened[0]);
    }

    static View item(InputDailyPatrolActivity input, int i) {
        RecyclerView list = input.findViewById(R.id.list);
        // Measuring and laying out inside a fixed 1080x4000 box makes the RecyclerView bind its
        // view holders. Without a layout pass, findViewHolderForAdapterPosition returns null.
        // Position 0 holds the record's own fields, and later positions hold the unqualified items
        // added on the screen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static void submit(InputDailyPatrolActivity input) {
        // Item 0 is the send action on a new record. On an existing record the same slot is titled
        // 新增图片, as addPicturesTappedBeforeTheRecordHasLoadedWaitsForIt checks.
        input.onOptionsItemSelected(shadowOf(input).getOptionsMenu().getItem(0));
    }

    @Test
    public void recordDailyPatrolWithUnqualifiedItemAndPhoto() throws Exception {
        DailyPatrolActivity daily = daily();
        Intent[] opened = new Intent[1];
        InputDailyPatrolActivity input = input(daily, opened);
        ((EditText) item(input, 0).findViewById(R.id.et_title)).setText("二号楼巡检");
        ((EditText) item(input, 0).findViewById(R.id.et_content)).setText("材料堆放");
        // These two photos are why the new row is later expected to show "*2" and to have a saved
        // attachment path.
        twoPhotos(input, item(input, 0).findViewById(R.id.ll_picture));
        // one unqualified item: its type picked from the server's list, then described
        input.findViewById(R.id.ll_add_unqualified_item).performClick();
        // Position 1 is the unqualified item just added, so its type row exists only after the
        // click above.
        item(input, 1).findViewById(R.id.tv_type).performClick();
        Intent typePick = nextStarted(input);
        DailyPatrolSelectionActivity types = start(DailyPatrolSelectionActivity.class, typePick);
        ListView typeRows = types.findViewById(R.id.list);
        // The server offers 3 types. Row 1 is picked and comes back in the saved details as "质量".
        waitFor(() -> typeRows.getAdapter() != null && typeRows.getAdapter().getCount() == 3);
        typeRows.performItemClick(null, 1, 0);
        types.onOptionsItemSelected(shadowOf(types).getOptionsMenu().findItem(R.id.menu_ok));
        // Robolectric does not carry a result back to the starting activity, so the picker's
        // result intent is delivered by hand, matched by the intent that opened the picker.
        shadowOf(input).receiveResult(typePick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        ((EditText) item(input, 1).findViewById(R.id.et_reason)).setText("水泥袋堆在过道");
        item(input, 1).findViewById(R.id.tv_date).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2031, 6, 9);
        confirm();
        // The send is made only after the date dialog has closed, so the chosen date is already on
        // the item.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        submit(input);
        waitFor(input::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        // the records screen reloads: the new record comes first
        shadowOf(daily).receiveResult(opened[0], Activity.RESULT_OK, null);
        ListView rows = daily.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // containsAll is used instead of an exact list because the row also shows the person and a
        // day that the test does not set.
        assertTrue(texts(row(rows, 0)).toString(), texts(row(rows, 0)).containsAll(List.of("二号楼巡检", "不合格1项", "*2")));
        JsonObject saved = get("/Api/DailyInspection/GetInspectionDetailById?insId=2").getAsJsonObject();
        assertEquals("二号楼巡检", saved.get("InspectionName").getAsString());
        assertEquals("材料堆放", saved.get("InspectionContent").getAsString());
        assertEquals("质量", saved.getAsJsonArray("details").get(0).getAsJsonObject().get("Type").getAsString());
        assertEquals("2031-07-09T00:00:00+08:00", saved.getAsJsonArray("details").get(0).getAsJsonObject().get("RequaireProcessDate").getAsString());
        // Only the folder prefix of the uploaded photo is checked, because the file name part
        // comes from the upload.
        assertTrue(saved.getAsJsonArray("FileAttachmentList").get(0).getAsJsonObject().get("Path").getAsString().startsWith("zztx_KH2024_001_DailyInspection/"));
    }

    @Test
    public void aRecordSentWithoutAConnectionSaysSoAndStays() throws Exception {
        DailyPatrolActivity daily = daily();
        InputDailyPatrolActivity input = input(daily, new Intent[1]);
        ((EditText) item(input, 0).findViewById(R.id.et_title)).setText("二号楼巡检");
        ((EditText) item(input, 0).findViewById(R.id.et_content)).setText("材料堆放");
        // the network is gone: nothing listens on this port any more
        int closed;
        // Port 0 asks the system for a free port. Closing the socket at once leaves a port that
        // refuses connections, so the send fails quickly instead of waiting for a timeout.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        com.android.common.http.RequestManager.setServer(HOST, closed);
        // Clearing earlier toasts ensures that the toast awaited below comes from this send.
        ShadowToast.reset();
        submit(input);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("网络连接错误", ShadowToast.getTextOfLatestToast());
        // The screen has to stay open so that the typed title and content are not lost after the
        // failure.
        assertTrue(!input.isFinishing());
    }

    @Test
    public void emptyContentIsRefusedAndNothingIsSent() {
        DailyPatrolActivity daily = daily();
        InputDailyPatrolActivity input = input(daily, new Intent[1]);
        // Nothing has been typed, and the toast is read without waiting: the refusal happens on
        // the spot, before any request.
        submit(input);
        assertEquals("请输入巡检内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!input.isFinishing());
    }

    @Test
    public void addPicturesTappedBeforeTheRecordHasLoadedWaitsForIt() {
        DailyPatrolActivity daily = daily();
        ((ListView) daily.findViewById(R.id.list)).performItemClick(null, 0, 0);
        InputDailyPatrolActivity view = startMenuFirst(InputDailyPatrolActivity.class, nextStarted(daily));
        // The menu action fires right after the screen starts, before the record's items are in
        // the list. The wait below shows they still arrive.
        submit(view);
        RecyclerView list = view.findViewById(R.id.list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // On an existing record the first menu item adds pictures instead of sending.
        assertEquals("新增图片", shadowOf(view).getOptionsMenu().getItem(0).getTitle().toString());
    }

    @Test
    public void upArrowOnAFilledInRecordAsksFirstAndLeavingSendsNothing() throws Exception {
        DailyPatrolActivity daily = daily();
        InputDailyPatrolActivity input = input(daily, new Intent[1]);
        ((EditText) item(input, 0).findViewById(R.id.et_title)).setText("二号楼巡检");
        ((EditText) item(input, 0).findViewById(R.id.et_content)).setText("材料堆放");
        // A RoboMenuItem carrying android.R.id.home reproduces the up arrow.
        input.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitFor(input::isFinishing);
        // The server still lists only the one record it had for this customer's intentId=1.
        assertEquals(1, get("/Api/DailyInspection/GetInspectionsByIntentId?intentId=1").getAsJsonArray().size());
    }

    @Test
    public void clearedReasonOfAnUnqualifiedItemIsNotSent() throws Exception {
        DailyPatrolActivity daily = daily();
        InputDailyPatrolActivity input = input(daily, new Intent[1]);
        ((EditText) item(input, 0).findViewById(R.id.et_title)).setText("二号楼巡检");
        ((EditText) item(input, 0).findViewById(R.id.et_content)).setText("材料堆放");
        input.findViewById(R.id.ll_add_unqualified_item).performClick();
        EditText reason = item(input, 1).findViewById(R.id.et_reason);
        reason.setText("水泥袋堆在过道");
        // The reason is typed and then cleared, so the item's text listener has seen both values.
        reason.setText("");
        submit(input);
        waitFor(input::isFinishing);
        JsonObject saved = get("/Api/DailyInspection/GetInspectionDetailById?insId=2").getAsJsonObject();
        assertEquals("二号楼巡检", saved.get("InspectionName").getAsString());
        // Both a missing details array and an empty one are accepted, since either shows that the
        // unqualified item with no reason was left out.
        assertTrue(saved.toString(), !saved.has("details") || saved.getAsJsonArray("details").size() == 0);
    }
}
