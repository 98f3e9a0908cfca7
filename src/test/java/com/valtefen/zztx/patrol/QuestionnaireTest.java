/*
 * Tests the questionnaire flow of 水电验收 records. Answers are saved in the phone's database, through
 * the DAO classes, until the record is submitted. Submitting is refused while the required
 * questionnaire has no picture. The later tests cover template ids kept over a second save, the
 * customer-visibility choice enabling submit, a remark surviving layout changes, answers of a
 * submitted record staying as they were, and the camera button opening the gallery. The record
 * list from records() is the entry point each time, and results between screens are delivered by
 * hand with receiveResult.
 */
package com.valtefen.zztx.patrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.patrol.PatrolRecordListActivity;
import com.valtefen.zztx.ui.patrol.QuestionListActivity;
import com.valtefen.zztx.ui.patrol.QuestionnaireListActivity;

import com.valtefen.zztx.dao.PatrolDetailDao;
import com.valtefen.zztx.dao.PatrolPictureDao;
import com.valtefen.zztx.dao.QuestionOptionsDao;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.dao.QuestionDao;
import com.valtefen.zztx.entity.PatrolPicture;
import com.valtefen.zztx.entity.Question;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.List;
import org.robolectric.shadows.ShadowToast;

public class QuestionnaireTest extends PatrolBase {

    static void submit(QuestionnaireListActivity naires) {
        // Submitting asks for confirmation first, so the dialog's positive button is pressed right
        // after the menu action.
        naires.onOptionsItemSelected(shadowOf(naires).getOptionsMenu().findItem(R.id.menu_submit));
        confirm();
    }

