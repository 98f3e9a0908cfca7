/*
 * Builds one ListView row per patrol question, driven by QuestionListActivity. A row holds a
 * numbered title, a remark line, picture or camera controls, a more-info button and a block
 * listing non-qualified items. getView inflates the row once and stores a ViewHolder in the view's
 * tag. On every bind it refreshes the content and writes the row position into the tag of each
 * clickable view. onClick is the single click handler for those views: it reads the position back
 * from the tag and passes the matching Question to the activity, or opens MoreInfoActivity. The
 * isSubmit flag, fixed at construction, switches the remark and message controls to read-only.
 */
package com.valtefen.zztx.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.ui.check.MoreInfoActivity;
import com.valtefen.zztx.ui.patrol.QuestionListActivity;
import com.valtefen.zztx.widget.CheckQuestionLayout;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡店题目 ListAdapter
 */
public class PatrolQuestionAdapter extends BaseAdapter implements View.OnClickListener {
    private static final String TAG = "PatrolQuestionAdapter";
    private QuestionListActivity mActivity;
    private ArrayList<Question> mList;
    private LayoutInflater mInflater;
    private boolean isSubmit;

    /**
     * Shared across calls and reassigned in every getView, so it only refers to the row being
     * bound during that call.
     */
    private ViewHolder mViewHolder;
    private String pictureCountFormat;
    private Resources rs;

