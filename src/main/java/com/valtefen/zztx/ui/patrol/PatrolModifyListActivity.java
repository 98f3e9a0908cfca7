/*
 * Loads the failed items of one inspection record, lets the user pick a responsible person for
 * each item, and submits those choices. The record id comes from the intent. The list callback
 * builds responseibleBeanList in parallel with the items, one entry per item at the same index,
 * and passes both lists to the adapter. Picking a person opens a fragment host through an intent
 * action with startActivityForResult, and onActivityResult writes the chosen user into the entry
 * at mClickPosition. The submit button collects the entries that have a person, joins each item's
 * text fields, and sends them, with a one-second guard against repeated taps.
 */
package com.valtefen.zztx.ui.patrol;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ActivityPatrolModifyListBinding;
import com.valtefen.zztx.entity.RoleUser;
import com.valtefen.zztx.ui.patrol.adapter.PatrolModifyListAdapter;
import com.valtefen.zztx.ui.patrol.bean.DisqualificationBean;
import com.valtefen.zztx.ui.patrol.bean.PatrolModifySubmitBean;
import com.valtefen.zztx.ui.patrol.bean.ResponseibleBean;
import com.valtefen.zztx.ui.patrol.fragment.ChoicePeopleFragment;
import com.valtefen.zztx.ui.patrol.presenter.IPatrolModifyListPresenter;
import com.valtefen.zztx.ui.patrol.presenter.PatrolModigyListPresenter;
import com.valtefen.zztx.ui.patrol.view.IpatrolModifyListView;
import com.android.common.activity.BaseActivity;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolModifyListActivity extends BaseActivity implements IpatrolModifyListView, View.OnClickListener {
    private ActivityPatrolModifyListBinding binding;
    private ProgressBar mProgressBar;
    private TextView tvMessage;

    private IPatrolModifyListPresenter mPresenter;
    private int recordMainId;

    /**
     * Same order and length as mList, so index i describes item i; onClick relies on this when it
     * reads mList.get(i).
     */
    public List<ResponseibleBean> responseibleBeanList;
    private PatrolModifyListAdapter mAdapter;
    /**
     * Row whose responsible person is being chosen; it is set before the picker opens and is -1
     * until then.
     */
    private int mClickPosition = -1;
    public static final String EXTRA_CLASS = "fragment_class";
    public static final int REQUEST_SELECTION_RESPONSIBLE_CODE = 0x4;
    public List<DisqualificationBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_patrol_modify_list);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initView();
        // -1 means no id was passed, and then no list is requested.
        recordMainId = getIntent().getIntExtra("recordMainId", -1);
        mPresenter = new PatrolModigyListPresenter(this);
        if (recordMainId != -1) {
            mPresenter.getDisqualificationList(recordMainId);
        }
    }

    private void initView() {
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        tvMessage = (TextView) findViewById(R.id.tv_response_message);
        mList = new ArrayList<>();
        binding.btnModify.setOnClickListener(this);
    }

    /***
     * 选择责任人
     *
     * @param clickPosition
     */
    public void startSelectionResponsible(int clickPosition) {
        // The row is stored first so onActivityResult knows which entry to fill.
        mClickPosition = clickPosition;
        startFragmentForResult(ChoicePeopleFragment.class, REQUEST_SELECTION_RESPONSIBLE_CODE);
    }

    /***
     * 启动fragment获取返回值
     *
     * @param fragmentClass
     * @param requestCode
     */
    @Override
    public void startFragmentForResult(Class<?> fragmentClass, int requestCode) {
        // Opens the activity that handles this action and passes it the fragment class name to
        // show.
        Intent intent = new Intent("com.lx.intent.action.FRAGMENT_VIEW");
        intent.putExtra(EXTRA_CLASS, fragmentClass.getName());
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves every entry unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_SELECTION_RESPONSIBLE_CODE) {
                RoleUser entity = data.getParcelableExtra("result_data");
                ResponseibleBean responseEntity = responseibleBeanList.get(mClickPosition);
                if (responseEntity != null && entity != null) {
                    responseEntity.setWorkerPrincipalId(entity.getUserId());
                    // The display text joins the name and post with "-", so user "A" with post "B"
                    // gives "A-B".
                    responseEntity.setWorkerPrincipal(entity.getUserName() + "-" + entity.getPostName());
                    responseibleBeanList.set(mClickPosition, responseEntity);
                    // Notifying the adapter redraws the row with the new person.
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void handlerGetListSuccess(List<DisqualificationBean> disqualificationBeanList) {
        // mList is replaced even when the result is empty, so onClick's index lookups use the
        // latest data.
        mList = disqualificationBeanList;
        if (disqualificationBeanList != null && disqualificationBeanList.size() != 0) {
            responseibleBeanList = new ArrayList<>();
            for (DisqualificationBean item: disqualificationBeanList){
                // Each entry starts with only the question id. An item that already has a nonzero
                // worker id is just marked checked.
                ResponseibleBean responseibleBean = new ResponseibleBean();
                responseibleBean.setQuesID(item.getQuesID());
                if(item.getWorkerPrincipalId() != 0){
                    item.setCheck(true);
                }else{
                    item.setCheck(false);
                }
                responseibleBeanList.add(responseibleBean);
            }
            mAdapter = new PatrolModifyListAdapter(disqualificationBeanList, this, responseibleBeanList);
            binding.lvPatrolMofigy.setAdapter(mAdapter);
            binding.btnModify.setVisibility(View.VISIBLE);
        } else {
            showMessage("空空如也！");
            // An empty result disables the field and hides the submit button, so nothing can be
            // sent.
            binding.tvPatrolModify.setEnabled(false);
            binding.btnModify.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerGetListFailed(String errorMsg) {
        showMessage(errorMsg);
        ToastUtil.showToast(getApplicationContext(), errorMsg);
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerSubmitSuccess(Object entity) {
        ToastUtil.showToast(getApplicationContext(), "提交成功！");
        finish();
    }

    @Override
    public void handlerSubmitFailed(String errorMsg) {
        ToastUtil.showToast(getApplicationContext(), errorMsg);
    }

    /***
     * 显示提示信息
     * @param message
     */
    private void showMessage(String message) {
        // The message shows only when no rows are displayed; existing rows keep it hidden.
        if (mAdapter != null && !mAdapter.isEmpty()) {
            tvMessage.setText("");
            tvMessage.setVisibility(View.GONE);
        } else {
            tvMessage.setText(message);
            tvMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Time in milliseconds of the last accepted submit.
     */
    private long preClickTime = 0L;

    @Override
    public void onClick(View view) {
        List<PatrolModifySubmitBean> submitBeanList = new ArrayList<>();
        // Nothing has been loaded, so there is nothing to submit.
        if (responseibleBeanList == null || responseibleBeanList.size() == 0) {
            return;
        }
        for (int i = 0; i < responseibleBeanList.size(); i++) {
            ResponseibleBean responseibleBean = responseibleBeanList.get(i);
            // An entry counts only when it has a non-empty display name and a nonzero user id.
            if (responseibleBean != null && responseibleBean.getWorkerPrincipal() != null && !responseibleBean.getWorkerPrincipal().equals("")) {
                if (responseibleBean.getWorkerPrincipalId() != 0) {
                    PatrolModifySubmitBean patrolModifySubmitBean = new PatrolModifySubmitBean();
                    patrolModifySubmitBean.setQuesID(responseibleBean.getQuesID());
                    patrolModifySubmitBean.setHeaderId(responseibleBean.getWorkerPrincipalId());
                    // The failure text joins five of the item's fields with commas in a fixed
                    // order.
                    patrolModifySubmitBean.setFailedContent(mList.get(i).getRecordMainName() + ","
                            + mList.get(i).getQuesNaireName() + "," + mList.get(i).getQuesName()
                            + "," + mList.get(i).getOptionsName() + "," + mList.get(i).getQuesRemark());
                    patrolModifySubmitBean.setIntentCustomerId(AppPreference.getAppPreference().getCustomer().getIntentCustomerId());
                    patrolModifySubmitBean.setRequaireProcessDate(responseibleBean.getRequaireProcessDate());
                    submitBeanList.add(patrolModifySubmitBean);
                }
            }
        }

        // When no row has a responsible person, the user is asked to choose one and nothing is
        // sent.
        if (submitBeanList.size() == 0) {
            ToastUtil.showToast(getApplicationContext(), "请选择责任人！");
            return;
        }
        long currentTime = System.currentTimeMillis();
        // A submit is accepted only if more than 1000 ms have passed since the last accepted one,
        // so taps at 5000 ms and 5600 ms send once.
        if (currentTime - preClickTime > 1000) {
            preClickTime = currentTime;
            mPresenter.submitPatrolMOdifyList(submitBeanList);
        }
    }

}
