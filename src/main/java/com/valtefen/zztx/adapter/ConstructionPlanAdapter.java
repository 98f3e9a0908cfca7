/*
 * Shows a list of construction plan entries as timeline rows in a ListView adapter. The
 * constructor copies the given list, and addAll and clear change only that copy. getItemViewType
 * sorts each entry into one of three states: completed (completeState 88), started (startState 1)
 * or not started. getView uses that state to choose which date pair, status icon, badge background
 * and label a row shows. It also hides the timeline connectors at the ends of the list and shows
 * the indicator row only when at least one indicator applies.
 */
package com.valtefen.zztx.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ConstructionPlanDetail;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConstructionPlanAdapter extends BaseAdapter {

    private static final String TAG = "ConstructionPlanAdapter";

    /**
     * Pattern used by dateFormat; for example the fifth of March formats as "03.05".
     */
    private static final String FORMAT_MM_DD = "MM.dd";

    /**
     * These values index ListView's recycled-view bins, so they must stay within 0 to
     * getViewTypeCount() - 1.
     */
    private static final int VIEW_TYPE_COMPLETED = 0;
    private static final int VIEW_TYPE_START = 1;
    private static final int VIEW_TYPE_NOT_START = 2;
    private SimpleDateFormat dateFormat;
    private LayoutInflater mInflater;
    /**
     * Never null: the constructor always assigns a new list, which is private to this adapter.
     */
    private List<ConstructionPlanDetail> mDetailList;

    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
    /**
     * Holds the holder of the row being bound in the current getView call; it is reassigned on
     * every call.
     */
    private ViewHolder mViewHolder;
    private Context context;

    /**
     * Copying the list means later changes to the caller's list do not reach the adapter, and a
     * null result gives an empty list.
     */
    public ConstructionPlanAdapter(Context context, List<ConstructionPlanDetail> result) {
        if (result != null) {
            mDetailList = new ArrayList<>(result);
        } else {
            mDetailList = new ArrayList<>(0);
        }
        dateFormat = new SimpleDateFormat(FORMAT_MM_DD, Locale.getDefault());
        mInflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Returns true for an empty list because the loop never runs; otherwise any entry whose state
     * is not 88 makes it false.
     */
    public boolean isComplete() {
        for (ConstructionPlanDetail constructionPlanDetail : mDetailList) {
            if (constructionPlanDetail.getCompleteState() != 88) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null when either date is missing, so the TextView shows no text. Example: start on
     * the fifth of March and end on the twelfth of April gives "03.05-04.12".
     */
    private String getDateString(Date start, Date end) {
        return start != null && end != null
                ? dateFormat.format(start) + "-" + dateFormat.format(end) : null;
    }

    /**
     * Neither addAll nor clear calls notifyDataSetChanged, so the caller must do so for the list
     * to refresh. Passing a null list throws from ArrayList.addAll.
     */
    public void addAll(List<ConstructionPlanDetail> list) {
        this.mDetailList.addAll(list);
    }

    public void clear() {
        this.mDetailList.clear();
    }

    @Override
    public int getCount() {
        return mDetailList.size();
    }

    @Override
    public ConstructionPlanDetail getItem(int position) {
        return mDetailList.get(position);
    }

    /**
     * The id is only the position, so it does not stay the same for an entry after items are
     * inserted or cleared.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of VIEW_TYPE constants.
        return 3;
    }

    /**
     * A completeState of 88 takes priority over startState: an entry with state 88 and startState
     * 0 is COMPLETED. Among the rest, startState 1 means started and any other value means not
     * started.
     */
    @Override
    public int getItemViewType(int position) {
        ConstructionPlanDetail item = getItem(position);
        if (item.getCompleteState() == 88) {
            return VIEW_TYPE_COMPLETED;
        } else {
            if (item.getStartState() != 1) {
                return VIEW_TYPE_NOT_START;
            } else {
                return VIEW_TYPE_START;
            }
        }

    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type is computed once and used both to inflate a new row and to choose how to bind
        // it.
        int itemViewType = getItemViewType(position);
        // ListView only hands back a convertView of the same view type, so a reused row already
        // carries its holder in the tag.
        if (convertView == null) {
            switch (itemViewType) {
                case VIEW_TYPE_COMPLETED: {
                    convertView = mInflater.inflate(R.layout.list_construction_plan_start_item, parent, false);
                    break;
                }
                case VIEW_TYPE_START: {
                    convertView = mInflater.inflate(R.layout.list_construction_plan_start_item, parent, false);
                    break;
                }
                case VIEW_TYPE_NOT_START: {
                    convertView = mInflater.inflate(R.layout.list_construction_plan_start_item, parent, false);
                    break;
                }
            }
            // The view lookups run once per inflated row. setTag keeps the holder so later reuse
            // skips findViewById.
            mViewHolder = new ViewHolder();
            mViewHolder.tvChild = convertView.findViewById(R.id.tv_child);
            mViewHolder.lineTop = convertView.findViewById(R.id.line_top);
            mViewHolder.lineBottom = convertView.findViewById(R.id.line_bottom);
            mViewHolder.tvName = convertView.findViewById(R.id.tv_name);
            mViewHolder.tvDate = convertView.findViewById(R.id.tv_date);
            mViewHolder.ivCapital = convertView.findViewById(R.id.iv_capital);
            mViewHolder.ivMaterial = convertView.findViewById(R.id.iv_material);
            mViewHolder.ivPicture = convertView.findViewById(R.id.iv_picture);
            mViewHolder.ivDelay = convertView.findViewById(R.id.iv_delay);
            mViewHolder.layout = convertView.findViewById(R.id.ll_state);
            mViewHolder.ivStatus = convertView.findViewById(R.id.iv_status);
            mViewHolder.tvWorkState = convertView.findViewById(R.id.tv_work_state);
            mViewHolder.tvMustComplete = convertView.findViewById(R.id.tv_must_complete);
            mViewHolder.tvExecutePostNames = convertView.findViewById(R.id.tv_executePostNames);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }


        ConstructionPlanDetail item = getItem(position);
        // A parentId above zero marks the entry as a child of another entry.
        if (item.getParentId() > 0) {
            mViewHolder.tvChild.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.tvChild.setVisibility(View.GONE);
        }
        // Date pairs by state. Completed rows use the real start and real end. Started rows use
        // the real start and the planned finish. Not-started rows use the planned start and
        // planned finish. Each planned date prefers its edited value when one is set.
        switch (itemViewType) {
            case VIEW_TYPE_COMPLETED: {  //已完工
                mViewHolder.tvDate.setText(getDateString(item.getRealStartDate(), item.getRealEndDate()));
                mViewHolder.ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_complete));
                mViewHolder.tvWorkState.setBackgroundResource(R.drawable.bg_tv_type_complete);
                mViewHolder.tvWorkState.setText("已完工");
                break;
            }
            case VIEW_TYPE_START: {  //已开工
                Date finishDate = item.getPlanFinishEditDate() == null ? item.getPlanFinishDate() : item.getPlanFinishEditDate();
                mViewHolder.tvDate.setText(getDateString(item.getRealStartDate(), finishDate));
                mViewHolder.ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_start));
                mViewHolder.tvWorkState.setBackgroundResource(R.drawable.bg_tv_type_start);
                mViewHolder.tvWorkState.setText("已开工");
                break;
            }
            case VIEW_TYPE_NOT_START: {  //待开工
                Date startDate = item.getPlanStartEditDate() == null ? item.getPlanStartDate() : item.getPlanStartEditDate();
                Date finishDate = item.getPlanFinishEditDate() == null ? item.getPlanFinishDate() : item.getPlanFinishEditDate();
                mViewHolder.tvDate.setText(getDateString(startDate, finishDate));
                mViewHolder.ivStatus.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_status_not_started));
                mViewHolder.tvWorkState.setBackgroundResource(R.drawable.bg_tv_type_not_start);
                mViewHolder.tvWorkState.setText("待开工");
                break;
            }
        }

        // Every branch sets both connector lines because a recycled row keeps its old visibility.
        // With three rows, position 0 shows only the bottom line, position 1 shows both, and
        // position 2 shows only the top line; a single row shows neither.
        if (getCount() == 1) {
            mViewHolder.lineBottom.setVisibility(View.INVISIBLE);
            mViewHolder.lineTop.setVisibility(View.INVISIBLE);
        } else {
            if (position == 0) {
                mViewHolder.lineBottom.setVisibility(View.VISIBLE);
                mViewHolder.lineTop.setVisibility(View.INVISIBLE);
            } else if (getCount() == position + 1) {
                mViewHolder.lineBottom.setVisibility(View.INVISIBLE);
                mViewHolder.lineTop.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.lineBottom.setVisibility(View.VISIBLE);
                mViewHolder.lineTop.setVisibility(View.VISIBLE);
            }
        }

        // A null or empty executePostNames hides the label, so a recycled row does not show
        // another entry's text.
        if (TextUtils.isEmpty(item.getExecutePostNames())) {  //执行岗位名称
            mViewHolder.tvExecutePostNames.setVisibility(View.GONE);
        } else {
            mViewHolder.tvExecutePostNames.setVisibility(View.VISIBLE);
            mViewHolder.tvExecutePostNames.setText("执行岗位："+item.getExecutePostNames());
        }

        mViewHolder.tvName.setText(item.getConstructionProjectName());
        // Each indicator is shown when its count is above zero, or, for the delay indicator, when
        // extensionCounts is not empty.
        mViewHolder.ivCapital.setVisibility(item.getFinancePlanCount() > 0 ? View.VISIBLE : View.GONE);
        mViewHolder.ivMaterial.setVisibility(item.getMaterialPlanCount() > 0 ? View.VISIBLE : View.GONE);
        mViewHolder.ivDelay.setVisibility(TextUtils.isEmpty(item.getExtensionCounts()) ? View.GONE : View.VISIBLE);
        mViewHolder.ivPicture.setVisibility(item.getPicCount() > 0 ? View.VISIBLE : View.GONE);
        // The count text is set even when the view is hidden; for example, picCount 3 gives "x3".
        mViewHolder.ivPicture.setText("x" + item.getPicCount());
        // setCompoundDrawables uses the bounds already on the drawable, so they are set here at
        // two thirds of the minimum size. With integer division, a 31 by 31 drawable becomes 20 by
        // 20.
        Drawable top = ContextCompat.getDrawable(context, R.drawable.ic_pic_watch_upload);
        top.setBounds(new Rect(0, 0, top.getMinimumWidth() * 2 / 3, top.getMinimumHeight() * 2 / 3));//对图片进行缩放
        mViewHolder.ivPicture.setCompoundDrawables(top, null, null, null);

        // Uses the same four conditions as the indicators above, so the container is hidden
        // exactly when all four indicators are hidden.
        if (item.getFinancePlanCount() > 0 || item.getMaterialPlanCount() > 0 || !TextUtils.isEmpty(item.getExtensionCounts()) || item.getPicCount() > 0) {
            mViewHolder.layout.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.layout.setVisibility(View.GONE);
        }

        if (item.isMustComplete()) {
            mViewHolder.tvMustComplete.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.tvMustComplete.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Caches the child views of one inflated row so that rebinding avoids repeated findViewById
     * calls.
     */
    static class ViewHolder {
        TextView tvChild;
        View lineTop;
        View lineBottom;
        TextView tvName;
        TextView tvDate;
        TextView ivCapital;
        TextView ivMaterial;
        TextView ivPicture;
        TextView ivDelay;
        LinearLayout layout;
        ImageView ivStatus;
        TextView tvWorkState;
        TextView tvMustComplete;
        TextView tvExecutePostNames;
    }
}
