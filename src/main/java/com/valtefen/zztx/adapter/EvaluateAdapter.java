/*
 * Shows an appraisal as an expandable list. Each EvaluateMaster is a group headed by a post name,
 * and each EvaluateDetail in it is a child row. A child row lists its EvaluateDetailItem entries
 * with a rating bar and score text, plus a remark box shared by the group. mEvaluateState is fixed
 * at construction and picks between editable scoring (0) and read-only display (1). Edits flow
 * straight back into the entities: rating changes set the item score and typing sets the group's
 * remark, so results are read from the same list passed in.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.EvaluateDetail;
import com.valtefen.zztx.entity.EvaluateDetailItem;
import com.valtefen.zztx.entity.EvaluateMaster;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class EvaluateAdapter extends AppBaseExpandableListAdapter<EvaluateMaster, EvaluateDetail> {

    /**
     * Read by the view holders on every bind: 0 lets the user rate and type a remark, and 1 shows
     * scores read-only. For any other value neither mode switch changes the views, though the
     * rating bars are still made read-only.
     */
    private int mEvaluateState;

    public EvaluateAdapter(Context context, ArrayList<EvaluateMaster> data, int evaluateState) {
        super(context, data);
        this.mEvaluateState = evaluateState;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with a null detail list counts as having no children rather than failing.
        ArrayList<EvaluateDetail> data = getGroup(groupPosition).getData();
        return data == null ? 0 : data.size();
    }

    @Override
    public EvaluateDetail getChild(int groupPosition, int childPosition) {
        ArrayList<EvaluateDetail> data = getGroup(groupPosition).getData();
        // Returns null when the group has no detail list; onBindView then skips the detail fields.
        return data == null ? null : data.get(childPosition);
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_evaluate_group_item, parent, false);
            vh = new GroupViewHolder();
            vh.tvPostName = convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(vh);
        } else {
            vh = (GroupViewHolder) convertView.getTag();
        }
        EvaluateMaster item = getGroup(groupPosition);
        vh.tvPostName.setText(item.getEvalutePostName());
        // Expands any group that is drawn collapsed, so groups are shown open as they are drawn.
        if (!isExpanded) ((ExpandableListView) parent).expandGroup(groupPosition);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_evaluate_child_item, parent, false);
            // The holder tags itself onto the new view in its constructor, so the else branch can
            // read it back with getTag.
            vh = new ChildViewHolder(convertView);
        } else {
            vh = (ChildViewHolder) convertView.getTag();
        }

        vh.onBindView(this, groupPosition, childPosition, isLastChild);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows don't react to taps as selections; input happens through the rating bars and remark
        // box inside them.
        return false;
    }

    private static class GroupViewHolder {
        TextView tvPostName;
    }

    /**
     * Holds one child row's views and the entities it last bound, which the rating and text
     * listeners write into.
     */
    private static class ChildViewHolder {

        View itemView;
        TextView tvJobName;
        TextView tvUsername;
        LinearLayout lvContent;
        EditText etRemark;
        TextView tvLabelRemark;
        View viewAboveRemark;
        View lvRemark;
        boolean isLastChild = false;
        /**
         * Shows at most one decimal and drops a trailing zero: 3.5 shows as 3.5 and 4.0 as 4.
         */
        private DecimalFormat format = new DecimalFormat("#.#");

        EvaluateMaster mEvaluateMaster;
        EvaluateDetail mEvaluateDetail;

        ChildViewHolder(View itemView) {
            itemView.setTag(this);
            this.itemView = itemView;
            tvJobName = itemView.findViewById(R.id.tv_job_name);
            tvUsername = itemView.findViewById(R.id.tv_username);

            lvContent = itemView.findViewById(R.id.lv_content);
            etRemark = itemView.findViewById(R.id.et_remark);
            tvLabelRemark = itemView.findViewById(R.id.tv_label_remark);
            lvRemark = itemView.findViewById(R.id.lv_remark);
            viewAboveRemark = itemView.findViewById(R.id.view_above_remark);
            // The watcher is added once per inflated view and reads mEvaluateMaster when it fires,
            // so a recycled row writes to whichever group it was last bound to.
            etRemark.addTextChangedListener(mTextChangedListener);
        }

        public void onBindView(EvaluateAdapter adapter, int groupPosition, int childPosition, boolean isLastChild) {
            // The group is stored before etRemark.setText below, because that setText fires the
            // watcher. The watcher then writes the same remark back into this group and not into
            // the group the recycled row showed before.
            mEvaluateMaster = adapter.getGroup(groupPosition);
            mEvaluateDetail = adapter.getChild(groupPosition, childPosition);
            this.isLastChild = isLastChild;
            if (mEvaluateDetail != null) {
                tvJobName.setText(mEvaluateDetail.getBeEvalutePostName());
                tvUsername.setText(mEvaluateDetail.getUserName());
                // Clears the rating rows from a previous bind before adding one per item.
                lvContent.removeAllViews();
                ArrayList<EvaluateDetailItem> data = mEvaluateDetail.getData();
                if (data != null) {
                    for (EvaluateDetailItem item : data) {
                        addView(item, adapter.mEvaluateState, adapter);
                    }
                }
            }

            if (mEvaluateMaster != null) {
                // Every child of a group binds the same remark, but only the last child's remark
                // area is made visible.
                etRemark.setText(mEvaluateMaster.getRemark());
                lvRemark.setVisibility(isLastChild ? View.VISIBLE : View.GONE);
                switch (adapter.mEvaluateState) {
                    case 0://开始考评
                        etRemark.setBackgroundResource(R.drawable.bg_edit_text);
                        tvLabelRemark.setVisibility(View.GONE);
                        viewAboveRemark.setVisibility(View.GONE);
                        etRemark.setHint(itemView.getContext().getString(R.string.hint_appraisal_remark));
                        break;
                    case 1://绩效考评详情
                        etRemark.setEnabled(false);
                        etRemark.setBackgroundDrawable(new ColorDrawable());
                        etRemark.setMinLines(1);
                        viewAboveRemark.setVisibility(View.VISIBLE);
                        tvLabelRemark.setVisibility(View.GONE);
                        etRemark.setHint("");
                        // In read-only mode the remark shows only under the last child and only
                        // when it has text; a null or empty remark hides the box and its divider.
                        if (isLastChild && !TextUtils.isEmpty(mEvaluateMaster.getRemark())) {
                            etRemark.setVisibility(View.VISIBLE);
                            viewAboveRemark.setVisibility(View.VISIBLE);
                        } else {
                            etRemark.setVisibility(View.GONE);
                            viewAboveRemark.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }

        private void addView(EvaluateDetailItem item, int evaluateState, EvaluateAdapter adapter) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.list_evaluate_child_content_item, lvContent, false);
            TextView tvItemName = view.findViewById(R.id.tv_item_name);
            RatingBar ratingBar = view.findViewById(R.id.rating_bar);
            TextView tvRatingBarValue = view.findViewById(R.id.tv_rating_bar_value);
            // A null item still gets a row, with no name and a zero score.
            if (item != null) {
                tvItemName.setText(item.getItemName());
                ratingBar.setRating(item.getScore());
                tvRatingBarValue.setText(format.format(item.getScore()));
            } else {
                ratingBar.setRating(0f);
                tvRatingBarValue.setText(format.format(0));
            }
            // Only mode 0 lets the user drag the bar; every other mode makes it an indicator.
            ratingBar.setIsIndicator(evaluateState != 0);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Writes each new rating back into the item, so the entity holds the user's
                    // scores.
                    tvRatingBarValue.setText(format.format(rating));
                    if (item != null) {
                        item.setScore(rating);
                    }
                }
            });

            // In mode 1 the bar is hidden and only the numeric label shows the score.
            switch (adapter.mEvaluateState) {
                case 0://开始考评
                    ratingBar.setVisibility(View.VISIBLE);
                    break;
                case 1://绩效考评详情
                    ratingBar.setVisibility(View.GONE);
                    break;
            }
            lvContent.addView(view);
        }

        private TextWatcher mTextChangedListener = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mEvaluateMaster != null) {
                    mEvaluateMaster.setRemark(s.toString());
                }
            }
        };

        private Context getContext() {
            return itemView.getContext();
        }

    }
}
