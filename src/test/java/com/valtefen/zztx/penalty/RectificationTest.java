/*
 * Covers project rectification and its audit. A header answers an open rectification with
 * feedback, and an auditor approves or rejects feedback. Each outcome is checked by reopening the
 * screens through openItem and reading their pager lists. The act helper carries the path the
 * tests share: list row, detail screen, action button and feedback screen, with pick returning the
 * feedback result to the detail. The last test cuts off the server port to check that a detail
 * which never loaded still accepts taps.
 */
package com.valtefen.zztx.penalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.android.common.http.RequestManager;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.rectification.ProjRectificationActivity;
import com.valtefen.zztx.ui.rectification.activity.OperationRecordListActivity;
import com.valtefen.zztx.ui.rectification.activity.RectificationDetailActivity;
import com.valtefen.zztx.ui.rectification.activity.RectificationFeedbackActivity;
import com.valtefen.zztx.ui.rectificationAudit.activity.RectificationAuditActivity;

import org.junit.Test;

public class RectificationTest extends PenaltyAppTest {

    /**
     * Both screens used here keep their pending items on page 0 and their finished items on page
     * 1.
     */
    private static ListView list(FragmentActivity a, int tab) {
        return page(a, R.id.view_pager, tab).findViewById(R.id.list);
    }

