/*
 * Shows budget masters as expandable groups with their details as children, each labeled with its
 * name and its JSCompreMoney amount. Every amount is blanked when the permission flag is false.
 * getFilter narrows the groups by detail source name: it builds new groups holding only the
 * matching details, and publishing swaps that list in through setData. oldData keeps the full
 * list, so every search starts from it, and an empty constraint puts it back.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BudgetDetail;
import com.valtefen.zztx.entity.Master;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BudgetAdapter extends AppBaseExpandableListAdapter<Master, BudgetDetail> implements Filterable {

    private GroupViewHolder mGroupViewHolder;
    private ChildViewHolder mChildViewHolder;
    private Resources rs;
    /**
     * Example: 1234.5 formats as "¥ 1,234.50", with grouping and decimal symbols taken from the
     * default locale.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("¥ ,##0.00");//设置格式化格式
    /**
     * Starts as the very list the adapter shows, so clear or addAll before any filter changes it
     * too. After a filter the adapter shows a different list, and this one stays the full set.
     */
    private ArrayList<Master> oldData;
    private static final String TAG = "BudgetAdapter";
    /**
     * When false, rows still show their names but their amount text is cleared.
     */
    private boolean hasPersmission;


    public BudgetAdapter(Context context, ArrayList<Master> data,boolean hasPersmission) {
        super(context, data);
        // Keeps the adapter's own list, the copy made by super. Every filter starts from
        // this list.
        this.oldData = getData();
        this.rs = context.getResources();
        this.hasPersmission = hasPersmission;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getData may be a filtered list, so group positions refer to the groups currently shown.
        // Null details count as no children.
        List<BudgetDetail> details = getData().get(groupPosition).getDetails();
        if (details == null) return 0;
        return details.size();
    }

    @Override
    public BudgetDetail getChild(int groupPosition, int childPosition) {
        // Returns null both for null details and for a position past the end, rather than
        // throwing.
        List<BudgetDetail> details = getData().get(groupPosition).getDetails();
        if (details == null) return null;
        if (childPosition>=details.size()){
            return null;
        }
        return details.get(childPosition);
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Views are inflated and cached in a holder on the row's tag only when no recycled view is
        // given. The amount color is set only then, since nothing changes it later.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_budget_group_item, parent, false);
            mGroupViewHolder = new GroupViewHolder();
            mGroupViewHolder.cbtnName = (CheckBox) convertView.findViewById(R.id.tv_name);
            mGroupViewHolder.tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);
            mGroupViewHolder.tvAmount.setTextColor(rs.getColor(R.color.cff9d4c));
            convertView.setTag(mGroupViewHolder);
        } else {
            mGroupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        Master item = getGroup(groupPosition);
        mGroupViewHolder.cbtnName.setText(item.getMasterName());
        mGroupViewHolder.tvAmount.setText(moneyFormat.format(item.getJSCompreMoney()));
        // The checkbox mirrors the expanded state, and the name color switches with it.
        mGroupViewHolder.cbtnName.setChecked(isExpanded);
        // This runs after the amount is set, so without permission the text ends up empty whatever
        // the value.
        if (!hasPersmission){
            mGroupViewHolder.tvAmount.setText("");
        }

        if (isExpanded) {
            mGroupViewHolder.cbtnName.setTextColor(Color.parseColor("#24b37e"));
        } else {
            mGroupViewHolder.cbtnName.setTextColor(Color.parseColor("#2b2c31"));
        }
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_budget_child_item, parent, false);
            mChildViewHolder = new ChildViewHolder();
            mChildViewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            mChildViewHolder.tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);
            mChildViewHolder.vLine = convertView.findViewById(R.id.v_line);
            mChildViewHolder.vTopLine = convertView.findViewById(R.id.v_top_line);
            convertView.setTag(mChildViewHolder);
        } else {
            mChildViewHolder = (ChildViewHolder) convertView.getTag();
        }

        BudgetDetail item = getChild(groupPosition, childPosition);
        // A missing child leaves the row as it was inflated or last bound.
        if(item==null) return convertView;
        mChildViewHolder.tvName.setText(item.getSourceName());
        mChildViewHolder.tvAmount.setText(moneyFormat.format(item.getJSCompreMoney()));
        if (item.getDetailType() != 0)
            mChildViewHolder.tvAmount.setTextColor(rs.getColor(R.color.c_8f8f8f));
        else
            mChildViewHolder.tvAmount.setTextColor(rs.getColor(R.color.c_8f8f8f));
        // Hides the divider under the last child of each group.
        mChildViewHolder.vLine.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        if (!hasPersmission){
            mChildViewHolder.tvAmount.setText("");
        }
        return convertView;
    }

    /**
     * Holders keep the looked-up views in the row's tag, so recycled rows skip findViewById.
     */
    private static class GroupViewHolder {
        private CheckBox cbtnName;
        private TextView tvAmount;
    }

    private static class ChildViewHolder {
        private TextView tvName;
        private TextView tvAmount;
        private View vLine;
        private View vTopLine;
    }


    @Override
    public Filter getFilter() {

        // Android runs performFiltering on a worker thread and publishResults on the UI thread, so
        // filtering must not touch views.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (TextUtils.isEmpty(constraint)) {
                    //没有过滤的内容，则使用源数据
                    results.values = oldData;
                    results.count = oldData == null ? 0 : oldData.size();
                } else {
                    // 始终在源数据中过滤
                    ArrayList<Master> tempOldData = oldData != null ? oldData : getData();
    
                    ArrayList<Master> tempNewData = new ArrayList<>();
                    Master newGroup = null;
                    // Example: for the constraint "rent", a group with details "rent" and "power"
                    // plus a group with only "power" give one new group holding the "rent" detail.
                    // Matching is a case-sensitive substring test. Groups with null details or no
                    // match are left out.
                    for (Master group : tempOldData) {
                        List<BudgetDetail> details = group.getDetails();
                        if (details==null)  continue;
                        newGroup = null;
                        for (BudgetDetail detail: details){
                            String sourceName = detail.getSourceName();
                            if (!TextUtils.isEmpty(sourceName)&&sourceName.contains(constraint)){
                                if (newGroup == null){
                                    // The copy takes the id, the name and both money totals from
                                    // the source group. Its amount therefore shows the full group
                                    // total, not the sum of the matching details. Detail objects
                                    // are shared with oldData, not copied.
                                    newGroup = new Master();
                                    ArrayList<BudgetDetail> children = new ArrayList<>(5);
                                    newGroup.setYSCompreMoney(group.getYSCompreMoney());
                                    newGroup.setBudgetMasterId(group.getBudgetMasterId());
                                    newGroup.setJSCompreMoney(group.getJSCompreMoney());
                                    newGroup.setMasterName(group.getMasterName());
                                    newGroup.setDetails(children);
                                    tempNewData.add(newGroup);
                                }
                                newGroup.getDetails().add(detail);
                            }
                        }
                    }
                    Log.d(TAG, "newData"+tempNewData) ;
                    //执行这个过滤规则
                    results.values = tempNewData;
                    results.count = tempNewData.size();

                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown group list without copying it; oldData is unchanged.
                setData((ArrayList<Master>) results.values);

                notifyDataSetChanged();
            }
        };
    }
}
