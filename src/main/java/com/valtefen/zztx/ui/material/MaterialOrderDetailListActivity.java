/*
 * Lists the detail lines of one material order, passed in as a Parcelable extra together with the
 * customer, and lets the user confirm, reset, photograph and view pictures of them. The presenter
 * loads and changes the lines and reports back through the handler methods. Each successful change
 * replaces the adapter's data and sets RESULT_OK so the calling list can refresh, and a gallery
 * result adds its picture count to the detail that opened it.
 */
package com.valtefen.zztx.ui.material;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MaterialOrderDetailListAdapter;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.entity.MaterialOrderMaster;
import com.valtefen.zztx.presenter.i.IMaterialOrderDetailListPresenter;
import com.valtefen.zztx.presenter.impl.MaterialOrderDetailListPresenter;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.view.IMaterialOrderDetailListView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

/**
 * 到场确认明细：一张材料订单的明细行，可全部/部分确认、一键确认、重置、拍照和查看图片。
 * 有改动时返回RESULT_OK，订单列表据此刷新
 */
public class MaterialOrderDetailListActivity extends AppBaseActivity implements IMaterialOrderDetailListView,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private static final String EXTRA_ORDER = "order";
    private static final String EXTRA_CUSTOMER = "customer";
    /**
     * Request codes that tell the all-confirm, part-confirm and gallery results apart in
     * onActivityResult.
     */
    private static final int REQUEST_ALL_CONFIRM = 1000;
    private static final int REQUEST_PART_CONFIRM = 2000;
    private static final int REQUEST_GALLERY = 3000;

    private ListView mListView;
    private SwipeRefreshLayout refreshLayout;
    private ProgressBar mProgressBar;
    private TextView tvResponseView;
    private View btnOneKeyConfirm;
    private ProgressDialog mProgressDialog;

    private MaterialOrderDetailListAdapter mAdapter;
    private IMaterialOrderDetailListPresenter mPresenter;
    private MaterialOrderMaster mOrderMaster;
    private Customer mCustomer;
    /**
     * The detail whose gallery is open; its total picture count is raised when the gallery
     * returns.
     */
    private MaterialOrderDetail mGalleryDetail;

    /**
     * The context must be an Activity because it is cast to start this screen for a result, which
     * is how the caller sees RESULT_OK.
     */
    public static void startActivity(Context context, MaterialOrderMaster master, Customer customer, int requestCode) {
        Intent intent = new Intent(context, MaterialOrderDetailListActivity.class);
        intent.putExtra(EXTRA_ORDER, master);
        intent.putExtra(EXTRA_CUSTOMER, customer);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setTitle("到场确认");
        setContentView(R.layout.activity_material_order_detail_list);
        mListView = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.refresh_layout);
        mProgressBar = findViewById(R.id.progress_view);
        tvResponseView = findViewById(R.id.tv_response_message);
        btnOneKeyConfirm = findViewById(R.id.btn_one_key_confirm);
        btnOneKeyConfirm.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        // The one-key confirm button is hidden unless the stored user permissions contain the
        // arrival check entry.
        btnOneKeyConfirm.setVisibility(AppPreference.getAppPreference().getUserPermission().contains("WeiXinApp_MaterielArrivalCheck")
                ? View.VISIBLE : View.GONE);

        mOrderMaster = getIntent().getParcelableExtra(EXTRA_ORDER);
        mCustomer = getIntent().getParcelableExtra(EXTRA_CUSTOMER);
        // Without an order there is nothing to load, so the screen closes before the presenter is
        // created; onRefresh would otherwise read a null order.
        if (mOrderMaster == null) {
            finish();
            return;
        }
        if (!TextUtils.isEmpty(mOrderMaster.getBillNo())) {
            setSubTitle(mOrderMaster.getBillNo());
        }
        mPresenter = new MaterialOrderDetailListPresenter(this);
        // The first load goes through the same path as a swipe refresh.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Reloads every detail line of the order by its bill master id.
        mPresenter.getDetailList(mOrderMaster.getBillMasterID());
    }

    /**
     * 一键确认所有未全部确认的明细
     */
    @Override
    public void onClick(View v) {
        // Before the first load there is no adapter and so nothing to confirm.
        if (mAdapter == null) return;
        ArrayList<Integer> ids = new ArrayList<>();
        for (MaterialOrderDetail detail : mAdapter.getData()) {
            // Every line not fully confirmed is collected, so three lines of which one is fully
            // confirmed give two ids.
            if (detail.getWorkCheckedStatus() != MaterialConfirmDialog.STATE_ALL_CONFIRM) {
                ids.add(detail.getBillDetailId());
            }
        }
        if (ids.isEmpty()) {
            showShortToast("没有需要确认的材料");
            return;
        }
        mPresenter.oneKeyConfirm(ids);
    }

    public void confirm(MaterialOrderDetail detail, int state) {
        // The dialog is tagged and shown with the detail and the requested confirm state.
        MaterialConfirmDialog.newInstance(detail, state).show(getSupportFragmentManager(), "confirm");
    }

    public void onConfirmNumber(int detailId, int state, String remark, double number) {
        // Forwards the quantity and remark chosen for one detail line to the presenter.
        mPresenter.confirmMaterial(detailId, state, remark, number);
    }

    public void resetAll(final int id) {
        // Asks before clearing all confirmations for the given id; choosing cancel sends nothing.
        new AlertDialog.Builder(this)
                .setMessage("确定重置确认结果？")
                .setNegativeButton("取消", null)
                .setPositiveButton("重置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.resetAll(id);
                    }
                }).show();
    }

    public void startGalleryActivity(int position, MaterialOrderDetail detail) {
        mGalleryDetail = detail;
        // Remembers the detail so the gallery result can update it; with no customer the gallery
        // gets customer id 0.
        GalleryActivity.startActivity(this, detail, BasePicture.TYPE_MATERIAL_ORDER_DETAIL_PICTURE, REQUEST_GALLERY, mCustomer == null ? 0 : mCustomer.getIntentCustomerId());
    }

    public void startShowMaterialPicActivity(int position, MaterialOrderDetail detail) {
        // Opens the picture viewer for this order and detail line.
        ShowMaterialPicActivity.startActivity(this, mOrderMaster.getBillMasterID(), detail);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or one returning no intent changes nothing.
        if (resultCode != RESULT_OK || data == null) return;
        switch (requestCode) {
            case REQUEST_ALL_CONFIRM:
            case REQUEST_PART_CONFIRM: {
                // 全部确认没有数量，确认剩余的全部数量
                MaterialOrderDetail detail = data.getParcelableExtra("orderDetail");
                if (detail != null) {
                    // All-confirm maps to state 2 and part-confirm to 1. With no quantity in the
                    // result the remainder is used, so a sale number of 10 with 4 already checked
                    // confirms 6.
                    mPresenter.confirmMaterial(detail.getBillDetailId(), requestCode == REQUEST_ALL_CONFIRM ? 2 : 1,
                            data.getStringExtra("remark"), data.getDoubleExtra("confirmNumber", detail.getSaleNum() - detail.getWorkerCheckedNum()));
                }
                break;
            }
            case REQUEST_GALLERY: {
                // The gallery returns how many pictures were saved; only a positive count updates
                // the line.
                int count = data.getIntExtra("count", 0);
                if (count > 0 && mGalleryDetail != null) {
                    // Adds to the detail's total in place and redraws the rows without a reload,
                    // so a total of 3 plus 2 new pictures shows 5.
                    mGalleryDetail.setTotalCount(mGalleryDetail.getTotalCount() + count);
                    mAdapter.notifyDataSetChanged();
                    // New pictures also count as a change for the calling list.
                    setResult(RESULT_OK);
                }
                break;
            }
        }
    }

    private void setAdapter(ArrayList<MaterialOrderDetail> list) {
        // Presenter callbacks can arrive after the screen has started finishing; the views are
        // then left alone.
        if (isFinishing()) return;
        // The adapter is created once; later loads clear it before adding so lines are not
        // duplicated.
        if (mAdapter == null) {
            mAdapter = new MaterialOrderDetailListAdapter(this, list);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        if (mAdapter.isEmpty()) {
            tvResponseView.setText(getString(R.string.toast_empty_data));
            tvResponseView.setVisibility(View.VISIBLE);
        } else {
            tvResponseView.setVisibility(View.GONE);
        }
    }

    /**
     * Each successful confirm, one-key confirm or reset ends here, marking the result OK before
     * redrawing with the list the presenter returned.
     */
    private void changed(ArrayList<MaterialOrderDetail> list) {
        setResult(RESULT_OK);
        setAdapter(list);
    }

    @Override
    public void handlerLoadDetailList(ArrayList<MaterialOrderDetail> materialOrderDetails) {
        setAdapter(materialOrderDetails);
    }

    @Override
    public void handlerLoadDetailListFailed(String message) {
        if (isFinishing()) return;
        tvResponseView.setText(message);
        tvResponseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void handlerConfirmSuccess(ArrayList<MaterialOrderDetail> materialOrderDetails) {
        changed(materialOrderDetails);
    }

    @Override
    public void handlerConfirmFailed(String message) {
        showLongToast(message);
    }

    @Override
    public void handlerOneKeyConfirmSuccess(ArrayList<MaterialOrderDetail> materialOrderDetails) {
        changed(materialOrderDetails);
    }

    @Override
    public void handlerOneKeyConfirmFailed(String message) {
        showLongToast(message);
    }

    @Override
    public void handlerResetAllSuccess(ArrayList<MaterialOrderDetail> materialOrderDetails) {
        changed(materialOrderDetails);
    }

    @Override
    public void handlerResetAllFailed(String message) {
        showLongToast(message);
    }

    @Override
    public void showProgressDialog(boolean show) {
        // One dialog is created lazily and reused; hiding only dismisses it.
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
    public void showProgress(boolean isShow) {
        if (isFinishing()) return;
        if (isShow) {
            // During a swipe refresh the layout shows its own spinner, so the progress bar is not
            // shown as well.
            if (!refreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            tvResponseView.setVisibility(View.GONE);
        } else {
            // Hiding clears both the swipe spinner and the progress bar, whichever one was
            // showing.
            refreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_add, Menu.NONE, "供应沟通");
        return true;
    }

    /** 供应沟通：与供应商就这张订单沟通 */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_add) return super.onOptionsItemSelected(item);
        // Opens the supplier communication log for this order.
        startActivity(MaterialCommunicateLogActivity.newIntent(this, mOrderMaster.getBillMasterID()));
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing; the presenter is null when the screen closed
        // early for a missing order, hence the check.
        showProgressDialog(false);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
