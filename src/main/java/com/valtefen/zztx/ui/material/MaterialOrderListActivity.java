/*
 * Shows the current customer's material orders as a paged list that can be filtered by a spinner
 * and a search box. onCreate wires the views first, then initData builds the presenter and asks
 * for the first page; results come back through the view callbacks, which fill, append to or
 * annotate the adapter. Pull-to-refresh and load-more exclude each other, each cancelling itself
 * while the other runs. mPosition and mOrderMaster record the order last opened for detail or
 * upload, so onActivityResult can patch that row or re-fetch the page holding it.
 */
package com.valtefen.zztx.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MaterialOrderListAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MaterialOrderMaster;
import com.valtefen.zztx.presenter.i.IMaterialOrderListPresenter;
import com.valtefen.zztx.presenter.impl.MaterialOrderListPresenter;
import com.valtefen.zztx.ui.picture.UploadPictureActivity;
import com.valtefen.zztx.ui.view.IMaterialOrderListView;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.PageListView;

import java.util.ArrayList;

public class MaterialOrderListActivity extends AppBaseActivity implements IMaterialOrderListView, SwipeRefreshLayout.OnRefreshListener, PageListView.OnLoadingMoreListener, AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, View.OnClickListener {

    private static final String EXTRA_CUSTOMER = "customer";
    private static final int REQUEST_CODE_UPLOAD = 1;
    /**
     * Request codes that onActivityResult uses to tell an upload result from a detail-screen
     * result.
     */
    private static final int REQUEST_CODE_RODER_DETAIL = 2;

    private static final String EXTRA_ORDER_LIST = "orderList";

    private static final String EXTRA_POSITION = "position";

    private MaterialOrderListAdapter mAdapter;
    private Customer mCustomer;
    /**
     * mPosition stays -1 until an order is opened. selectedPos is the spinner index sent with
     * every request and starts at 0.
     */
    private int mPosition = -1, selectedPos;
    private EditText etSearch;
    private Button btnSearch;
    /**
     * The order last opened. The upload result edits this object in place, and page refresh
     * matches its bill id.
     */
    private MaterialOrderMaster mOrderMaster;

    private Spinner spnMaterial;
    private AppSwipeRefreshLayout mRefreshLayout;
    private PageListView mListView;
    private ProgressBar mProgressBar;
    private TextView tvResMsg;

