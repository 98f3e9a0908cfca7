/*
 * Lists, in a grid, the cameras linked to the customer held in AppPreference, and opens live play
 * for a tapped camera. onCreate initialises the video SDK when its singleton is missing. It then
 * wires the views before initData, because initData shows mProgressBar and starts the first
 * presenter request. The presenter reports back through showProgress, setAdapter and
 * setResponseError. Swipe-to-refresh repeats the same request for the same customer id, and
 * onDestroy releases the presenter.
 */
package com.valtefen.zztx.ui.video;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.CameraListAdapter;
import com.valtefen.zztx.entity.CameraInfo;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.presenter.i.ICameraListPresenter;
import com.valtefen.zztx.presenter.impl.CameraListPresenter;
import com.valtefen.zztx.ui.video.realplay.RealPlayActivity;
import com.valtefen.zztx.ui.view.ICameraListView;
import com.valtefen.zztx.util.CPUUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;
import com.videogo.openapi.EzvizAPI;

import java.util.ArrayList;

public class CameraListActivity extends AppBaseActivity implements
        AdapterView.OnItemClickListener, ICameraListView,
        SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = CameraListActivity.class.getSimpleName();
    private static final String EXTRA_CUSTOMER = "customer";
    private static final String EXTRA_CAMERA_LIST = "cameraList";

    private ICameraListPresenter mCameraListPresenter;
    private CameraListAdapter mAdapter;
    private ProgressBar mProgressBar;
    private TextView tvResponseMessage;
    private GridView mGridView;
    private SwipeRefreshLayout mRefreshLayout;
    private Customer mCustomer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_camera_list);
        //SDK初始化
        if (EzvizAPI.getInstance() == null) {
            // The CPU architecture lookup runs before init, and its return value is not used here.
            CPUUtil.getArchType(getApplicationContext());
            EzvizAPI.init(getApplication(), "YOUR_EZVIZ_APP_KEY");
            //设置服务器地址
            EzvizAPI.getInstance().setServerUrl("https://open.ys7.com", "https://auth.ys7.com");
        }
        initViews();
        initData();
    }

    private void initData() {
        mCameraListPresenter = new CameraListPresenter(this);
        // Kept in a field so that onRefresh can request the same customer's cameras again.
        mCustomer = AppPreference.getAppPreference().getCustomer();
        mCameraListPresenter.getCameraList(mCustomer.getIntentCustomerId());
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        tvResponseMessage = (TextView) findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mGridView = (GridView) findViewById(R.id.grid);

        mGridView.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Turning the message on sets the empty-data text and shows it. Turning it off clears the text
     * and removes the view from layout with GONE.
     */
    private void showEmptyMessage(boolean show) {
        if (show) {
            tvResponseMessage.setText(getString(R.string.toast_empty_data));
            tvResponseMessage.setVisibility(View.VISIBLE);
        } else {
            tvResponseMessage.setText(null);
            tvResponseMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter item is cast to CameraInfo and handed to RealPlayActivity's static starter.
        RealPlayActivity.startActivity(CameraListActivity.this, (CameraInfo) parent.getAdapter().getItem(position));
    }

    @Override
    public void setAdapter(ArrayList<CameraInfo> result) {
        // Null and empty results both count as "no cameras". An existing adapter keeps its old
        // rows in that case, and only the message covers them.
        if (result == null || result.isEmpty()) {
            showEmptyMessage(true);
        } else {
            showEmptyMessage(false);
            // The adapter is created once and afterwards refilled in place, so the grid keeps the
            // same adapter across refreshes.
            if (mAdapter == null) {
                mAdapter = new CameraListAdapter(this, result);
                mGridView.setAdapter(mAdapter);
            } else {
                mAdapter.clear();
                mAdapter.addAll(result);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void setResponseError(String msg) {
        // Callbacks can arrive after finish has been called, and this guard skips the UI work
        // then.
        if (isFinishing()) return;
        // The empty message appears only when nothing was loaded before. A failed refresh keeps
        // the cameras already shown and just toasts.
        showEmptyMessage(mAdapter == null || mAdapter.isEmpty());
        ToastUtil.showToast(getApplicationContext(), msg);
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing()) return;
        if (show) {
            // During a swipe refresh the layout already shows its own spinner, so the centre
            // progress bar is shown only for other loads.
            if (!mRefreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            tvResponseMessage.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            // Hiding both indicators ends whichever load was running, the first load or a swipe
            // refresh.
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        mCameraListPresenter.getCameraList(mCustomer.getIntentCustomerId());
    }

    @Override
    protected void onDestroy() {
        if (mCameraListPresenter != null) {
            mCameraListPresenter.onDestroy();
        }
        mCameraListPresenter = null;
        super.onDestroy();
    }
}
