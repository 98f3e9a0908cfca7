/*
 * Shows salespeople grouped under pinyin headings in an expandable list where at most one person
 * is marked as chosen, and narrows the list by a name search. Groups come from the base adapter's
 * data, and each group's member list supplies its children. getFilter searches the list captured
 * at construction, then swaps the result in with setData, so every search starts again from the
 * full list. setChoiceUser redraws the list so the chosen person's check mark moves. The section
 * methods map a heading's first letter to a group index for a letter index bar.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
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
import com.valtefen.zztx.entity.Saleman;
import com.valtefen.zztx.entity.SalemanPinYinList;

import java.util.ArrayList;
import java.util.Locale;

public class ChoiceSalemanAdapter extends AppBaseExpandableListAdapter<SalemanPinYinList, Saleman>
        implements SectionIndexer, Filterable {
    private final static String TAG = "ChoiceUserAdapter";
    private LayoutInflater mInflater;
    private int mGroupLayoutId;
    private int mChildLayoutId;
    /**
     * Field initialisers run after the superclass constructor, so this keeps the unfiltered list
     * that getData() returns at construction. The filter always searches this list, even after
     * setData has replaced the displayed one.
     */
    private ArrayList<SalemanPinYinList> oldData = getData();
    /**
     * When set, this person alone decides which row is checked, and each Saleman's own isChecked
     * flag is ignored.
     */
    private Saleman mChoiceUser;

    public ChoiceSalemanAdapter(Context context, ArrayList<SalemanPinYinList> data, int groupLayoutId,
                                int childLayoutId) {
        super(context, data);
        mInflater = LayoutInflater.from(context);
        mGroupLayoutId = groupLayoutId;
        mChildLayoutId = childLayoutId;
    }

    /**
     * Redraws right away so the previously checked row is cleared and the new one is checked.
     */
    public void setChoiceUser(Saleman saleman) {
        mChoiceUser = saleman;
        notifyDataSetChanged();
    }

    public Saleman getChoiceUser() {
        return mChoiceUser;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        SalemanPinYinList group = getGroup(groupPosition);
        ArrayList<Saleman> choiceUsers = group.getMember();
        // A group whose member list is null counts as having no children rather than failing.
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
    public Saleman getChild(int groupPosition, int childPosition) {
        // Returns null for a group with no member list; getChildrenCount reports zero children for
        // such a group, so the list should not ask for one.
        ArrayList<Saleman> member = getGroup(groupPosition).getMember();
        return member != null ? member.get(childPosition) : null;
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
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        SalemanPinYinList group = getGroup(groupPosition);
        groupViewHolder.tvTitle.setText(group.getPY());
        // Any group that is drawn collapsed is expanded, so every heading stays open. The call is
        // posted so that it runs after the list finishes asking for this view, not during it.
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
            childViewHolder.cbtnUserName = (CompoundButton) convertView.findViewById(R.id.cbtn_user_name);
            childViewHolder.tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        Saleman account = getChild(groupPosition, childPosition);
        // The count view is optional, since the child layout is chosen by the caller and may not
        // contain it.
        if (childViewHolder.tvCount != null) {
            childViewHolder.tvCount.setText(String.format("%s个", account.getUserName()));
        }
        childViewHolder.cbtnUserName.setText(account.getUserName() + "-" + account.getDeptName());
        // With a chosen person, a row is checked only if its userId equals that person's. Without
        // one, the row follows the Saleman's isChecked flag, and setting both branches explicitly
        // clears any state left over on a recycled view.
        if (mChoiceUser != null) {
            boolean isChoiceUser = false;
            if (mChoiceUser.getUserId() == account.getUserId()) {
                isChoiceUser = true;
            }
            childViewHolder.cbtnUserName.setChecked(isChoiceUser);
        } else if (account.isChecked()) {
            childViewHolder.cbtnUserName.setChecked(true);
        } else if (!account.isChecked()) {
            childViewHolder.cbtnUserName.setChecked(false);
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
     * sectionIndex is compared with the upper-cased first character of each heading as a char
     * code. For example, 66 ('B') finds the first group whose heading starts with "b" or "B", and
     * -1 means no group matches.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        int groupCount = getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            SalemanPinYinList choiceUserList = getGroup(i);
            char firstChar = choiceUserList.getPY().toUpperCase(Locale.getDefault()).charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        SalemanPinYinList group = getGroup(position);
        String pinYin = group.getPY();
        return pinYin.charAt(0);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Log.d(TAG, "performFiltering");
                ArrayList<SalemanPinYinList> newData;
                FilterResults filterResults = new FilterResults();
                // An empty search returns the full list captured at construction, which undoes any
                // earlier filtering.
                if (TextUtils.isEmpty(constraint)) {
                    filterResults.count = oldData.size();
                    filterResults.values = oldData;
                    return filterResults;
                }
                newData = new ArrayList<>(10);
                SalemanPinYinList addData = null;
                // Builds new groups that keep the heading but hold only members whose user name
                // contains the text, and drops groups with no match. For example, with groups A
                // [Amy] and S [Sam, Sara], the text "a" gives S [Sam, Sara]. Matching is
                // case-sensitive, so Amy is left out.
                for (SalemanPinYinList data : oldData) {
                    ArrayList<Saleman> choiceUsers = data.getMember();
                    Log.d(TAG, "choiceUsers " + choiceUsers);
                    if (choiceUsers == null) {
                        continue;
                    }
                    for (Saleman choiceUser : choiceUsers) {
                        Log.d(TAG, "choiceUser.getUserName()");
                        if (choiceUser.getUserName().contains(constraint)) {
                            // The first match in a group creates a copy with an empty member list.
                            // Later matches in the same group find that heading already present
                            // and append to addData, which still points at that copy.
                            boolean contains = contains(newData, data);
                            if (!contains) {
                                addData = new SalemanPinYinList();
                                ArrayList<Saleman> userList = new ArrayList<>(5);
                                addData.setPY(data.getPY());
                                addData.setMember(userList);
                                newData.add(addData);
                            }
                            addData.getMember().add(choiceUser);
                        }
                    }
                }
                filterResults.count = newData.size();
                filterResults.values = newData;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Invalidating rather than just notifying makes the list rebuild from scratch,
                // because whole groups can appear or vanish between searches.
                setData((ArrayList<SalemanPinYinList>) results.values);
                notifyDataSetInvalidated();
            }
        };
    }

    /**
     * Returns true for a null item. Otherwise it scans the list and reports a match when any entry
     * has the same pinyin heading by equals, regardless of its members.
     */
    public boolean contains(ArrayList<SalemanPinYinList> set, SalemanPinYinList dataItem) {
        if (dataItem == null) {
            return true;
        }
        for (int i = 0; i < set.size(); i++) {
            String py1 = dataItem.getPY();
            String py2 = set.get(i).getPY();
            if (py1.equals(py2)) {
                return true;
            }
        }
        return false;
    }

    private static class GroupViewHolder {
        TextView tvTitle;
    }

    private static class ChildViewHolder {
        CompoundButton cbtnUserName;
        TextView tvCount;
    }
}
