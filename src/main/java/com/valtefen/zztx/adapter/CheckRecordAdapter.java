/*
 * Shows inspection records as an expandable list. Each group is a CheckRecord, titled with its
 * number and question name and marked complete or incomplete. Its children are the record's
 * QuestionList entries, each showing who answered and when, the chosen option, a remark, the
 * unqualified items and pictures. Group and child rows are recycled through separate holders. A
 * child's pictures go into a three-column grid backed by a new CheckRecordImgAdapter, and the
 * more-info button opens MoreInfoActivity with the group record's file reference and explanation.
 */
package com.valtefen.zztx.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.CheckRecord;
import com.valtefen.zztx.entity.QuestionList;
import com.valtefen.zztx.entity.QuestionOptions;
import com.valtefen.zztx.entity.QuestionPic;
import com.valtefen.zztx.ui.check.CheckRecordActivity;
import com.valtefen.zztx.ui.check.MoreInfoActivity;
import com.valtefen.zztx.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckRecordAdapter extends BaseExpandableListAdapter {
    private static final String TAG = "CheckRecordAdapter";

    /**
     * Private copy of the records; addAll, clear and getData act on this copy.
     */
    private ArrayList<CheckRecord> mList;
    private CheckRecordActivity mActivity;
    private GroupViewHolder mGroupViewHolder;
    private ChildViewHolder mChildViewHolder;

    private LayoutInflater mInflater;

    public CheckRecordAdapter(List<CheckRecord> list, CheckRecordActivity checkRecordActivity) {
        mList = list == null ? new ArrayList<CheckRecord>(0) : new ArrayList<>(list);
        mActivity = checkRecordActivity;
        mInflater = LayoutInflater.from(checkRecordActivity);
    }

    public void addAll(List<CheckRecord> checkRecords){
        mList.addAll(checkRecords);
    }

    public void clear(){
        mList.clear();
    }

    @Override
    public QuestionList getChild(int groupPosition, int childPosition) {
        // Each entry of the record's question list serves as a child.
        return getGroup(groupPosition).getQuestionList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A record without a question list reports no children, so expanding it shows nothing.
        List<QuestionList> questionList = getGroup(groupPosition).getQuestionList();
        return questionList != null ? questionList.size() : 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View view, ViewGroup viewGroup) {

        final CheckRecord checkRecord = getGroup(groupPosition);
        QuestionList child = getChild(groupPosition, childPosition);
        if(view == null) {
            view = mInflater.inflate(R.layout.list_check_record_child_item, viewGroup, false);
            mChildViewHolder = new ChildViewHolder();


            mChildViewHolder.tvDate = view.findViewById(R.id.tv_date);
            mChildViewHolder.tvName = view.findViewById(R.id.tv_name);
            mChildViewHolder.tvResult = view.findViewById(R.id.tv_result);
            mChildViewHolder.tvRemark = view.findViewById(R.id.tv_remark);
            mChildViewHolder.recyclerView = view.findViewById(R.id.recycler_view);
            mChildViewHolder.lineNormal = view.findViewById(R.id.line_normal);
            mChildViewHolder.ibMoreInfo = view.findViewById(R.id.ib_more_info);
            mChildViewHolder.tvNoQualifiedContent = view.findViewById(R.id.tv_no_qualified_content);
            mChildViewHolder.llNoQualifiedItem = view.findViewById(R.id.ll_no_qualified_item);

            view.setTag(mChildViewHolder);
        } else {
            mChildViewHolder = (ChildViewHolder) view.getTag();
        }

        // Visibility follows the parent record's fields, not the child's, so every child of one
        // group shows the same button state and opens the same details.
        if(TextUtils.isEmpty(checkRecord.getFileRefererId()) &&
                TextUtils.isEmpty(checkRecord.getQuesExplain())){
            mChildViewHolder.ibMoreInfo.setVisibility(View.GONE);
        } else{
            mChildViewHolder.ibMoreInfo.setVisibility(View.VISIBLE);
        }

        // The unqualified-items section is shown only when the text is non-empty; otherwise it
        // collapses.
        if(TextUtils.isEmpty(child.getNoQualifiedItems())){
            mChildViewHolder.llNoQualifiedItem.setVisibility(View.GONE);
        } else {
            mChildViewHolder.llNoQualifiedItem.setVisibility(View.VISIBLE);
            mChildViewHolder.tvNoQualifiedContent.setText(child.getNoQualifiedItems());
        }

        // The divider is hidden under the last child of a group.
        if(isLastChild) {
            mChildViewHolder.lineNormal.setVisibility(View.GONE);
        } else {
            mChildViewHolder.lineNormal.setVisibility(View.VISIBLE);
        }

        String name;
        // Placeholder result, kept when the child has no options.
        String result = "暂无";
        String remark;
        ArrayList<QuestionPic> questionPicList;

        name = child.getCreateUserName();
        List<QuestionOptions> options = child.getQuesOptionsList();
        // When several options are present, the last one in the list is taken as the result.
        if(options != null && options.size() > 0){
            QuestionOptions opt = options.get(options.size() - 1);
            result = opt.getOptionsName();
        }
        remark = child.getQuesRemark();
        questionPicList = child.getQuestionPicList();

        // The layout manager and adapter are set again on every bind, so a recycled row never
        // keeps the previous child's pictures.
        if(questionPicList != null && questionPicList.size() > 0){
            mChildViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 3));
            mChildViewHolder.recyclerView.setVisibility(View.VISIBLE);
            setAdapter(questionPicList, mChildViewHolder);
        } else {
            mChildViewHolder.recyclerView.setVisibility(View.GONE);
        }

        // TextView赋值
        mChildViewHolder.tvDate.setText(DateUtil.getDateString("yyyy-MM-dd", child.getCreateDate()));
        mChildViewHolder.tvRemark.setText(remark);
        mChildViewHolder.tvResult.setText(result);
        mChildViewHolder.tvName.setText(name);

        // The remark view collapses when empty, so the row leaves no blank space.
        if(TextUtils.isEmpty(remark)){
            mChildViewHolder.tvRemark.setVisibility(View.GONE);
        } else {
            mChildViewHolder.tvRemark.setVisibility(View.VISIBLE);
        }

        // The listener is replaced on every bind so that it captures the record of the group being
        // shown.
        mChildViewHolder.ibMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, MoreInfoActivity.class);
                intent.putExtra("FileRefererId", checkRecord.getFileRefererId());
                intent.putExtra("QuesExplain", checkRecord.getQuesExplain());
                mActivity.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Wraps each picture value as a BasePicture local path; CheckRecordImgAdapter later decides
     * whether it is a file on disk or a server path.
     */
    private void setAdapter(ArrayList<QuestionPic> questionPicList, ChildViewHolder holder) {
        ArrayList<BasePicture> list = new ArrayList<>();
        for(QuestionPic pic : questionPicList){
            BasePicture item = new BasePicture();
            item.setLocalPath(pic.getPicture());
            list.add(item);
        }

        CheckRecordImgAdapter adapter = new CheckRecordImgAdapter(mActivity, list);
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public CheckRecord getGroup(int groupPosition) {
        return mList.get(groupPosition);
    }

    public ArrayList<CheckRecord> getData(){
        return mList;
    }

    @Override
    public int getGroupCount() {
        return mList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        if(view == null) {
            view = mInflater.inflate(R.layout.list_check_record_item, viewGroup, false);
            mGroupViewHolder = new GroupViewHolder();
            mGroupViewHolder.tvTitle = view.findViewById(R.id.tv_title);
            mGroupViewHolder.llContent = view.findViewById(R.id.ll_content);
            mGroupViewHolder.lineBottom = view.findViewById(R.id.line_bottom);
            view.setTag(mGroupViewHolder);
        } else {
            mGroupViewHolder = (GroupViewHolder) view.getTag();
        }

        CheckRecord item = getGroup(groupPosition);
        String quesName = item.getQuesName();
        if(!TextUtils.isEmpty(quesName)) {
            mGroupViewHolder.tvTitle.setText((groupPosition + 1) + "." + quesName);
        } else {
            mGroupViewHolder.tvTitle.setText("");
        }

        // Both drawables are loaded on every bind; if either one is missing, no icon is set and a
        // recycled title keeps its previous icon.
        Drawable unCheckDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_check_false);
        Drawable checkDrawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_check_right);
        if(checkDrawable != null && unCheckDrawable != null) {
            if(!item.isComplete()){
                // The bounds come from the check drawable in both branches, so either icon takes
                // the same size.
                unCheckDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());
                mGroupViewHolder.tvTitle.setCompoundDrawables(null, null, unCheckDrawable, null);
            } else {
                checkDrawable.setBounds(0, 0, checkDrawable.getMinimumWidth(), checkDrawable.getMinimumHeight());
                mGroupViewHolder.tvTitle.setCompoundDrawables(null, null, checkDrawable, null);
            }
        }

        // The bottom line shows only while the group is expanded.
        if(isExpanded){
            mGroupViewHolder.lineBottom.setVisibility(View.VISIBLE);
        } else {
            mGroupViewHolder.lineBottom.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class GroupViewHolder{
        TextView tvTitle;
        LinearLayout llContent;
        View lineBottom;
    }

    static class ChildViewHolder{
        TextView tvDate;
        TextView tvName;
        TextView tvResult;
        TextView tvRemark;
        RecyclerView recyclerView;
        View lineNormal;
        ImageButton ibMoreInfo;
        TextView tvNoQualifiedContent;
        LinearLayout llNoQualifiedItem;
    }
}
