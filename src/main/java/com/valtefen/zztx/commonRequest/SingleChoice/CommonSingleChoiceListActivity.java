/*
 * Shows a list of choices fetched from one of two server paths, chosen by the type extra, and
 * returns the user's choice to the calling activity. onCreate runs initView, which wires the click
 * handling, and then initData, which reads the extras and asks the presenter to load the data.
 * handlerGetDataSuccess turns the raw items into beans, pre-selects those found in the plan
 * detail's post ids, and attaches the adapter. In single-choice mode a tap returns its result at
 * once. In multi-choice mode taps only toggle items, and the OK menu returns the comma-joined
 * selection.
 */
package com.valtefen.zztx.commonRequest.SingleChoice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.WorkflowPost;
import com.valtefen.zztx.entity.seaCustomer.CommonChioceBean;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.android.common.activity.AppBaseActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

public class CommonSingleChoiceListActivity extends AppBaseActivity implements ICommonSingleChoiceView {
    private ListView listView;
    private AppSwipeRefreshLayout refreshLayout;
    private ProgressBar progressView;
    private TextView tvResponse;
    private CommonSingleChoiceAdapter choiceAdapter;
    private ArrayList<CommonChioceBean> mList;
    private ICommonSingleChoicePresenter mPresenter;
    /**
     * Stays -1 when no type extra is given, and initData then shows an error without making any
     * request.
     */
    private int mType = -1;
    /**
     * Defaults to true when the extra is absent, so the one-argument newIntent always opens in
     * single-choice mode.
     */
    private boolean isSingleChoice;
    private static final String KEY_TYPE = "type";
    private static final String KEY_PLAN_DETAIL = "plan_detail";//施工计划详情
    /**
     * Is sent back unchanged under "keyData" with every result, so the caller gets its plan detail
     * back; it is null when the extra was not supplied.
     */
    private ConstructionPlanDetail planDetail;

    public static final String KEY_RESULT = "result";
    private static final String KEY_CHOICE = "single_choice";//是否是单选