    public PatrolQuestionAdapter(QuestionListActivity activity, List<Question> list, boolean isSubmit) {
        this.mActivity = activity;
        // Copies the caller's list, so later changes to that list do not reach the adapter. A null
        // list gives an empty adapter.
        this.mList = list != null ? new ArrayList<>(list) : new ArrayList<Question>(0);
        this.mInflater = LayoutInflater.from(activity);
        this.isSubmit = isSubmit;
        pictureCountFormat = activity.getString(R.string.picture_count_format);
        rs = activity.getResources();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Question getItem(int position) {
        return mList.get(position);
    }

    /**
     * Returns the internal list itself, so changes made through it change what the adapter shows.
     */
    public ArrayList<Question> getData() {
        return mList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Question item = getItem(position);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_patrol_question_item, parent, false);
            mViewHolder = new ViewHolder();
            mViewHolder.title = (TextView) convertView.findViewById(R.id.title);
            mViewHolder.btnMessage = (ImageButton) convertView.findViewById(R.id.btn_message);
            mViewHolder.btnCamera = convertView.findViewById(R.id.btn_camera);
            mViewHolder.container = (CheckQuestionLayout) convertView.findViewById(R.id.layout_content);
            mViewHolder.tvMessage = (TextView) convertView.findViewById(R.id.tv_message);
            mViewHolder.tvPictureCount = (TextView) convertView.findViewById(R.id.tv_picture_count);
            mViewHolder.picture = (TextView) convertView.findViewById(R.id.picture);
            mViewHolder.llShowPic = convertView.findViewById(R.id.ll_show_pic);
            mViewHolder.ibMoreInfo = (ImageButton) convertView.findViewById(R.id.ib_more_info);
            mViewHolder.tvNoQualifiedContent = (TextView) convertView.findViewById(R.id.tv_no_qualified_content);
            mViewHolder.llNoQualifiedItem = (LinearLayout) convertView.findViewById(R.id.ll_no_qualified_item);
            // The adapter listens to all four clickable views, and onClick tells them apart by
            // view id.
            mViewHolder.llShowPic.setOnClickListener(this);
            mViewHolder.tvMessage.setOnClickListener(this);
            mViewHolder.btnCamera.setOnClickListener(this);
            mViewHolder.ibMoreInfo.setOnClickListener(this);
            // Set once at inflate time. No bind path hides this view afterwards.
            mViewHolder.picture.setVisibility(View.VISIBLE);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // More info is offered when the question has a file referer id, an explanation, or both.
        if (TextUtils.isEmpty(item.getFileRefererId()) && TextUtils.isEmpty(item.getQuesExplain()))
            mViewHolder.ibMoreInfo.setVisibility(View.GONE);
        else
            mViewHolder.ibMoreInfo.setVisibility(View.VISIBLE);
        mViewHolder.btnMessage.setEnabled(!isSubmit);
        //题目
        int textSize = item.getQuesName() != null ? item.getQuesName().length() : 0;
        StringBuilder titleBuilder = new StringBuilder(textSize + 2);
        // For example, position 0 with a required question named "X" builds "1.必做 X"; the same
        // question when not required builds "1.X".
        titleBuilder.append(position + 1)
                .append(".")
                .append(item.isRequire() ? "必做 " : "")
                .append(item.getQuesName());
        if (item.isRequire()) {
            SpannableStringBuilder style = new SpannableStringBuilder(titleBuilder);
            ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(
                    ContextCompat.getColor(mActivity, R.color.cff4c4c));
            // The prefix comes right after the number and dot, ahead of the name, so the first
            // match is always the prefix. The span colors exactly its two characters.
            int index = titleBuilder.indexOf("必做");
            style.setSpan(mForegroundColorSpan, index, index + 2,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewHolder.title.setText(style);
        } else {
            mViewHolder.title.setText(titleBuilder);
        }
        //备注
        String remark = item.getQuesRemark();
        if (!TextUtils.isEmpty(remark)) {
            mViewHolder.tvMessage.setText(remark);
        } else {
            mViewHolder.tvMessage.setText(null);
        }
        //图片
        int pictureCount = item.getQuestionPicCount();
        // A count of zero or less shows "*0" on the picture label and leaves the count label
        // empty. A positive count fills both labels with the same formatted string.
        String pictureStr = (pictureCount <= 0 ? "*0"
                : String.format(pictureCountFormat, pictureCount));
        mViewHolder.picture.setText(pictureStr);
        mViewHolder.tvPictureCount.setText(pictureCount > 0
                ? String.format(pictureCountFormat, pictureCount) : "");

        // These tags are how onClick finds the question, so they must be rewritten on every bind
        // for recycled rows to point at the right item.
        mViewHolder.btnCamera.setTag(position);
        mViewHolder.tvMessage.setTag(position);
        mViewHolder.ibMoreInfo.setTag(position);
        mViewHolder.picture.setTag(position);
        mViewHolder.llShowPic.setTag(position);
        mViewHolder.container.setValue(item, isSubmit);
        //显示图片/拍照
        if (!item.isEditPhoto()) {
            mViewHolder.btnCamera.setVisibility(View.GONE);
            mViewHolder.llShowPic.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.btnCamera.setVisibility(View.VISIBLE);
            mViewHolder.llShowPic.setVisibility(View.GONE);
        }
        //备注
        if (isSubmit) {
            mViewHolder.tvMessage.setEnabled(false);
            if (TextUtils.isEmpty(item.getQuesRemark())) {
                mViewHolder.tvMessage.setText("无备注");
            } else {
                mViewHolder.tvMessage.setText(item.getQuesRemark());
            }

        } else {
            mViewHolder.tvMessage.setEnabled(true);
            if (TextUtils.isEmpty(item.getQuesRemark())) {
                mViewHolder.tvMessage.setText("请输入备注");
            } else {
                mViewHolder.tvMessage.setText(item.getQuesRemark());
            }
        }
        // The non-qualified block appears only when that text is non-empty.
        if (TextUtils.isEmpty(item.getNoQualifiedItems())) {
            mViewHolder.llNoQualifiedItem.setVisibility(View.GONE);
        } else {
            mViewHolder.llNoQualifiedItem.setVisibility(View.VISIBLE);
            mViewHolder.tvNoQualifiedContent.setText(item.getNoQualifiedItems());
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Each case casts the Integer position tag that getView set on the clicked view.
        switch (v.getId()) {
            case R.id.btn_camera:
                // Taking a photo needs the activity's patrol detail record, so the tap is refused
                // with a toast while that record is still null.
                if (mActivity.getmPatrolDetail() == null) {//记录实体为空。。则不允许拍照
                    ToastUtil.showLongToast(mActivity, "请稍后重试");
                    return;
                }
                mActivity.startCameraActivity(getItem(((Integer) v.getTag())));
                break;

            case R.id.ll_show_pic:
                mActivity.showPicture(getItem(((Integer) v.getTag())));
                break;

            case R.id.tv_message:
                mActivity.editRemark(getItem(((Integer) v.getTag())));
                break;

            case R.id.ib_more_info:
                Question question = getItem((Integer) v.getTag());
                // MoreInfoActivity receives the file referer id and the explanation under these
                // two extra keys.
                Intent intent = new Intent(mActivity, MoreInfoActivity.class);
                intent.putExtra("FileRefererId", question.getFileRefererId());
                intent.putExtra("QuesExplain", question.getQuesExplain());
                mActivity.startActivity(intent);
                break;
        }
    }

    /**
     * Replaces the contents in place but does not notify observers, so the list only shows the new
     * data after the caller calls notifyDataSetChanged.
     */
    public void setData(List<Question> mQuestionList) {
        mList.clear();
        mList.addAll(mQuestionList);
    }

    static class ViewHolder {
        TextView title;
        TextView tvMessage;
        TextView tvNoQualifiedContent;
        ImageButton btnMessage;
        View btnCamera;
        View llShowPic;
        CheckQuestionLayout container;
        TextView tvPictureCount;
        TextView picture;
        ImageButton ibMoreInfo;
        LinearLayout llNoQualifiedItem;
    }
}