    private IMaterialOrderListPresenter mMaterialOrderListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_material_order_list);
        initViews();
        initData();
    }

    private void initViews() {
        etSearch = findViewById(R.id.et_search);
        btnSearch = findViewById(R.id.btn_search);
        spnMaterial = findViewById(R.id.spn_material);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mListView = findViewById(R.id.list);
        tvResMsg = findViewById(R.id.tv_response_message);
        mProgressBar = findViewById(R.id.progress_view);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnLoadingListener(this);
        mListView.setOnItemClickListener(this);
        spnMaterial.setOnItemSelectedListener(this);
        btnSearch.setOnClickListener(this);
    }


    private void initData() {
        mMaterialOrderListPresenter = new MaterialOrderListPresenter(MaterialOrderListActivity.this);
        mCustomer = AppPreference.getAppPreference().getCustomer();
        // selectedPos still holds its default of 0 here, because no spinner callback can run
        // inside onCreate. The search text is trimmed for this and for every later request.
        mMaterialOrderListPresenter.getOrderList(mCustomer.getIntentCustomerId(), selectedPos,etSearch.getText().toString().trim());
        mProgressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Records the row and order before leaving, so the detail result can work out which page to
     * re-fetch.
     */
    public void startDetailActivity(int position, MaterialOrderMaster order) {
        mPosition = position;
        mOrderMaster = order;
        MaterialOrderDetailListActivity.startActivity(MaterialOrderListActivity.this, order, mCustomer, REQUEST_CODE_RODER_DETAIL);
    }

    public void startUploadPictureActivity(int position, MaterialOrderMaster order) {
        mPosition = position;
        mOrderMaster = order;
        UploadPictureActivity.startUploadPictureActivity(this, order, 8, REQUEST_CODE_UPLOAD);
    }

    /**
     * 点击图片，预览刚刚上传的图片
     */
    public void previewPicture(int position, MaterialOrderMaster order) {
        // The preview screen receives only the bill master id, not the order object.
        ARouter.getInstance()
                .build("/material/picture/preview")
                .withInt("billMasterId", order.getBillMasterID())
                .navigation();
    }

    public void toNotifyDeliver(MaterialOrderMaster order){
        ARouter.getInstance()
                .build("/material/notifyDeliver")
                .withInt("billMasterId", order.getBillMasterID())
                .navigation();
    }

    /**
     * The first load creates the adapter and attaches it. Later loads swap its contents, so the
     * list keeps the same adapter instance.
     */
    private void setAdapter(ArrayList<MaterialOrderMaster> list) {
        if (mAdapter == null) {
            mAdapter = new MaterialOrderListAdapter(MaterialOrderListActivity.this, list);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }

        // mAdapter is always set by this point, so the empty-data message depends only on whether
        // the list is empty.
        boolean show = mAdapter == null || mAdapter.isEmpty();
        showResMsgView(show, getString(R.string.toast_empty_data));
    }

    private void showResMsgView(boolean show, String string) {
        if (show) {
            tvResMsg.setText(string);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }


    @Override
    public void handlerGetOrderListSuccess(ArrayList<MaterialOrderMaster> orderMasters) {
        // Results can arrive after the user has left the screen, so they are dropped once the
        // activity is finishing.
        if (isFinishing()) {
            return;
        }
        setAdapter(orderMasters);
        // Re-enables load-more after a full reload, because handlerNotNextData turns it off when
        // the last page is reached.
        mListView.setLoadingEnabled(true);
    }

    /**
     * 刷新某一页之后的结果
     */
    @Override
    public void handlerRefreshPageSuccess(ArrayList<MaterialOrderMaster> orderMasters) {
        // An empty or missing page leaves the list unchanged.
        if (orderMasters == null || orderMasters.size() <= 0) {
            return;
        }
        // The opened order is found in the refreshed page by its bill id, as orders removed or
        // filtered out since shift or shorten the page. An order no longer on it keeps its row.
        for (MaterialOrderMaster master : orderMasters) {
            if (mOrderMaster != null && master.getBillMasterID() == mOrderMaster.getBillMasterID()) {
                // Overwrites the row at the index recorded when the order was opened with the
                // freshly fetched object.
                mAdapter.mData().set(mPosition, master);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void handlerGetNextData(ArrayList<MaterialOrderMaster> orderMasters) {
        if (isFinishing()) {
            return;
        }
        // A next page is appended only if a first load has already created the adapter.
        if (mAdapter != null) {
            mAdapter.addAll(orderMasters);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlerGetOrderListFailed(String message) {
        if (isFinishing()) {
            return;
        }
        // The error text replaces the list only when nothing is shown. Otherwise the existing rows
        // stay and the message appears only as a toast.
        boolean show = mAdapter == null || mAdapter.isEmpty();
        showResMsgView(show, message);
        showShortToast(message);
    }

    @Override
    public void handlerNotNextData() {
        if (isFinishing()) {
            return;
        }
        // Stops the footer spinner and blocks further loading until the next full reload succeeds.
        mListView.setLoading(false);
        mListView.setLoadingEnabled(false);
        showShortToast(getString(R.string.toast_not_more_date));
    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            // 自动下拉刷新和底部拉取不再显示progress view
            if (!mRefreshLayout.isRefreshing() && !mListView.isLoading()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            // Any earlier empty or error message is hidden while a request runs.
            tvResMsg.setVisibility(View.GONE);
        } else {
            // Clears all three indicators, whichever one started the request.
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
            mListView.setLoading(false);
        }
    }

    @Override
    public void onRefresh() {
        if (mMaterialOrderListPresenter != null) {
            // A refresh is refused while a next page is loading, and its spinner is stopped so the
            // two requests never overlap.
            if (!mListView.isLoading()) {
                // Reads the current spinner index and search text, so the search button, which
                // calls this method, re-queries with the new filter.
                mMaterialOrderListPresenter.refresh(mCustomer.getIntentCustomerId(),selectedPos,etSearch.getText().toString().trim());
            } else {
                mRefreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_UPLOAD:
                    if (data != null) {
                        // Example: total 10 and unUpload 4 give 6 already uploaded. Adding 3 new
                        // gives 9, so unUpload becomes 1, which is unUpload minus newUploadCount.
                        int newUploadCount = data.getIntExtra("newUploadCount", 0);
                        if (newUploadCount > 0) {
                            int totalCount = mOrderMaster.getTotalPictureCount();
                            int oldHaveUploadCount = totalCount - mOrderMaster.getUnUploadCount();
                            int newHaveUploadCount = oldHaveUploadCount + newUploadCount;
                            int newUnUploadCount = totalCount - newHaveUploadCount;
                            mOrderMaster.setUnUploadCount(newUnUploadCount);
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
                case REQUEST_CODE_RODER_DETAIL:
                    if (mRefreshLayout != null) {
                        // 只需要显示刷新动画，这里不设置监听，如需监听请使用setOnRefreshListener(..)
                        mRefreshLayout.setRefreshing(true);
                        // Marks this screen's own result as OK, so whoever opened it knows that an
                        // order may have changed.
                        setResult(RESULT_OK);
                        // 20 items per page, pages start at 1
                        int p = (int) Math.ceil((mPosition + 1) / 20f);
                        if (p == 0) {
                            p = 1;
                        }
                        // The fetched page comes back through handlerRefreshPageSuccess, which
                        // replaces the matching row.
                        mMaterialOrderListPresenter.refreshByPage(mCustomer.getIntentCustomerId(), p,selectedPos,etSearch.getText().toString().trim());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onLoadingMore() {
        // Load-more is refused during a pull-to-refresh, the mirror image of the check in
        // onRefresh.
        if (!mRefreshLayout.isRefreshing()) {
            mMaterialOrderListPresenter.getNextData();
        } else {
            mListView.setLoading(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMaterialOrderListPresenter != null) {
            // Passes the screen's destruction on to the presenter, if one was created.
            mMaterialOrderListPresenter.onDestroy();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A row tap opens the detail screen for the adapter item at that index.
        startDetailActivity(position, mAdapter.getItem(position));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only stores the choice. The new filter applies on the next refresh or search click, not
        // at once.
        selectedPos = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onClick(View view) {
        // Only the search button has this listener, so a click re-runs the query through onRefresh
        // with its loading guard.
        onRefresh();
    }
}
