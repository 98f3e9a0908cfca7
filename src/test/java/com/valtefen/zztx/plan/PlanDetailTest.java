/*
 * Exercises a plan item's detail screen and the screens it launches: start confirmation, finish
 * confirmation, the extension request and the picture list. shown() opens the progress list,
 * clicks a row and waits for the detail to load; detail() additionally waits for the action bar,
 * which appears only when the server allows actions. Tests drive menus and confirm dialogs, return
 * child results with receiveResult, and verify by reading plan 2 from the server, the id the
 * tests' pictures use for row 1. Some tests register extra server contexts before acting, to
 * change what a single endpoint answers.
 */
package com.valtefen.zztx.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.plan.ConstructionPlanListActivity;
import com.valtefen.zztx.ui.plan.PlanDetailActivity;
import com.valtefen.zztx.ui.plan.PlanExtensionApplyActivity;
import com.valtefen.zztx.ui.plan.PlanOkFinishActivity;
import com.valtefen.zztx.ui.plan.PlanOkStartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;

public class PlanDetailTest extends PlanTestBase {

    /** The detail with its action bar, once the server allowed the actions. */
    private PlanDetailActivity detail(int row) {
        PlanDetailActivity d = shown(row);
        // ll_bottom holds the action buttons and stays hidden for items that allow no actions.
        waitFor(() -> d.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        return d;
    }

    /** 施工进度 for 赵先生, then the plan item at this row; its detail screen once the server answered. */
    private PlanDetailActivity shown(int row) {
        ConstructionPlanListActivity a = start(ConstructionPlanListActivity.class, openForCustomer("施工进度", "赵先生"));
        ListView list = a.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.performItemClick(null, row, 0);
        PlanDetailActivity d = start(PlanDetailActivity.class, nextStarted(a));
        // Advances the main looper by 300 ms so that posted and delayed work in the detail runs
        // before polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView planStart = d.findViewById(R.id.tv_plan_start_date);
        // The detail counts as loaded once the planned start date has text and the wait dialog is
        // no longer showing.
        waitFor(() -> planStart != null && planStart.getText().length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        return d;
    }

    @Test
    public void detailShowsPlannedDatesAndTheWorkersPhotos() {
        PlanDetailActivity d = detail(1);
        // Planned dates are shown as yyyy-MM-dd.
        assertEquals("2024-03-12", ((TextView) d.findViewById(R.id.tv_plan_start_date)).getText().toString());
        assertEquals("2024-03-21", ((TextView) d.findViewById(R.id.tv_plan_complete_date)).getText().toString());
        assertEquals("*1", ((TextView) d.findViewById(R.id.tv_worker_start_photo)).getText().toString());
        d.findViewById(R.id.ll_worker_start_photo).performClick();
        // Tapping the worker's start photos opens the picture list.
        assertStarted(PictureListActivity.class, nextStarted(d));
    }

    @Test
    public void startConfirmedWithADateIsStoredOnTheServer() throws Exception {
        PlanDetailActivity d = detail(1);
        d.findViewById(R.id.btn_start).performClick();
        Intent i = nextStarted(d);
        PlanOkStartActivity s = start(PlanOkStartActivity.class, i);
        // menu_ok asks for confirmation first, and the positive button sends the start.
        shadowOf(s).clickMenuItem(R.id.menu_ok);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful start finishes the start screen.
        assertTrue(s.isFinishing());
        JsonObject p = get("/Api/ConstructionPlan/GetConstructionPlan?constructionPlanId=2").getAsJsonObject();
        // StartState becomes 1 on the server after the start.
        assertEquals(1, p.get("StartState").getAsInt());
    }

    /** Up, like back, first leaves photo editing, which a cancelled finish does not break, then the detail. */
    @Test
    public void upLeavesPhotoEditingThenTheDetail() {
        PlanDetailActivity d = detail(1);
        d.findViewById(R.id.btn_start).performClick();
        Intent i = nextStarted(d);
        PlanOkStartActivity s = start(PlanOkStartActivity.class, i);
        shadowOf(s).clickMenuItem(R.id.menu_ok);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(s::isFinishing);
        // Handing the start result back to the detail reveals its start-photo section.
        shadowOf(d).receiveResult(i, shadowOf(s).getResultCode(), shadowOf(s).getResultIntent());
        waitFor(() -> d.findViewById(R.id.ll_start_photo).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.btn_finish).performClick();
        // A cancelled finish screen leaves the detail as it was.
        shadowOf(d).receiveResult(nextStarted(d), Activity.RESULT_CANCELED, null);
        // The add-photo menu puts the detail into photo editing, which shows view_start_photo.
        shadowOf(d).clickMenuItem(R.id.menu_add_photo);
        assertEquals(View.VISIBLE, d.findViewById(R.id.view_start_photo).getVisibility());
        // The first Up only leaves photo editing; the screen stays open.
        shadowOf(d).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, d.findViewById(R.id.view_start_photo).getVisibility());
        assertFalse(d.isFinishing());
        // The second Up closes the detail with RESULT_OK.
        shadowOf(d).clickMenuItem(android.R.id.home);
        assertTrue(d.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
    }

    @Test
    public void finishConfirmedWithARemarkCompletesTheItem() throws Exception {
        PlanDetailActivity d = detail(1);
        d.findViewById(R.id.btn_finish).performClick();
        PlanOkFinishActivity f = start(PlanOkFinishActivity.class, nextStarted(d));
        ((EditText) f.findViewById(R.id.et_remark)).setText("水电完工");
        // a photo of the finished work, as the gallery hands it back
        File photo = File.createTempFile("done", ".jpg");
        // A PNG asset is copied into a temp .jpg file so the upload sends real image bytes.
        Files.write(photo.toPath(), Files.readAllBytes(new File("src/main/assets/patrol/ic_patrol_type_01.png").toPath()));
        PlanPicture picture = new PlanPicture();
        picture.setConstructionPlanId(2);
        picture.setPictureType(1);
        picture.setLocalPath(photo.getPath());
        // Both the local path and the picture field point at the temp file, as a freshly picked
        // photo would.
        picture.setPicture(photo.getPath());
        ArrayList<PlanPicture> pictures = new ArrayList<>();
        pictures.add(picture);
        f.findViewById(R.id.tv_photo).performClick();
        // The picked photos are handed back under the "result_data" extra.
        shadowOf(f).receiveResult(nextStarted(f), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_data", pictures));
        shadowOf(f).clickMenuItem(R.id.menu_ok);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject p = get("/Api/ConstructionPlan/GetConstructionPlan?constructionPlanId=2").getAsJsonObject();
        // CompleteState must read 88 after the finish.
        assertEquals(88, p.get("CompleteState").getAsInt());
        assertEquals("水电完工", p.get("Remark").getAsString());
        // The real end date is stored at midnight with a +08:00 offset, and the assertion message
        // prints the actual value if it fails.
        assertTrue(p.get("RealEndDate").getAsString(), p.get("RealEndDate").getAsString().endsWith("T00:00:00+08:00"));
        JsonObject stored = p.getAsJsonArray("FormConstructionPlanPicList").get(0).getAsJsonObject();
        assertEquals(1, stored.get("PictureType").getAsInt());
        // The stored picture path is replaced by a server folder prefix instead of the local temp
        // path.
        assertTrue(stored.get("Picture").getAsString().startsWith("zztx_KH2024_001_FormConstructionPlan/"));
    }

    /** The completion screen of plan item 1, in an organisation that lets staff edit the dates (config B02042 on). */
    private PlanOkFinishActivity finishWithEditableDates() {
        // This handler must be registered before detail(1), so that the finish screen already gets
        // a true Data value when it asks.
        server.createContext("/api/v2/User/GetConfigValue", x -> {
            byte[] on = "{\"Status\":0,\"Msg\":\"\",\"Data\":true}".getBytes(StandardCharsets.UTF_8);
            // The declared length equals the body's byte count, and close() ends the exchange.
            x.sendResponseHeaders(200, on.length);
            x.getResponseBody().write(on);
            x.close();
        });
        PlanDetailActivity d = detail(1);
        d.findViewById(R.id.btn_finish).performClick();
        PlanOkFinishActivity f = start(PlanOkFinishActivity.class, nextStarted(d));
        // The start date becomes clickable only after the config answer arrives.
        waitFor(() -> f.findViewById(R.id.tv_start_date).isClickable());
        return f;
    }

    @Test
    public void finishConfirmedAfterPickingTheStartDateKeepsTodayAsTheEnd() {
        PlanOkFinishActivity f = finishWithEditableDates();
        f.findViewById(R.id.tv_start_date).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 2 here is the third month, shown as 03 in the text.
        date.updateDate(2024, 2, 12);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(f).clickMenuItem(R.id.menu_ok);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(f::isFinishing);
        ConstructionPlanDetail result = shadowOf(f).getResultIntent().getParcelableExtra("result");
        // Only the start date was picked, so the end date stays today's date.
        assertEquals(LocalDate.now().toString(), DateFormat.format("yyyy-MM-dd", result.getRealEndDate()).toString());
        assertEquals("2024-03-12", DateFormat.format("yyyy-MM-dd", result.getRealStartDate()).toString());
    }

    @Test
    public void extensionAskedForThreeMoreDaysMovesTheFinishDate() throws Exception {
        PlanDetailActivity d = detail(1);
        d.findViewById(R.id.btn_delay).performClick();
        Intent toExtension = nextStarted(d);
        PlanExtensionApplyActivity e = start(PlanExtensionApplyActivity.class, toExtension);
        Spinner reasons = e.findViewById(R.id.sp_extension_reason);
        // The reason spinner is ready once its three reasons have loaded.
        waitFor(() -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);
        TextView date = e.findViewById(R.id.tv_extension_date);
        EditText days = e.findViewById(R.id.et_extension_day);
        // The extension day count starts at 0.
        waitFor(() -> "0".equals(days.getText().toString()));
        long settle = System.currentTimeMillis() + 500;
        // Polls on the wall clock for half a second to let the screen settle before the add
        // clicks.
        waitFor(() -> System.currentTimeMillis() > settle);
        // Each add click moves the extension date on by one day, and each new day must show before
        // the next click, so three clicks give three consecutive days.
        for (String day : new String[]{"2024-03-22", "2024-03-23", "2024-03-24"}) {
            e.findViewById(R.id.btn_add).performClick();
            waitFor(() -> day.equals(date.getText().toString()));
        }
        // Index 1 is the reason that the server is later expected to store.
        reasons.setSelection(1);
        twoPhotos(e, e.findViewById(R.id.tv_photo));
        shadowOf(e).clickMenuItem(R.id.menu_submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(e::isFinishing);
        JsonObject p = get("/Api/ConstructionPlan/GetConstructionPlan?constructionPlanId=2").getAsJsonObject();
        // Three add clicks give an extension of 3 days.
        assertEquals(3, p.get("ExtensionDate").getAsInt());
        // The new finish date is the last day reached by the add clicks.
        assertTrue(p.get("PlanFinishEditDate").getAsString().startsWith("2024-03-24"));
        assertEquals("材料未到", p.getAsJsonArray("FormConstructionPlanExtensionList").get(0).getAsJsonObject().get("ExtensionReason").getAsString());
        // the detail screen redraws with the new extension and its two photos
        shadowOf(d).receiveResult(toExtension, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        ListView rows = d.findViewById(R.id.list);
        // After the result comes back, the detail's list holds two rows, and row 1 is the new
        // extension with its reason.
        waitFor(() -> rows.getAdapter().getCount() == 2 && "材料未到".equals(((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_content)).getText().toString()));
        assertEquals("*2", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_photo)).getText().toString());
    }

    @Test
    public void completedItemOffersNoActionsAndSubmittedProgressRefusesAStart() throws Exception {
        // Row 0 is a completed item; shown() is used because detail() would wait for an action bar
        // that never appears.
        PlanDetailActivity done = shown(0);
        // A completed item shows no actions, only its real completion section.
        assertEquals(View.GONE, done.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_real_complete).getVisibility());
        get("/Api/ConstructionPlan/SubmitConstructionPlan?constructionId=1");
        // After the plan is submitted on the server, the detail still shows a start button, but
        // the start is refused.
        PlanDetailActivity d = detail(1);
        d.findViewById(R.id.btn_start).performClick();
        assertEquals("当前计划不允许操作", ShadowToast.getTextOfLatestToast());
        // The refusal starts no screen.
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void startConfirmedAgainAfterAFailedStartSavesItsPhotoOnce() throws Exception {
        PlanDetailActivity d = detail(1);
        d.findViewById(R.id.btn_start).performClick();
        PlanOkStartActivity s = start(PlanOkStartActivity.class, nextStarted(d));
        File photo = File.createTempFile("start", ".jpg");
        Files.write(photo.toPath(), Files.readAllBytes(new File("src/main/assets/patrol/ic_patrol_type_01.png").toPath()));
        PlanPicture picture = new PlanPicture();
        picture.setConstructionPlanId(2);
        picture.setPictureType(0);
        picture.setLocalPath(photo.getPath());
        picture.setPicture(photo.getPath());
        ArrayList<PlanPicture> pictures = new ArrayList<>();
        pictures.add(picture);
        s.findViewById(R.id.tv_start_photo).performClick();
        shadowOf(s).receiveResult(nextStarted(s), Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result_data", pictures));
        // the start itself fails once, after the photo went up
        server.createContext("/Api/ConstructionPlan/StartPlan", x -> {
            // A 500 status with length -1 sends no body, so this start request fails after the
            // photo upload.
            x.sendResponseHeaders(500, -1);
            x.close();
        });
        shadowOf(s).clickMenuItem(R.id.menu_ok);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // String.valueOf turns a missing toast into "null" so startsWith cannot throw while
        // polling.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("提交失败"));
        // After the context is removed, the second submit succeeds.
        server.removeContext("/Api/ConstructionPlan/StartPlan");
        shadowOf(s).clickMenuItem(R.id.menu_ok);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject p = get("/Api/ConstructionPlan/GetConstructionPlan?constructionPlanId=2").getAsJsonObject();
        assertEquals(1, p.get("StartState").getAsInt());
        // Only one picture is stored, so retrying did not save the photo a second time.
        assertEquals(1, p.getAsJsonArray("FormConstructionPlanPicList").size());
    }

    @Test
    public void finishStartDateMovedLaterButBeforeTheFinishIsTaken() {
        PlanOkFinishActivity f = finishWithEditableDates();
        TextView startDate = f.findViewById(R.id.tv_start_date);
        for (int day : new int[]{1, 12}) {
            startDate.performClick();
            // Waits for a DatePickerDialog that is showing, so the one dismissed in the previous
            // round is not reused.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            date.updateDate(2024, 2, day);
            date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs pending main-looper work so the picked date is applied before the next round.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The later pick is the date that is kept.
        assertEquals("2024-03-12", startDate.getText().toString());
    }
}
