/*
 * Shows the acceptance-check records of one customer for one check type, both read from intent
 * extras. onCreate wires the views, then reads the extras, colours the state label by acceptState
 * and asks CheckRecordPresenter for the records. The presenter answers through
 * getCheckRecordSuccess or getCheckRecordFailed, which fill the expandable list or show a message.
 * The check button opens CheckQuestionActivity for a result, and onActivityResult updates the
 * header, flags the screen as edited and reloads. The send button asks the presenter to request
 * customer confirmation, prompting first when the loaded record says it was already sent.
 */
package com.valtefen.zztx.ui.check;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.CheckRecordAdapter;
import com.valtefen.zztx.entity.CheckRecord;
import com.valtefen.zztx.entity.CheckType;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.presenter.i.ICheckRecordPresenter;
import com.valtefen.zztx.presenter.impl.CheckRecordPresenter;
import com.valtefen.zztx.ui.view.ICheckRecordView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.List;

public class CheckRecordActivity extends AppBaseActivity implements SwipeRefreshLayout.OnRefreshListener, ICheckRecordView, AdapterView.OnItemClickListener, View.OnClickListener {
    private static final String CUSTOMER = "customer";
    private static final String CHECK_TYPE = "checkType";
    /**
     * Request code that onActivityResult matches to recognise the return from
     * CheckQuestionActivity.
     */
    private static final int REQUEST_DO_CHECK = 1;

    private SwipeRefreshLayout refreshLayout;
    private ExpandableListView list;
    private TextView tvResponseView;
    private ProgressBar mProgressBar;
    private CheckRecordAdapter mAdapter;
    private Customer mCustomer;
    private ICheckRecordPresenter mPresenter;
    private CheckType checkType;
    private TextView tvState;
    private Button btnCheck;
    private TextView tvNextCheckDate;
    private LinearLayout llCheck;
    private LinearLayout llHeader;
    /**
     * Set once a check returns, so onBackPressed reports RESULT_OK to the screen that started this
     * one.
     */
    private boolean isEdit = false;
    /**
     * Formats the next-acceptance Date for the header; dates returned from a check arrive already
     * as strings.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private Button btnSendToCustomer;

    /**
     * The first record of the last successful load. It decides the send button and remembers
     * whether confirmation was already sent.
     */
    private CheckRecord mCheckRecord;

    /**
     * initData reads both extras back with getParcelableExtra under these same keys.
     */
    public static Intent newIntent(Context starter, Customer customer, CheckType checkType) {
        Intent intent = new Intent(starter, CheckRecordActivity.class);
        intent.putExtra(CUSTOMER, customer);
        intent.putExtra(CHECK_TYPE, checkType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_record);
        setDisplayHomeAsUpEnabled(true);
        setTitle("验收详情");

        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
    }

