/*
 * Shows budget change records as expandable groups, each labeled with its creation date and
 * creator. The changed sources are the children, each with a signed change amount in a color
 * picked by its sign. Groups never show an amount, and child amounts are written only when the
 * permission flag is true and blanked otherwise. There is no filtering, so the list changes only
 * through the base class mutators and setData.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BudgetChange;
import com.valtefen.zztx.entity.BudgetChangeDetail;
import com.valtefen.zztx.util.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BudgetChangeAdapter extends AppBaseExpandableListAdapter<BudgetChange, BudgetChangeDetail> {
    /**
     * Used for positive changes: 1500 formats as "+ ¥ 1,500.00".
     */
    private DecimalFormat redMoneyFormat = new DecimalFormat("+ ¥ ,##0.00");//设置格式化格式
    /**
     * Used for negative changes after taking the absolute value: -20 formats as "- ¥ 20.00".
     */
    private DecimalFormat grenMoneyFormat = new DecimalFormat("- ¥ ,##0.00");//设置格式化格式
    /**
     * Used for zero; the quoted prefix gives "¥ 0.00".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("'¥ ',##0.00");//设置格式化格式
    private Context mContext;
    private GroupViewHolder mGroupViewHolder;
    private ChildViewHolder mChildViewHolder;
    private Resources mResources;
    private boolean hasPermission;

    public BudgetChangeAdapter(Context context, ArrayList<BudgetChange> data, boolean hasPermission) {
        super(context, data);
        mContext = context;
        mResources = context.getResources();
        this.hasPermission = hasPermission;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Null details count as no children.
        ArrayList<BudgetChangeDetail> details = getGroup(groupPosition).getDetails();
        if (details == null) return 0;
        return details.size();
    }

    @Override
    public BudgetChangeDetail getChild(int groupPosition, int childPosition) {
        // Null details give null; a position past the end throws from ArrayList.get.
        ArrayList<BudgetChangeDetail> children = getGroup(groupPosition).getDetails();
        if (children == null) return null;
        return children.get(childPosition);
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_budget_group_item, parent, false);
            mGroupViewHolder = new GroupViewHolder();
            mGroupViewHolder.cbtnName = (CheckBox) convertView.findViewById(R.id.tv_name);
            mGroupViewHolder.tvAmount = (TextView) convertView.findViewById(R.id.tv_amount);
            convertView.setTag(mGroupViewHolder);
        } else {
            mGroupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        BudgetChange item = getGroup(groupPosition);
        StringBuilder stringBuilder = new StringBuilder(25);
        // The label is the creation date formatted as yyyy-MM-dd, a space, then the creator's
        // username.
        stringBuilder.append(DateUtil.getDateString("yyyy-MM-dd", item.getCreateDate()))
                .append(" ").append(item.getCreateUsername()).append("");
        mGroupViewHolder.cbtnName.setText(stringBuilder);
        mGroupViewHolder.cbtnName.setChecked(isExpanded);
        // Group rows here hide the amount view entirely.
        mGroupViewHolder.tvAmount.setVisibility(View.GONE);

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

        BudgetChangeDetail item = getChild(groupPosition, childPosition);
        mChildViewHolder.tvName.setText(item.getSourceName());
        // With permission, setAmountText sets the text, the color and possibly an arrow. Without
        // it only the text is cleared, so a recycled view keeps the color and drawable from its
        // earlier bind.
        if(hasPermission){
            setAmountText(mChildViewHolder.tvAmount, item.getChangeAmount(), R.drawable.ic_arrow_right);
        }
        mChildViewHolder.vLine.setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        // The top line shows only on the last child, the opposite of the divider below it.
        mChildViewHolder.vTopLine.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        if (!hasPermission) {
            mChildViewHolder.tvAmount.setText("");
        }
        return convertView;
    }

    /**
     * Picks the prefix, color and icon from the amount's sign. The text always shows the absolute
     * value.
     */
    private void setAmountText(TextView textView, double amount, @DrawableRes int drawableId) {
        // Clears any drawable first, so a recycled view that once showed a zero amount does not
        // keep its arrow.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        if (amount > 0) {
            textView.setTextColor(mResources.getColor(R.color.cff4c4c));
            textView.setText(redMoneyFormat.format(Math.abs(amount)));
        } else if (amount < 0) {
            textView.setText(grenMoneyFormat.format(Math.abs(amount)));
            textView.setTextColor(mResources.getColor(R.color.c24b37e));
        } else {
            // Zero reaches this branch, and so does NaN, because both comparisons are false. The
            // arrow appears only when a nonzero drawable id is passed.
            if (drawableId != 0) {
                textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
            }
            textView.setTextColor(mResources.getColor(R.color.form_summary));
            textView.setText((moneyFormat.format(Math.abs(amount))));
        }
    }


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
}
