/*
 * Shows a single-choice list of parcelable items in a RecyclerView, with pull-to-refresh and a
 * loading overlay, as an abstract fragment for subclasses to extend. onCreateView inflates the
 * view once, then setupView wires the list and setupData either restores the saved items and
 * selected position or installs an empty adapter and calls onRefresh to load data. Subclasses
 * supply the adapter through setupAdapter, load data in onRefresh and hand results to setAdapter.
 * The adapter's selected position drives whether the OK menu item is enabled, and
 * onSaveInstanceState writes the selection and list under the keys initData reads back.
 */
package com.valtefen.zztx.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.BaseChoiceAdapter;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.valtefen.zztx.widget.LoadingView;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.fragment.BaseFragment;
import com.android.common.util.DividerItemDecoration;

import java.util.ArrayList;

public abstract class BaseChoiceFragment<T extends Parcelable>
        extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseRecyclerViewAdapter.OnItemClickListener  {

    /**
     * Kept from onCreate because initData runs later, from onCreateView, and picks between
     * restoring and refreshing based on whether this is null.
     */
    Bundle mSavedInstanceState;
    /**
     * OK menu item given by setupMenu; setMenuOkEnable does nothing until it is set.
     */
    MenuItem menuItem;
    public BaseChoiceAdapter<T, ?> mAdapter;

    private AppSwipeRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LoadingView vLoading;
    private View contentView;
    /**
     * Last list passed to setAdapter, saved in onSaveInstanceState so a recreated fragment can
     * show it without loading again.
     */
    private ArrayList<T> mData;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones initData reads from the saved bundle.
        outState.putInt("KEY_CLICK_POSITION", mAdapter.getSingleSelectedPosition());
        outState.putParcelableArrayList("data", mData);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached, so a later onCreateView returns the same view and adapter
        // without running setup again.
        if (contentView == null) {
            contentView = inflater.inflate(setupContentView(), container, false);
            setupView();
            setupData();
        }
        return contentView;
    }

    /**
     * Subclasses may return another layout; it must contain the recycler_view and v_loading ids
     * that initView casts, while refresh_layout is only null-checked when the listener is
     * attached.
     */
    public int setupContentView(){
        return R.layout.fragment_choice_member_position;
    }

    private void initView() {
        refreshLayout = (AppSwipeRefreshLayout) contentView.findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        vLoading = (LoadingView) contentView.findViewById(R.id.v_loading);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getResources().getDimension(R.dimen.border_width),
                ContextCompat.getColor(getContext(),R.color.c_e0e0e0)));
        if (refreshLayout != null){
            refreshLayout.setOnRefreshListener(this);
        }
    }

    private void initData()
    {
        ArrayList<T> data = null;
        int selectedPosition = -1;

        // Fresh start: an empty adapter is installed first so the list is attached before
        // onRefresh brings in data.
        if (mSavedInstanceState == null) {
            setAdapter(data);
            onRefresh();
        } else {
            data = mSavedInstanceState.getParcelableArrayList("data");
            selectedPosition = mSavedInstanceState.getInt("KEY_CLICK_POSITION");
            if (data != null) {
                setAdapter(data);
            }else {
                setAdapter(data);
                onRefresh();
            }
            mAdapter.setSingleSelected(selectedPosition);
        }
    }

    /**
     * The message shows only while there are no items; otherwise any earlier text is hidden so it
     * cannot cover the list.
     */
    public void showToastView(String message){
        if (mAdapter == null || mAdapter.isEmpty()) {
            vLoading.showText(message);
        } else {
            vLoading.hideText();
        }
    }

    /**
     * The first call builds the adapter through setupAdapter, registers this fragment for item
     * clicks and attaches it to the list; later calls swap the data in the same adapter and update
     * the empty-data message.
     */
    protected void setAdapter(ArrayList<T> data) {
        mData = data;
        if (mAdapter == null) {
            mAdapter = setupAdapter(data);
            mAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(data);
            showToastView(getString(R.string.toast_empty_data));
        }
    }

    /**
     * Subclasses override this to build the adapter that setAdapter installs on its first call.
     */
    public BaseChoiceAdapter<T, ?> setupAdapter(ArrayList<T> data){
        return null;
    }


    public void setupView() {
        initView();
    }

    public void setupData() {
        initData();
    }

    public void setMenuOkEnable(boolean isEnable)
    {
        if (menuItem != null)
            menuItem.setEnabled(isEnable);
    }

    /**
     * OK is enabled only when the adapter reports a position of 0 or more, so with nothing chosen
     * (for example -1) it starts disabled.
     */
    public void setupMenu(MenuItem menu) {
        menuItem = menu;
        menuItem.setEnabled(mAdapter.getSingleSelectedPosition() >= 0);
    }

    @Override
    public void onItemClick(View v, int position, int viewType) {
    }

    /**
     * Returns early with no hosting activity. While a pull-to-refresh runs its own spinner is
     * already visible, so the overlay spinner stays off; hiding stops both the overlay and the
     * refresh animation.
     */
    public void showProgress(boolean show) {
        if (getBaseActivity() == null) return;
        if (show) {
            if (refreshLayout.isRefreshing()){//下拉刷新状态
                vLoading.showProgress(false);
            }else {
                vLoading.showProgress(true);
            }
        } else {
            vLoading.showProgress(false);
            refreshLayout.setRefreshing(false);
        }
    }

}
