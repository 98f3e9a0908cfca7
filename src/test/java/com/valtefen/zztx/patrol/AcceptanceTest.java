/*
 * Runs the construction-acceptance flow for one customer through three screens: the check types,
 * the records of one type, and the question check. types opens the type list from the customer
 * pick. records opens the records of the type in row 0, and check opens the question screen with
 * its two questions. done hands the check's result back and waits for the records to reload with
 * two groups. Each opening helper stores the started intent in a one-element array, so the caller
 * can later deliver a result for that intent. The tests check status texts, the required-photo
 * rule, date picking, sending to the customer and the answers the server holds.
 */
package com.valtefen.zztx.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.check.CheckQuestionActivity;
import com.valtefen.zztx.ui.check.CheckRecordActivity;
import com.valtefen.zztx.ui.check.CheckTypeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class AcceptanceTest extends PatrolBase {

    /** 施工验收 for 赵先生: its check types listed. */
    CheckTypeActivity types() {
        CheckTypeActivity types = start(CheckTypeActivity.class, customer("施工验收", "赵先生"));
        ListView list = types.findViewById(R.id.list);
        // Only the adapter's presence is awaited, not its contents.
        waitFor(() -> list.getAdapter() != null);
        return types;
    }

    /** The records of the type in row 0, loaded; opened holds the intent. */
    static CheckRecordActivity records(CheckTypeActivity types, Intent[] opened) {
        ((ListView) types.findViewById(R.id.list)).performItemClick(null, 0, 0);
        // The intent is kept for the caller, who later delivers the records screen's result
        // against it.
        opened[0] = nextStarted(types);
        CheckRecordActivity records = start(CheckRecordActivity.class, opened[0]);
        // Loading counts as finished when the progress view is GONE; the list contents are not
        // checked here.
        waitFor(() -> records.findViewById(R.id.progress_view).getVisibility() == View.GONE);
        return records;
    }

    /** The check screen opened from the records, its questions loaded. */
    static CheckQuestionActivity check(CheckRecordActivity records, Intent[] opened) {
        records.findViewById(R.id.btn_check).performClick();
        opened[0] = nextStarted(records);
        CheckQuestionActivity check = start(CheckQuestionActivity.class, opened[0]);
        ListView qs = check.findViewById(R.id.list);
        // Exactly two questions must be listed; the tests address them as children 0 and 1.
        waitFor(() -> qs.getAdapter() != null && qs.getAdapter().getCount() == 2);
        return check;
    }

    /** The check sent back to the records screen, which reloads. */
    static void done(CheckRecordActivity records, Intent opened, CheckQuestionActivity check) {
        // The check screen finishes on success. Its result intent is then delivered to the records
        // screen against the intent that opened the check.
        waitFor(check::isFinishing);
        shadowOf(records).receiveResult(opened, Activity.RESULT_OK, shadowOf(check).getResultIntent());
        ExpandableListView rows = records.findViewById(R.id.list);
        // Two groups mean the records have reloaded with the saved answers.
        waitFor(() -> rows.getExpandableListAdapter() != null && rows.getExpandableListAdapter().getGroupCount() == 2);
    }

    /** Photos of the question in row v, through the gallery. */
    static void photo(CheckQuestionActivity check, View v) {
        // The photo steps start from the camera button of that question's row.
        twoPhotos(check, v.findViewById(R.id.btn_camera));
    }

    @Test
    public void passedCheckWithPhotoOfTheRequiredItemIsListedAndSentToTheCustomer() throws Exception {
        CheckTypeActivity types = types();
        ListView list = types.findViewById(R.id.list);
        assertTrue(texts(row(list, 0)).containsAll(List.of("未验收", "水电验收")));
        // opened holds the intent that started the records screen, and checkOpened the one that
        // started the check screen.
        Intent[] opened = new Intent[1], checkOpened = new Intent[1];
        CheckRecordActivity records = records(types, opened);
        assertEquals("空空如也", ((TextView) records.findViewById(R.id.tv_response_message)).getText().toString());
        CheckQuestionActivity check = check(records, checkOpened);
        ListView qs = check.findViewById(R.id.list);
        assertTrue(click(qs.getChildAt(0), "合格"));
        assertTrue(click(qs.getChildAt(1), "合格"));
        check.findViewById(R.id.btn_pass).performClick();
        confirm();
        // the required item has no photo yet: refused
        waitFor(() -> "提交失败！您的必填项没有选择图片！".equals(ShadowToast.getTextOfLatestToast()));
        photo(check, qs.getChildAt(0));
        check.findViewById(R.id.btn_pass).performClick();
        confirm();
        done(records, checkOpened[0], check);
        assertEquals("验收提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("当前状态:验收通过", ((TextView) records.findViewById(R.id.tv_state)).getText().toString());
        ExpandableListView rows = records.findViewById(R.id.list);
        rows.expandGroup(0);
        // The group view's texts are the question's number and title, compared as one list string.
        assertEquals("[1.线管走向横平竖直]", texts(rows.getExpandableListAdapter().getGroupView(0, true, null, rows)).toString());
        View answer = rows.getExpandableListAdapter().getChildView(0, 0, true, null, rows);
        assertTrue(texts(answer).containsAll(List.of("管理员", "合格")));
        // ask the customer to confirm
        records.findViewById(R.id.btn_send_to_customer).performClick();
        waitFor(() -> "发起业主确认成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The first record the server lists for customer 1 and type 1 is read back.
        JsonObject saved = get("/Api/Acceptance/GetAcceptRecordList?intentCustomerId=1&quesNaireTypeId=1").getAsJsonArray().get(0).getAsJsonObject();
        assertTrue(saved.get("IsExistSendCustomer").getAsBoolean());
        // The stored picture is a server path under the record's folder rather than a local file
        // path, showing the photo was uploaded.
        assertTrue(saved.getAsJsonArray("QuestionList_2").get(0).getAsJsonObject().getAsJsonArray("QuestionPicList").get(0).getAsJsonObject()
                .get("Picture").getAsString().startsWith("zztx_KH2024_001_ConstructionRecord/"));
        // back on the types: passed, the customer not yet confirmed
        records.onBackPressed();
        // RESULT_OK for the records intent makes the type list reload. Its row then shows both the
        // state and that the customer has not confirmed.
        shadowOf(types).receiveResult(opened[0], Activity.RESULT_OK, null);
        waitFor(() -> texts(row(list, 0)).contains("通过"));
        assertTrue(texts(row(list, 0)).toString(), texts(row(list, 0)).contains("客户未确认"));
    }

    @Test
    public void failedCheckSetsTheNextDateThenARecheckKeepsItsPhotoAndASecondSendingIsConfirmedFirst() throws Exception {
        CheckTypeActivity types = types();
        Intent[] opened = new Intent[1], checkOpened = new Intent[1];
        CheckRecordActivity records = records(types, opened);
        CheckQuestionActivity check = check(records, checkOpened);
        ListView qs = check.findViewById(R.id.list);
        assertTrue(click(qs.getChildAt(0), "不合格"));
        assertTrue(click(qs.getChildAt(1), "合格"));
        photo(check, qs.getChildAt(0));
        check.findViewById(R.id.btn_not_pass).performClick();
        confirm();
        // not passed: the next check's date is picked
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2030, 4, 20);
        confirm();
        done(records, checkOpened[0], check);
        assertEquals("当前状态:验收不通过", ((TextView) records.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("下次验收时间  2030-05-20", ((TextView) records.findViewById(R.id.tv_next_check_date)).getText().toString());
        // A failed check offers no sending to the customer.
        assertEquals(View.GONE, records.findViewById(R.id.btn_send_to_customer).getVisibility());
        ListView list = types.findViewById(R.id.list);
        shadowOf(types).receiveResult(opened[0], Activity.RESULT_OK, null);
        waitFor(() -> texts(row(list, 0)).contains("不通过"));
        assertTrue(texts(row(list, 0)).toString(), texts(row(list, 0)).contains("下次验收时间  2030-05-20"));
        // the re-check starts from the last one, its photo already uploaded: passing needs no new one
        check = check(records, checkOpened);
        qs = check.findViewById(R.id.list);
        // Only question 0 is answered again; question 1 keeps its earlier answer.
        assertTrue(click(qs.getChildAt(0), "合格"));
        check.findViewById(R.id.btn_pass).performClick();
        confirm();
        done(records, checkOpened[0], check);
        records.findViewById(R.id.btn_send_to_customer).performClick();
        waitFor(() -> "发起业主确认成功！".equals(ShadowToast.getTextOfLatestToast()));
        // opened again later: it was sent already, so sending again asks first
        shadowOf(types).receiveResult(opened[0], Activity.RESULT_OK, null);
        waitFor(() -> texts(row(list, 0)).contains("通过"));
        // The records screen is opened afresh from the type list, so it loads the record's state
        // again.
        records = records(types, opened);
        // Clearing toasts means the success toast awaited below can only come from this second
        // sending.
        ShadowToast.reset();
        records.findViewById(R.id.btn_send_to_customer).performClick();
        assertEquals("已发送过客户确认了，是否继续发送？", shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        // Accepting the question sends the confirmation request again.
        confirm();
        waitFor(() -> "发起业主确认成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject answers = get("/Api/Acceptance/GetAcceptRecordList?intentCustomerId=1&quesNaireTypeId=1").getAsJsonArray().get(0).getAsJsonObject();
        // The first option name of each of the two stored answers is checked, in the order the
        // server lists them.
        assertEquals(2, answers.getAsJsonArray("QuestionList_2").size());
        assertEquals("合格", answers.getAsJsonArray("QuestionList_2").get(0).getAsJsonObject().getAsJsonArray("QuesOptionsList").get(0).getAsJsonObject().get("OptionsName").getAsString());
        assertEquals("不合格", answers.getAsJsonArray("QuestionList_2").get(1).getAsJsonObject().getAsJsonArray("QuesOptionsList").get(0).getAsJsonObject().get("OptionsName").getAsString());
    }
}
