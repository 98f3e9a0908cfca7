/*
 * Robolectric tests that drive the construction-plan screens for one customer at a time: opening a
 * plan, choosing a template, editing items with the pickers and the date dialog, then saving or
 * submitting and reading the stored plan back from the test server. No activity is launched for
 * real. Each test takes the intent a screen fired, starts the next screen from it, and hands
 * results back with receiveResult so the earlier screen reacts as it would on a device. Some
 * helpers replace a server endpoint, and some tests stop the server to reach the failure paths.
 * These changes have to be made before the screen that sends the request is opened or confirmed.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.seaCustomer.CommonChioceBean;
import com.valtefen.zztx.commonRequest.SingleChoice.CommonSingleChoiceListActivity;
import com.valtefen.zztx.ui.plan.PlanEditActivity;
import com.valtefen.zztx.ui.plan.PlanTemplateActivity;
import com.valtefen.zztx.ui.plan.PreparePlanActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

public class PreparePlanTest extends PlanTestBase {

    /**
     * Presses the positive button of the dialog Robolectric recorded last, so it has to follow
     * directly the action that opened the confirmation; the cast fails if that dialog is not an
     * AppCompat AlertDialog.
     */
    private static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void planDraftedFromATemplateIsSavedAndSubmitted() throws Exception {
        PreparePlanActivity prepare = startMenuFirst(PreparePlanActivity.class, openForCustomer("计划拟定", "孙先生"));
        // The template button becomes visible only after the plan load has answered, so clicking
        // before this wait would hit a hidden button.
        waitFor(() -> prepare.findViewById(R.id.btn_plan_template).getVisibility() == View.VISIBLE);
        prepare.findViewById(R.id.btn_plan_template).performClick();
        Intent toTemplates = nextStarted(prepare);
        PlanTemplateActivity templates = start(PlanTemplateActivity.class, toTemplates);
        ListView list = templates.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // A null view with position 0 picks the first template; the confirmation that follows is
        // accepted through its own btn_ok view, not through an AlertDialog button.
        list.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent toEdit = nextStarted(templates);
        PlanEditActivity edit = start(PlanEditActivity.class, toEdit);
        ExpandableListView rows = edit.findViewById(R.id.list);
        // The imported template yields four groups, and the taps and the size check below depend
        // on that layout.
        waitFor(() -> rows.getExpandableListAdapter() != null && rows.getExpandableListAdapter().getGroupCount() == 4);
        tap(rows, 1, 3);
        pick(edit, "木工");
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        ok();
        waitFor(edit::isFinishing);
        // Results are relayed by hand up the chain: edit to templates, which must then set
        // RESULT_OK itself, and then templates to the plan screen, which reloads and shows the
        // submit button.
        shadowOf(templates).receiveResult(toEdit, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(templates).getResultCode());
        shadowOf(prepare).receiveResult(toTemplates, Activity.RESULT_OK, null);
        waitFor(() -> prepare.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        prepare.findViewById(R.id.btn_submit).performClick();
        ok();
        waitFor(() -> "提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The server's copy proves the submit: state "11", four items, and a worker type on item 1
        // only.
        JsonObject plan = get("/Api/ConstructionPlan/GetFormConstructionPlanTemplate?intentCustomerId=3").getAsJsonObject();
        assertEquals("11", plan.get("State").getAsString());
        assertEquals(4, plan.getAsJsonArray("FormConstructionPlanList").size());
        assertEquals("木工", plan.getAsJsonArray("FormConstructionPlanList").get(1).getAsJsonObject().get("WorkerType").getAsString());
        // JsonObject.get returns null for a missing member, so this checks that item 0 has no
        // WorkerType key at all, not that it holds JSON null.
        assertEquals(null, plan.getAsJsonArray("FormConstructionPlanList").get(0).getAsJsonObject().get("WorkerType"));
    }

    /**
     * Cancelling the submit confirmation with the negative button must leave the screen able to
     * save: the later save still reaches the server and stores all four items.
     */
    @Test
    public void saveChosenAfterACancelledSubmitSavesThePlan() throws Exception {
        PlanEditActivity edit = editFromFirstTemplate();
        ExpandableListView rows = edit.findViewById(R.id.list);
        waitFor(() -> rows.getExpandableListAdapter() != null && rows.getExpandableListAdapter().getGroupCount() == 4);
        shadowOf(edit).clickMenuItem(R.id.menu_submit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(edit).clickMenuItem(R.id.menu_save);
        ok();
        waitFor(edit::isFinishing);
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(4, get("/Api/ConstructionPlan/GetFormConstructionPlanTemplate?intentCustomerId=3").getAsJsonObject().getAsJsonArray("FormConstructionPlanList").size());
    }

    /** The plan edit screen for 孙先生 with the first template, the server answering its import with this status and body. */
    private PlanEditActivity editWithImport(int status, String body) {
        // Registered before the screens open, so the edit screen's import gets exactly this status
        // and body.
        server.createContext("/Api/ConstructionPlan/ImportFormConstructionPlan", x -> {
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            // The length given is the UTF-8 byte count, not the string length, because a Chinese
            // body takes three bytes per character.
            x.sendResponseHeaders(status, out.length);
            x.getResponseBody().write(out);
            x.close();
        });
        return editFromFirstTemplate();
    }

    /** The plan edit screen for 孙先生 with the first template. */
    private PlanEditActivity editFromFirstTemplate() {
        // Same path as the first test, but the plan and template screens are not kept, so results
        // cannot be relayed back through them.
        PreparePlanActivity prepare = startMenuFirst(PreparePlanActivity.class, openForCustomer("计划拟定", "孙先生"));
        waitFor(() -> prepare.findViewById(R.id.btn_plan_template).getVisibility() == View.VISIBLE);
        prepare.findViewById(R.id.btn_plan_template).performClick();
        PlanTemplateActivity templates = start(PlanTemplateActivity.class, nextStarted(prepare));
        ListView list = templates.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        return start(PlanEditActivity.class, nextStarted(templates));
    }

    @Test
    public void templateWithoutItemsShowsAnEmptyPlan() {
        // State "00" with an empty item list leaves the edit screen showing the shared empty-data
        // message instead of rows.
        PlanEditActivity edit = editWithImport(200, "{\"State\":\"00\",\"FormConstructionPlanList\":[]}");
        TextView message = edit.findViewById(R.id.tv_response_message);
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(edit.getString(R.string.response_empty_message), message.getText().toString());
    }

    @Test
    public void submitAfterAFailedImportSaysThereIsNothingToSubmit() {
        // A 500 with a JSON string body makes the load fail; submit is then refused at once with a
        // toast, which is why it is asserted without a wait.
        PlanEditActivity edit = editWithImport(500, "\"导入失败\"");
        waitFor(() -> "数据加载失败!".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(edit).clickMenuItem(R.id.menu_submit);
        assertEquals("没有数据，不能提交", ShadowToast.getTextOfLatestToast());
    }

    /** Taps this line (0 name, 1 dates, 2 post, 3 worker type) of the plan item's row. */
    private PreparePlanActivity editingReturnedPlan() {
        // Opens a customer whose plan was returned, waits for the submit button as the sign that
        // the plan has loaded, and then turns on edit mode from the menu; in that plan, item 1 is
        // the stored item with id 4.
        PreparePlanActivity prepare = startMenuFirst(PreparePlanActivity.class, openForCustomer("计划拟定", "钱女士"));
        waitFor(() -> prepare.findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE);
        shadowOf(prepare).clickMenuItem(R.id.menu_edit);
        return prepare;
    }

    /**
     * Builds a fresh group view from the adapter instead of looking for a row on screen, then
     * clicks its child at the given index, so the click listeners must be set inside getGroupView.
     */
    private static void tap(ExpandableListView rows, int group, int line) {
        ((ViewGroup) rows.getExpandableListAdapter().getGroupView(group, false, null, rows)).getChildAt(line).performClick();
    }

    /** In the choice list the row tap opened, picks the entry with this name and hands the result back. */
    private static void pick(Activity prepare, String name) {
        Intent toPicker = nextStarted(prepare);
        CommonSingleChoiceListActivity picker = start(CommonSingleChoiceListActivity.class, toPicker);
        ListView list = picker.findViewById(R.id.lv_common_listview);
        waitFor(() -> list.getAdapter() != null);
        // Each entry whose name matches is clicked; the picker's result is relayed afterwards
        // whether or not one matched.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (name.equals(((CommonChioceBean) list.getAdapter().getItem(i)).getName())) list.performItemClick(null, i, 0);
        shadowOf(prepare).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void returnedPlanIsEditedWithThePickersAndSaved() throws Exception {
        PreparePlanActivity prepare = editingReturnedPlan();
        ExpandableListView rows = prepare.findViewById(R.id.list);
        tap(rows, 1, 0);
        // Confirming the title editor while the field is empty is refused with a toast; only the
        // second confirm, after text is set, applies the new name.
        prepare.findViewById(R.id.btn_edit_ok).performClick();
        assertEquals("请输入新的项目名称", ShadowToast.getTextOfLatestToast());
        ((EditText) prepare.findViewById(R.id.et_new_title)).setText("水电改造");
        prepare.findViewById(R.id.btn_edit_ok).performClick();
        tap(rows, 1, 2);
        pick(prepare, "监理");
        tap(rows, 1, 3);
        pick(prepare, "木工");
        tap(rows, 1, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 3 here appears as month 04 in the row text.
        date.updateDate(2024, 3, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !date.isShowing());
        // The dates line shows the picked start, an end nine days later and a ten-day period, so
        // the span counts both ends.
        assertEquals("计划：2024-04-05 至 2024-04-14  工期10天", ((TextView) ((ViewGroup) rows.getExpandableListAdapter().getGroupView(1, false, null, rows)).getChildAt(1)).getText().toString());
        shadowOf(prepare).clickMenuItem(R.id.menu_save);
        ok();
        waitFor(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Item 4 is read back on its own to check that the name, post, worker type and start date
        // each reached the server; the start comes back as midnight with a +08:00 offset.
        JsonObject item = get("/Api/ConstructionPlan/GetConstructionPlan?constructionPlanId=4").getAsJsonObject();
        assertEquals("水电改造", item.get("ConstructionProjectName").getAsString());
        assertEquals("监理", item.get("ExecutePostNames").getAsString());
        assertEquals("木工", item.get("WorkerType").getAsString());
        assertEquals("2024-04-05T00:00:00+08:00", item.get("PlanStartDate").getAsString());
    }

    @Test
    public void aFailedPeriodCountShowsTheError() {
        PreparePlanActivity prepare = editingReturnedPlan();
        ExpandableListView rows = prepare.findViewById(R.id.list);
        // With the server stopped before the date is picked, the period request fails and the
        // screen reports it as a network-error toast.
        server.stop(0);
        tap(rows, 1, 1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, 3, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void submittedPlanIsOnlyShown() {
        // A customer whose plan is already submitted: two groups are shown read-only, the submit
        // and template buttons are gone, and tapping the post line starts no picker.
        PreparePlanActivity prepare = startMenuFirst(PreparePlanActivity.class, openForCustomer("计划拟定", "赵先生"));
        ExpandableListView rows = prepare.findViewById(R.id.list);
        waitFor(() -> rows.getExpandableListAdapter() != null && rows.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(View.GONE, prepare.findViewById(R.id.btn_submit).getVisibility());
        assertEquals(View.GONE, prepare.findViewById(R.id.btn_plan_template).getVisibility());
        tap(rows, 1, 2);
        assertEquals(null, shadowOf(prepare).getNextStartedActivity());
    }

    /**
     * Path of the plan load, shared by serve, returnedPlan and the removeContext call that
     * restores normal answers.
     */
    private static final String LOAD = "/Api/ConstructionPlan/GetFormConstructionPlanTemplate";

    /** Answers the plan load with this plan instead of the stored one. */
    private void serve(JsonElement plan) {
        server.createContext(LOAD, x -> {
            // toString gives compact JSON, so JsonNull.INSTANCE goes out as the literal null.
            byte[] body = plan.toString().getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
    }

    /** 钱女士's returned plan as the server sends it. */
    private JsonObject returnedPlan() throws Exception {
        // Reads the plan through the same endpoint the screen uses, both to build altered copies
        // and to check what a save stored.
        return get(LOAD + "?intentCustomerId=2").getAsJsonObject();
    }

    private static String periodOf(Activity prepare) {
        return ((TextView) prepare.findViewById(R.id.tv_period_toast)).getText().toString();
    }

    /** Opens 钱女士's plan served as given and waits for its two items and their period. */
    private void showsItemsAndPeriod(JsonObject plan) {
        // serve has to run first, because the screen loads the plan as soon as it opens.
        serve(plan);
        PreparePlanActivity prepare = startMenuFirst(PreparePlanActivity.class, openForCustomer("计划拟定", "钱女士"));
        ExpandableListView rows = prepare.findViewById(R.id.list);
        // The wait is met only when both items are shown and the period text reads eleven days, so
        // a parse that dropped an item or stopped early would leave it unmet.
        waitFor(() -> rows.getExpandableListAdapter() != null && rows.getExpandableListAdapter().getGroupCount() == 2 && periodOf(prepare).contains("拟定工期11天"));
    }

    @Test
    public void planItemsWithoutAChildListAreShownWithThePeriod() throws Exception {
        JsonObject plan = returnedPlan();
        // Removes the child-list key entirely, so a missing key is tested and not just an empty
        // array.
        for (JsonElement item : plan.getAsJsonArray("FormConstructionPlanList")) item.getAsJsonObject().remove("FormConstructionPlanChildList");
        showsItemsAndPeriod(plan);
    }

    @Test
    public void planItemWithoutAStartDateAfterOneWithDatesIsShownWithThePeriod() throws Exception {
        JsonObject plan = returnedPlan();
        // Only the second item loses its start date, after an item with dates, and the period must
        // still come out at eleven days.
        plan.getAsJsonArray("FormConstructionPlanList").get(1).getAsJsonObject().remove("PlanStartDate");
        showsItemsAndPeriod(plan);
    }

    @Test
    public void aFailedSaveShowsTheSubItemsAgainWithoutTheDeletedOne() throws Exception {
        JsonObject plan = returnedPlan();
        JsonObject item = plan.getAsJsonArray("FormConstructionPlanList").get(1).getAsJsonObject();
        JsonArray children = new JsonArray();
        // Each child copies item 1 and takes its id from the running size: the first pass gives id
        // 5 with IsDelete true, the second gives id 6 with IsDelete false, both under parent 4.
        for (String name : new String[]{"水电开槽", "水电布管"}) {
            JsonObject child = item.deepCopy();
            child.addProperty("ConstructionPlanId", 5 + children.size());
            child.addProperty("ParentId", 4);
            child.addProperty("ConstructionProjectName", name);
            child.addProperty("IsDelete", children.size() == 0);
            children.add(child);
        }
        item.add("FormConstructionPlanChildList", children);
        serve(plan);
        PreparePlanActivity prepare = editingReturnedPlan();
        shadowOf(prepare).clickMenuItem(R.id.menu_save);
        // The server stops after the save menu but before the confirmation, so the confirmed save
        // is the request that fails.
        server.stop(0);
        ok();
        ExpandableListView rows = prepare.findViewById(R.id.list);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("保存失败"));
        // After the failure the list is rebuilt: the two items plus the one child not marked
        // deleted make three groups, with that child at position 2.
        assertEquals(3, rows.getExpandableListAdapter().getGroupCount());
        assertEquals("水电布管", ((ConstructionPlanDetail) rows.getExpandableListAdapter().getGroup(2)).getConstructionProjectName());
    }

    @Test
    public void aSubItemAddedUnderAStoredItemIsSavedAsNew() throws Exception {
        PreparePlanActivity prepare = editingReturnedPlan();
        ExpandableListView rows = prepare.findViewById(R.id.list);
        ConstructionPlanDetail child = new ConstructionPlanDetail();
        child.setParentId(4);
        child.setConstructionProjectName("水电开槽");
        // Acts as the add-child screen returning under request code 1, with the parent group, the
        // new child and its date range as extras; the child has no id set.
        Intent added = new Intent().putExtra("keyData", (ConstructionPlanDetail) rows.getExpandableListAdapter().getGroup(1)).putExtra("keyNewData", child)
                .putExtra("startDate", "2024-04-05").putExtra("endDate", "2024-04-06");
        shadowOf(prepare).callOnActivityResult(1, Activity.RESULT_OK, added);
        shadowOf(prepare).clickMenuItem(R.id.menu_save);
        ok();
        waitFor(() -> "保存成功!".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = returnedPlan().getAsJsonArray("FormConstructionPlanList").get(1).getAsJsonObject().getAsJsonArray("FormConstructionPlanChildList").get(0).getAsJsonObject();
        assertEquals("水电开槽", saved.get("ConstructionProjectName").getAsString());
        // The stored child keeps id 0, so it was not given its parent's id of 4.
        assertEquals(0, saved.get("ConstructionPlanId").getAsLong());
    }

    @Test
    public void templateChosenWhenNoPlanCameBackShowsThePlan() {
        // JSON null as the plan leaves the screen on its empty message with the template button
        // shown.
        serve(JsonNull.INSTANCE);
        PreparePlanActivity prepare = startMenuFirst(PreparePlanActivity.class, openForCustomer("计划拟定", "钱女士"));
        waitFor(() -> prepare.findViewById(R.id.tv_response_message).getVisibility() == View.VISIBLE);
        prepare.findViewById(R.id.btn_plan_template).performClick();
        Intent toTemplates = nextStarted(prepare);
        // Dropping the override before the result comes back means the reload is answered as
        // without serve, so the two stored items appear.
        server.removeContext(LOAD);
        shadowOf(prepare).receiveResult(toTemplates, Activity.RESULT_OK, null);
        ExpandableListView rows = prepare.findViewById(R.id.list);
        waitFor(() -> rows.getExpandableListAdapter() != null && rows.getExpandableListAdapter().getGroupCount() == 2);
    }

    @Test
    public void editPickedWhenNoPlanCameBackKeepsTheScreen() {
        serve(JsonNull.INSTANCE);
        PreparePlanActivity prepare = startMenuFirst(PreparePlanActivity.class, openForCustomer("计划拟定", "钱女士"));
        waitFor(() -> prepare.findViewById(R.id.tv_response_message).getVisibility() == View.VISIBLE);
        // Even with no plan loaded, the edit item stays in the menu, and picking it keeps the
        // template button visible.
        assertTrue(shadowOf(prepare).getOptionsMenu().findItem(R.id.menu_edit).isVisible());
        shadowOf(prepare).clickMenuItem(R.id.menu_edit);
        assertEquals(View.VISIBLE, prepare.findViewById(R.id.btn_plan_template).getVisibility());
    }

    @Test
    public void pullWithNoCurrentCustomerKeepsTheScreenAndStopsTheSpinner() {
        // Started with no intent, so there is no current customer, and the refresh must still stop
        // the spinner.
        PreparePlanActivity prepare = start(PreparePlanActivity.class, null);
        SwipeRefreshLayout pull = prepare.findViewById(R.id.refresh_layout);
        // as a pull does: the spinner runs, then the listener is told
        pull.setRefreshing(true);
        prepare.onRefresh();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void submitPickedForAnEmptyPlanLeavesNoWaitShowing() {
        PreparePlanActivity prepare = startMenuFirst(PreparePlanActivity.class, openForCustomer("计划拟定", "孙先生"));
        ExpandableListView rows = prepare.findViewById(R.id.list);
        waitFor(() -> rows.getExpandableListAdapter() != null);
        // For this customer the list loads with nothing to submit, yet the submit item is offered;
        // after confirming and running every task queued on the main looper, no wait dialog may
        // remain showing.
        assertTrue(shadowOf(prepare).getOptionsMenu().findItem(R.id.menu_submit).isVisible());
        shadowOf(prepare).clickMenuItem(R.id.menu_submit);
        ok();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