    private void initView() {
        btnSendToCustomer = (Button) findViewById(R.id.btn_send_to_customer);
        llHeader = (LinearLayout) findViewById(R.id.ll_header);
        tvNextCheckDate = (TextView) findViewById(R.id.tv_next_check_date);
        llCheck = (LinearLayout) findViewById(R.id.ll_check);
        tvState = (TextView) findViewById(R.id.tv_state);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        list = (ExpandableListView) findViewById(R.id.list);
        btnCheck = (Button) findViewById(R.id.btn_check);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        tvResponseView = (TextView) findViewById(R.id.tv_response_message);

        refreshLayout.setOnRefreshListener(this);
        btnSendToCustomer.setOnClickListener(this);
        btnCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult can show the button again after initData hid it, so permission
                // is checked on every tap.
                if (checkType.isCando()) {
                    startActivityForResult(CheckQuestionActivity.newIntent(CheckRecordActivity.this, mCustomer,
                            checkType), REQUEST_DO_CHECK);
                } else {
                    Toast.makeText(CheckRecordActivity.this, "您没有验收权限，无法进行操作！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void setDividerHeight(int height) {
        list.setDividerHeight(height);
    }

    private void initData() {
        mCustomer = (Customer) getIntent().getParcelableExtra(CUSTOMER);
        checkType = (CheckType) getIntent().getParcelableExtra(CHECK_TYPE);
        String states = null;
        // Stays hidden until a load shows a first record that allows sending, or a check returns a
        // pass.
        btnSendToCustomer.setVisibility(View.GONE);
        if (checkType != null) {
            // The margin is reset first; only the failed state below raises the bottom margin.
            updateMargin(0);
            // States: -1 pending, 0 failed, 1 passed, -2 not yet checked. Any other value leaves
            // states null, so the label shows no text.
            if (checkType.getAcceptState() == -1) {
                tvState.setTextColor(Color.parseColor("#ff9d4c"));
                states = " 待验收";
                btnCheck.setVisibility(View.VISIBLE);
            } else if (checkType.getAcceptState() == 0) {
                tvState.setTextColor(Color.parseColor("#ff4c4c"));
                states = " 验收未通过";
                btnCheck.setVisibility(View.VISIBLE);
                // The next date shows only when the type carries one. State 0 also docks llCheck
                // at the bottom and gives the list a 150 px bottom margin.
                if (checkType.getNextAcceptDate() != null) {
                    tvNextCheckDate.setText("下次验收时间  " + sdf.format(checkType.getNextAcceptDate()));
                }
                updateCheckState();
                updateMargin(150);
            } else if (checkType.getAcceptState() == 1) {
                tvState.setTextColor(Color.parseColor("#24b37e"));
                states = " 验收已通过";
            } else if (checkType.getAcceptState() == -2) {
                tvState.setVisibility(View.GONE);
                btnCheck.setVisibility(View.VISIBLE);
                tvState.setTextColor(Color.parseColor("#8f8f8f"));
                states = " 未验收";
            }
        }
        tvState.setText(states);

        // Without edit permission the check button is hidden whatever the state, and the message
        // view shows a no-permission notice instead.
        if (!checkType.isCando()) {
            btnCheck.setVisibility(View.GONE);
            tvResponseView.setVisibility(View.VISIBLE);
            tvResponseView.setText("您没有验收编辑权限!");
        } else {
            tvResponseView.setVisibility(View.GONE);
        }
        mPresenter = new CheckRecordPresenter(this);
        // The first load runs here; later loads come from pull-to-refresh or a returned check.
        mPresenter.getCheckRecord(mCustomer.getIntentCustomerId(), checkType.getQuesNaireTypeId());
    }

    /**
     * Margins are in pixels, and the cast assumes refreshLayout sits inside a LinearLayout.
     */
    private void updateMargin(int bottom) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) refreshLayout.getLayoutParams();
        layoutParams.setMargins(10, 0, 10, bottom);
        refreshLayout.setLayoutParams(layoutParams);
    }

    private void updateCheckState() {
        // Built as FrameLayout params so that Gravity.BOTTOM pins llCheck to the bottom of a
        // FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        llCheck.setLayoutParams(params);
    }

