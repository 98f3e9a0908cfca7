/*
 * Lets the user pick one sales manager from a list grouped by the first pinyin letter of each
 * name, then returns the choice to the caller. newIntent packs the current selection, the store
 * and the title. onCreate binds the views, and initData reads the extras and asks the presenter
 * for the managers of the store's org code. handlerLoadSalesManager sorts and groups the users,
 * feeds the letters to the fast indexer and the groups to the adapter. setAdapter then
 * re-highlights the earlier selection if it is still in the list. Scrolling keeps a floating group
 * header in step with the top group, and tapping a child finishes with RESULT_OK and the chosen
 * user.
 */
package com.valtefen.zztx.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.SalesManagerAdapter;
import com.valtefen.zztx.entity.RoleUser;
import com.valtefen.zztx.entity.RoleUserPinYinList;
import com.valtefen.zztx.entity.Stores;
import com.valtefen.zztx.presenter.i.ICustomerTurnIntentionPresenter;
import com.valtefen.zztx.presenter.impl.CustomerTurnIntentionPresenter;
import com.valtefen.zztx.ui.view.ISalesManagerView;
import com.valtefen.zztx.util.PinYinUtil;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.FastIndexerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SalesManagerActivity extends AppBaseActivity implements ISalesManagerView,
        SwipeRefreshLayout.OnRefreshListener, ExpandableListView.OnChildClickListener,
        AbsListView.OnScrollListener, View.OnClickListener {

    /**
     * Used only as the log tag in setAdapter.
     */
    private static final String TAG = "MarketingSectorActivity";
    private static final String EXTRA_DATA_LIST = "dataList";
    /**
     * This key carries both the preselected user coming in and the chosen user sent back from
     * onChildClick.
     */
    public static final String EXTRA_SELECTED_USER = "selectedUser";
    public static final String EXTRA_CHECKED_STORE = "checkedStore";

    @BindView(R.id.refresh_layout)
    AppSwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.v_fast_indexer)
    FastIndexerView mFastIndexerView;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    private ExpandableListView mListView;
    private TextView tvResMsg;
    private ProgressBar progressBar;
    /**
     * Floating header that shows the letter of the top visible group; onScroll pushes it up as the
     * next group arrives.
     */
    private View groupView;    // 分组
    private TextView tvPinYin;
    private ICustomerTurnIntentionPresenter mPresenter;
    private SalesManagerAdapter mAdapter;

    /**
     * The selection passed in by the caller; setAdapter resets it to null when refreshed data no
     * longer contains it.
     */
    private RoleUser mSelectedUser;
    private Stores checkedStores;
    /**
     * Group and child index of mSelectedUser in the current list, or -1 when it is not found; each
     * setAdapter call recomputes them.
     */
    private int mGroupPosition = -1;
    private int mChildPosition = -1;


    /**
     * The title travels under "key_title" and is applied in onCreate.
     */
    public static Intent newIntent(Context packageContext, RoleUser selectUser, Stores stores, String title) {
        Intent intent = new Intent(packageContext, SalesManagerActivity.class);
        intent.putExtra(EXTRA_SELECTED_USER, selectUser);
        intent.putExtra(EXTRA_CHECKED_STORE, stores);
        intent.putExtra("key_title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_choice_saleman);
        // Binding must follow setContentView so the annotated fields resolve, and initViews
        // depends on them.
        ButterKnife.bind(this);
        setTitle(getIntent().getStringExtra("key_title"));
        initViews();
        initData();
    }

    private void initViews() {
        mListView = (ExpandableListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        // The stub is inflated into the floating header, which stays hidden until showResMsg finds
        // data to show.
        ViewStub groupStub = (ViewStub) findViewById(R.id.remind_people_group_view);
        if (groupStub != null) {
            groupView = groupStub.inflate();
            tvPinYin = groupView.findViewById(R.id.tv_title);
            groupView.setVisibility(View.GONE);
        }
        btnSearch.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnChildClickListener(this);
        mRefreshLayout.setListView(mListView);
        // Returning true consumes group clicks, so tapping a group header never collapses or
        // expands it.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // Touching a letter jumps to the group at the same index; this works because pinyin()
        // builds the letters from the groups in list order.
        mFastIndexerView.setOnTouchingLetterChangedListener(new FastIndexerView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(final int position, final String text) {
                mListView.setSelectedGroup(position);
                tvPinYin.setText(text);
            }
        });
        mListView.setOnScrollListener(this);
    }

    private void initData() {
        mPresenter = new CustomerTurnIntentionPresenter(this);
        Intent intent = getIntent();
        mSelectedUser = intent.getParcelableExtra(EXTRA_SELECTED_USER);
        checkedStores = intent.getParcelableExtra(EXTRA_CHECKED_STORE);
        getSalesManager();
    }

    private void getSalesManager() {
        // With no store, or a store whose org code is empty, the presenter is queried with an
        // empty string.
        if (checkedStores == null || TextUtils.isEmpty(checkedStores.getOrgCode())) {
            mPresenter.getSalesManager("");
        } else {
            mPresenter.getSalesManager(checkedStores.getOrgCode());
        }
    }

    /**
     * With nothing to list, the message is shown and the floating header is hidden; with data, the
     * header is shown instead.
     */
    private void showResMsg(String message) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(message);
            tvResMsg.setVisibility(View.VISIBLE);
            groupView.setVisibility(View.GONE);
        } else {
            tvResMsg.setText(message);
            tvResMsg.setVisibility(View.GONE);
            groupView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The first call creates the adapter, passes it the incoming selection and attaches it to the
     * list; later calls swap the contents and notify the list. It then scans the groups in order
     * for mSelectedUser with indexOf, and the loop stops at the first match. For example, a user
     * third in group 1 gives (1, 2); that child is selected and its row is marked checked.
     */
    private void setAdapter(ArrayList<RoleUserPinYinList> list) {
        if (mAdapter == null) {
            mAdapter = new SalesManagerAdapter(SalesManagerActivity.this, list);
            mAdapter.setmChoiceUser(mSelectedUser);
            mListView.setAdapter(mAdapter);
            mListView.setSelectedChild(0, 0, false);
        } else {
            mAdapter.clear();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        mGroupPosition = -1;
        mChildPosition = -1;
        if (list != null) {
            for (int i = 0; i < list.size() && mGroupPosition < 0; i++) {
                int child = list.get(i).getMember().indexOf(mSelectedUser);
                if (child >= 0) {
                    mGroupPosition = i;
                    mChildPosition = child;
                }
            }
        }
        Log.d(TAG, "position " + mGroupPosition + "," + mChildPosition);
        if (mGroupPosition >= 0) {
            mListView.setSelectedChild(mGroupPosition, mChildPosition, true);
            // setItemChecked takes a flat list position, so the packed (group, child) pair is
            // converted first.
            int position = mListView.getFlatListPosition(
                    ExpandableListView.getPackedPositionForChild(mGroupPosition, mChildPosition));
            mListView.setItemChecked(position, true);
        } else {
            // 防止用户下拉刷新数据后，原来已选择/点击过的用户不在新的数据中
            mSelectedUser = null;
        }
    }

    @Override
    public void handlerLoadSalesManager(ArrayList<RoleUser> data) {
        // Results that arrive while the activity is finishing are dropped.
        if (isFinishing()) {
            return;
        }
        if (data != null) {
            ArrayList<RoleUserPinYinList> roleUserPinYinList = new ArrayList<>();
            // Sorting by the pinyin of each name puts users with the same letter next to each
            // other. This matters because the grouping below compares each user only with the last
            // group.
            Collections.sort(data, new Comparator<RoleUser>() {
                @Override
                public int compare(RoleUser o1, RoleUser o2) {
                    return PinYinUtil.getPingYin(o1.getUserName()).compareTo(PinYinUtil.getPingYin(o2.getUserName()));
                }
            });
            for (RoleUser roleUser : data) {
                String pingyin = PinYinUtil.getPingYin(roleUser.getUserName());
                String PY;
                // The bucket is the first character when it is an uppercase A–Z letter and "#"
                // otherwise. For example, pinyin starting with 'Z' goes to "Z", while empty pinyin
                // or a digit goes to "#".
                if (TextUtils.isEmpty(pingyin)) {
                    PY = "#";
                } else {
                    char firstLetter = pingyin.charAt(0);
                    if (firstLetter >= 'A' && firstLetter <= 'Z') {
                        PY = String.valueOf(firstLetter);
                    } else {
                        PY = "#";
                    }
                }

                // A user whose letter matches the last group joins it; any other letter opens a
                // new group.
                if (roleUserPinYinList.size() > 0) {
                    RoleUserPinYinList py = roleUserPinYinList.get(roleUserPinYinList.size() - 1);
                    if (py.getPY().equals(PY)) {
                        py.getMember().add(roleUser);
                    }else {
                        dealWithNew(roleUserPinYinList, roleUser, PY);
                    }
                } else {
                    dealWithNew(roleUserPinYinList, roleUser, PY);
                }
            }
            // The indexer letters and the adapter groups come from the same list, so their indexes
            // line up.
            pinyin(roleUserPinYinList);
            setAdapter(roleUserPinYinList);

        } else {
            setAdapter(null);
        }
        // This runs after setAdapter so that it sees the new adapter contents.
        showResMsg(getString(R.string.toast_empty_data));
    }

    /**
     * Copies each group's letter into an array in group order for the fast indexer; a null list
     * leaves the indexer unchanged.
     */
    private void pinyin(ArrayList<RoleUserPinYinList> list) {
        if (list != null) {
            String py[] = new String[list.size()];
            for (int i = 0; i < py.length; i++) {
                py[i] = list.get(i).getPY();
            }
            mFastIndexerView.setLetters(py);
        }
    }

    /**
     * Opens a new group with letter PY and this user as its only member.
     */
    private void dealWithNew(ArrayList<RoleUserPinYinList> roleUserPinYinList, RoleUser roleUser, String PY) {
        RoleUserPinYinList py = new RoleUserPinYinList();
        py.setPY(PY);
        ArrayList<RoleUser> list = new ArrayList<>();
        list.add(roleUser);
        py.setMember(list);
        roleUserPinYinList.add(py);
    }

    @Override
    public void handlerLoadFailed(String message) {
        if (isFinishing()) {
            return;
        }
        showResMsg(message);
        // A toast is shown too, because the message view stays hidden while data is listed.
        showShortToast(message);
    }

    @Override
    public void showProgress(boolean show) {
        if (isFinishing()) {
            return;
        }
        // While pull-to-refresh is already spinning, the centre progress bar stays hidden so only
        // one indicator shows. Hiding clears both indicators.
        if (show) {
            if (!mRefreshLayout.isRefreshing()) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
            tvResMsg.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Converts the first visible flat position to its group and updates the indexer highlight and
     * the header letter when the group changes. It then checks whether the next row belongs to the
     * next group; if so, the first row is the last of its group, and the header is moved up by the
     * overlap. For example, a 40 px header with the first row's bottom at 25 px gives a topMargin
     * of -15. In every other case the margin goes back to 0, and setLayoutParams is called only
     * when the margin actually changes.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        //讲ExpandableListView的position转换成PackedPosition，获得组Id
        int firstGroupId = ExpandableListView.getPackedPositionGroup(mListView
                .getExpandableListPosition(firstVisibleItem));
        // A negative group id means no group position was found for that row, so it is ignored.
        if (mFastIndexerView.getSelectionEnd() != firstGroupId && firstGroupId >= 0) {
            mFastIndexerView.setSelected(firstGroupId);
            if (mAdapter != null) {
                tvPinYin.setText(mAdapter.getGroup(firstGroupId).getPY());
            }
        }
        // 顶端状态
        int secondGroupId = ExpandableListView.getPackedPositionGroup(mListView
                .getExpandableListPosition(firstVisibleItem + 1));
        if (firstGroupId + 1 == secondGroupId) {
            View firstView = view.getChildAt(0);
            if (firstView != null) {
                int heightY = groupView.getHeight();
                int groupBottomY = firstView.getBottom();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) groupView
                        .getLayoutParams();
                if (groupBottomY < heightY) {
                    params.topMargin = groupBottomY - heightY;
                    groupView.setLayoutParams(params);
                } else {
                    if (params.topMargin != 0) {
                        params.topMargin = 0;
                        groupView.setLayoutParams(params);
                    }
                }
            }
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) groupView
                    .getLayoutParams();
            if (params.topMargin != 0) {
                params.topMargin = 0;
                groupView.setLayoutParams(params);
            }
        }
    }

    /**
     * Records the tapped user in the adapter, returns it under EXTRA_SELECTED_USER and closes the
     * screen.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v,
                                int groupPosition, int childPosition, long id) {
        RoleUser data = mAdapter.getChild(groupPosition, childPosition);
        mAdapter.setmChoiceUser(data);
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SELECTED_USER, mAdapter.getmChoiceUser());
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    public void onRefresh() {
        getSalesManager();
    }

    /**
     * The search button filters the adapter in the background with the typed text. When filtering
     * completes, the indexer letters are rebuilt from the filtered groups and the message view is
     * updated.
     */
    @Override
    public void onClick(View v) {
        String filterStr = etSearch.getText().toString();
        if (mAdapter == null) {
            return;
        }
        mAdapter.getFilter().filter(filterStr, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                pinyin(mAdapter.getData());
                showResMsg("空空如也~");
            }
        });
    }
}
