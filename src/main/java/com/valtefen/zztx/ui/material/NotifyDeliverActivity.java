/*
 * Sends a delivery notice for one material order. The order id comes from an intent extra, the
 * date starts as today and can be changed with a date picker, and submit posts the id, the date
 * and the trimmed remark to the check-bill notify endpoint. The submit button stays disabled while
 * the request runs, is re-enabled with a toast on error, and the screen closes on success.
 */
package com.valtefen.zztx.ui.material;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.http.ResponseError;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 通知送货：为一张材料订单（ARouter参数billMasterId）选择要求送货日期并填写备注，通知供应商送货
 */
public class NotifyDeliverActivity extends AppBaseActivity implements View.OnClickListener {

    private TextView tvDeliverDate;
    private EditText etRemark;
    private ProgressBar mProgressBar;
    /**
     * 0 when the extra is missing; it is sent as it is.
     */
    private int billMasterId;
    /**
     * Holds the chosen day; it starts at the current time and only its date part is sent.
     */
    private Calendar mDeliverDate = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setTitle("通知送货");
        setContentView(R.layout.activity_notify_deliver);
        billMasterId = getIntent().getIntExtra("billMasterId", 0);
        tvDeliverDate = findViewById(R.id.tv_deliver_date);
        etRemark = findViewById(R.id.et_remark);
        mProgressBar = findViewById(R.id.progress_view);
        tvDeliverDate.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        tvDeliverDate.setText(DateUtil.getDateString("yyyy-MM-dd", mDeliverDate.getTime()));
    }

    @Override
    public void onClick(View v) {
        // The date field opens a picker preset to the held date; every other click is the submit
        // button.
        if (v.getId() == R.id.tv_deliver_date) {
            new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The picker's month is zero-based like Calendar's, so it is set directly:
                    // March arrives as 2.
                    mDeliverDate.set(year, month, dayOfMonth);
                    tvDeliverDate.setText(DateUtil.getDateString("yyyy-MM-dd", mDeliverDate.getTime()));
                }
            }, mDeliverDate.get(Calendar.YEAR), mDeliverDate.get(Calendar.MONTH), mDeliverDate.get(Calendar.DAY_OF_MONTH)).show();
            return;
        }
        // Disabling the button stops a second notice from being sent while the first is pending.
        v.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
        final View button = v;
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("BillMasterId", billMasterId);
        params.put("DeliverDate", DateUtil.getDateString("yyyy-MM-dd", mDeliverDate.getTime()));
        params.put("Remark", etRemark.getText().toString().trim());
        new VolleyRequest<String>("/Api/CheckBill/NotifyDeliver") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mProgressBar.setVisibility(View.GONE);
                // Only the error path re-enables the button, because success closes the screen.
                button.setEnabled(true);
                showLongToast("通知失败，" + error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                mProgressBar.setVisibility(View.GONE);
                showShortToast("已通知送货");
                finish();
            }
        }.executePost(params);
    }
}
