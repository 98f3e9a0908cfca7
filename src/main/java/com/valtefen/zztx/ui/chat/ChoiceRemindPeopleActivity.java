/*
 * Lets the user pick several people from a list grouped by pinyin initial and returns the picks to
 * the caller. The caller's current picks arrive through newIntent. onCreate asks
 * CustomerChatListPresenter for the people, and the presenter answers through
 * handlerLoadRemindPeople or handlerLoadRemindPeopleFailed. Each tap on a person toggles them in
 * mChoiceUsers, and the OK menu item returns that whole list and finishes.
 */
package com.valtefen.zztx.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.ChoiceUserAdapter;
import com.valtefen.zztx.entity.ChoiceUser;
import com.valtefen.zztx.entity.UserPinYinList;
import com.valtefen.zztx.presenter.i.ICustomerChatListPresenter;
import com.valtefen.zztx.presenter.impl.CustomerChatListPresenter;
import com.valtefen.zztx.ui.view.IRemindPeopleListView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

/**
 * 选择提醒人：人员按拼音首字母分组，可多选。传入已选人员，确定后以 "choiceUserList" 返回全部已选人员。
 */
public class ChoiceRemindPeopleActivity extends AppBaseActivity implements IRemindPeopleListView,
        ExpandableListView.OnChildClickListener {

    /**
     * The same key carries the preselected list in and the final list out.
     */
    private static final String EXTRA_CHOICE_USER_LIST = "choiceUserList";

    private ExpandableListView mListView;
    private TextView tvResMsg;
    /**
     * The working selection: it starts as the caller's list and is edited in place by
     * onChildClick.
     */
    private ArrayList<ChoiceUser> mChoiceUsers;
    private ChoiceUserAdapter mAdapter;
    private ICustomerChatListPresenter mPresenter;

    public static Intent newIntent(Context context, ArrayList<ChoiceUser> choiceUsers) {
        Intent intent = new Intent(context, ChoiceRemindPeopleActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_CHOICE_USER_LIST, choiceUsers);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_choice_remind_people);
        setTitle("选择提醒人");
        mListView = (ExpandableListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mListView.setOnChildClickListener(this);
        // 分组标题不响应点击，始终展开
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        mChoiceUsers = getIntent().getParcelableArrayListExtra(EXTRA_CHOICE_USER_LIST);
        // Without an incoming list the selection starts empty, so later add and remove calls never
        // meet null.
        if (mChoiceUsers == null) mChoiceUsers = new ArrayList<>();
        mPresenter = new CustomerChatListPresenter(this);
        mPresenter.getRemindPeopleList();
    }

    @Override
    public void handlerLoadRemindPeople(ArrayList<UserPinYinList> userPinYinLists) {
        // The answer can arrive after the user has left, and an Activity that is finishing does
        // not touch its views.
        if (isFinishing()) return;
        // 勾选以传入的已选人员(按 UserId)为准
        mAdapter = new ChoiceUserAdapter(this, userPinYinLists == null ? new ArrayList<UserPinYinList>() : userPinYinLists,
                mChoiceUsers, R.layout.list_remind_people_group_item, R.layout.list_remind_people_child_item);
        mListView.setAdapter(mAdapter);
        // The empty message appears only when there are no groups at all.
        if (mAdapter.getGroupCount() == 0) {
            tvResMsg.setText(R.string.toast_empty_data);
            tvResMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handlerLoadRemindPeopleFailed(String error) {
        if (isFinishing()) return;
        tvResMsg.setText(error);
        tvResMsg.setVisibility(View.VISIBLE);
        showShortToast(error);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isFinishing()) return;
        findViewById(R.id.progress_view).setVisibility(isShow ? View.VISIBLE : View.GONE);
        // Starting a load hides any earlier message so it does not show under the progress view.
        if (isShow) tvResMsg.setVisibility(View.GONE);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ChoiceUser user = mAdapter.getChild(groupPosition, childPosition);
        // The tapped user is first treated as newly picked; if an entry with the same UserId is
        // already selected, that entry is removed and the mark is cleared. For example, with users
        // 3 and 7 selected, tapping 7 leaves [3], and tapping 5 instead leaves [3, 7, 5].
        user.setChecked(true);
        for (ChoiceUser choice : mChoiceUsers) {
            if (choice.getUserId() == user.getUserId()) {
                // The removal inside the for-each is followed at once by break, so the iterator
                // never advances after the list changes and no ConcurrentModificationException
                // occurs.
                mChoiceUsers.remove(choice);
                user.setChecked(false);
                break;
            }
        }
        if (user.isChecked()) mChoiceUsers.add(user);
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ok) {
            Intent intent = new Intent();
            // Returns every selected person, including those passed in and never tapped.
            intent.putParcelableArrayListExtra(EXTRA_CHOICE_USER_LIST, mChoiceUsers);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