    /** Opens the detail of the row showing text, presses the button and sends content (empty: first the mistake, then two photos) from the feedback screen. */
    private static void act(FragmentActivity a, ListView l, int textId, String text, int button, String content) {
        // find is polled until the row shows, then run again to get the index for the click.
        waitFor(() -> find(l, textId, text) >= 0);
        click(l, find(l, textId, text));
        RectificationDetailActivity detail = next(a, RectificationDetailActivity.class);
        // The detail counts as loaded once its progress view is gone.
        waitFor(() -> detail.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        // pick reads the request code, starts the feedback screen, runs this lambda, waits for the
        // screen to finish and returns its result to the detail.
        pick(detail, detail.findViewById(button), RectificationFeedbackActivity.class, feedback -> {
            // An empty content argument also selects the default text "已重新做防水", which the first
            // test later searches for in the rectified list.
            if (content.isEmpty()) {
                feedback.findViewById(R.id.btn_submit).performClick();
                assertEquals("请输入内容", toast());
                twoPhotos(feedback, feedback.findViewById(R.id.tv_picture));
            }
            ((EditText) feedback.findViewById(R.id.et_content)).setText(content.isEmpty() ? "已重新做防水" : content);
            feedback.findViewById(R.id.btn_submit).performClick();
        });
        // The assertion follows back with no wait, so handling the feedback result must finish the
        // detail at once.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void headerAnswersARectificationAndItMovesToRectified() {
        ProjRectificationActivity a = start(ProjRectificationActivity.class, openItem("admin", "项目整改"));
        act(a, list(a, 0), R.id.tv_not_rectfication_info, "卫生间防水层破损", R.id.btn_do, "");

        // A second screen is started so that its lists come from a fresh load after the feedback.
        ProjRectificationActivity again = start(ProjRectificationActivity.class, openItem("admin", "项目整改"));
        ListView done = list(again, 1);
        waitFor(() -> find(done, R.id.tv_rectfication_explain, "已重新做防水") >= 0);
        // The feedback person is shown after a label and two spaces.
        assertEquals("反馈人  管理员", cell(done, find(done, R.id.tv_rectfication_explain, "已重新做防水"), R.id.tv_rectfication_people));
        click(done, find(done, R.id.tv_rectfication_explain, "已重新做防水"));
        RectificationDetailActivity detail = next(again, RectificationDetailActivity.class);
        // The feedback's two photos appear as " *2", with a leading space that the fine screens do
        // not use.
        waitFor(() -> " *2".equals(text(detail, R.id.tv_feedback_pic)));
        // The pending page now shows the empty-list message, because the answered item was its
        // only entry.
        waitFor(() -> "空空如也！".equals(text(page(again, R.id.view_pager, 0), R.id.tv_response_message)));
    }

    @Test
    public void auditorFindsAFeedbackAndApprovesIt() {
        RectificationAuditActivity a = start(RectificationAuditActivity.class, openItem("admin", "整改审核"));
        ListView waiting = list(a, 0);
        // Two feedbacks await audit. Searching for a word from one of them narrows the list to one
        // row.
        waitFor(() -> rows(waiting) == 2);
        ((EditText) page(a, R.id.view_pager, 0).findViewById(R.id.et_search)).setText("穿管");
        // The search field and button belong to the page's fragment view, so they are reached
        // through page and not through the activity.
        page(a, R.id.view_pager, 0).findViewById(R.id.btn_search).performClick();
        waitFor(() -> rows(waiting) == 1);
        assertEquals("反馈人  张三", cell(waiting, 0, R.id.tv_not_rectfication_respons_person));
        act(a, waiting, R.id.tv_not_rectfication_info, "已全部穿管", R.id.btn_audit, "验收合格");

        // On a freshly opened audit screen, the audited page must hold the approved feedback with
        // the auditor's label.
        RectificationAuditActivity again = start(RectificationAuditActivity.class, openItem("admin", "整改审核"));
        ListView audited = list(again, 1);
        waitFor(() -> rows(audited) == 1);
        assertEquals("验收合格", cell(audited, 0, R.id.tv_rectfication_explain));
        assertEquals("审核人  管理员", cell(audited, 0, R.id.tv_rectfication_people));
    }

    @Test
    public void rejectedRectificationReturnsToItsHeaderShownRejectedWithItsRecords() {
        RectificationAuditActivity audit = start(RectificationAuditActivity.class, openItem("admin", "整改审核"));
        // After the rejection, the header's pending list shows the item under its original issue
        // text, not the feedback text.
        act(audit, list(audit, 0), R.id.tv_not_rectfication_info, "已加固栏杆", R.id.btn_reject, "栏杆仍晃动");

        ProjRectificationActivity a = start(ProjRectificationActivity.class, openItem("admin", "项目整改"));
        ListView todo = list(a, 0);
        waitFor(() -> find(todo, R.id.tv_not_rectfication_info, "阳台栏杆松动") >= 0);
        click(todo, find(todo, R.id.tv_not_rectfication_info, "阳台栏杆松动"));
        RectificationDetailActivity detail = next(a, RectificationDetailActivity.class);
        // The rejected detail shows the reject state and reason and makes the action button
        // visible again, so the header can answer once more.
        waitFor(() -> "驳回".equals(text(detail, R.id.tv_state)));
        assertEquals("栏杆仍晃动", text(detail, R.id.tv_audit_info));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_do).getVisibility());
        // The finish date carries the extension note after the date.
        assertEquals("2024-03-14(延期2天)", text(detail, R.id.tv_finish_date));
        detail.findViewById(R.id.tv_operate_record).performClick();
        OperationRecordListActivity records = next(detail, OperationRecordListActivity.class);
        ListView l = records.findViewById(R.id.lv_operation_record);
        // Three operation records are expected, and the rejection is the last of them.
        assertEquals(3, rows(l));
        assertEquals("驳回", cell(l, 2, R.id.tv_log_type));
    }

    @Test
    public void aDetailThatFailedToLoadTakesRowTapsWithoutCrashing() {
        ProjRectificationActivity a = start(ProjRectificationActivity.class, openItem("admin", "项目整改"));
        ListView todo = list(a, 0);
        waitFor(() -> find(todo, R.id.tv_not_rectfication_info, "卫生间防水层破损") >= 0);
        click(todo, find(todo, R.id.tv_not_rectfication_info, "卫生间防水层破损"));
        // The port is changed only after the list has loaded and the row was clicked, so only the
        // detail's own request is affected.
        RequestManager.setServerPort(1); // no server there: the detail does not load
        RectificationDetailActivity detail = next(a, RectificationDetailActivity.class);
        // The progress view is expected to hide even though the load failed.
        waitFor(() -> detail.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        // Tapping the picture and content rows of a detail with no data must leave the screen
        // open.
        detail.findViewById(R.id.ll_disqualification_pic).performClick();
        detail.findViewById(R.id.ll_failed_content).performClick();
        assertFalse(detail.isFinishing());
    }
}