    @Test
    public void questionnaireAnsweredSavedOfflineThenSubmittedOnceTheRequiredItemHasAPicture() throws Exception {
        PatrolRecordListActivity records = records();
        // Item 0 of the record list's menu adds a new record.
        records.onOptionsItemSelected(shadowOf(records).getOptionsMenu().getItem(0));
        Intent addIntent = nextStarted(records);
        QuestionnaireListActivity naires = start(QuestionnaireListActivity.class, addIntent);
        ListView list = naires.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // "(必做)" follows the name of the questionnaire that must be filled in.
        assertEquals("水电检查表(必做)", texts(row(list, 0)).get(0));
        list.performItemClick(null, 0, 0);
        Intent qi = nextStarted(naires);
        QuestionListActivity questions = start(QuestionListActivity.class, qi);
        ListView qs = questions.findViewById(R.id.list);
        // Question 0 is failed and question 1 is passed. click is true only when a view with that
        // text handled the tap.
        assertTrue(click(qs.getChildAt(0), "不合格"));
        assertTrue(click(qs.getChildAt(1), "合格"));
        questions.onOptionsItemSelected(shadowOf(questions).getOptionsMenu().findItem(R.id.menu_save));
        // Saving writes the answers into the local database. The toast confirms the save happened
        // without any upload.
        assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
        shadowOf(naires).receiveResult(qi, Activity.RESULT_OK, shadowOf(questions).getResultIntent());
        // kept in the user's own database until it is submitted
        Question required = QuestionDao.getDao().queryForAll().stream().filter(q -> q.getQuesTempID() == 1).findFirst().get();
        // This first submit must fail, because the required question has no picture yet.
        submit(naires);
        waitFor(() -> "提交失败！您的必填项没有选择图片！".equals(ShadowToast.getTextOfLatestToast()));
        // a photo of the required item, stored as the gallery stores an uploaded one
        PatrolPicture photo = new PatrolPicture();
        // The picture is tied to the required question's record and questionnaire, and through
        // ownedId to the question itself. That is how the submit check finds it.
        photo.setPatrolDetailId(required.getPatrolDetailId());
        photo.setQuestionnaireId(required.getQuestionnaireId());
        photo.setOwnedId(required.getId());
        photo.setLocalPictureType(2);
        photo.setPicture("zztx_KH2024_001_ConstructionRecord/9.jpg");
        // The row is written straight into the local database, so the second submit sees a picture
        // without any upload screen.
        PatrolPictureDao.getDao().create(photo);
        submit(naires);
        waitFor(naires::isFinishing);
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        // the record list reloads from the server: the new record with its one failed item
        shadowOf(records).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(naires).getResultIntent());
        ListView rows = records.findViewById(R.id.list);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        // The new record lists one failed item, matching the single 不合格 answer above.
        assertTrue(texts(row(rows, 0)).toString(), texts(row(rows, 0)).containsAll(List.of("新增水电验收", "不合格项：1")));
    }

    @Test
    public void upArrowOnTheRecordListLeavesItAndKeepsTheRecordsStoredOnThePhone() throws Exception {
        PatrolRecordListActivity records = records();
        PatrolDetail draft = new PatrolDetail();
        draft.setRecordMainName("新增水电验收");
        // A record is stored on the phone before leaving, to show that the up arrow does not clear
        // it.
        PatrolDetailDao.getDao().create(draft);
        records.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(records.isFinishing());
        // Leaving by the up arrow starts no other screen.
        assertEquals(null, shadowOf(records).peekNextStartedActivity());
        // The locally stored record is still there after the screen finishes.
        assertEquals(1, PatrolDetailDao.getDao().countOf());
    }

    @Test
    public void questionnaireSavedASecondTimeKeepsItsTemplateIds() throws Exception {
        PatrolRecordListActivity records = records();
        records.onOptionsItemSelected(shadowOf(records).getOptionsMenu().getItem(0));
        QuestionnaireListActivity naires = start(QuestionnaireListActivity.class, nextStarted(records));
        ListView list = naires.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The questionnaire is opened and saved twice. The second round saves again without
        // changing any answer.
        for (int round = 0; round < 2; round++) {
            list.performItemClick(null, 0, 0);
            Intent qi = nextStarted(naires);
            QuestionListActivity questions = start(QuestionListActivity.class, qi);
            ListView qs = questions.findViewById(R.id.list);
            if (round == 0) {
                assertTrue(click(qs.getChildAt(0), "不合格"));
                assertTrue(click(qs.getChildAt(1), "合格"));
            }
            questions.onOptionsItemSelected(shadowOf(questions).getOptionsMenu().findItem(R.id.menu_save));
            assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
            shadowOf(naires).receiveResult(qi, Activity.RESULT_OK, shadowOf(questions).getResultIntent());
        }
        // Every question and option row still carries a nonzero template id after the second save.
        for (Question q : QuestionDao.getDao().queryForAll()) assertTrue(q.toString(), q.getQuesTempID() != 0);
        for (com.valtefen.zztx.entity.QuestionOptions o : QuestionOptionsDao.getDao().queryForAll()) assertTrue(o.toString(), o.getOptionsTempID() != 0);
    }

    @Test
    public void changingWhetherTheCustomerCanSeeASubmittedRecordEnablesSubmit() {
        PatrolRecordListActivity records = records();
        ((ListView) records.findViewById(R.id.list)).performItemClick(null, 0, 0);
        QuestionnaireListActivity detail = start(QuestionnaireListActivity.class, nextStarted(records));
        android.widget.RadioGroup canSee = detail.findViewById(R.id.rg_can_see);
        // loaded as seen by the customer, then set to the company's default (not seen)
        waitFor(() -> canSee.getCheckedRadioButtonId() == R.id.rb_can_see_no);
        android.view.MenuItem submit = shadowOf(detail).getOptionsMenu().findItem(R.id.menu_submit);
        // Submit stays disabled on a submitted record until something on it changes.
        assertTrue(!submit.isEnabled());
        detail.findViewById(R.id.rb_can_see_yes).performClick();
        // Picking the other visibility choice counts as a change and enables submit.
        assertTrue(submit.isEnabled());
    }

    @Test
    public void remarkTypedForOneQuestionStaysWhenTheKeyboardOpensAndClosesAgain() {
        PatrolRecordListActivity records = records();
        records.onOptionsItemSelected(shadowOf(records).getOptionsMenu().getItem(0));
        QuestionnaireListActivity naires = start(QuestionnaireListActivity.class, nextStarted(records));
        ListView list = naires.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        QuestionListActivity questions = start(QuestionListActivity.class, nextStarted(naires));
        ListView qs = questions.findViewById(R.id.list);
        android.view.View content = questions.findViewById(R.id.lv_content);
        int[] heights = {1000, 2000, 1000, 2000}; // keyboard shown, hidden, shown, hidden
        for (int i = 0; i < heights.length; i++) {
            // The remark is typed after the first shrink of the content (keyboard shown), so the
            // next layouts must keep it.
            if (i == 1) {
                qs.getChildAt(0).findViewById(R.id.tv_message).performClick();
                ((android.widget.EditText) questions.findViewById(R.id.et_remark)).setText("线管弯曲");
            }
            // Laying the content out at a new height, followed by idling the main looper,
            // reproduces the keyboard opening or closing and runs whatever the screen posts in
            // reply.
            content.layout(0, 0, 1080, heights[i]);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // The remark must have reached question 0's model, not only the EditText.
        assertEquals("线管弯曲", ((Question) qs.getAdapter().getItem(0)).getQuesRemark());
    }

    @Test
    public void tappingAnAnswerOfASubmittedRecordLeavesItAsItWas() {
        PatrolRecordListActivity records = records();
        ((ListView) records.findViewById(R.id.list)).performItemClick(null, 0, 0);
        QuestionnaireListActivity detail = start(QuestionnaireListActivity.class, nextStarted(records));
        ListView list = detail.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        QuestionListActivity questions = start(QuestionListActivity.class, nextStarted(detail));
        ListView qs = questions.findViewById(R.id.list);
        android.view.View option = qs.getChildAt(0).findViewById(R.id.layout_content);
        while (!(option instanceof android.widget.RadioButton)) option = ((android.view.ViewGroup) option).getChildAt(0);
        boolean answered = ((Question) qs.getAdapter().getItem(0)).getQuestionOptionsList().get(0).isCheck();
        // a finger's tap on the first option
        long t = android.os.SystemClock.uptimeMillis();
        // Real down and up touch events are sent instead of performClick, so the tap goes through
        // the same touch path as a finger's.
        option.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        option.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After the tap, the first option's checked state must equal what it was before.
        assertEquals(answered, ((Question) qs.getAdapter().getItem(0)).getQuestionOptionsList().get(0).isCheck());
    }

    @Test
    public void cameraButtonOfANewRecordOpensItsGallery() {
        PatrolRecordListActivity records = records();
        records.onOptionsItemSelected(shadowOf(records).getOptionsMenu().getItem(0));
        QuestionnaireListActivity naires = start(QuestionnaireListActivity.class, nextStarted(records));
        ListView list = naires.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // On a new record the camera button opens the gallery.
        naires.findViewById(R.id.btn_camera).performClick();
        com.valtefen.zztx.ui.gallery.GalleryActivity gallery = start(com.valtefen.zztx.ui.gallery.GalleryActivity.class, nextStarted(naires));
        androidx.recyclerview.widget.RecyclerView grid = gallery.findViewById(R.id.grid);
        // Grid children appear only once the gallery has loaded and laid out its items, and the
        // screen must still be open then.
        waitFor(() -> grid.getChildCount() > 0);
        assertTrue(!gallery.isFinishing());
    }
}
