package com.valtefen.zztx.ui.check;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.CheckType;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.presenter.i.ICheckTypePresenter;
import com.valtefen.zztx.presenter.impl.CheckTypePresenter;
import com.valtefen.zztx.ui.view.ICheckTypeView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseAdapterHelper;
import com.android.common.adapter.QuickAdapter;
import com.android.common.util.LocalDataUitl;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * Lists the check types for the customer stored in AppPreference; tapping one opens its records
 * and any result from there triggers a reload.
 */
public class CheckTypeActivity extends AppBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, ICheckTypeView,
        AdapterView.OnItemClickListener {

    private static String KEY_CUSTOMER = "key_customer";
    private ListView mListView;
    private QuickAdapter<CheckType> mAdapter;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar mProgressBar;
    private ICheckTypePresenter mPresenter;
    private TextView tvResponseView;
    private Customer mCustomer;
    private static final int REQUEST_SHOW_CHECK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_check_type);
        setDisplayHomeAsUpEnabled(true);

        initView();
        initData();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        tvResponseView = (TextView) findViewById(R.id.tv_response_message);
        refreshLayout.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setDividerHeight(0);
    }

    private void initData() {
        mCustomer = AppPreference.getAppPreference().getCustomer();
        // Without a stored customer the screen closes at once and mPresenter stays null, which
        // onDestroy allows for.
        if (mCustomer == null) {
            showShortToast("请选择客户");
            finish();
            return;
        }
        mPresenter = new CheckTypePresenter(this);
        mPresenter.getCheckType(mCustomer.getIntentCustomerId());
    }

    @Override
    public void onRefresh() {
        // Reloads for the same customer that was read in initData.
        mPresenter.getCheckType(mCustomer.getIntentCustomerId());
    }

    @Override
    public void getCheckTypeSuccess(List<CheckType> checkTypes) {
        // Presenter callbacks can arrive after finish(), so the view is left alone from then on.
        if (isFinishing()) return;
        // Without the "WeiXinApp_AcceptMange" permission every type is marked as not doable before
        // it is shown.
        if (!AppPreference.getAppPreference().getUserPermission().contains("WeiXinApp_AcceptMange")) {
            for (CheckType type : checkTypes) {
                type.setCando(false);
            }
        }
        setAdapter(checkTypes);
    }

    @Override
    public void getCheckTypeFailed(String errorMessage) {
        if (isFinishing()) return;
        tvResponseView.setText(errorMessage);
        tvResponseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress(boolean isShow) {
        // When the swipe spinner is already running, the centred bar stays hidden so only one
        // indicator shows.
        if (isShow) {
            if (!refreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding clears both indicators, whichever one was showing.
            refreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list passed to the current adapter, which setAdapter replaces on
        // every load.
        startActivityForResult(CheckRecordActivity.newIntent(this, mCustomer, mAdapter.getData()
                .get(position)), REQUEST_SHOW_CHECK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /**
     * An empty or null list still gets a fresh adapter, so rows from an earlier load are cleared
     * and the empty message is shown.
     */
    public void setAdapter(final List<CheckType> data) {
        if (isFinishing()) return;
        if (data == null || data.isEmpty()) {
            tvResponseView.setText(getString(R.string.toast_empty_data));
            tvResponseView.setVisibility(View.VISIBLE);
        } else {
            tvResponseView.setVisibility(View.GONE);
        }
        mAdapter = new QuickAdapter<CheckType>(this, R.layout.list_check_type_item, data) {
            @Override
            protected void convert(BaseAdapterHelper helper, CheckType item) {

                TextView tvRecodeStatus = (TextView) helper.getView().findViewById(R.id.tv_recode_status);
                View lineNormal = helper.getView().findViewById(R.id.line_normal);
                View lineFinal = helper.getView().findViewById(R.id.line_final);
                TextView tvConfirmState = (TextView) helper.getView().findViewById(R.id.tv_customer_confirm_state);
                TextView tvNextCheckDate = (TextView) helper.getView().findViewById(R.id.tv_next_check_date);
                String imgUrl = "";
                String statusTitle = "";

                //默认给个不显示的
                tvConfirmState.setVisibility(View.GONE);
                tvNextCheckDate.setVisibility(View.GONE);

                // acceptState maps -1 to pending, 0 to failed, 1 to passed and -2 to not checked.
                // Any other value leaves imgUrl empty, so the status text, icon and title are not
                // set.
                if (item.getAcceptState() == -1) {
                    tvRecodeStatus.setTextColor(ContextCompat.getColor(CheckTypeActivity.this, R.color.c_8f8f8f));
                    imgUrl = "ic_patrol_type_03.png";
                    statusTitle = "待验收";
                } else if (item.getAcceptState() == 0) {
                    tvRecodeStatus.setTextColor(ContextCompat.getColor(CheckTypeActivity.this, R.color.cff4c4c));
                    // The label characters are not ASCII letters, so SimpleDateFormat copies them
                    // as literal text ahead of the yyyy-MM-dd date.
                    SimpleDateFormat sdf = new SimpleDateFormat("下次验收时间  yyyy-MM-dd");
                    // With no next date the line stays hidden from the reset above.
                    if (item.getNextAcceptDate() != null){
                        tvNextCheckDate.setText(sdf.format(item.getNextAcceptDate()));
                        tvNextCheckDate.setVisibility(View.VISIBLE);
                    }
                    imgUrl = "ic_patrol_type_02.png";
                    statusTitle = "不通过";
                } else if (item.getAcceptState() == 1) {
                    //处理客户确认状态
                    tvConfirmState.setVisibility(View.VISIBLE);
                    tvRecodeStatus.setTextColor(ContextCompat.getColor(CheckTypeActivity.this, R.color.c24b37e));
                    if (item.isCustomerConfirm()) {
                        tvConfirmState.setText("客户已确认");
                        tvConfirmState.setTextColor(Color.parseColor("#24b37e"));
                        tvConfirmState.setBackgroundResource(R.drawable.bg_user_type_shape_24b37e);
                    } else {
                        tvConfirmState.setText("客户未确认");
                        tvConfirmState.setTextColor(Color.parseColor("#999999"));
                        tvConfirmState.setBackgroundResource(R.drawable.bg_user_type_shape_999999);
                    }
                    imgUrl = "ic_patrol_type_01.png";
                    statusTitle = "通过";
                } else if (item.getAcceptState() == -2) {
                    tvRecodeStatus.setTextColor(ContextCompat.getColor(CheckTypeActivity.this, R.color.c_8f8f8f));
                    imgUrl = "ic_patrol_type_04.png";
                    statusTitle = "未验收";
                }

                // Only the last row shows line_final. Both lines are set on every bind, so a row
                // bound earlier at another position does not keep the wrong one.
                if (helper.getPosition() == data.size() - 1) {
                    lineNormal.setVisibility(View.GONE);
                    lineFinal.setVisibility(View.VISIBLE);
                } else {
                    lineNormal.setVisibility(View.VISIBLE);
                    lineFinal.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(imgUrl)) {
                    helper.setText(R.id.tv_recode_status, statusTitle);
                    helper.setImageBitmap(R.id.icon, LocalDataUitl.getBitmap(CheckTypeActivity.this.getApplicationContext(), "patrol/" + imgUrl));
                    helper.setText(R.id.title, item.getTypeName());
                }
            }
        };
        mListView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result reloads the list and passes RESULT_OK on to the caller.
        if (requestCode == REQUEST_SHOW_CHECK && resultCode == RESULT_OK) {
            onRefresh();
            setResult(RESULT_OK);
        }

        // A cancelled result also reloads, whatever the request code, but sets no result.
        if (resultCode == RESULT_CANCELED) {
            onRefresh();
        }
    }
}
