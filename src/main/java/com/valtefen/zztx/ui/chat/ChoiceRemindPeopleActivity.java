package com.valtefen.zztx.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valtefen.zztx.R;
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

    private static final String EXTRA_CHOICE_USER_LIST = "choiceUserList";

    private ExpandableListView mListView;
    private TextView tvResMsg;
    private ArrayList<ChoiceUser> mChoiceUsers;
    private ArrayList<UserPinYinList> mGroups = new ArrayList<>();
    private RemindPeopleAdapter mAdapter = new RemindPeopleAdapter();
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
        mListView.setAdapter(mAdapter);
        mListView.setOnChildClickListener(this);
        // 分组标题不响应点击，始终展开
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

        mChoiceUsers = getIntent().getParcelableArrayListExtra(EXTRA_CHOICE_USER_LIST);
        if (mChoiceUsers == null) mChoiceUsers = new ArrayList<>();
        mPresenter = new CustomerChatListPresenter(this);
        mPresenter.getRemindPeopleList();
    }

    @Override
    public void handlerLoadRemindPeople(ArrayList<UserPinYinList> userPinYinLists) {
        if (isFinishing()) return;
        mGroups = userPinYinLists == null ? new ArrayList<UserPinYinList>() : userPinYinLists;
        // 按 UserId 勾选传入的已选人员
        for (UserPinYinList group : mGroups) {
            for (ChoiceUser user : group.getUserList()) {
                user.setChecked(false);
                for (ChoiceUser choice : mChoiceUsers) {
                    if (choice.getUserId() == user.getUserId()) user.setChecked(true);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        for (int i = 0; i < mGroups.size(); i++) {
            mListView.expandGroup(i);
        }
        if (mGroups.isEmpty()) {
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
        if (isShow) tvResMsg.setVisibility(View.GONE);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ChoiceUser user = mAdapter.getChild(groupPosition, childPosition);
        user.setChecked(!user.isChecked());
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
            ArrayList<ChoiceUser> choiceUsers = new ArrayList<>();
            for (UserPinYinList group : mGroups) {
                for (ChoiceUser user : group.getUserList()) {
                    if (user.isChecked()) choiceUsers.add(user);
                }
            }
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(EXTRA_CHOICE_USER_LIST, choiceUsers);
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

    private class RemindPeopleAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return mGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mGroups.get(groupPosition).getUserList().size();
        }

        @Override
        public UserPinYinList getGroup(int groupPosition) {
            return mGroups.get(groupPosition);
        }

        @Override
        public ChoiceUser getChild(int groupPosition, int childPosition) {
            return mGroups.get(groupPosition).getUserList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_remind_people_group_item, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(getGroup(groupPosition).getKey());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_remind_people_child_item, parent, false);
            }
            ChoiceUser user = getChild(groupPosition, childPosition);
            CheckBox cbUser = (CheckBox) convertView.findViewById(R.id.rbtn_user_name);
            // 由行点击切换勾选，复选框本身不接收点击
            cbUser.setClickable(false);
            cbUser.setFocusable(false);
            cbUser.setText(user.getUserName());
            cbUser.setChecked(user.isChecked());
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
