/*
 * Form for requesting a work type for a customer. It shows the Customer and WorkerType passed in
 * the Intent and lets the user pick the needed date, enter a duration and add a remark. The menu
 * submit action sends these through ApplyWorkerPresenter. A progress dialog covers the request
 * until handlerSubmitSuccess or handlerSubmitFailed arrives; success returns RESULT_OK and closes
 * the screen. mCalendar holds the chosen date, starting at today, and its value is what gets
 * submitted.
 */
package com.valtefen.zztx.ui.workers;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.WorkerType;
import com.valtefen.zztx.presenter.impl.ApplyWorkerPresenter;
import com.valtefen.zztx.ui.view.IApplyWorkerView;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 申请工种页面
 */
public class ApplyWorkerActivity extends AppBaseActivity implements View.OnClickListener, IApplyWorkerView {


    private static String KEY_CUSTOMER = "customer";
    private static String KEY_TYPE = "type";
    private TextView tvCustomerName;
    private TextView tvCustomerAddress;
    private TextView tvWorkerType;
    private TextView tvApplyTime;
    private EditText etDatetime;
    private EditText etRemark;
    private Customer mCustomer;
    private ApplyWorkerPresenter mPresenter;
    private ProgressDialog mProgressDialog;
    /**
     * Chosen need date. initData sets it to now, and the picker resets it to midnight of the
     * picked day.
     */
    private Calendar mCalendar;
    private WorkerType workerType;

    /**
     * Builds the launch Intent, carrying the Customer and the WorkerType as Parcelable extras
     * under the keys that initData reads.
     */
    public static Intent newIntent(Context context, Customer customer, WorkerType workerType) {
        Intent intent = new Intent(context, ApplyWorkerActivity.class);
        intent.putExtra(KEY_CUSTOMER, customer);
        intent.putExtra(KEY_TYPE,workerType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_worker);
        setTitle("申请工种");
        setDisplayHomeAsUpEnabled(true);
        initView();
        initData();
    }

    private void initView() {
        tvCustomerName = (TextView) findViewById(R.id.tv_customer_name);
        tvCustomerAddress = (TextView) findViewById(R.id.tv_customer_address);
        tvWorkerType = (TextView) findViewById(R.id.tv_worker_type);
        tvApplyTime = (TextView) findViewById(R.id.tv_apply_time);
        etDatetime = (EditText) findViewById(R.id.et_datetime);
        etRemark = (EditText) findViewById(R.id.et_remark);
        tvApplyTime.setOnClickListener(this);
    }

    /**
     * If the Customer extra is missing, the activity finishes before the calendar or the presenter
     * is created.
     */
    private void initData() {
        mCustomer = getIntent().getParcelableExtra(KEY_CUSTOMER);
        workerType = getIntent().getParcelableExtra(KEY_TYPE);
        if (mCustomer != null && tvWorkerType != null) {
            tvCustomerName.setText(mCustomer.getCustomerName());
            tvCustomerAddress.setText(TextUtils.isEmpty(mCustomer.getDecorationFullAddress()) ? "暂无地址" : mCustomer.getDecorationFullAddress());
            tvWorkerType.setText(workerType.getWorkerType());
            // The label starts at today's date, in the same yyyy-MM-dd format used when
            // submitting.
            tvApplyTime.setText(DateUtil.getDateString("yyyy-MM-dd", new Date()));
            mCalendar = Calendar.getInstance();
            mCalendar.setTime(new Date());
            mPresenter = new ApplyWorkerPresenter(this);
        } else {
            finish();
        }
    }

    /**
     * 显示日历选择控件
     */
    private void showStartDateDialog() {
        DatePickerDialogFragment.show(getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Sets the time to 00:00:00 of the picked day. monthOfYear is 0-based like
                // Calendar.MONTH, so it passes through unchanged.
                mCalendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                tvApplyTime.setText(DateFormat.format("yyyy-MM-dd", mCalendar));
            }
        }, mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every item except home is treated as submit. An empty duration only shows a toast. Otherwise
     * the progress dialog opens and five fields go to the presenter. Either way, the superclass
     * result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        if (TextUtils.isEmpty(etDatetime.getText().toString())) {
            ToastUtil.showToast(this, "请输入工期");
        } else {
            showProgress(true);
            // Parses the duration as a double, so "2.5" becomes 2.5. Text that is not a number
            // makes Double.valueOf throw NumberFormatException.
            double day = !TextUtils.isEmpty(etDatetime.getText().toString()) ? Double.valueOf(etDatetime.getText().toString()) : 0;
            String remark = !TextUtils.isEmpty(etRemark.getText().toString()) ? etRemark.getText().toString() : "";
            // The capacity of 5 matches the five request fields. NeedDate is formatted from
            // mCalendar, not read from the label text.
            HashMap<String, Object> params = new HashMap<String, Object>(5);
            params.put("IntentCustomerId", mCustomer.getIntentCustomerId());
            params.put("WorkerType", workerType.getWorkerType());
            params.put("NeedDate", DateUtil.getDateString("yyyy-MM-dd", mCalendar.getTime()));
            params.put("WorkDay", day);
            params.put("Remark", remark);
            mPresenter.submit(params);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_apply_time:
                showStartDateDialog();
                break;
        }
    }

    /**
     * Ignored once the activity is finishing. The message argument is replaced by a fixed toast,
     * and RESULT_OK tells the caller the application was created.
     */
    @Override
    public void handlerSubmitSuccess(String msg) {
        if (isFinishing()) {
            return;
        }
        showProgress(false);
        ToastUtil.showToast(this, "申请工种成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Hides the progress dialog and toasts the message; the form stays filled in so the user can
     * submit again.
     */
    @Override
    public void handlerSubmitFailed(String msg) {
        if (isFinishing()) {
            return;
        }
        showProgress(false);
        ToastUtil.showToast(this, msg);
    }

    /**
     * The dialog is created on first use and reused. Hiding it only dismisses it, so the next
     * submit shows the same instance.
     */
    @Override
    public void showProgress(boolean show) {
        if (show) {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(this, null, "请稍后...");
            } else {
                mProgressDialog.show();
            }
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }

        }
    }

    /**
     * Calls the presenter's onDestroy after the superclass teardown and clears the field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
