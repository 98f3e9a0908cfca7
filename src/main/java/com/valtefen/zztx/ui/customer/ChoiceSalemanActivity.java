/*
 * Lets the user pick one Saleman from an expandable list grouped under index letters, and returns
 * the pick to the caller. The int type extra chooses the data source, both at start and on
 * refresh: 1 asks the presenter for users with an empty keyword, 2 asks for users of the post id
 * extra, and any other value calls getSaleman. Results come back through handlerLoadSaleman, which
 * gives the group letters to the FastIndexerView and the groups to the adapter. A floating group
 * header, inflated from a stub, is kept in step with scrolling and with the indexer, and the
 * search button filters the adapter in place. Tapping a child ends the screen with that Saleman
 * under EXTRA_CHOICE_USER.
 */
package com.valtefen.zztx.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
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

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.ChoiceSalemanAdapter;
import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.entity.SalemanPinYinList;
import com.valtefen.zztx.presenter.i.IChoiceSalemanPresenter;
import com.valtefen.zztx.presenter.impl.ChoiceSalemamPresenter;
import com.valtefen.zztx.ui.view.IChoiceSalemanView;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.FastIndexerView;

import java.util.ArrayList;

public class ChoiceSalemanActivity extends AppBaseActivity
        implements IChoiceSalemanView, SwipeRefreshLayout.OnRefreshListener,ExpandableListView.OnChildClickListener,View.OnClickListener, AbsListView.OnScrollListener {

	private static final String EXTRA_CHILD_POSITION = "childPosition";
	private static final String EXTRA_GROUP_POSITION = "groupPosition";
	private static final String EXTRA_TYPE = "type";
	private static final String EXTRA_POST_ID = "postID";
	private static final String EXTRA_GROUP_DATA_LIST = "groupList";
    private static final String TAG = "ChoiceSalemanActivity";
	/**
	 * Key for the incoming current selection and also for the returned pick.
	 */
	public static final String EXTRA_CHOICE_USER = "choiceUser";
	
    private ExpandableListView mListView;
    private TextView tvResMsg;
    private ProgressBar mProgressBar;
    private AppSwipeRefreshLayout mRefreshLayout;
    private ChoiceSalemanAdapter mAdapter;
    private EditText etSearch;
    private FastIndexerView mFastIndexerView;

    private View groupView;
    private TextView tvPinYin;

    private IChoiceSalemanPresenter mPresenter;

    private int mType;//选择人员的类型
    private long postId;//按岗位筛选员工
    /**
     * Selection passed in by the caller; the adapter receives it when it is created, before any
     * data arrives.
     */
    private Saleman mChoiceSaleman;
    private int mGroupPosition = -1;
    private int mChildPosition = -1;


    public static Intent newIntent(Context context, Saleman choiceSaleman, int intentType) {
        Intent intent = new Intent(context, ChoiceSalemanActivity.class);
        intent.putExtra(EXTRA_CHOICE_USER, choiceSaleman);
        intent.putExtra(EXTRA_TYPE, intentType);
        return intent;
    }

    /**
     * Variant for type 2. postId is read only when the type is 2, and it defaults to 0 if the
     * extra is missing.
     */
    public static Intent newIntent(Context context, Saleman choiceSaleman, int intentType, long postId) {
        Intent intent = new Intent(context, ChoiceSalemanActivity.class);
        intent.putExtra(EXTRA_CHOICE_USER, choiceSaleman);
        intent.putExtra(EXTRA_TYPE, intentType);
        intent.putExtra(EXTRA_POST_ID, postId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_choice_saleman);
        initViews();
        initData();

    }

    private void initViews() {
        mListView = (ExpandableListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mRefreshLayout = (AppSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        etSearch = (EditText) findViewById(R.id.et_search);
        mFastIndexerView = (FastIndexerView) findViewById(R.id.v_fast_indexer);

        ViewStub groupStub = (ViewStub) findViewById(R.id.remind_people_group_view);
        Button btnSearch = (Button) findViewById(R.id.btn_search);

        // The stub's inflated view becomes the floating group header shown over the list, and
        // tvPinYin is its title.
        if (groupStub != null)
            groupView = groupStub.inflate();

        if (btnSearch != null)
            btnSearch.setOnClickListener(this);


        tvPinYin = (TextView)groupView.findViewById(R.id.tv_title);

        // Stays hidden until showResMsg finds rows to show.
        groupView.setVisibility(View.GONE);

        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnChildClickListener(this);

        mRefreshLayout.setListView(mListView);

        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true marks group clicks as handled, so a tap never collapses or
                // expands a group.
                return true;
            }
        });

        mFastIndexerView.setOnTouchingLetterChangedListener(new FastIndexerView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(int index, String selected) {
                Log.d(TAG,"selected " + selected);
                // index is a group position, because pinyin builds the letter array with one entry
                // per group in group order.
                mListView.setSelectedGroup(index);
                tvPinYin.setText(selected);
            }
        });

        mListView.setOnScrollListener(this);

    }

    private void initData() {
        mPresenter = new ChoiceSalemamPresenter(this);
        mChoiceSaleman = getIntent().getParcelableExtra(EXTRA_CHOICE_USER);

        mType = getIntent().getIntExtra(EXTRA_TYPE,0);
        // The adapter is created with no data before loading, carrying the caller's selection, so
        // each later result takes the clear-and-addAll path.
        setAdapter(null);
        switch (mType){
            case 1:
                setTitle("选择介绍人");
                mPresenter.getUsersByKeyWords("");
                break;
            case 2:
                setTitle("选择工作人员");
                postId = getIntent().getLongExtra(EXTRA_POST_ID, 0);
                mPresenter.getUsersByPostId(postId);
                break;
            default:
                mPresenter.getSaleman();
                break;
        }
    }

    private void setAdapter(ArrayList<SalemanPinYinList> data) {
        if (mAdapter == null) {
            mAdapter = new ChoiceSalemanAdapter(this, data, R.layout.list_remind_people_group_item, R.layout.list_select_customer_init_data_item);
            mAdapter.setChoiceUser(mChoiceSaleman);
            mListView.setAdapter(mAdapter);
            mListView.setSelectedChild(0, 0, false);
        } else {
            mAdapter.clear();
            mAdapter.addAll(data);
            mAdapter.notifyDataSetChanged();
        }

        showResMsg(getString(R.string.toast_empty_data));

    }

    /**
     * The floating header is shown only together with rows, so it never labels an empty list.
     */
    private void showResMsg(String msg) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
            groupView.setVisibility(View.GONE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
            groupView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void handlerLoadSaleman(ArrayList<SalemanPinYinList> data) {
        if(isFinishing()){
            return;
        }
        // Letters are set before the rows so that the indexer entries and the groups line up by
        // position.
        pinyin(data);
        setAdapter(data);
    }

    @Override
    public void handlerLoadSalemanFailed(String msg) {
        if(isFinishing()){
            return;
        }
        // The message replaces the empty text only if the list is still empty; the toast shows it
        // either way.
        showResMsg(msg);
        showShortToast(msg);
    }

    @Override
    public void showProgress(boolean show) {
        if(isFinishing()){
            return;
        }
        if (show) {
            // During a swipe refresh the swipe spinner already shows progress, so the centered bar
            // stays hidden.
            if (!mRefreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
            tvResMsg.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                int childPosition, long id) {
        // The pick is stored in the adapter and read back from it for the result.
        Saleman choiceSaleman = mAdapter.getChild(groupPosition, childPosition);
        mAdapter.setChoiceUser(choiceSaleman);

        Intent intent = new Intent();
        intent.putExtra(EXTRA_CHOICE_USER, mAdapter.getChoiceUser());
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        String text = etSearch.getText().toString();
        if (mAdapter == null) return;
        // The index and empty-text updates wait for the filter callback, because filtering
        // completes after this call returns.
        mAdapter.getFilter().filter(text, new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                //若etSearch修改，刷新右侧更新导航
                pinyin(mAdapter.getData());
                showResMsg(getString(R.string.toast_empty_data));
            }
        });
    }

    @Override
    public void onRefresh() {
        // A swipe refresh reloads the same source that mType chose at start.
        switch (mType){
            case 1:
                mPresenter.getUsersByKeyWords("");
                break;
            case 2:
                mPresenter.getUsersByPostId(postId);
                break;
            default:
                mPresenter.getSaleman();
                break;
        }
    }
    
    private void pinyin(ArrayList<SalemanPinYinList> data){
    	// Null data leaves the current letters in place. Example: if the groups' getPY values are
    	// A, B and D, the indexer gets [A, B, D], and touching D selects group 2.
    	if(data!=null){
            int count = data.size();
            String[] pinyinString = new String[count];
            for(int i=0;i<count;i++){
                pinyinString[i] = data.get(i).getPY();
            }
            mFastIndexerView.setLetters(pinyinString);
    	}
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Group of the first visible row. getPackedPositionGroup gives -1 when the row maps to no
        // position, and the check below skips that case.
        int firstGroupPosition = ExpandableListView.getPackedPositionGroup(mListView
                .getExpandableListPosition(firstVisibleItem));
        int preIndex = mFastIndexerView.getSelectedPosition();

        Log.d(TAG,"selected position "+preIndex + " groupPosition " + firstGroupPosition);

        // The indexer and the header title are updated only when the top group changes.
        if(preIndex != firstGroupPosition && firstGroupPosition >=0){
            mFastIndexerView.setSelected(firstGroupPosition);
            if (mAdapter!=null){
                tvPinYin.setText(mAdapter.getGroup(firstGroupPosition).getPY());
            }
        }

        // Index of the next group. If the row after the first visible one already belongs to it,
        // the next group's header is about to reach the top.
        int groupPosition =firstGroupPosition + 1;

        int nextGroupPosition =
                ExpandableListView.getPackedPositionGroup(mListView
                        .getExpandableListPosition(firstVisibleItem + 1));
        if (groupPosition == nextGroupPosition) {
            View bottomView = view.getChildAt(0);
            if (bottomView != null) {
                int layoutHeight = groupView.getHeight();
                int bottom = bottomView.getBottom();
                Log.d(TAG,"bottom "+bottom);

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) groupView.getLayoutParams();
                // Example: with a header height of 60 and the first visible row's bottom at 45,
                // topMargin becomes -15, which shifts the floating header up by 15 so the next
                // header appears to push it off. At a bottom of 60 or more the margin returns to
                // 0.
                if (bottom < layoutHeight) {
                    params.topMargin = bottom - layoutHeight;
                    groupView.setLayoutParams(params);
                } else if (params.topMargin != 0) {
                    params.topMargin = 0;
                    groupView.setLayoutParams(params);
                }
            }
        } else {
            // Otherwise any leftover shift is cleared, with setLayoutParams called only when the
            // margin is not already 0.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) groupView.getLayoutParams();
            if (params.topMargin != 0) {
                params.topMargin = 0;
                groupView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	// showProgress returns early when the activity is finishing, so the progress views are
    	// hidden here only otherwise; the presenter is then notified through onDestroy if one was
    	// created.
    	showProgress(false);
        if(mPresenter != null){
            mPresenter.onDestroy();
        }
    }
}