    private static final String URL_TYPE_0 = "/api/WorkFlowPost/GetPosts";
    private static final String URL_TYPE_1 = "/api/WorkerPayrollApply/GetWorkerType";

    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, CommonSingleChoiceListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        return intent;
    }

    /**
     * The plan detail is read back with getParcelableExtra in initData, so it has to arrive as a
     * Parcelable extra.
     */
    public static Intent newIntent(Context context, int type, ConstructionPlanDetail planDetail, boolean isSingleChoice) {
        Intent intent = new Intent(context, CommonSingleChoiceListActivity.class);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_PLAN_DETAIL, planDetail);
        intent.putExtra(KEY_CHOICE, isSingleChoice);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_common_single_chioce_list);
        initView();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The OK menu exists only in multi-choice mode; single-choice mode returns on tap instead.
        if (!isSingleChoice) {
            getMenuInflater().inflate(R.menu.menu_ok, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);

        StringBuilder sbId = new StringBuilder();
        StringBuilder sbName = new StringBuilder();
        // Gathers the ids and names of the selected beans. For example, selected ids 3 and 7 give
        // "3,7," here, which is cut down to "3,7".
        for (CommonChioceBean bean : mList) {
            if (bean.isSelected()) {
                sbId.append(bean.getId() + ",");
                sbName.append(bean.getName() + ",");
            }
        }
        // The selection goes back as a WorkflowPost whose postCode and postName hold the
        // comma-joined lists, whatever the type.
        WorkflowPost data = new WorkflowPost();
        //逗号分开保存
        data.setPostCode(sbId.length() > 0 ? sbId.toString().substring(0, sbId.length() - 1) : "");
        data.setPostName(sbName.length() > 0 ? sbName.toString().substring(0, sbName.length() - 1) : "");

        Intent intent = new Intent();
        intent.putExtra("keyData", planDetail);
        intent.putExtra(KEY_RESULT, data);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return true;
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.lv_common_listview);
        refreshLayout = (AppSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        progressView = (ProgressBar) findViewById(R.id.progress_view);
        tvResponse = (TextView) findViewById(R.id.tv_response_message);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                if (isSingleChoice) {
                    // Clears every flag first, so the tapped bean ends up as the only one
                    // selected.
                    for (CommonChioceBean bean : mList) {
                        bean.setSelected(false);
                    }
                    CommonChioceBean bean = (CommonChioceBean) choiceAdapter.getItem(position);
                    bean.setSelected(true);
                    choiceAdapter.notifyDataSetChanged();

                    //返回数据
                    switch (mType) {
                        // The value under KEY_RESULT depends on the type: type 0 returns the
                        // WorkflowPost stored in the bean, type 1 returns the name String, and the
                        // caller must read it back with the matching getter.
                        case 0:
                            intent.putExtra(KEY_RESULT, (WorkflowPost) bean.getObj());
                            intent.putExtra("keyData", planDetail);
                            break;
                        case 1:
                            intent.putExtra(KEY_RESULT, bean.getName());
                            intent.putExtra("keyData", planDetail);
                            break;
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // Multi-choice only toggles the bean; nothing is returned until the OK menu
                    // item is chosen.
                    CommonChioceBean bean = (CommonChioceBean) choiceAdapter.getItem(position);
                    bean.setSelected(!bean.isSelected());
                    choiceAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initData() {
        // Created before any request, so the success handler can append to it.
        mList = new ArrayList<>();
        Intent intent = getIntent();
        mType = intent.getIntExtra(KEY_TYPE, -1);
        isSingleChoice = intent.getBooleanExtra(KEY_CHOICE, true);

        mPresenter = new CommonSingleChoicePresenter(this);
        // Only types 0 and 1 issue a request; all other values show the error text instead.
        switch (mType) {
            case 0:
                planDetail = intent.getParcelableExtra(KEY_PLAN_DETAIL);
                mPresenter.getDatas(URL_TYPE_0);
                break;
            case 1:
                planDetail = intent.getParcelableExtra(KEY_PLAN_DETAIL);
                mPresenter.getDatas(URL_TYPE_1);
                break;
            default:
                tvResponse.setVisibility(View.VISIBLE);
                tvResponse.setText("出错了！");
                break;
        }
    }

    @Override
    public void handlerGetDataSuccess(ArrayList<Object> data) {
        switch (mType) {
            case 0:
                for (Object obj : data) {
                    // Each raw element is written back to JSON and parsed as WorkflowPost, turning
                    // whatever generic object the response held into the typed class.
                    WorkflowPost vo = new Gson().fromJson(new Gson().toJson(obj), WorkflowPost.class);
                    CommonChioceBean bean = null;
                    if (vo != null) {
                        bean = new CommonChioceBean();
                        bean.setName(vo.getPostName());
                        bean.setId(vo.getWorkflowPostId());
                        bean.setObj(vo);
                    }
                    if (bean != null) {
                        //是否选中
                        String executePostIds = planDetail != null ? planDetail.getExecutePostIds() : null;
                        if (!TextUtils.isEmpty(executePostIds)) {
                            String[] split = executePostIds.split(",");
                            for (int i = 0; i < split.length; i++) {
                                try {
                                    int j = Integer.valueOf(split[i].trim());
                                    if (vo.getWorkflowPostId() == j) {
                                        bean.setSelected(true);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        mList.add(bean);
                    }
                }
                break;
            case 1:
                // Type 1 items are plain strings; each cast String becomes only a name, with no id
                // and no attached object.
                for (Object obj : data) {
                    CommonChioceBean bean = new CommonChioceBean();
                    bean.setName((String) obj);
                    mList.add(bean);
                }
                break;
        }
        // The adapter is attached only when at least one bean was built; an empty result leaves
        // the list with no adapter and shows no message.
        if (mList.size() > 0) {
            choiceAdapter = new CommonSingleChoiceAdapter(mList, this);
            listView.setAdapter(choiceAdapter);
        }
    }

    @Override
    public void handlerGetDataFailed(String msg) {
        // Failures from the server status or the network both arrive here and are shown as text.
        tvResponse.setVisibility(View.VISIBLE);
        tvResponse.setText(msg);
    }

    @Override
    public void showProgress(boolean show) {

    }
}
