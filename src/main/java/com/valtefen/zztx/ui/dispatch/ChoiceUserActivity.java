/*
 * Lets the user pick one worker for a dispatch record and confirm the assignment. On creation it
 * reads the ProjectDispatch from the launching intent and asks the presenter for the users of that
 * workflow form. The presenter answers through the IDispatchUserView callbacks, which fill a
 * grouped list keyed by pinyin letter and a side letter index. Tapping a user checks it and opens
 * a confirm dialog whose OK button sends the dispatch. On success the screen returns RESULT_OK
 * with the chosen user name and closes. While the list scrolls, a pinned header shows the current
 * group key and is pushed up as the next group arrives.
 */
package com.valtefen.zztx.ui.dispatch;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.ChoiceUserAdapter;
import com.valtefen.zztx.entity.ChoiceUser;
import com.valtefen.zztx.entity.ProjectDispatch;
import com.valtefen.zztx.entity.UserPinYinList;
import com.valtefen.zztx.presenter.i.IDispatchUserPresenter;
import com.valtefen.zztx.presenter.impl.DispatchUserPresenter;
import com.valtefen.zztx.ui.view.IDispatchUserView;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.android.common.activity.AppBaseActivity;
import com.android.common.views.FastIndexerView;

import java.util.ArrayList;

