/*
 * Tests the rectification assignment screen for a failed checklist item. modify() opens the first
 * 水电验收 record's questionnaire detail, waits for its single questionnaire, and taps btn_modify to
 * reach PatrolModifyListActivity. The first test changes the responsible person through
 * ChoicePeopleFragment, sets a deadline, and sends. It then logs in as lisi to find the item among
 * his rectifications waiting to be done. The second test checks that switching the row's notice
 * off leaves nothing to send.
 */
package com.valtefen.zztx.patrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.ListView;


import com.android.common.activity.FragmentViewActivity;
import com.google.gson.JsonObject;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.patrol.PatrolModifyListActivity;
import com.valtefen.zztx.ui.patrol.PatrolRecordListActivity;
import com.valtefen.zztx.ui.patrol.QuestionnaireListActivity;
import com.valtefen.zztx.ui.patrol.fragment.ChoicePeopleFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PatrolModifyTest extends PatrolBase {

    /** The submitted 水电验收 record opened from its list; its 整改指派 button tapped. */
    PatrolModifyListActivity modify() {
        PatrolRecordListActivity records = records();
        ((ListView) records.findViewById(R.id.list)).performItemClick(null, 0, 0);
        QuestionnaireListActivity detail = start(QuestionnaireListActivity.class, nextStarted(records));
        ListView list = detail.findViewById(R.id.list);
        // The submitted record has exactly one questionnaire, and the detail screen must have
        // loaded it before btn_modify can work from it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        detail.findViewById(R.id.btn_modify).performClick();
        PatrolModifyListActivity modify = start(PatrolModifyListActivity.class, nextStarted(detail));
        ListView rows = modify.findViewById(R.id.lv_patrol_mofigy);
        waitFor(() -> rows.getAdapter() != null);
        return modify;
    }

    @Test
    public void failedItemAssignedToAResponsiblePersonBecomesARectification() throws Exception {
        PatrolModifyListActivity modify = modify();
        ListView rows = modify.findViewById(R.id.lv_patrol_mofigy);
        assertEquals(1, rows.getAdapter().getCount());
        // Each row shows the question, the answer with its remark, the picture count, the notice
        // switch, and the default responsible person 张三.
        assertEquals("[1、 线管走向横平竖直, 不合格，备注:线管弯曲, 图片：1张, 发送整改通知, 张三, ]", texts(rows.getChildAt(0)).toString());
        // another responsible person picked from the customer's staff
        rows.getChildAt(0).findViewById(R.id.ll_select_person).performClick();
        Intent pick = nextStarted(modify);
        FragmentViewActivity people = start(FragmentViewActivity.class, new Intent(pick));
        ChoicePeopleFragment fragment = (ChoicePeopleFragment) people.getSupportFragmentManager().getFragments().get(0);
        androidx.recyclerview.widget.RecyclerView staff = fragment.getView().findViewById(R.id.recycler_view);
        waitFor(() -> staff.getAdapter() != null && staff.getAdapter().getItemCount() == 2);
        // The staff list has 2 people. Item 1 is 李四, shown as 李四-设计师 once chosen.
        fragment.onItemClick(null, 1, 0);
        shadowOf(modify).receiveResult(pick, Activity.RESULT_OK, shadowOf(people).getResultIntent());
        // the row drawn anew, as when it scrolls back into view, keeps the chosen person
        assertEquals("[1、 线管走向横平竖直, 不合格，备注:线管弯曲, 图片：1张, 发送整改通知, 李四-设计师, ]", texts(rows.getAdapter().getView(0, null, rows)).toString());
        // getChildAt(0) is the row actually on screen, which is the one whose date row opens the
        // picker.
        rows.getChildAt(0).findViewById(R.id.ll_date).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2031, 6, 9);
        // The month is zero-based, so the set date is 9 July 2031.
        confirm();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        modify.findViewById(R.id.btn_modify).performClick();
        waitFor(modify::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // 李四 now has it to rectify
        JsonObject r = get("lisi", "/api/DailyInspection/QuaryWaitRectificationsPaging?status=1").getAsJsonObject().getAsJsonArray("Rows").get(0).getAsJsonObject();
        // FailedContent joins the type, questionnaire, question, answer and remark with commas.
        assertEquals("水电验收,水电检查表,线管走向横平竖直,不合格,线管弯曲", r.get("FailedContent").getAsString());
        assertEquals("赵先生", r.get("CustomerName").getAsString());
        // The deadline chosen in the date dialog reaches the server unchanged, at midnight +08:00.
        assertEquals("2031-07-09T00:00:00+08:00", r.get("RequaireProcessDate").getAsString());
    }

    @Test
    public void switchedOffItemLeavesNothingToSend() {
        PatrolModifyListActivity modify = modify();
        ListView rows = modify.findViewById(R.id.lv_patrol_mofigy);
        ((android.widget.CompoundButton) rows.getChildAt(0).findViewById(R.id.switch_send_notice)).setChecked(false);
        modify.findViewById(R.id.btn_modify).performClick();
        // With the only row switched off, no row is left to send, and the screen answers with
        // 请选择责任人！.
        assertEquals("请选择责任人！", ShadowToast.getTextOfLatestToast());
    }
}
