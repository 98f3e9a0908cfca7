/*
 * An ExpandableListView that asks a listener for more data once the user drags upward at the very
 * end of the list. A footer wrapper from createFooterView is shown or hidden by setLoading. A
 * GestureDetector, fed from both the intercept and touch handlers, records the drag direction in
 * mPullType. onLoadingMore, run from the scroll callback and from computeScroll, tests the
 * end-of-list conditions. Nothing here clears isLoading after a request, so the caller must call
 * setLoading(false) once the data arrives.
 */
package com.android.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.android.common.R;

/**
 * 可分页的ExpandableListView
 */
public class PageExpandableListView extends ExpandableListView {

    /**
     * True from the start of a request until the caller calls setLoading(false); while true, no
     * further request is made.
     */
    private boolean isLoading = false;
    /**
     * Set through setLoadingEnabled; while false, no request is made.
     */
    private boolean isLoadingEnable = true;

    private OnLoadingMoreListener mLoadingListener;
    private GestureDetector mGestureDetector;
    private ViewGroup footerView;

    /**
     * Direction codes; only PULL_UP lets onLoadingMore proceed.
     */
    private int PULL_NONE = 1;
    private int PULL_UP = 2;
    private int PULL_DOWN = 3;
    private int mPullType = PULL_NONE; // 记录拉的方向

    public PageExpandableListView(Context context) {
        this(context, null);
    }

    public PageExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        // The listener's onDown returns true, which lets the detector go on to report scrolls and
        // flings.
        mGestureDetector = new GestureDetector(getContext(), new LoadingOnGestureListener());
        // 初始化加载更多使用的底部view
        footerView = createFooterView();

        // The footer stays in the list permanently and is not selectable; setLoading only shows or
        // hides it.
        addFooterView(footerView, null, false);

        // Hides the footer at startup. Its height is still 0 here, so the negative padding is also
        // 0.
        setLoading(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * 创建加载更多使用的底部view
     *
     * @return
     */
    private ViewGroup createFooterView() {
        LinearLayout layout = new LinearLayout(this.getContext());
        AbsListView.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflated against this list for layout params only, without attaching. It is then wrapped
        // so setLoading can toggle the wrapper and its first child together.
        View footer = LayoutInflater.from(getContext()).inflate(R.layout.list_loading_footer, this, false);
        layout.setLayoutParams(lp);
        layout.addView(footer);
        return layout;
    }

    /**
     * 设置是否正在加载更多
     *
     * @param loading
     */
    public void setLoading(boolean loading) {
        isLoading = loading;
        if (isLoading) {
            footerView.setVisibility(View.VISIBLE);
            footerView.setPadding(0, 0, 0, 0);
        } else {
            footerView.setVisibility(View.GONE);
            // Uses the current measured height, which is 0 until the footer has been laid out.
            footerView.setPadding(0, 0, 0, footerView.getHeight() * -1);
        }

        setFooterDividersEnabled(isLoading);

        // Copies the wrapper's visibility onto the inflated content, child 0.
        footerView.getChildAt(0).setVisibility(footerView.getVisibility());
    }

    /**
     * 获取是否正在加载更多的状态
     *
     * @return
     */
    public boolean isLoading() {
        return isLoading;
    }

    /**
     * 设置获取加载更多数据的监听器
     *
     * @param loadingListener
     */
    public void setOnLoadingListener(OnLoadingMoreListener loadingListener) {
        mLoadingListener = loadingListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Feeding the detector here as well lets it see events that are still headed to a child
        // row.
        mGestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }


    /**
     * 滚动的时候，判断当前的滚动方向
     *
     * @param y 两个触摸点的 y 差值
     */
    private void scrollY(int y) {
        // y is the start y minus the current y, so an upward finger gives a positive value. Down
        // at 800 and now at 600 gives 200, which is PULL_UP.
        if (y > 0) { // 向上滚动
            mPullType = PULL_UP;
        } else if (y < 0) { // 向下滚动
            mPullType = PULL_DOWN;
        } else if (y == 0) {
            mPullType = PULL_NONE;
        }
    }

    /**
     * 判断是否可以加载更多
     */
    private void onLoadingMore() {
        if (mPullType == PULL_UP) { // 向上拉动才能加载更多
            final int count = getCount(); // 总列数
            final int childCount = getChildCount(); // 当前可见列数

            // For an empty list this asks for index -1, for which getChildAt returns null; the
            // condition below checks for that.
            View lastChildView = getChildAt(childCount - 1);

            // 下面这个判断：
            // 1、不在加载中。
            // 2、可见列数大于0。
            // 3、当前看见的最后一列 ==  总列数。
            // 4、当前看见的最后一列 == 屏幕显示最后一列。
            // 5、加载监听器对象存在。
            if (childCount > 0
                    && count == getLastVisiblePosition() + 1
                    && lastChildView != null && lastChildView.getBottom() == (getHeight() - getPaddingBottom())
                    && mLoadingListener != null && !isLoading && isLoadingEnable) {
                // 显示进度条 和 设置状态
                setLoading(true);
                // With the footer always attached, count - 1 is the footer's position, so this
                // scrolls the newly shown footer into view.
                setSelection(count - 1);
                // 加载更多。 监听器的回调方法。
                mLoadingListener.onLoadingMore();
                // 复位
                mPullType = PULL_NONE;
            }
        }
    }

    /**
     * 设置是否应加载更多
     *
     * @param loadingEnable
     */
    public void setLoadingEnabled(boolean loadingEnable) {
        if (this.isLoadingEnable != loadingEnable) {
            this.isLoadingEnable = loadingEnable;
        }
    }

    @Override
    public void computeScroll() {
        // Runs as part of drawing, so the end check also happens while the list coasts after a
        // fling, using the direction stored by onFling.
        onLoadingMore();
    }

    /**
     * 加载更多数据的时候，加载更多数据的监听器
     */
    public interface OnLoadingMoreListener {
        void onLoadingMore();
    }


    /**
     * 定制一个监听器。
     */
    public class LoadingOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2,
                                float distanceX, float distanceY) {
            // 滚动的时候，判断当前的滚动方向
            if (e1 != null && e2 != null) {
                // e1 is the down event and e2 the current one, both read at the first pointer; e1
                // is null when the detector did not see the down.
                scrollY((int) (e1.getY(0) - e2.getY(0)));
                // 判断是否可以加载更多数据
                onLoadingMore();
                return super.onScroll(e1, e2, distanceX, distanceY);
            } else {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Without true here the detector would not report the rest of the gesture.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            // 滚动过快的时候，判断当前的滚动方向
            if (e1 != null && e2 != null) {
                // A fling only records the direction; the load check then comes from computeScroll
                // while the list coasts.
                scrollY((int) (e1.getY(0) - e2.getY(0)));
            }

            // The return value is ignored by onTouchEvent, so the list's own fling handling still
            // runs.
            return true;
        }

    }
}
