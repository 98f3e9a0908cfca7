/*
 * Form screen for one work report, used both to create a report and to view or edit an existing
 * one. onCreate wires the views and, in edit mode, asks the presenter to load the report;
 * handlerLoadSuccess then fills the form and locks it when the status is not 0. The date, customer
 * and remind-user pickers update mReportDate, mCustomers and mRemindUsers, and save() builds the
 * report from these fields and the text boxes before calling save or update. Submit and delete act
 * on the loaded report's id. All presenter results go through handlerSave, which closes the screen
 * with RESULT_OK on success.
 */
package com.valtefen.zztx.ui.report;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ChoiceUser;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.WorkReport;
import com.valtefen.zztx.presenter.i.IWorkReportPresenter;
import com.valtefen.zztx.presenter.impl.WorkReportPresenter;
import com.valtefen.zztx.ui.chat.ChoiceRemindPeopleActivity;
import com.valtefen.zztx.ui.view.INewWorkReportView;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.activity.AppBaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 新增或查看工作日志。type 1 新增，2 查看已有日志（未提交的可修改、提交、删除）。
 * 关联客户以JSON保存在Customers中，提醒人以逗号分隔的id和姓名保存
 */
public class WorkReportAddActivity extends AppBaseActivity implements INewWorkReportView, View.OnClickListener {
    private static final String EXTRA_WORK_REPORT = "work_report";
    private static final String EXTRA_TYPE = "type";
    /**
     * Only this value is checked; any other type, including the 1 used for a new report, opens a
     * blank form.
     */
    private static final int TYPE_EDIT = 2;
    private static final int REQUEST_CUSTOMER = 1;
    private static final int REQUEST_REMIND = 2;

    private RadioGroup rgReportClass;
    private TextView tvReportDate, tvCustomers, tvRemind;
    private EditText etSummary, etPlan;
    private View btnSubmit, btnDelete, btnSave;
    private ProgressBar mProgressBar;
    private ProgressDialog mProgressDialog;

    private IWorkReportPresenter mPresenter;
    private WorkReport mWorkReport;
    /**
     * Starts as the current moment; replaced by the loaded report's date or by the date picker.
     */
    private Date mReportDate = new Date();
    /**
     * Together with mRemindUsers this holds the current selection: it is passed to the pickers as
     * a preselection and serialized by save().
     */
    private ArrayList<Customer> mCustomers = new ArrayList<>();
    private ArrayList<ChoiceUser> mRemindUsers = new ArrayList<>();

    public static Intent newIntent(Context context, WorkReport workReport, int type) {
        Intent intent = new Intent(context, WorkReportAddActivity.class);
        intent.putExtra(EXTRA_WORK_REPORT, workReport);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_work_report_add);
        rgReportClass = findViewById(R.id.rg_report_class);
        tvReportDate = findViewById(R.id.tv_report_date);
        tvCustomers = findViewById(R.id.tv_customers);
        tvRemind = findViewById(R.id.tv_remind);
        etSummary = findViewById(R.id.et_summary);
        etPlan = findViewById(R.id.et_plan);
        btnSave = findViewById(R.id.btn_save);
        btnSubmit = findViewById(R.id.btn_submit);
        btnDelete = findViewById(R.id.btn_delete);
        mProgressBar = findViewById(R.id.progress_view);
        for (View v : new View[]{tvReportDate, tvCustomers, tvRemind, btnSave, btnSubmit, btnDelete}) {
            v.setOnClickListener(this);
        }
        mPresenter = new WorkReportPresenter(this);

