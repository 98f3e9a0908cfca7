/*
 * Binds message entities into a load-more recycler list. Each row gets a title built from the
 * remind class, prefixed with "* " when the item's org code differs from the stored logo org code.
 * The content has full-width characters turned into half-width ones and is coloured by remind
 * class. The background and the red dot depend on the adapter-wide message type. The date is shown
 * in a shorter format the closer it is to the current day.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MessageNewEntity;
import com.valtefen.zztx.ui.msg.MessageNewListFragment;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class MessageNewListAdapter extends LoadMoreAdapter<MessageNewEntity, MessageNewListAdapter.MessageViewHolder> {
    /**
     * Only 0, which gives a tinted background with the dot, and 1, which gives white with no dot,
     * are handled. Any other value leaves a recycled row's previous styling.
     */
    private int messageType;

    public MessageNewListAdapter(Context context, ArrayList<MessageNewEntity> data, int messageType) {
        super(context, data);
        this.messageType = messageType;
    }

    @Override
    public void onBindItemViewHolder(MessageViewHolder holder, int position) {
        MessageNewEntity item = this.getItem(position);
        String logoOrgCode = AppPreference.getAppPreference().getLogoOrgCode();
        // A null stored org code fails this test, so every title then gets the "* " prefix.
        if (logoOrgCode != null && logoOrgCode.equals(item.getOrgCode())) {
            holder.tvTitle.setText(toTitle(item.getRemindClass()));
        } else {
            holder.tvTitle.setText("* "+toTitle(item.getRemindClass()));
        }

        holder.tvContent.setText(ToDBC(item.getContent()));

        // The date is rendered with the same pattern that is parsed below, giving a Calendar
        // truncated to minutes.
        String doDate = DateUtil.getDateString("yyyy-MM-dd k:mm",item.getDoDate()).toString();

        switch (this.messageType) {
            case 0:
                holder.gridlayout.setBackgroundColor(Color.parseColor("#fff4eb"));
                holder.ivPoint.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.gridlayout.setBackgroundColor(Color.parseColor("#ffffff"));
                holder.ivPoint.setVisibility(View.GONE);
                break;
        }

        // Unknown remind classes get grey text unless the content begins with the
        // acceptance-application reminder prefix. Known classes are always blue.
        if (MessageNewListFragment.typeWithClass(item.getRemindClass()) == -1) {
            if (item.getContent().startsWith("验收申请提醒")) {
                holder.tvContent.setTextColor(Color.parseColor("#507daf"));
            } else {
                holder.tvContent.setTextColor(Color.parseColor("#8f8f8f"));
            }
        } else {
            holder.tvContent.setTextColor(Color.parseColor("#507daf"));
        }

        // Stays null if parsing fails, and the null check further down then leaves the date view
        // untouched.
        SimpleDateFormat sdf = null;
        Calendar curDateTime = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd k:mm");
        try {
            curDateTime.setTime(formatter.parse(doDate));
            Calendar calendar = Calendar.getInstance();
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. Another year gives
            // "yyyy-MM-dd", the same day gives "HH:mm", and any other day in the same year gives
            // "MM-dd".
            if (calendar.get(1) != curDateTime.get(1)) {
                sdf = new SimpleDateFormat("yyyy-MM-dd");//不同年
            } else if (calendar.get(2) == curDateTime.get(2)) {//同年同月
                if (curDateTime.get(5) == calendar.get(5)) {//同年--同月--同日
                    sdf = new SimpleDateFormat("HH:mm");
                } else {//同年--同月-不同日
                    sdf = new SimpleDateFormat("MM-dd");
                }
            } else {//同年-不同月
                sdf = new SimpleDateFormat("MM-dd");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (sdf != null && curDateTime != null) {
            holder.tvDate.setText(sdf.format(curDateTime.getTime()));
        }

    }

    /**
     * Matching is exact and case-sensitive. A null, empty or unrecognised remind class falls back
     * to the generic "other to-do" label.
     */
    public static String toTitle(String p) {
        if (null == p || 0 == p.length()) {
            return "其他待办";
        }
        if (p.contentEquals("ConstructionPlanPreparedRemind")) {
            return "施工计划拟定";
        } else if (p.contentEquals("DistributeRemind")) {
            return "工程派工";
        } else if (p.contentEquals("FormConstructionPlanExecuteRemind")) {
            return "施工计划执行";
        } else if (p.contentEquals("WorkerDistributeRemind")) {
            return "工人派工";
        } else if (p.contentEquals("IntentCustomerChatLogRemind")) {
            return "客户跟踪";
        } else if (p.contentEquals("DraftCustomerChatLogRemind")) {
            return "资源客户跟踪";
        } else if (p.contentEquals("WorkFlowAuditRemind")) {
            return "工作审批";
        }else if (p.contentEquals("InspectionRectificationRemind")) {
            return "整改审核";
        }else if (p.contentEquals("BudChgApplyRemind")) {
            return "变更申请";
        }else if (p.contentEquals("RepairMainHandle")) {
            return "我的报修";
        }else if (p.contentEquals("CustomerComplain")) {
            return "我的投诉";
        }else if (p.contentEquals("MaterialApplyDetail")) {
            return "材料申请";
        }
        return "其他待办";
    }

    /**
     * Returns null or empty input unchanged. Ideographic space 12288 becomes an ASCII space.
     * Full-width forms 65281 to 65374 move down by 65248 into ASCII 33 to 126; for example,
     * full-width 'Ａ' (65313) becomes 'A' (65).
     */
    public static String ToDBC(String input) {
        if (TextUtils.isEmpty(input)) {
            return input;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    static class MessageViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView tvContent;
        TextView tvDate;
        TextView tvTitle;
        GridLayout gridlayout;
        ImageView ivPoint;

        public MessageViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener itemClickListener) {
            super(view, itemClickListener);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            gridlayout = view.findViewById(R.id.gridlayout);
            ivPoint = view.findViewById(R.id.iv_point_red);
        }
    }

    @Override
    public MessageViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Passes the click listener held by the base adapter into each holder.
        View itemView = this.getLayoutInflater().inflate(R.layout.list_my_message_item,
                parent, false);
        return new MessageViewHolder(itemView, itemClickListener);
    }
}
