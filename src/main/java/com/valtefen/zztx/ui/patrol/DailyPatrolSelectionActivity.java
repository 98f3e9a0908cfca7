/*
 * A single-choice picker opened for a result. The caller passes a select type and the name of the
 * item already chosen. Type 2 asks the presenter for inspection contents and type 3 asks it for
 * non-conformance types, and the list or an error message comes back through the view callbacks
 * below. Loaded items whose name matches the passed name start checked, taps toggle one checked
 * item, and the OK menu returns that CustomerInitData under the "data" extra.
 */
package com.valtefen.zztx.ui.patrol;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.SelectCustomerInitDataAdapter;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.presenter.i.IInputDailyPatrolPresenter;
import com.valtefen.zztx.presenter.impl.InputDailyPatrolPresenter;
import com.valtefen.zztx.ui.view.IDailyPatrolSelectionView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

public class DailyPatrolSelectionActivity extends AppBaseActivity implements IDailyPatrolSelectionView, AdapterView.OnItemClickListener {
    private static final String EXTRA_SELECT_TYPE = "selectType";
    public static final String EXTRA_SELECTED_ITEM = "selectedItem";
    public static final String RESULT_CUSTOMER_INIT_DATA = "data";
    private ListView mListView;
    private TextView tvResMsg;
    private ProgressBar mProgressBar;
    private IInputDailyPatrolPresenter mPresenter;
    private Bundle mSavedInstanceState;
    private int mSelectType;
    private String mSelectName;
    private MenuItem menuOk;
    private CustomerInitData mCustomerInitData;
    private SelectCustomerInitDataAdapter mAdapter;

    /**
     * The caller gets the chosen item back only when OK is pressed, because only that path calls
     * setResult with the intent extra.
     */
    public static void startActivity(Activity context, int selectType, String selectedItem, int requestCode) {
        Intent intent = new Intent(context, DailyPatrolSelectionActivity.class);
        intent.putExtra(EXTRA_SELECT_TYPE, selectType);
        intent.putExtra(EXTRA_SELECTED_ITEM, selectedItem);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This saves the originally passed name, not the item tapped since, because onItemClick
        // never updates mSelectName. After recreation the passed item is checked again.
        outState.putInt(EXTRA_SELECT_TYPE, mSelectType);
        outState.putString(EXTRA_SELECTED_ITEM, mSelectName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_patrol_selection);
        mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);        // 设置返回功能
        initView();
        initData();
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mListView.setOnItemClickListener(this);
    }

    private void initData() {
        // Restored state takes priority over the intent. A missing intent extra gives -1, which
        // matches neither branch, so nothing loads and the list stays empty.
        if (mSavedInstanceState != null) {
            mSelectType = mSavedInstanceState.getInt(EXTRA_SELECT_TYPE);
            mSelectName = mSavedInstanceState.getString(EXTRA_SELECTED_ITEM);
        } else {
            mSelectType = getIntent().getIntExtra(EXTRA_SELECT_TYPE, -1);
            mSelectName = getIntent().getStringExtra(EXTRA_SELECTED_ITEM);
        }
        mPresenter = new InputDailyPatrolPresenter(this);
        if (mSelectType == 2) {            // 巡检内容
            setTitle("巡检内容");
            mPresenter.getDailyInspectionContent();
        } else if (mSelectType == 3) {     // 不合格类型
            setTitle("不合格类型");
            mPresenter.getDailyInspectionType();
        }
    }

    private void setAdapter(ArrayList<CustomerInitData> dataList) {
        if (mAdapter == null) {
            mAdapter = new SelectCustomerInitDataAdapter(this, dataList);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(dataList);
            mAdapter.notifyDataSetChanged();
        }
        // The adapter is filled first, so showResMsg hides this empty-data text unless the loaded
        // list is empty.
        showResMsg(getString(R.string.toast_empty_data));
    }

    private void showResMsg(String msg) {
        // A failure callback before any data arrives finds mAdapter null, so the error text is
        // shown in place of the list.
        if (mAdapter != null && !mAdapter.isEmpty()) {      // 有数据显示
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        } else {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        }
    }

    private void handlerData(ArrayList<CustomerInitData> dataList) {
        if (dataList != null) {
            // When several names match, every match is checked, but the selection and the scroll
            // target end up on the last one. With matches at 1 and 4, position 4 is selected and
            // scrolled to.
            int selectItem = -1;
            int len = dataList.size();
            for (int i = 0; i < len; i++) {
                CustomerInitData data = dataList.get(i);
                // A null passed name means nothing is pre-selected.
                if (mSelectName != null && mSelectName.equals(data.getName())) {
                    data.setChecked(true);
                    mCustomerInitData = data;
                    selectItem = i;
                }
            }
            setAdapter(dataList);
            if (selectItem >= 0) {
                mListView.setSelection(selectItem);
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        menuOk = menu.findItem(R.id.menu_ok);
        // OK stays disabled until an item is selected. This method also stores menuOk, which
        // onItemClick uses.
        menuOk.setEnabled(mCustomerInitData != null);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Any item other than home is treated as OK. Disabling it blocks a second tap before
        // finish takes effect.
        item.setEnabled(false);
        Intent intent = new Intent();
        intent.putExtra(RESULT_CUSTOMER_INIT_DATA, mCustomerInitData);
        setResult(RESULT_OK, intent);
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void getDailyInspectionTypeFailed(String msg) {
        // Callbacks can arrive after the user has left, so this guard skips view updates while the
        // activity is finishing.
        if (isFinishing()) return;
        showResMsg(msg);
        showShortToast(msg);
    }

    @Override
    public void getDailyInspectionTypeSuccess(ArrayList<CustomerInitData> dataList) {
        if (isFinishing()) return;
        handlerData(dataList);
    }

    @Override
    public void getDailyInspectionContentFailed(String msg) {
        if (isFinishing()) return;
        showResMsg(msg);
        showShortToast(msg);
    }

    @Override
    public void getDailyInspectionContentSuccess(ArrayList<CustomerInitData> dataList) {
        if (isFinishing()) return;
        handlerData(dataList);
    }

    @Override
    public void showProgress(boolean show) {
        // Hiding the progress bar does not bring the message back; the success and failure
        // callbacks do that through showResMsg.
        if (show) {
            mProgressBar.setVisibility(View.VISIBLE);
            tvResMsg.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CustomerInitData data = mAdapter.getItem(position);
        // Example: with A selected, tapping B unchecks A and checks B. Tapping B again unchecks
        // it, clears the selection and disables OK.
        if (mCustomerInitData != null) {    // 已经设置了选中项，取消选中
            mCustomerInitData.setChecked(false);
        }
        if (mCustomerInitData != data) {    // 之前的选中项不是当前这个，那就是选中这个
            mCustomerInitData = data;
            data.setChecked(true);
        } else {
            mCustomerInitData = null;
        }
        mAdapter.notifyDataSetChanged();
        menuOk.setEnabled(mCustomerInitData != null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This passes the destroy on to the presenter that initData created.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