        WorkReport report = getIntent().getParcelableExtra(EXTRA_WORK_REPORT);
        // Edit mode needs both type 2 and a non-null report; type 2 without a report falls back to
        // a new, blank form.
        if (getIntent().getIntExtra(EXTRA_TYPE, 0) == TYPE_EDIT && report != null) {
            setTitle("工作日志");
            // The form is filled later in handlerLoadSuccess; until then mWorkReport is null, so
            // the submit and delete buttons do nothing.
            mPresenter.getWorkReport(report.getId());
        } else {
            setTitle("写日志");
            // A new report defaults to the daily class.
            rgReportClass.check(R.id.rb_daily);
            // Submit and delete need an existing report id, so they are hidden for a new report.
            btnSubmit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }
        // Shows today first; a loaded report with a date replaces it.
        tvReportDate.setText(DateUtil.getDateString("yyyy-MM-dd", mReportDate));
    }

    @Override
    public void handlerLoadSuccess(WorkReport workReport) {
        // Results that arrive after the screen started closing, or a null report, are ignored.
        if (isFinishing() || workReport == null) return;
        mWorkReport = workReport;
        int reportClass = workReport.getReportClass();
        // Any class other than monthly or weekly selects the daily button.
        rgReportClass.check(reportClass == WorkReportType.MONTHLY ? R.id.rb_monthly
                : reportClass == WorkReportType.WEEKLY ? R.id.rb_weekly : R.id.rb_daily);
        if (workReport.getReportDate() != null) {
            mReportDate = workReport.getReportDate();
            tvReportDate.setText(DateUtil.getDateString("yyyy-MM-dd", mReportDate));
        }
        etSummary.setText(workReport.getSummaryContent());
        etPlan.setText(workReport.getPlanContent());
        if (!TextUtils.isEmpty(workReport.getCustomers())) {
            try {
                // The stored JSON is parsed back into a customer list; if parsing throws, the raw
                // string is shown as text and mCustomers keeps its old value.
                ArrayList<Customer> customers = new Gson().fromJson(workReport.getCustomers(), new TypeToken<ArrayList<Customer>>() {
                }.getType());
                if (customers != null) {
                    setCustomers(customers);
                }
            } catch (Exception e) {
                tvCustomers.setText(workReport.getCustomers());
            }
        }
        // Cleared first so loading twice does not duplicate users.
        mRemindUsers.clear();
        if (!TextUtils.isEmpty(workReport.getRemindUserIds()) && !TextUtils.isEmpty(workReport.getRemindUserNames())) {
            String[] ids = workReport.getRemindUserIds().split(",");
            String[] names = workReport.getRemindUserNames().split(",");
            // Ids and names are paired by index and the loop stops at the shorter array; for
            // example ids "3,5,7" with names "A,B" give two users, and an id that is not a number
            // skips both itself and the name at the same index.
            for (int i = 0; i < ids.length && i < names.length; i++) {
                try {
                    ChoiceUser user = new ChoiceUser();
                    user.setUserId(Integer.parseInt(ids[i]));
                    user.setUserName(names[i]);
                    mRemindUsers.add(user);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        // Shows the stored names string as it is, even when some ids failed to parse.
        tvRemind.setText(workReport.getRemindUserNames());
        // 已提交的日志只能查看
        boolean editable = workReport.getStatus() == 0;
        for (View v : new View[]{tvReportDate, tvCustomers, tvRemind, etSummary, etPlan}) {
            v.setEnabled(editable);
        }
        // setEnabled on a ViewGroup does not reach its children, so each radio button is disabled
        // on its own.
        for (int i = 0; i < rgReportClass.getChildCount(); i++) {
            rgReportClass.getChildAt(i).setEnabled(editable);
        }
        // An editable report shows save, submit and delete; a locked one hides all three.
        int visibility = editable ? View.VISIBLE : View.GONE;
        btnSave.setVisibility(visibility);
        btnSubmit.setVisibility(visibility);
        btnDelete.setVisibility(visibility);
    }

    private void setCustomers(ArrayList<Customer> customers) {
        // The list is kept by reference, and the label is rebuilt as comma-separated names, for
        // example "A,B".
        mCustomers = customers;
        StringBuilder names = new StringBuilder();
        for (Customer customer : customers) {
            if (names.length() > 0) names.append(",");
            names.append(customer.getCustomerName());
        }
        tvCustomers.setText(names);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report_date:
                Calendar calendar = Calendar.getInstance();
                // The picker opens on the currently chosen date.
                calendar.setTime(mReportDate);
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar c = Calendar.getInstance();
                        // The picker's month is zero-based like Calendar's; only the date is set,
                        // so the time of day stays that of the moment the dialog returned.
                        c.set(year, month, dayOfMonth);
                        mReportDate = c.getTime();
                        tvReportDate.setText(DateUtil.getDateString("yyyy-MM-dd", mReportDate));
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.tv_customers:
                // The current selection is passed in so the picker starts from it.
                startActivityForResult(ChoiceCustomerActivity.newIntent(this, mCustomers), REQUEST_CUSTOMER);
                break;
            case R.id.tv_remind:
                startActivityForResult(ChoiceRemindPeopleActivity.newIntent(this, mRemindUsers), REQUEST_REMIND);
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_submit:
                // Ignored until a report has been loaded, because both actions need its id.
                if (mWorkReport != null) mPresenter.submit(mWorkReport.getId());
                break;
            case R.id.btn_delete:
                if (mWorkReport != null) mPresenter.delete(mWorkReport.getId());
                break;
        }
    }

    private void save() {
        String summary = etSummary.getText().toString().trim();
        // Only the summary is required; the plan may be empty.
        if (TextUtils.isEmpty(summary)) {
            showShortToast("请输入工作总结");
            return;
        }
        // Editing the loaded object in place keeps its other fields, such as the id, for the
        // update call.
        WorkReport report = mWorkReport == null ? new WorkReport() : mWorkReport;
        int checkedId = rgReportClass.getCheckedRadioButtonId();
        report.setReportClass(checkedId == R.id.rb_monthly ? WorkReportType.MONTHLY
                : checkedId == R.id.rb_weekly ? WorkReportType.WEEKLY : WorkReportType.DAILY);
        report.setReportDate(mReportDate);
        report.setSummaryContent(summary);
        report.setPlanContent(etPlan.getText().toString().trim());
        // An empty customer list is stored as null rather than as an empty JSON array.
        report.setCustomers(mCustomers.isEmpty() ? null : new Gson().toJson(mCustomers));
        // Ids and names are joined in parallel so their positions match; for example users (3,A)
        // and (5,B) give "3,5" and "A,B", and no users give two empty strings.
        StringBuilder ids = new StringBuilder(), names = new StringBuilder();
        for (ChoiceUser user : mRemindUsers) {
            if (ids.length() > 0) {
                ids.append(",");
                names.append(",");
            }
            ids.append(user.getUserId());
            names.append(user.getUserName());
        }
        report.setRemindUserIds(ids.toString());
        report.setRemindUserNames(names.toString());
        // A null mWorkReport means a new report, so it is created; otherwise the loaded one is
        // updated.
        if (mWorkReport == null) {
            mPresenter.save(report);
        } else {
            mPresenter.update(report);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current selection unchanged.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == REQUEST_CUSTOMER) {
            ArrayList<Customer> customers = data.getParcelableArrayListExtra("customers");
            // A null result clears the selection instead of keeping the old list.
            setCustomers(customers == null ? new ArrayList<Customer>() : customers);
        } else if (requestCode == REQUEST_REMIND) {
            ArrayList<ChoiceUser> users = data.getParcelableArrayListExtra("choiceUserList");
            // The returned list replaces the whole selection, and the label is rebuilt from it.
            mRemindUsers = users == null ? new ArrayList<ChoiceUser>() : users;
            StringBuilder names = new StringBuilder();
            for (ChoiceUser user : mRemindUsers) {
                if (names.length() > 0) names.append(",");
                names.append(user.getUserName());
            }
            tvRemind.setText(names);
        }
    }

    @Override
    public void handlerSave(boolean result, String error) {
        if (isFinishing()) return;
        // On failure the presenter's error text is shown; on success RESULT_OK lets the opening
        // list refresh.
        showShortToast(result ? "操作成功" : error);
        if (result) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void handlerSubmit(boolean result, String error) {
        // Submit results are handled the same way as save results.
        handlerSave(result, error);
    }

    @Override
    public void showProgressDialog(boolean isShow) {
        if (isShow) {
            // The dialog is created once and shown again on later calls.
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(this, null, "正在提交...");
            } else {
                mProgressDialog.show();
            }
        } else if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        mProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed before the activity goes away so its window is not left
        // attached.
        showProgressDialog(false);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Cleared after onDestroy so the destroyed presenter is not used again.
        mPresenter = null;
    }
}
