/*
 * Robolectric tests of material applications for customer 赵先生: the budget tabs, the apply screen's
 * quantity rules, saving, submitting, rejecting and deleting bills, a material's history and the
 * measurement pages. `tab` finds a material type's fragment and waits until its rows show, `row`
 * reaches into its nested group list, and `apply` ticks rows and opens the apply screen that
 * `quantity` reads from. Saved data is checked through `bills()`, where index 0 is the bill the
 * test just saved and the seeded SQ2024/002 and SQ2024/001 sit at 0 and 1 before any save. Child
 * screens' results are passed back by hand with `receiveResult`.
 */
package com.valtefen.zztx.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.valtefen.zztx.R;
import com.valtefen.zztx.db.DbController;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.entity.MaterialBill;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.valtefen.zztx.ui.chat.ChoiceRemindPeopleActivity;
import com.valtefen.zztx.ui.material.ChoiceApplyOrderActivity;
import com.valtefen.zztx.ui.material.MaterialApplyActivity;
import com.valtefen.zztx.ui.material.MaterialApplyBillDetailActivity;
import com.valtefen.zztx.ui.material.MaterialApplyBillsActivity;
import com.valtefen.zztx.ui.material.MaterialListActivity;
import com.valtefen.zztx.ui.material.MaterialRecordActivity;
import com.valtefen.zztx.ui.material.MaterialSpecialActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The material budget list, special materials, apply bills, a material's history and measurements. */
public class MaterialApplyTest extends MaterialFlows {

