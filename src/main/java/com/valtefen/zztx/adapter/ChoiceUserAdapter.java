/*
 * Shows users grouped under pinyin keys in an expandable list, marks checked users, and narrows
 * the list by a name search. Groups come from the base adapter's data, and each group's user list
 * supplies its children. An optional list of already chosen users, passed to the second
 * constructor, overrides each row's checked state by matching userId. getFilter always searches
 * the list captured at construction, and publishes its result through setData, so each search
 * starts from the full list. The section methods map a key's first letter to a group index.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ChoiceUser;
import com.valtefen.zztx.entity.UserPinYinList;

import java.util.ArrayList;
import java.util.Locale;

public class ChoiceUserAdapter extends AppBaseExpandableListAdapter<UserPinYinList, ChoiceUser>
        implements SectionIndexer, Filterable {
    private final static String TAG = "ChoiceUserAdapter";
    private LayoutInflater mInflater;
    private int mGroupLayoutId;
    private int mChildLayoutId;
    /**
     * Assigned after the superclass constructor has stored the data, so this keeps the unfiltered
     * list, even after the filter has replaced the displayed one with setData.
     */
    private ArrayList<UserPinYinList> oldData = getData();
    /**
     * Null when the first constructor is used; in that case rows rely only on each user's
     * isChecked flag.
     */
    private ArrayList<ChoiceUser> choiceUsers;

    public ChoiceUserAdapter(Context context, ArrayList<UserPinYinList> data, int groupLayoutId,
                             int childLayoutId) {
        super(context, data);
        mInflater = LayoutInflater.from(context);
        mGroupLayoutId = groupLayoutId;
        mChildLayoutId = childLayoutId;
    }

    public ChoiceUserAdapter(Context context, ArrayList<UserPinYinList> data, ArrayList<ChoiceUser> choiceUsers, int groupLayoutId,
                             int childLayoutId) {
        super(context, data);
        mInflater = LayoutInflater.from(context);
        this.choiceUsers = choiceUsers;
        mGroupLayoutId = groupLayoutId;
        mChildLayoutId = childLayoutId;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        UserPinYinList group = getGroup(groupPosition);
        ArrayList<ChoiceUser> choiceUsers = group.getUserList();
        // A group whose user list is null counts as having no children.
        if (choiceUsers == null) {
            return 0;
        }
        return choiceUsers.size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groupPosition + childPosition;
    }

    @Override
    public ChoiceUser getChild(int groupPosition, int childPosition) {
        ArrayList<ChoiceUser> userList = getGroup(groupPosition).getUserList();
        return userList != null ? userList.get(childPosition) : null;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(mGroupLayoutId, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            groupViewHolder.tvProjCount = (TextView) convertView.findViewById(R.id.tv_proj_count);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        UserPinYinList group = getGroup(groupPosition);
        groupViewHolder.tvTitle.setText(group.getKey());
        if (groupViewHolder.tvProjCount != null) {
            // Only the first group's header shows the project count view; the other headers hide
            // it, including recycled ones that showed it before.
            if (groupPosition == 0) {
                groupViewHolder.tvProjCount.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.tvProjCount.setVisibility(View.GONE);
            }
        }
        // Collapsed groups are expanded after the current call returns, so all groups stay open.
        if (!isExpanded) {
            parent.post(new Runnable() {

                @Override
                public void run() {
                    ((ExpandableListView) parent).expandGroup(groupPosition);
                }
            });
        }
        return convertView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(mChildLayoutId, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.cbtnUserName = (CompoundButton) convertView.findViewById(R.id.rbtn_user_name);
            childViewHolder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        ChoiceUser choiceUser = getChild(groupPosition, childPosition);
        // The count view is optional in the caller's child layout; when present it shows the
        // user's in-project value followed by "个".
        if (childViewHolder.tvCount != null) {
            childViewHolder.tvCount.setText(String.format("%s个", choiceUser.getInProject()));
        }
        childViewHolder.cbtnUserName.setText(choiceUser.getUserName() + "-" + choiceUser.getDeptName());
        // The checked state and text colour follow isChecked: green when checked, dark grey
        // otherwise. Both branches set values so that a recycled row loses the state of its
        // previous user.
        if (choiceUser.isChecked()) {
            childViewHolder.cbtnUserName.setChecked(true);
            childViewHolder.cbtnUserName.setTextColor(Color.parseColor("#24b37e"));
        } else if (!choiceUser.isChecked()) {
            childViewHolder.cbtnUserName.setChecked(false);
            childViewHolder.cbtnUserName.setTextColor(Color.parseColor("#2b2c31"));
        }
        // When a chosen list is given, it overrides only the check mark, not the text colour. The
        // loop unchecks the row on each non-matching user and stops at the first userId match, so
        // the row ends checked only if some chosen user matches. An empty list leaves the state
        // from isChecked.
        if (choiceUsers != null) {
            for (ChoiceUser user : choiceUsers) {
                if (choiceUser.getUserId() == user.getUserId()) {
                    childViewHolder.cbtnUserName.setChecked(true);
                    break;
                } else {
                    childViewHolder.cbtnUserName.setChecked(false);
                }
            }
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    /**
     * Compares the upper-cased first character of each key with sectionIndex as a char code and
     * returns the first matching group, or -1 if none matches. For example, 76 ('L') finds a key
     * starting with "l" or "L".
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            UserPinYinList choiceUserList = getGroup(i);
            char firstChar = choiceUserList.getKey().toUpperCase(Locale.getDefault()).charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        UserPinYinList group = getGroup(position);
        String pinYin = group.getKey();
        return pinYin.charAt(0);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Log.d(TAG, "performFiltering");
                ArrayList<UserPinYinList> newData;
                FilterResults filterResults = new FilterResults();
                // An empty search restores the full list captured at construction.
                if (TextUtils.isEmpty(constraint)) {
                    filterResults.count = oldData.size();
                    filterResults.values = oldData;
                    return filterResults;
                }
                newData = new ArrayList<>(10);
                UserPinYinList addData = null;
                // Keeps each key whose users include a name containing the search text, with only
                // those users in it. Matching is case-sensitive: "a" keeps Sam and Sara but not
                // Amy.
                for (UserPinYinList data : oldData) {
                    ArrayList<ChoiceUser> choiceUsers = data.getUserList();
                    Log.d(TAG, "choiceUsers " + choiceUsers);
                    if (choiceUsers == null) {
                        continue;
                    }
                    for (ChoiceUser choiceUser : choiceUsers) {
                        Log.d(TAG, "choiceUser.getUserName()");
                        if (choiceUser.getUserName().contains(constraint)) {
                            // newData.contains compares the original group against the copies
                            // through UserPinYinList.equals. When a copy is found, the user is
                            // appended to addData, the copy made most recently.
                            if (!newData.contains(data)) {
                                addData = new UserPinYinList();
                                ArrayList<ChoiceUser> userList = new ArrayList<>(5);
                                addData.setKey(data.getKey());
                                addData.setUserList(userList);
                                newData.add(addData);
                            }
                            addData.getUserList().add(choiceUser);
                        }
                    }
                }
                filterResults.count = newData.size();
                filterResults.values = newData;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Invalidating makes the list rebuild fully, since groups and their child counts
                // may all have changed.
                setData((ArrayList<UserPinYinList>) results.values);
                notifyDataSetInvalidated();
            }
        };
    }

    private static class GroupViewHolder {
        TextView tvTitle;
        TextView tvProjCount;
    }

    /**
     * Public, with a public button, so code outside the adapter can read the button from a row's
     * tag.
     */
    public static class ChildViewHolder {
        public CompoundButton cbtnUserName;
        TextView tvCount;
    }
}