public class ChoiceUserActivity extends AppBaseActivity implements IDispatchUserView,
        SwipeRefreshLayout.OnRefreshListener, ExpandableListView.OnChildClickListener, View.OnClickListener,
        AbsListView.OnScrollListener {
    private static final String TAG = "ChoiceRemindPeopleAct";
    /**
     * Intent key under which the caller passes the ProjectDispatch; initData reads it back, and
     * the static startActivity below fills it.
     */
    public static final String EXTRA_PROJECT_DISPATCH = "projectDispatch";
    private ExpandableListView mListView;
    private ProjectDispatch mProjectDispatch;
    private TextView tvResMsg;
    private ProgressBar mProgressBar;
    private AppSwipeRefreshLayout mRefreshLayout;
    private ChoiceUserAdapter mAdapter;
    private IDispatchUserPresenter mPresenter;
    private EditText etSearch;
    private Button btnSearch;
    /**
     * Pinned header inflated from a ViewStub over the list; onScroll shifts its top margin, and
     * showResMsg hides it while the list is empty.
     */
    private View groupView;
    private TextView tvPinYin;
    private FastIndexerView mFastIndexerView;
    private static final String EXTRA_GROUP_DATA_LIST = "groupList";
    private static final String EXTRA_GROUP_POSITION = "groupPosition";
    private static final String EXTRA_CHILD_POSITION = "childPosition";
    /**
     * User currently checked in the list, or null; onChildClick toggles it, and the confirm dialog
     * and the success result read its id and name.
     */
    private ChoiceUser mChoiceUser;
    private int mGroupPosition = -1;
    private int mChildPosition = -1;
    private ProgressDialog mProgressDialog;
    private AlertDialog mAlertDialog;

    /**
     * Launches through the fragment, so the result comes back to that fragment's onActivityResult
     * with the given request code.
     */
    public static void startActivity(Fragment fragment, ProjectDispatch projectDispatch, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ChoiceUserActivity.class);
        intent.putExtra(EXTRA_PROJECT_DISPATCH, projectDispatch);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_choice_user_list);
        initViews();
        initData();
    }

    private void initViews() {
        mListView = (ExpandableListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mRefreshLayout = (AppSwipeRefreshLayout) findViewById(R.id.refresh_layout);
        etSearch = (EditText) findViewById(R.id.et_search);
        btnSearch = (Button) findViewById(R.id.btn_search);
        mFastIndexerView = (FastIndexerView) findViewById(R.id.v_fast_indexer);
        // The stub is inflated at once so tvPinYin exists for the index and scroll listeners; the
        // header stays hidden until showResMsg sees data.
        ViewStub viewStub = (ViewStub) findViewById(R.id.dispatch_user_group_view);
        groupView = viewStub.inflate();
        tvPinYin = groupView.findViewById(R.id.tv_title);
        groupView.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnChildClickListener(this);
        btnSearch.setOnClickListener(this);
        mRefreshLayout.setListView(mListView);
        // Consuming group clicks stops a tap on a letter header from collapsing or expanding its
        // group.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // The index letters are built from the group keys in the same order, so the touched
        // position doubles as a group index for setSelectedGroup.
        mFastIndexerView.setOnTouchingLetterChangedListener(new FastIndexerView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(int position, String s) {
                Log.d(TAG, "selected " + s);
                mListView.setSelectedGroup(position);
                tvPinYin.setText(s);
            }
        });
        mListView.setOnScrollListener(this);
    }

    private void initData() {
        mPresenter = new DispatchUserPresenter(this);
        // The extra is required: its workflow form id keys this first load, later searches and the
        // dispatch call.
        mProjectDispatch = getIntent().getParcelableExtra(EXTRA_PROJECT_DISPATCH);
        mPresenter.getDispatchUser(mProjectDispatch.getWorkflowFormId(), "");
        mProgressBar.setVisibility(View.VISIBLE);


    }

    /**
     * Creates the adapter on the first load and afterwards reuses it by swapping its contents, so
     * the list keeps one adapter instance. It then jumps to the first child of the first group and
     * lets showResMsg choose between the empty-data message and the pinned header.
     */
    private void setAdapter(ArrayList<UserPinYinList> list) {
        if (mAdapter == null) {
            mAdapter = new ChoiceUserAdapter(this, list, R.layout.list_dispatch_user_group_item,
                    R.layout.list_dispatch_user_child_item);
            mListView.setAdapter(mAdapter);

        } else {
            mAdapter.clear();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        mListView.setSelectedChild(0, 0, false);
        showResMsg(getString(R.string.toast_empty_data));


    }

    /**
     * Shows msg only when there is nothing to list; with data present the message is cleared and
     * the header shown, so an error after a successful load appears only as the toast from
     * handlerLoadFailed.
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

    /**
     * The dialog is built once and reused; its OK listener reads mChoiceUser at click time, so
     * only the message needs updating for each new pick.
     */
    private void showAlertDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this).setTitle("提示").setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mPresenter.dispatch(mProjectDispatch.getWorkflowFormId(), mProjectDispatch.getIntentCustomerId(), mProjectDispatch.getFormParam(), mChoiceUser.getUserId());
                }
            }).setNegativeButton(R.string.btn_cancel, null).create();
        }
        mAlertDialog.setMessage("确定要派工给【" + mChoiceUser.getUserName() + "】");
        mAlertDialog.show();

    }


    @Override
    public void handlerDispatchResponse(boolean b, String s) {
        showLongToast(s);
        if (b) {
            Intent intent = new Intent();
            intent.putExtra("userName", mChoiceUser.getUserName());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showProgressDialog(boolean b) {
        // Skipping when finishing keeps a dialog from being shown on a window that is going away.
        if (isFinishing()) {
            return;
        }
        if (b) {
            // The dialog is created by the first show and reused on later ones.
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(this, null, "执行中..");
            } else {
                mProgressDialog.show();
            }
            tvResMsg.setVisibility(View.GONE);
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void handlerLoadDispatchUser(ArrayList<UserPinYinList> list) {
        // Results can arrive after the user has left the screen; they are dropped then.
        if (isFinishing()) {
            return;
        }
        // Index letters come from each group's key in list order, matching the group positions
        // used by the index listener and onScroll.
        if (list != null) {
            int length = list.size();
            String[] letters = new String[length];
            for (int i = 0; i < length; i++) {
                letters[i] = list.get(i).getKey();
            }
            mFastIndexerView.setLetters(letters);
        }
        setAdapter(list);
    }


    @Override
    public void handlerLoadFailed(String errorDesc) {
        if (isFinishing()) {
            return;
        }
        showResMsg(errorDesc);
        showShortToast(errorDesc);
    }

    @Override
    public void showProgress(boolean b) {
        if (isFinishing()) {
            return;
        }
        if (b) {
            // The central bar is skipped during a pull-to-refresh so that only the swipe spinner
            // shows.
            if (!mRefreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            }
            tvResMsg.setVisibility(View.GONE);
        } else {
            // Hiding resets both indicators, whichever one started the load.
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }


    @Override
    public void onRefresh() {
        mPresenter.refresh();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ChoiceUser choiceUser = mAdapter.getChild(groupPosition, childPosition);
        if (mChoiceUser != null) {
            mChoiceUser.setChecked(false);
        }
        if (mChoiceUser != choiceUser) {
            mChoiceUser = choiceUser;
            mChoiceUser.setChecked(true);
        } else {
            if (mChoiceUser != null) {
                mChoiceUser.setChecked(false);
            }
            mChoiceUser = null;
        }
        // Redraws so the check marks follow the new state.
        mAdapter.notifyDataSetChanged();
        if (mChoiceUser != null) {
            showAlertDialog();
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        String key = etSearch.getText().toString();

        mPresenter.getDispatchUser(mProjectDispatch.getWorkflowFormId(), key);
        hideSoftInput();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Keeps the letter index and the pinned header in step with the list. groupPosition is the
        // group of the first visible row, or negative when that row maps to no group, in which
        // case the index is left alone.
        long expendlePostion = mListView.getExpandableListPosition(firstVisibleItem);
        int groupPosition = ExpandableListView.getPackedPositionGroup(expendlePostion);
        int selectedPosition = mFastIndexerView.getSelectedPosition();
        Log.d(TAG, "selected position " + selectedPosition + " groupPosition " + groupPosition);
        if (selectedPosition != groupPosition && groupPosition >= 0) {
            mFastIndexerView.setSelected(groupPosition);
            if (mAdapter != null) {
                String title = mAdapter.getGroup(groupPosition).getKey();
                tvPinYin.setText(title);
            }
        }
        // When the next row already belongs to the following group, the first visible row is the
        // last of its group, and the header is pushed up by the overlap. Example: a header 48 px
        // tall and a first row ending at 30 px give topMargin -18, so the header slides up as the
        // next group's title arrives.
        if ((groupPosition + 1) == ExpandableListView.getPackedPositionGroup(mListView.getExpandableListPosition(firstVisibleItem + 1))) {
            View firstItemView = view.getChildAt(0);
            if (firstItemView != null) {
                int groupViewHeight = groupView.getHeight();
                int firstViewBottom = firstItemView.getBottom();
                Log.d(TAG, "bottom " + firstViewBottom);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) groupView.getLayoutParams();
                if (firstViewBottom < groupViewHeight) {
                    marginLayoutParams.topMargin = firstViewBottom - groupViewHeight;
                    groupView.setLayoutParams(marginLayoutParams);
                } else if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                    groupView.setLayoutParams(marginLayoutParams);
                }
            }
        } else {
            // Any other scroll position shows the header at rest.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) groupView.getLayoutParams();
            if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                groupView.setLayoutParams(marginLayoutParams);
            }

        }
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release the view when the screen is destroyed.
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }


}
