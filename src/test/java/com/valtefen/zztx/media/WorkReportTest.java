/*
 * Exercises the work-report feature against the server. One test creates a report with a summary
 * and a chosen customer, saves it, reopens it from the list and submits it. The others check that
 * a save without a summary is refused, that a draft can be deleted while a submitted report is
 * read-only, and that submit or delete before the report loads does nothing. allPage reads the
 * list screen's first RecyclerView. serverReports fetches the user's reports as JSON with the
 * session token. openNew starts the editor from the list's add button. The list tests expect
 * exactly one report on the server at the start.
 */
package com.valtefen.zztx.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.common.http.RequestManager;
import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.report.ChoiceCustomerActivity;
import com.valtefen.zztx.ui.report.WorkReportAddActivity;
import com.valtefen.zztx.ui.report.WorkReportListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class WorkReportTest extends MediaTest {

    /** The "全部" page of the list screen (the first list laid out). */
    static RecyclerView allPage(WorkReportListActivity l) {
        // find searches depth-first, so this is the first RecyclerView in the view tree.
        return find(l.getWindow().getDecorView(), RecyclerView.class);
    }

    /** My reports as the server holds them, read over HTTP with the app's session. */
    static String serverReports() throws Exception {
        AppPreference p = AppPreference.getAppPreference();
        // ReportClass=0 is sent as the list filter; the stored token is the whole Cookie header,
        // carrying the logged-in session.
        HttpURLConnection c = (HttpURLConnection) new URL(p.getServerAddress() + "/Api/WorkReport/GetWorkReportList?ReportClass=0").openConnection();
        c.setRequestProperty("Cookie", p.getToken());
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    WorkReportAddActivity openNew(WorkReportListActivity l) {
        l.findViewById(R.id.btn_add).performClick();
        // The intent the add button started is taken from the list and used to start the editor.
        return start(WorkReportAddActivity.class, nextStarted(l));
    }

    @Test
    public void reportWithACustomerIsSavedListedOpenedAndSubmitted() throws Exception {
        main("admin");
        WorkReportListActivity l = start(WorkReportListActivity.class, item("工作日志"));
        // Exactly one report must be listed before adding, so a later count of 2 proves the new
        // report was stored.
        waitFor(() -> allPage(l).getAdapter() != null && allPage(l).getAdapter().getItemCount() == 1);
        WorkReportAddActivity add = openNew(l);
        ((EditText) add.findViewById(R.id.et_summary)).setText("阳光花园水电验收");
        add.findViewById(R.id.tv_customers).performClick();
        Intent pick = nextStarted(add);
        ChoiceCustomerActivity choice = start(ChoiceCustomerActivity.class, pick);
        RecyclerView rows = find(choice.getWindow().getDecorView(), RecyclerView.class);
        waitFor(() -> rows.getChildCount() > 0);
        // Clicking the first row selects that customer; the OK menu item then returns the choice.
        rows.getChildAt(0).performClick();
        shadowOf(choice).getOptionsMenu().performIdentifierAction(R.id.menu_ok, 0);
        // The chooser's result code and intent are handed to the editor, which fills the customers
        // field with the chosen name.
        shadowOf(add).receiveResult(pick, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertEquals("赵先生", ((TextView) add.findViewById(R.id.tv_customers)).getText().toString());
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The list started the editor for a result; RESULT_OK delivered for that intent makes the
        // list reload.
        shadowOf(l).receiveResult(shadowOf(l).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> allPage(l).getAdapter().getItemCount() == 2);
        // The newly saved report is expected at the top, as child 0.
        allPage(l).getChildAt(0).performClick();
        WorkReportAddActivity open = start(WorkReportAddActivity.class, nextStarted(l));
        EditText summary = open.findViewById(R.id.et_summary);
        // The report loads asynchronously; a non-empty summary means its data has arrived.
        waitFor(() -> summary.getText().length() > 0);
        assertEquals("阳光花园水电验收", summary.getText().toString());
        assertEquals("赵先生", ((TextView) open.findViewById(R.id.tv_customers)).getText().toString());
        open.findViewById(R.id.btn_submit).performClick();
        waitFor(open::isFinishing);
        // The pattern needs the summary and "Status":1 in the same JSON object. [^}]* cannot cross
        // a closing brace, so a Status from another report cannot match.
        assertTrue(serverReports(), serverReports().matches(".*\"SummaryContent\":\"阳光花园水电验收\"[^}]*\"Status\":1.*"));
    }

    @Test
    public void reportWithoutSummaryIsNotSent() throws Exception {
        main("admin");
        WorkReportListActivity l = start(WorkReportListActivity.class, item("工作日志"));
        WorkReportAddActivity add = openNew(l);
        add.findViewById(R.id.btn_save).performClick();
        // The refusal is shown as a toast, and the editor stays open.
        assertEquals("请输入工作总结", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // No report with "Status":0 on the server means the refused save stored nothing.
        assertFalse(serverReports().contains("\"Status\":0"));
    }

    @Test
    public void unsubmittedReportCanBeDeletedButASubmittedOneIsReadOnly() throws Exception {
        main("admin");
        WorkReportListActivity l = start(WorkReportListActivity.class, item("工作日志"));
        waitFor(() -> allPage(l).getAdapter() != null && allPage(l).getAdapter().getItemCount() == 1);
        allPage(l).getChildAt(0).performClick();
        WorkReportAddActivity done = start(WorkReportAddActivity.class, nextStarted(l));
        waitFor(() -> ((EditText) done.findViewById(R.id.et_summary)).getText().length() > 0);
        // For the existing report, the save button is hidden and the summary field disabled; the
        // test fails if either is shown or enabled.
        assertFalse(done.findViewById(R.id.btn_save).isShown() || done.findViewById(R.id.et_summary).isEnabled());
        WorkReportAddActivity add = openNew(l);
        ((EditText) add.findViewById(R.id.et_summary)).setText("待删除");
        add.findViewById(R.id.btn_save).performClick();
        waitFor(add::isFinishing);
        shadowOf(l).receiveResult(shadowOf(l).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        waitFor(() -> allPage(l).getAdapter().getItemCount() == 2);
        // Child 0 is the newest report, the draft just saved.
        allPage(l).getChildAt(0).performClick();
        WorkReportAddActivity draft = start(WorkReportAddActivity.class, nextStarted(l));
        waitFor(() -> ((EditText) draft.findViewById(R.id.et_summary)).getText().length() > 0);
        draft.findViewById(R.id.btn_delete).performClick();
        waitFor(draft::isFinishing);
        // The deleted draft's summary must no longer appear in the server's list.
        assertFalse(serverReports().contains("待删除"));
    }

    @Test
    public void submitOrDeleteTappedBeforeTheReportLoadsDoesNothing() throws Exception {
        main("admin");
        WorkReportListActivity l = start(WorkReportListActivity.class, item("工作日志"));
        waitFor(() -> allPage(l).getAdapter() != null && allPage(l).getAdapter().getItemCount() == 1);
        allPage(l).getChildAt(0).performClick();
        Intent open = nextStarted(l);
        // While the shared request queue is stopped, the editor's load request cannot complete, so
        // both clicks below happen before the report has data.
        RequestManager.getRequestQueue().stop();
        WorkReportAddActivity report = start(WorkReportAddActivity.class, open);
        report.findViewById(R.id.btn_submit).performClick();
        report.findViewById(R.id.btn_delete).performClick();
        // Restarting the queue lets the held load finish; the screen must still be open after it
        // does.
        RequestManager.getRequestQueue().start();
        waitFor(() -> ((EditText) report.findViewById(R.id.et_summary)).getText().length() > 0);
        assertFalse(report.isFinishing());
    }
}
