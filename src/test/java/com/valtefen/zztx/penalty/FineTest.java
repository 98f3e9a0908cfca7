/*
 * Exercises issuing fines and reading them back. The fine form is filled by choosing a customer,
 * type, target and flow from picker screens, with pickRow handling each round trip, and is then
 * submitted with an amount. The tests check the validation toasts in the order the form raises
 * them. The stored bill is then confirmed through another user's reminder screen, through the
 * server's bill listing over HTTP, or through the three-page my-penalties pager.
 */
package com.valtefen.zztx.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.common.activity.FragmentViewActivity;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.msg.MessageNewActivity;
import com.valtefen.zztx.ui.penalty.ChoiceCustomerActivity;
import com.valtefen.zztx.ui.penalty.FineFlowActivity;
import com.valtefen.zztx.ui.penalty.GoFineActivity;
import com.valtefen.zztx.ui.penalty.MyPenaltyActivity;
import com.valtefen.zztx.ui.penalty.PenaltyDetailActivity;
import com.valtefen.zztx.ui.penalty.SelectedFinedPersonActivity;
import com.valtefen.zztx.ui.penalty.SelectedFinedSupplyActivity;

import org.junit.Test;

public class FineTest extends PenaltyAppTest {

    private static GoFineActivity goFine() {
        GoFineActivity a = start(GoFineActivity.class, openItem("admin", "发起罚款"));
        // The tests act only once both the content view and the fine-flow row are visible.
        waitFor(() -> a.findViewById(R.id.content_view).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.ll_fine_flow).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Sets the amount and presses submit without waiting. Callers then read the toast or wait for
     * the form to finish.
     */
    private static void submit(GoFineActivity a, String amount) {
        ((EditText) a.findViewById(R.id.et_penalty_amount)).setText(amount);
        a.findViewById(R.id.btn_submit).performClick();
    }

    /**
     * The type picker is the generic FragmentViewActivity, so that is the class next checks the
     * started intent against.
     */
    private static void pickCustomerAndType(GoFineActivity a) {
        pickRow(a, a.findViewById(R.id.tv_relate_customer), ChoiceCustomerActivity.class, "赵先生");
        pickRow(a, a.findViewById(R.id.tv_type), FragmentViewActivity.class, "安全违规");
    }

    @Test
    public void issueAFineToAPersonForACustomer() {
        GoFineActivity a = goFine();
        // An empty form is refused with the missing-customer toast, so the customer is checked
        // before any other field.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择关联客户", toast());
        pickCustomerAndType(a);
        pickRow(a, a.findViewById(R.id.tv_target_person), SelectedFinedPersonActivity.class, "张三");
        pickRow(a, a.findViewById(R.id.ll_fine_flow), FineFlowActivity.class, "罚款审批");
        assertEquals("赵先生", text(a, R.id.tv_relate_customer));
        assertEquals("张三", text(a, R.id.tv_target_person));
        ((EditText) a.findViewById(R.id.et_fine_reason)).setText("未清理建筑垃圾");
        // After the two-photo step, the picture counter must read "*2".
        twoPhotos(a, a.findViewById(R.id.tv_fine_picture));
        assertEquals("*2", text(a, R.id.tv_fine_picture));
        submit(a, "150");
        // On success the form finishes itself, and the success toast follows.
        waitFor(a::isFinishing);
        assertEquals("罚款成功", toast());

        // the fined person is reminded and opens the stored bill
        MessageNewActivity messages = start(MessageNewActivity.class, openItem("zhangsan", "消息提醒"));
        // Page 0 of the tab host lists the unread reminders. The row is found by the fine reason,
        // which the reminder shows.
        clickRow(page(messages, android.R.id.tabcontent, 0).findViewById(R.id.list), "未清理建筑垃圾");
        PenaltyDetailActivity bill = next(messages, PenaltyDetailActivity.class);
        // The bill formats the amount with a currency sign and two decimals, so the 150 entered
        // above appears as ¥150.00.
        waitFor(() -> "¥150.00".equals(text(bill, R.id.tv_penalty_amount)));
        assertEquals("赵先生", text(bill, R.id.tv_relate_customer));
        assertEquals("安全违规", text(bill, R.id.tv_penalty_type));
        assertEquals("*2", text(bill, R.id.tv_fine_picture));
    }

    @Test
    public void fineOnASupplierNeedsItsOwnTargetAFlowAndANumber() throws Exception {
        GoFineActivity a = goFine();
        pickCustomerAndType(a);
        pickRow(a, a.findViewById(R.id.tv_target_person), SelectedFinedPersonActivity.class, "张三");
        // Switching the target kind to company clears the person already chosen. The target text
        // becomes empty, and the next submit asks for a target again.
        a.findViewById(R.id.rb_company).performClick();
        assertEquals("", text(a, R.id.tv_target_person));
        submit(a, "80");
        assertEquals("请选择被罚款人", toast());
        // A supplier target comes from its own picker screen, not from the person picker.
        pickRow(a, a.findViewById(R.id.tv_target_person), SelectedFinedSupplyActivity.class, "示例建材供应商");
        submit(a, "80");
        assertEquals("请选择罚款流程", toast());
        pickRow(a, a.findViewById(R.id.ll_fine_flow), FineFlowActivity.class, "罚款审批");
        // "12a" is not a number. It is reported only once the target and flow are set, so the
        // amount is checked last.
        submit(a, "12a");
        assertEquals("请输入正确的罚款金额", toast());
        submit(a, "80");
        waitFor(a::isFinishing);
        // The new bill is read back as admin. The JSON must carry the chosen supplier, amount 80,
        // customer id 1, the type name and flow id 1. The comma after the id keeps a longer id
        // such as 10 from matching.
        String bills = http("admin", "/api/ConstructionRecord/GetCurrentUserPenaltyBills?pageNo=1&pageSize=20");
        assertTrue(bills, bills.contains("\"SupplyName\":\"示例建材供应商\"") && bills.contains("\"PenaltyAmount\":80")
                && bills.contains("\"IntentCustomerId\":1,") && bills.contains("\"BillClassName\":\"安全违规\"") && bills.contains("\"workflowDefineId\":1"));
    }

    @Test
    public void upLeavesANewFine() {
        GoFineActivity a = goFine();
        // Up finishes the form without starting another screen, so the started-activity queue
        // stays empty.
        shadowOf(a).clickMenuItem(android.R.id.home);
        assertTrue(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void finedPersonOpensTheBillFromItsReminder() {
        // This test depends on a fine that already exists in the server data for this user's
        // reminders, not on one created by another test.
        MessageNewActivity messages = start(MessageNewActivity.class, openItem("lisi", "消息提醒"));
        RecyclerView unread = page(messages, android.R.id.tabcontent, 0).findViewById(R.id.list);
        clickRow(unread, "材料堆放杂乱");
        PenaltyDetailActivity bill = next(messages, PenaltyDetailActivity.class);
        waitFor(() -> "孙先生".equals(text(bill, R.id.tv_relate_customer)));
        // An amount with cents keeps both decimals, shown as ¥500.50.
        assertEquals("¥500.50", text(bill, R.id.tv_penalty_amount));
        assertEquals("管理员", text(bill, R.id.tv_create_person));
        assertEquals("材料堆放杂乱", text(bill, R.id.tv_penalty_reason));
        assertEquals("质量问题", text(bill, R.id.tv_penalty_type));
        assertEquals("*1", text(bill, R.id.tv_fine_picture));
    }

    @Test
    public void myPenaltiesShowWhatIGaveAndWhatIReceived() {
        MyPenaltyActivity a = start(MyPenaltyActivity.class, openItem("admin", "我的罚款"));
        // Page 0 lists all fines, page 1 those given and page 2 those received. The wait needs all
        // three counts at once because each page fills its own list.
        ListView all = page(a, R.id.view_pager, 0).findViewById(R.id.list);
        ListView given = page(a, R.id.view_pager, 1).findViewById(R.id.list);
        ListView received = page(a, R.id.view_pager, 2).findViewById(R.id.list);
        waitFor(() -> rows(all) == 2 && rows(given) == 1 && rows(received) == 1);
        // On the all page, the name field states the direction and the amount: a fine given reads
        // as fining someone, and a fine received as being fined by someone.
        assertEquals("罚李四，¥500.50", cell(all, 0, R.id.tv_name));
        assertEquals("被张三罚，¥200.00", cell(all, 1, R.id.tv_name));
        assertEquals("李四", cell(given, 0, R.id.tv_be_penalty_person));
        assertEquals("张三", cell(received, 0, R.id.tv_create_person));
        click(received, 0);
        PenaltyDetailActivity bill = next(a, PenaltyDetailActivity.class);
        // The received fine's detail is identified by its reason text.
        waitFor(() -> "现场未戴安全帽".equals(text(bill, R.id.tv_penalty_reason)));
    }
}
