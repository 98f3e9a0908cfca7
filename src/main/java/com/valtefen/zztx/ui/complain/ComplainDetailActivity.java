package com.valtefen.zztx.ui.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ComplainDetail;
import com.valtefen.zztx.entity.CustomerComPlain;
import com.valtefen.zztx.presenter.i.IComplainDetailPresenter;
import com.valtefen.zztx.presenter.impl.ComplainDetailPresenter;
import com.valtefen.zztx.ui.view.IComplainDetailView;
import com.android.common.activity.AppBaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * 投诉处理：显示投诉内容。状态 1(未处理)时可填写处理情况并提交，成功返回 RESULT_OK；
 * 其它状态只查看处理情况和处理过程。
 */
public class ComplainDetailActivity extends AppBaseActivity implements IComplainDetailView, View.OnClickListener {

    private static final String COMPLAIN_ID = "complainId";
    private static final String CUSTOMER_NO = "customerNo";
    private static final String STATUS = "status";

    private TextView tvName;
    private TextView tvComplainContent;
    private EditText etDealSituation;
    private TextView tvResMsg;
    private ProgressBar progressBar;
    private long complainId;
    private int status;
    private ComplainDetail mData;
    private IComplainDetailPresenter mPresenter;

    public static Intent newIntent(Context context, long id, String customerNo, int status) {
        Intent intent = new Intent(context, ComplainDetailActivity.class);
        intent.putExtra(COMPLAIN_ID, id);
        intent.putExtra(CUSTOMER_NO, customerNo);
        intent.putExtra(STATUS, status);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_complain_detail);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvComplainContent = (TextView) findViewById(R.id.tv_complain_content);
        etDealSituation = (EditText) findViewById(R.id.et_content);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        findViewById(R.id.tv_deal_process).setOnClickListener(this);

        complainId = getIntent().getLongExtra(COMPLAIN_ID, -1);
        status = getIntent().getIntExtra(STATUS, -1);
        setTitle(status == 1 ? "投诉处理" : "查看处理");
        // 只有未处理的投诉可以编辑
        etDealSituation.setEnabled(status == 1);

        mPresenter = new ComplainDetailPresenter(this);
        mPresenter.getComPlainDetail(complainId);
    }

    @Override
    public void handlerLoadData(ComplainDetail complainDetail) {
        if (isFinishing()) return;
        if (complainDetail == null) {
            tvResMsg.setText(R.string.toast_empty_data);
            tvResMsg.setVisibility(View.VISIBLE);
            return;
        }
        mData = complainDetail;
        tvName.setText(complainDetail.getCustomerName());
        tvComplainContent.setText(complainDetail.getProblem());
        etDealSituation.setText(complainDetail.getDealSituation());
        invalidateOptionsMenu();
    }

    @Override
    public void handlerLoadFailed(String error) {
        if (isFinishing()) return;
        tvResMsg.setText(error);
        tvResMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void handlerSubmit(boolean isOK, String message) {
        if (isFinishing()) return;
        showProgress(false);
        if (isOK) {
            showShortToast("提交成功");
            setResult(RESULT_OK);
            finish();
        } else {
            showShortToast(message);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) tvResMsg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (mData != null && mData.getComPlainChatlogs() != null) {
            startActivity(ComplainDealProcessActivity.newIntent(this, mData.getComPlainChatlogs()));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (status == 1 && mData != null) {
            getMenuInflater().inflate(R.menu.menu_ok, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ok) {
            String situation = etDealSituation.getText().toString().trim();
            if (TextUtils.isEmpty(situation)) {
                showShortToast("请填写处理情况");
                return true;
            }
            CustomerComPlain complain = new CustomerComPlain();
            complain.setId(complainId);
            complain.setDealSituation(situation);
            complain.setFinishTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            HashMap<String, Object> params = new HashMap<>(2);
            params.put("pics", "");
            params.put("customerComPlain", complain);
            showProgress(true);
            mPresenter.submit(params);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
