package com.valtefen.zztx.ui.evaluate;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.EvaluateAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.EvaluateMaster;
import com.valtefen.zztx.entity.EvaluateDetail;
import com.valtefen.zztx.entity.EvaluateDetailItem;
import com.valtefen.zztx.presenter.i.IEvaluatePresenter;
import com.valtefen.zztx.presenter.impl.EvaluatePresenter;
import com.valtefen.zztx.ui.view.IEvaluateView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

/**
 * 内部评价：先查询客户是否已评价，已评价显示评价详情，未评价加载评价模板并给各岗位人员打分，提交成功返回 RESULT_OK。
 */
public class EvaluateActivity extends AppBaseActivity implements IEvaluateView {

    private static final String EXTRA_CUSTOMER = "customer";

    private ExpandableListView mListView;
    private TextView tvResMsg;
    private ProgressDialog mProgressDialog;
    private IEvaluatePresenter mPresenter;
    private EvaluateAdapter mAdapter;
    private Customer mCustomer;
    private int mEvaluateState = -1;  //0 未评价；1 已评价

    public static Intent newIntent(Context context, Customer customer) {
        Intent intent = new Intent(context, EvaluateActivity.class);
        intent.putExtra(EXTRA_CUSTOMER, customer);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_evaluate);
        mCustomer = getIntent().getParcelableExtra(EXTRA_CUSTOMER);
        setTitle(mCustomer.getCustomerName());
        mListView = (ExpandableListView) findViewById(R.id.expandable_listview);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mPresenter = new EvaluatePresenter(this);
        showProgress(true);
        mPresenter.getAppraisalState(mCustomer.getIntentCustomerId());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        menu.findItem(R.id.menu_ok).setVisible(mEvaluateState == 0);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ok) {
            if (mAdapter != null) {
                // 打分写在各人员的Data里，提交的是EvaluteInsideDetailList(Data不序列化)
                for (EvaluateMaster master : mAdapter.getData()) {
                    ArrayList<EvaluateDetailItem> items = new ArrayList<>();
                    if (master.getData() != null) for (EvaluateDetail detail : master.getData()) if (detail.getData() != null) items.addAll(detail.getData());
                    master.setEvaluteInsideDetailList(items);
                }
                mPresenter.saveAppraisal(mAdapter.getData());
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setAdapter(ArrayList<EvaluateMaster> list) {
        mAdapter = new EvaluateAdapter(this, list == null ? new ArrayList<EvaluateMaster>() : list, mEvaluateState);
        mListView.setAdapter(mAdapter);
        showResMsg(getString(R.string.toast_empty_data));
        invalidateOptionsMenu();
    }

    private void showResMsg(String msg) {
        tvResMsg.setText(msg);
        tvResMsg.setVisibility(mAdapter == null || mAdapter.getGroupCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handlerLoadAppraisalState(boolean isExist) {
        if (isFinishing()) return;
        mEvaluateState = isExist ? 1 : 0;
        if (isExist) {
            mPresenter.getAppraisalDetail(mCustomer.getIntentCustomerId());
        } else {
            mPresenter.getAppraisalTemp(mCustomer.getIntentCustomerId());
        }
    }

    @Override
    public void handlerLoadAppraisalStateFailed(String error) {
        if (isFinishing()) return;
        showProgress(false);
        showResMsg("数据加载失败");
    }

    @Override
    public void handlerLoadAppraisalTemp(ArrayList<EvaluateMaster> evaluateMasters) {
        if (isFinishing()) return;
        setAdapter(evaluateMasters);
    }

    @Override
    public void handlerLoadAppraisalTempFailed(String error) {
        if (isFinishing()) return;
        showResMsg(error);
    }

    @Override
    public void handlerLoadAppraisalDetail(ArrayList<EvaluateMaster> evaluateMasters) {
        if (isFinishing()) return;
        setAdapter(evaluateMasters);
    }

    @Override
    public void handlerLoadAppraisalDetailFailed(String error) {
        if (isFinishing()) return;
        showResMsg(error);
    }

    @Override
    public void handlerSubmitSuccess(boolean isOK, String message) {
        showShortToast(message);
        if (isOK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        findViewById(R.id.progress_view).setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) tvResMsg.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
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
    protected void onDestroy() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