    private void setAdapter(List<CheckRecord> list) {
        // The first call creates the adapter from the list; later calls reuse it and replace its
        // contents.
        if (mAdapter == null) {
            mAdapter = new CheckRecordAdapter(list, this);
            this.list.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            if (list != null) {
                mAdapter.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }

        // A null or empty list shows the empty-data text in the message view.
        if (list != null && !list.isEmpty()) {
            tvResponseView.setVisibility(View.GONE);
        } else {
            tvResponseView.setText(getString(R.string.toast_empty_data));
            tvResponseView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    @Override
    public void getCheckRecordSuccess(List<CheckRecord> records) {
        // Results that arrive after finish are ignored, so the views of a closing screen are not
        // touched.
        if (isFinishing()) {
            return;
        }
        if (records != null && records.size() > 0) {
            setAdapter(records);
            // Only the first record is kept; it drives the send button here and the already-sent
            // prompt in onClick.
            mCheckRecord = records.get(0);
            // Send-button visibility changes here only for a passed check; in other states it
            // keeps what initData or onActivityResult set.
            if (checkType.getAcceptState() == 1) {
                if (mCheckRecord.isEnableSendToCustomer()) {
                    btnSendToCustomer.setVisibility(View.VISIBLE);
                } else {
                    btnSendToCustomer.setVisibility(View.GONE);
                }
            }

            if (!checkType.isCando()) {
                btnCheck.setVisibility(View.GONE);
            }
        } else {
            // An empty result clears rows from an earlier load and hides the send button. The
            // message shows the no-permission notice first, else the empty text.
            if (mAdapter != null) {
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
            btnSendToCustomer.setVisibility(View.GONE);
            tvResponseView.setVisibility(View.VISIBLE);
            if (!checkType.isCando()) {
                tvResponseView.setText("您没有验收编辑权限!");
            } else {
                tvResponseView.setText("空空如也");
            }
        }
    }

    @Override
    public void getCheckRecordFailed(String message) {
        if (isFinishing()) {
            return;
        }
        // The failure message reuses the view that also shows the empty and no-permission
        // messages.
        tvResponseView.setText(message);
        tvResponseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void handlerSetCustomerConfirmSucces() {
        ToastUtil.showLongToast(getApplicationContext(), "发起业主确认成功！");
        // Marking the record as sent makes the next tap on the send button ask for confirmation
        // first.
        if (mCheckRecord != null) {
            mCheckRecord.setExistSendCustomer(true);
        }
    }

    @Override
    public void handlerSetCustomerConfirmFailed(String message) {
        ToastUtil.showLongToast(getApplicationContext(), message);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // While the pull-to-refresh spinner already runs, the centre progress bar stays hidden
            // so only one indicator shows.
            if (!refreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
            tvResponseView.setVisibility(View.GONE);
        } else {
            // Hiding clears both indicators, which also ends the pull-to-refresh animation.
            refreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Reloads with the same customer and check-type ids used in initData.
        mPresenter.getCheckRecord(mCustomer.getIntentCustomerId(), checkType.getQuesNaireTypeId());
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set only after a check came back, so the starting screen can tell a check
        // was run here.
        if (isEdit) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with data is handled. The result defaults to -1, and then
        // neither branch changes the header, yet the screen is still flagged edited and reloaded.
        if (requestCode == REQUEST_DO_CHECK && resultCode == Activity.RESULT_OK && data != null) {
            int result = data.getIntExtra("result", -1);
            // Result 0 is shown as a failed check: the button stays, the label turns red, llCheck
            // docks at the bottom, and the next date comes from the date extra as a ready string.
            if (result == 0) {
                btnCheck.setVisibility(View.VISIBLE);
                tvState.setText("当前状态:" + "验收不通过");
                tvState.setTextColor(Color.parseColor("#ff4c4c"));
                updateCheckState();
                updateMargin(150);
                String date = data.getStringExtra("date");
                if (!TextUtils.isEmpty(date)) {
                    tvNextCheckDate.setText("下次验收时间  " + date);
                }
                tvState.setVisibility(View.VISIBLE);
                llHeader.setVisibility(View.VISIBLE);
            } else if (result == 1) {
                btnCheck.setVisibility(View.GONE);
                tvState.setText("当前状态:" + "验收通过");
                tvState.setTextColor(Color.parseColor("#24b37e"));
                updateMargin(0);
                // Recording the pass locally lets the reload's success callback apply its
                // send-button rule for state 1.
                checkType.setAcceptState(1);
                llHeader.setVisibility(View.VISIBLE);
                tvState.setVisibility(View.VISIBLE);
                // With no record loaded yet the button is shown; otherwise the record's enable
                // flag decides, and the reload below applies that rule again.
                if (mCheckRecord == null) {
                    btnSendToCustomer.setVisibility(View.VISIBLE);
                } else {
                    if (mCheckRecord.isEnableSendToCustomer()) {
                        btnSendToCustomer.setVisibility(View.VISIBLE);
                    } else {
                        btnSendToCustomer.setVisibility(View.GONE);
                    }
                }
            }
            isEdit = true;
            onRefresh();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_send_to_customer) {
            // A record already sent to the customer brings up a dialog. Cancelling does nothing,
            // and confirming sends the same request as the direct path below.
            if (mCheckRecord != null && mCheckRecord.isExistSendCustomer()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("警告");
                builder.setMessage("已发送过客户确认了，是否继续发送？");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.setCustomerConfirm(mCustomer.getIntentCustomerId(), checkType.getQuesNaireTypeId());
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create()
                        .show();
            } else {
                mPresenter.setCustomerConfirm(mCustomer.getIntentCustomerId(), checkType.getQuesNaireTypeId());
            }
        }
    }
}
