/*
 * Screen that loads the current customer's design pictures through a presenter and lists them
 * grouped by design type, with a pinned header naming the group at the top. onCreate builds the
 * views, which also creates the adapter with a null list, then initData creates the presenter,
 * reads the customer and calls onRefresh to request the list. The presenter answers through
 * handlerLoadPictureList, handlerLoadPictureListFailed and showProgress, each ignored once the
 * activity is finishing. setAdapter swaps data into the single adapter and showResMsg switches
 * between the empty message and the pinned header, whose text and offset onScroll updates as
 * groups scroll past.
 */
package com.valtefen.zztx.ui.design;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.DesignPicture;
import com.valtefen.zztx.entity.DesignPictureResult;
import com.valtefen.zztx.presenter.i.IDesignPicturePresenter;
import com.valtefen.zztx.presenter.impl.DesignPicturePresenter;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.valtefen.zztx.ui.view.IDesignPictureView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.URLUtil;

import java.util.ArrayList;

public class DesignPictureListActivity extends AppBaseActivity implements IDesignPictureView, SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener {

    private static final String EXTRA_DATA_LIST = "dataList";
    private static final String EXTRA_CUSTOMER = "customer";
    private ArrayList<DesignPictureResult> mData;
    private ArrayList<DesignPicture> mPictureList;
    private IDesignPicturePresenter mPresenter;
    private DesignPictureExpandableAdapter mAdapter;
    private ExpandableListView mListView;
    /**
     * Read from app preferences in initData; onRefresh needs it for the customer id, so initData
     * must run before any refresh.
     */
    private Customer mCustomer;
    private ProgressBar mProgressBar;
    private TextView tvResMsg;
    /**
     * Pinned group header inflated from a ViewStub over the list; it is hidden until the adapter
     * has data.
     */
    private View groupView;
    private TextView tvGroupName;
    private SwipeRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_design_picture_list);
        // Views must exist first because initData shows the progress bar and onRefresh leads to
        // callbacks that touch the adapter and views.
        initViews();
        initData();
    }

    private void initViews() {
        mListView = (ExpandableListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        ViewStub viewStub = (ViewStub) findViewById(R.id.design_picture_group_view);
        groupView = viewStub.inflate();
        tvGroupName = (TextView) groupView.findViewById(R.id.tv_group_name);
        groupView.setVisibility(View.GONE);

        mRefreshLayout.setOnRefreshListener(this);
        // Creating the adapter here, before any data arrives, means later loads only call setData
        // on it and mAdapter is non-null for onScroll.
        setAdapter(null);
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes group clicks, so tapping a header never collapses a
                // group.
                return true;
            }
        });
        mListView.setOnScrollListener(this);
    }

    private void initData() {
        mPresenter = new DesignPicturePresenter(this);
        mCustomer = AppPreference.getAppPreference().getCustomer();
        mProgressBar.setVisibility(View.VISIBLE);
        onRefresh();
    }


    private void showResMsg(String msg) {
        // With no adapter or no rows the message is shown and the pinned header hidden; otherwise
        // the message is cleared and the header shown.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
            groupView.setVisibility(View.GONE);
            return;
        }
        tvResMsg.setText(null);
        tvResMsg.setVisibility(View.GONE);
        groupView.setVisibility(View.VISIBLE);
    }

    private void setAdapter(ArrayList<DesignPictureResult> list) {
        if (mAdapter == null) {
            mAdapter = new DesignPictureExpandableAdapter(this, list);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        }
        // The empty-data text is passed on every update but only shown when the adapter is empty.
        showResMsg(getString(R.string.toast_empty_data));
    }

    /**
     * Maps design type codes 0 to 5 to fixed labels and any other value to a fallback label; the
     * expandable adapter and onScroll both use it for header text.
     */
    public static String getDesignTypeName(int type) {
        switch (type) {
            case 0:
                return "效果图";
            case 1:
                return "平面图";
            case 2:
                return "施工图";
            case 3:
                return "水电图";
            case 4:
                return "开工图";
            case 5:
                return "竣工实景图";
        }
        return "其他";
    }

    public void startPicturePreview(DesignPicture picture) {
        PicturePreviewActivity.startActivity(this, mPictureList, mPictureList.indexOf(picture));
    }

    @Override
    public void handlerLoadPictureList(ArrayList<DesignPictureResult> list) {
        // A load result can arrive after the screen starts finishing, so it is dropped to avoid
        // updating views being torn down.
        if (isFinishing())
            return;
        mData = list;
        setAdapter(list);
    }

    private Uri getFileUrl(DesignPicture item) {
        String hostUrl = item.getHostUrl();
        StringBuilder builder = new StringBuilder(50);
        if (!TextUtils.isEmpty(hostUrl))
            builder.append(hostUrl);
        builder.append("/StorageService/GetFile/").append(item.getPicture());
        return URLUtil.getUri(builder.toString());
    }

    @Override
    public void handlerLoadPictureListFailed(String message) {
        if (isFinishing())
            return;
        showShortToast(message);
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing())
            return;
        if (show) {
            // The centre progress bar is shown only when the pull-to-refresh spinner is not
            // already running, so one load never shows two indicators.
            if (!mRefreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            tvResMsg.setVisibility(View.GONE);
        } else {
            // Hiding both indicators covers loads started either from initData or from a pull
            // gesture.
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getPictureList(mCustomer.getIntentCustomerId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter if initData created it.
        if (mPresenter != null)
            mPresenter.onDestroy();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Converts the flat index of the first visible row into its group position, which picks
        // the title for the pinned header.
        int firstGroupPos = ExpandableListView.getPackedPositionGroup(mListView.getExpandableListPosition(firstVisibleItem));
        // A negative group position means the row maps to no group, so the header text is left as
        // it was.
        if (mAdapter != null && firstGroupPos >= 0) {
            DesignPictureResult group = mAdapter.getGroup(firstGroupPos);
            tvGroupName.setText(getDesignTypeName(group.getDesignType()));
        }
        // When the next visible row belongs to the next group, the first row is the last of its
        // group and the pinned header is pushed up by the amount that row has scrolled under it.
        if (firstGroupPos + 1 == ExpandableListView.getPackedPositionGroup(mListView.getExpandableListPosition(firstVisibleItem + 1))) {
            View childView = absListView.getChildAt(0);
            if (childView != null) {
                int titleHeight = groupView.getHeight();
                int bottom = childView.getBottom();
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) groupView.getLayoutParams();
                if (bottom < titleHeight) {
                    // With a 60-pixel header and a first row ending at 40 pixels, topMargin
                    // becomes -20, so the header slides up 20 pixels as the next group arrives.
                    layoutParams.topMargin = bottom - titleHeight;
                    groupView.setLayoutParams(layoutParams);
                } else {
                    // The margin is reset only when it is not already zero, avoiding a layout
                    // request on every scroll event.
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        groupView.setLayoutParams(layoutParams);
                    }
                }
            }
        } else {
            // Once the next row is in the same group again, the header returns to its resting
            // position.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) groupView.getLayoutParams();
            if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0;
                groupView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 设置itemDecoration
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int left; // item left间隔
        private int right; // item right间隔
        private Paint mPaint;
        /**
         * Scratch field reused by both getItemOffsets and onDraw for the layout params of the view
         * being handled.
         */
        private StaggeredGridLayoutManager.LayoutParams lp;

        /**
         * The paint fills solid with the given colour and is used only for the divider lines drawn
         * in onDraw.
         */
        public SpacesItemDecoration(int left, int right, int color) {
            this.left = left;
            this.right = right;
            mPaint = new Paint();
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Full-span items get no offsets; span 0 gets the left gap on its left, span 1 the
            // right gap on both sides, and any higher span the left gap on its right. With left 10
            // and right 5, span 1 gets 5 on each side and span 2 gets 10 on the right.
            lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            //item不占满整行时
            if (!lp.isFullSpan()) {
                //item在每行的第一个位置
                if (lp.getSpanIndex() == 0) {
                    outRect.left = left;
                } else if (lp.getSpanIndex() == 1) {
                    outRect.right = right;
                    outRect.left = right;
                } else {
                    outRect.right = left;
                }
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);

            // Lines span the list width inside its horizontal padding.
            int left = parent.getPaddingLeft();
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            int childSize = parent.getChildCount();
            for (int i = 0; i < childSize; i++) {
                View child = parent.getChildAt(i);
                lp = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
                // Before each full-span child other than the first visible one, a 1-pixel line is
                // drawn just below the preceding child and its bottom margin.
                if (lp.isFullSpan() && i != 0) {
                    View pre = parent.getChildAt(i - 1);
                    lp = (StaggeredGridLayoutManager.LayoutParams) pre.getLayoutParams();
                    int top = pre.getBottom() + lp.bottomMargin;
                    int bottom = top + 1;
                    c.drawRect(left, top, right, bottom, mPaint);
                }
            }

        }
    }
}