    /** 材料申请 for 赵先生; the tab of that material type once its rows are shown. */
    static View tab(MaterialListActivity a, int type, String shows) {
        // Tabs are matched by their `material_type` argument; the special-materials tab uses -1.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("material_type") == type) {
                // Waiting for a known text ensures the tab's rows have loaded before callers touch
                // them.
                waitFor(() -> texts(f.getView()).contains(shows));
                return f.getView();
            }
        // Fails the test when no fragment has that type.
        throw new AssertionError("no tab " + type);
    }

    static View row(View tab, int i) {
        RecyclerView group = tab.findViewById(R.id.recyclerview);
        // The outer list's first child holds the group's inner list, and `i` indexes its laid-out
        // children, so only rows on screen can be reached.
        return ((RecyclerView) group.getChildAt(0).findViewById(R.id.rv_group)).getChildAt(i);
    }

    /** Picks rows of the main-material tab and presses 材料申报: the apply screen it opens. */
    static MaterialApplyActivity apply(MaterialListActivity a, int... rows) {
        // Type 0 is the main-material tab, ready once 墙砖 shows.
        View main = tab(a, 0, "墙砖");
        // Each index toggles that row's checkbox, so listing an index twice unticks it.
        for (int i : rows) row(main, i).findViewById(R.id.cbtn_material).performClick();
        main.findViewById(R.id.btn_material_apply).performClick();
        return start(MaterialApplyActivity.class, nextStarted(a));
    }

    static EditText quantity(MaterialApplyActivity m, int row) {
        RecyclerView list = m.findViewById(R.id.list);
        // Waits until the row exists; with one material picked, the tests read it at row 1.
        waitFor(() -> list.getChildCount() > row);
        return list.getChildAt(row).findViewById(R.id.et_current_apply_number);
    }

    @Test
    public void budgetByCategoryPutsPickedMaterialsInTheApplyCart() {
        MaterialListActivity a = forCustomer("材料申请", "赵先生", MaterialListActivity.class);
        View main = tab(a, 0, "地砖【客厅】");
        assertTrue(texts(tab(a, 1, "电线")).contains("水电辅材"));
        String shown = texts(main);
        // The category header, the limit of 50 and the applied amounts of 0 and 20 all show.
        assertTrue(shown, shown.contains("瓷砖\n") && shown.contains("限制 50") && shown.contains("已申请0") && shown.contains("已申请20"));
        row(main, 0).findViewById(R.id.cbtn_material).performClick();
        // The button's count follows the ticked rows.
        waitFor(() -> ((Button) main.findViewById(R.id.btn_material_apply)).getText().toString().equals("材料申报 ( 1 )"));
        main.findViewById(R.id.btn_material_apply).performClick();
        Intent i = nextStarted(a);
        assertEquals(MaterialApplyActivity.class.getName(), i.getComponent().getClassName());
        // Ticked materials are kept in the local database as the apply cart.
        List<Material> cart = DbController.getInstance(a).searchAll();
        assertEquals(1, cart.size());
        assertEquals("地砖", cart.get(0).getMaterialName());
    }

    @Test
    public void applyBillIsSavedWithQuantityAndOrderType() {
        MaterialApplyActivity m = apply(forCustomer("材料申请", "赵先生", MaterialListActivity.class), 0);
        EditText q = quantity(m, 1);
        // 地砖 starts at 50, which is its limit of 50 less the 0 already applied.
        assertEquals("50", q.getText().toString());
        q.setText("30");
        m.findViewById(R.id.ll_apply_order_type).performClick();
        Intent pick = nextStarted(m);
        ChoiceApplyOrderActivity types = start(ChoiceApplyOrderActivity.class, pick);
        tap(types, "辅材");
        shadowOf(m).receiveResult(pick, Activity.RESULT_OK, shadowOf(types).getResultIntent());
        m.findViewById(R.id.tv_reminding).performClick();
        Intent remind = nextStarted(m);
        ChoiceRemindPeopleActivity people = start(ChoiceRemindPeopleActivity.class, remind);
        ExpandableListView groups = people.findViewById(R.id.list);
        // Waits for the adapter and for group 3 to be expanded, so its first child has a flat
        // position.
        waitFor(() -> groups.getExpandableListAdapter() != null && groups.isGroupExpanded(3));
        // Child 0 of group 3 is turned into a flat list position and clicked as the reminded
        // person.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(3, 0)), 0);
        menu(people, R.id.menu_ok);
        shadowOf(m).receiveResult(remind, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        // The picked person's name, 张三, replaces the reminder label.
        assertEquals("张三", ((TextView) m.findViewById(R.id.tv_reminding)).getText().toString());
        Calendar arrival = Calendar.getInstance();
        arrival.add(Calendar.DAY_OF_MONTH, 3);
        m.findViewById(R.id.btn_arrival_date).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are zero-based, as DatePickerDialog expects, so the values pass straight
        // through.
        date.updateDate(arrival.get(Calendar.YEAR), arrival.get(Calendar.MONTH), arrival.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The label and the saved arrival time are both checked against this yyyy-MM-dd string.
        String day = DateFormat.format("yyyy-MM-dd", arrival).toString();
        waitFor(() -> day.equals(((TextView) m.findViewById(R.id.tv_arrival_date)).getText().toString()));
        menu(m, R.id.menu_save);
        confirm();
        waitFor(m::isFinishing);
        assertEquals("提交成功", toast());
        JsonObject bill = bills().get(0).getAsJsonObject(), line = bill.getAsJsonArray("MaterielApplyBillDetailList").get(0).getAsJsonObject();
        assertEquals("辅材", bill.get("BillType").getAsString());
        // The picked person is stored by id, here "2".
        assertEquals("2", bill.get("RemindUserIds").getAsString());
        // A saved bill has status 0; submitting it sets 1.
        assertEquals(0, bill.get("Status").getAsInt());
        assertEquals("地砖", line.get("MaterialName").getAsString());
        assertEquals(30, line.get("ApplyQuantity").getAsDouble(), 0);
        // Only the date part is checked, since the saved value may carry a time after it.
        assertTrue(line.get("RequiredArrivalTime").getAsString(), line.get("RequiredArrivalTime").getAsString().startsWith(day));
    }

    @Test
    public void nothingPickedOrZeroQuantitySavesNothing() {
        MaterialListActivity a = forCustomer("材料申请", "赵先生", MaterialListActivity.class);
        // Pressed with nothing ticked, the button opens nothing.
        tab(a, 0, "墙砖").findViewById(R.id.btn_material_apply).performClick();
        waitFor(() -> true);
        assertNull(shadowOf(a).getNextStartedActivity());
        MaterialApplyActivity m = apply(a, 1);
        // An empty quantity is refused by the same warning as 0.
        quantity(m, 1).setText("");
        menu(m, R.id.menu_save);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("材料数量不能为空和0"));
        // Dismissing the warning leaves the screen open.
        confirm();
        assertFalse(m.isFinishing());
        // Only the two seeded bills remain.
        assertEquals(2, bills().size());
    }

    /** The limit counts what the customer's bills already ask for: 墙砖 (limit 50) has 20 applied in the seeded bill. */
    @Test
    public void quantityIsCutToWhatIsLeftOfTheLimit() {
        MaterialListActivity a = forCustomer("材料申请", "赵先生", MaterialListActivity.class);
        MaterialApplyActivity m = apply(a, 1);
        EditText q = quantity(m, 1);
        // 墙砖 starts at 30, its limit of 50 less the 20 applied in the seeded bill.
        assertEquals("30", q.getText().toString());
        q.setText("45");
        // 45 is more than is left, so the field stays at 30.
        assertEquals("30", q.getText().toString());
        menu(m, R.id.menu_save);
        confirm();
        waitFor(m::isFinishing);
        // The saved line carries 30.
        assertEquals(30, bills().get(0).getAsJsonObject().getAsJsonArray("MaterielApplyBillDetailList").get(0).getAsJsonObject().get("ApplyQuantity").getAsDouble(), 0);
    }

    /** A pasted number behind one with a point is refused whole: the field keeps one point. */
    @Test
    public void pasteCannotAddASecondPoint() {
        EditText q = quantity(apply(forCustomer("材料申请", "赵先生", MaterialListActivity.class), 1), 1);
        q.setText("2.5");
        // Appending "1.5" would give a second point, so the whole append is dropped.
        q.getText().append("1.5");
        assertEquals("2.5", q.getText().toString());
    }

    /** A phone set to a comma-decimal language: what is left of the limit (50 less 22.5 applied) shows, and a typed number is saved. */
    @Test
    public void commaLanguageKeepsAFractionalLimit() {
        MaterialApplyActivity m = apply(forCustomer("材料申请", "赵先生", MaterialListActivity.class), 1);
        // Saving 2.5 here raises 墙砖's applied total to 20 + 2.5 = 22.5, leaving 27.5.
        quantity(m, 1).setText("2.5");
        menu(m, R.id.menu_save);
        confirm();
        waitFor(m::isFinishing);
        Locale phone = Locale.getDefault();
        // Germany's default locale writes decimals with a comma; the finally block restores the
        // phone's locale so later tests are unaffected.
        Locale.setDefault(Locale.GERMANY);
        try {
            MaterialApplyActivity again = apply(forCustomer("材料申请", "赵先生", MaterialListActivity.class), 1);
            EditText q = quantity(again, 1);
            // The remaining 27.5 still shows with a point under the comma locale.
            assertEquals("27.5", q.getText().toString());
            q.setText("5");
            menu(again, R.id.menu_save);
            confirm();
            waitFor(again::isFinishing);
        } finally {
            Locale.setDefault(phone);
        }
        // The second save, of 5, is now bill 0.
        assertEquals(5, bills().get(0).getAsJsonObject().getAsJsonArray("MaterielApplyBillDetailList").get(0).getAsJsonObject().get("ApplyQuantity").getAsDouble(), 0);
    }

    @Test
    public void savedBillIsSubmittedAndASubmittedOneRejected() {
        MaterialApplyBillsActivity b = forCustomer("申请单查询", "赵先生", MaterialApplyBillsActivity.class);
        // SQ2024/001 is the seeded saved bill, at index 1.
        tap(b, "SQ2024/001");
        MaterialApplyActivity left = start(MaterialApplyActivity.class, nextStarted(b));
        waitFor(() -> texts(left.findViewById(R.id.list)).contains("墙砖【厨房】"));
        menu(left, android.R.id.home); // Up leaves the saved bill as it was
        waitFor(left::isFinishing);
        // Leaving by Up keeps the bill at status 0.
        assertEquals(0, bills().get(1).getAsJsonObject().get("Status").getAsInt());
        tap(b, "SQ2024/001");
        MaterialApplyActivity edited = start(MaterialApplyActivity.class, nextStarted(b));
        waitFor(() -> texts(edited.findViewById(R.id.list)).contains("墙砖【厨房】"));
        menu(edited, R.id.menu_save); // saved again, its area stays merged into its remark once
        confirm();
        assertEquals("提交成功", toast());
        // Shown as 墙砖【厨房】, the area is stored in the line's budget remark, which holds 厨房 exactly
        // once after the re-save.
        assertEquals("厨房", bills().get(1).getAsJsonObject().getAsJsonArray("MaterielApplyBillDetailList").get(0).getAsJsonObject().get("BudgetRemark").getAsString());
        tap(b, "SQ2024/001");
        MaterialApplyActivity saved = start(MaterialApplyActivity.class, nextStarted(b));
        waitFor(() -> texts(saved.findViewById(R.id.list)).contains("墙砖【厨房】"));
        // Only a saved bill offers submit.
        assertTrue(shadowOf(saved).getOptionsMenu().findItem(R.id.menu_submit).isVisible());
        menu(saved, R.id.menu_submit);
        assertEquals("提交成功", toast());
        // Submitting sets the bill's status to 1.
        assertEquals(1, bills().get(1).getAsJsonObject().get("Status").getAsInt());

        // SQ2024/002, at index 0, is already submitted, so the screen offers reject.
        tap(b, "SQ2024/002");
        MaterialApplyActivity submitted = start(MaterialApplyActivity.class, nextStarted(b));
        assertTrue(shadowOf(submitted).getOptionsMenu().findItem(R.id.menu_reject).isVisible());
        menu(submitted, R.id.menu_reject);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((EditText) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("reject_edit_text")).setText("数量不对");
        confirm();
        assertEquals("驳回成功", toast());
        JsonObject bill = bills().get(0).getAsJsonObject();
        // A rejected bill is flagged, goes back to status 0 and keeps the typed reason.
        assertTrue(bill.get("IsReject").getAsBoolean());
        assertEquals(0, bill.get("Status").getAsInt());
        assertEquals("数量不对", bill.get("RejectReason").getAsString());
    }

    @Test
    public void billDetailListsTheBillsMaterials() {
        login("admin", "123456");
        MaterialApplyBillDetailActivity d = start(MaterialApplyBillDetailActivity.class,
                MaterialApplyBillDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 1, null, null, null));
        waitFor(() -> texts(d.findViewById(R.id.recyclerView)).contains("墙砖"));
        // The seeded bill asks for 20 墙砖.
        assertTrue(texts(d.findViewById(R.id.recyclerView)).contains("申请量 20"));
    }

    @Test
    public void onlySavedBillsAreDeleted() {
        MaterialApplyBillsActivity b = forCustomer("申请单查询", "赵先生", MaterialApplyBillsActivity.class);
        View list = b.findViewById(R.id.recyclerView);
        waitFor(() -> texts(list).contains("SQ2024/001"));
        assertTrue(texts(list), texts(list).contains("已提交") && texts(list).contains("已保存"));
        // Delete on the first row, SQ2024/002, is refused because that bill is already submitted.
        tap(list, "删除", 0); // SQ2024/002, submitted
        assertEquals("当前单据不允许删除", toast());
        tap(list, "删除", 1); // SQ2024/001, saved
        confirm();
        waitFor(() -> "删除成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // Only SQ2024/002 is left on the server.
        assertEquals(1, bills().size());
        assertEquals("SQ2024/002", bills().get(0).getAsJsonObject().get("BillNo").getAsString());
        // The list drops the deleted row.
        waitFor(() -> !texts(list).contains("SQ2024/001"));
    }

    @Test
    public void appliedAmountOpensTheMaterialsApplyAndBillHistory() {
        MaterialListActivity a = forCustomer("材料申请", "赵先生", MaterialListActivity.class);
        // Tapping the applied amount opens that material's history.
        tap(tab(a, 0, "已申请20"), "已申请20", 0);
        // Built through a controller so the screen can later be recreated.
        ActivityController<MaterialRecordActivity> record = Robolectric.buildActivity(MaterialRecordActivity.class, nextStarted(a)).setup();
        ExpandableListView list = record.get().findViewById(R.id.expand_md_list);
        waitFor(() -> texts(list).contains("申报情况"));
        String shown = texts(list);
        assertTrue(shown, shown.contains("墙砖") && shown.contains("已申请 20") && shown.contains("申请量 20") && shown.contains("申请备注 先送一半"));
        // the billing records follow below: group 2, one bill of 15
        assertEquals(3, list.getExpandableListAdapter().getGroupCount());
        assertEquals("15", ((MaterialBill) list.getExpandableListAdapter().getChild(2, 0)).getSaleNum());
        // the phone is turned: the new screen shows the same records
        ExpandableListView turned = record.recreate().get().findViewById(R.id.expand_md_list);
        waitFor(() -> texts(turned).contains("申报情况"));
        assertEquals(shown, texts(turned));
    }

    @Test
    public void measureButtonsOpenTheMeasurementPages() throws Exception {
        MaterialListActivity a = forCustomer("材料申请", "赵先生", MaterialListActivity.class);
        View main = tab(a, 0, "墙砖");
        row(main, 1).findViewById(R.id.btn_measure_order).performClick(); // 墙砖: 待测量材料
        Intent add = nextStarted(a);
        assertEquals(WebViewActivity.class.getName(), add.getComponent().getClassName());
        // The add-measurement page is opened from the GroupItem URL, with the customer passed in
        // `main_param`.
        assertEquals("msm/3.6 meature_add.html", ((MainFeatures.GroupItem) add.getParcelableExtra("main_item")).getUrl());
        assertTrue(add.getStringExtra("main_param").contains("customer=1"));
        row(main, 0).findViewById(R.id.tv_watch_measure).performClick(); // 地砖: 测量已确认
        Intent view = nextStarted(a);
        assertEquals("msm/3.7 Material_meatureinfo.html", ((MainFeatures.GroupItem) view.getParcelableExtra("main_item")).getUrl());
        assertTrue(view.getStringExtra("main_param").contains("bid=1"));
        // A material whose measurement is confirmed hides the measure button.
        assertEquals(View.GONE, row(main, 0).findViewById(R.id.btn_measure_order).getVisibility());
        // Both pages are loaded so their rendered text can be checked.
        String measured = webPage(start(WebViewActivity.class, view)), order = webPage(start(WebViewActivity.class, add));
        assertTrue(measured, measured.contains("地砖 客厅 32.5平方米 张三"));
        // The order page shows this customer's address and nothing of the other customer, 钱女士.
        assertTrue(order, order.contains("赵先生 北京市朝阳区阳光花园3号楼2单元501") && !order.contains("钱女士"));
    }

    @Test
    public void specialMaterialsAreAppliedForOutsideTheBudget() {
        MaterialListActivity a = forCustomer("材料申请", "赵先生", MaterialListActivity.class);
        ((TabLayout) a.findViewById(android.R.id.tabs)).getTabAt(2).select();
        // Waits for the special tab, type -1, to list 水泥.
        tab(a, -1, "水泥");
        menu(a, R.id.menu_add);
        MaterialSpecialActivity s = start(MaterialSpecialActivity.class, nextStarted(a));
        s.findViewById(R.id.btn_apply).performClick();
        // Applying with no material chosen is refused.
        assertEquals("请选择材料", toast());
        ExpandableListView list = s.findViewById(R.id.list);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        // Group 0 is expanded so its materials get views.
        list.expandGroup(0);
        waitFor(() -> texts(list).contains("水泥"));
        // The matched text's parent is the material row that holds the checkbox.
        View child = (View) find(list, "水泥", new int[]{0}).getParent();
        child.findViewById(R.id.cbtn_material).performClick();
        // Ticking a material opens a quantity dialog, found by its fragment tag.
        waitFor(() -> s.getSupportFragmentManager().findFragmentByTag("add_material") != null);
        DialogFragment d = (DialogFragment) s.getSupportFragmentManager().findFragmentByTag("add_material");
        d.getDialog().findViewById(R.id.btn_shop).performClick();
        // An empty quantity is refused; a second press after typing 3 adds the material.
        assertEquals("申请量不能为空或者0!", toast());
        ((EditText) d.getDialog().findViewById(R.id.et_number)).setText("3");
        d.getDialog().findViewById(R.id.btn_shop).performClick();
        assertEquals("已选1种材料", ((android.widget.TextView) s.findViewById(R.id.tv_shop_count)).getText().toString());
        s.findViewById(R.id.btn_apply).performClick();
        MaterialApplyActivity m = start(MaterialApplyActivity.class, nextStarted(s));
        // The quantity typed in the dialog carries over to the apply screen.
        assertEquals("3", quantity(m, 1).getText().toString());
        menu(m, R.id.menu_save);
        confirm();
        waitFor(m::isFinishing);
        JsonObject line = bills().get(0).getAsJsonObject().getAsJsonArray("MaterielApplyBillDetailList").get(0).getAsJsonObject();
        assertEquals("水泥", line.get("MaterialName").getAsString());
        // The saved line carries ListType 1 and the quantity of 3 typed in the dialog.
        assertEquals(1, line.get("ListType").getAsInt());
        assertEquals(3, line.get("ApplyQuantity").getAsDouble(), 0);
    }
}
