/*
 * Lists the questions of an inspection questionnaire; each row shows a numbered title, the
 * options, a picture count, a remark field and buttons. Rows are recycled through a ViewHolder.
 * Button tags carry the row position, so the shared onClick can find the Question. A TextWatcher
 * bound to each row writes edited remarks straight back into the adapter's list, and tipWithSubmit
 * reads that same list to build the confirmation text shown before a pass or fail result is
 * submitted.
 */
package com.valtefen.zztx.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.entity.QuestionOptions;
import com.valtefen.zztx.ui.check.CheckQuestionActivity;
import com.valtefen.zztx.ui.check.MoreInfoActivity;
import com.valtefen.zztx.widget.CLEditText;
import com.valtefen.zztx.widget.CheckQuestionLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckQuestionAdapter extends BaseAdapter implements View.OnClickListener {
    private static final String TAG = "CheckQuestionAdapter";
    /**
     * Private copy of the questions; getData hands out this live list, and setData and remark
     * edits change it in place.
     */
    private ArrayList<Question> mList;
    private CheckQuestionActivity mActivity;
    private LayoutInflater mInflater;
    private ViewHolder mViewHolder;
    private String pictureCountFormat;
    private Resources rs;
    /**
     * Passed to each row's option layout through setValue, and that layout decides its effect.
     */
    private boolean isSubmit;

    public CheckQuestionAdapter(CheckQuestionActivity activity, List<Question> list, boolean isSubmit) {
        mActivity = activity;
        mList = list == null ? new ArrayList<Question>(0) : new ArrayList<>(list);
        mInflater = LayoutInflater.from(activity);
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

    @Override
    public long getItemId(int i) {
        return i;
    }

    public ArrayList<Question> getData(){
        return mList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        Question question = getItem(position);
        if (view == null) {
            view = mInflater.inflate(R.layout.list_check_question_item, viewGroup, false);
            mViewHolder = new ViewHolder();
            mViewHolder.title = view.findViewById(R.id.title);
            mViewHolder.btnMessage = view.findViewById(R.id.btn_message);
            mViewHolder.btnCamera = view.findViewById(R.id.btn_camera);
            mViewHolder.container = view.findViewById(R.id.layout_content);
            mViewHolder.tvPictureCount = view.findViewById(R.id.tv_picture_count);
            mViewHolder.etRemark = view.findViewById(R.id.et_remark_question_item);
            mViewHolder.ibMoreInfo = view.findViewById(R.id.ib_more_info);

            mViewHolder.btnMessage.setOnClickListener(this);
            mViewHolder.btnCamera.setOnClickListener(this);
            mViewHolder.ibMoreInfo.setOnClickListener(this);
            view.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // The capacity is only a starting size; the builder grows as text is appended.
        StringBuilder sb = new StringBuilder(2 +
                (question.getQuesName() == null ? 0 : question.getQuesName().length())
        );
        // The title is the position plus one, a dot, the two-character required marker and a space
        // for required questions, then the question name.
        sb.append(position + 1).append(".").append(question.isRequire() ? "必做 " : "")
                .append(question.getQuesName());
        if (question.isRequire()) {
            SpannableStringBuilder builder = new SpannableStringBuilder(sb);
            final ForegroundColorSpan redSpan
                    = new ForegroundColorSpan(ContextCompat.getColor(mActivity, R.color.cff4c4c));
            // 红色标注必做
            int requireStart = String.valueOf(position + 1).length() + 1;
            // The marker starts right after the number and the dot. At position 9, for example,
            // the prefix "10." has 3 characters, so the span covers indices 3 to 5, which are the
            // two marker characters, and the space stays uncoloured.
            builder.setSpan(redSpan, requireStart, requireStart + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mViewHolder.title.setText(builder);
        } else {
            mViewHolder.title.setText(sb);
        }

        // The remark is read before the field is cleared and the watcher attached, so it can be
        // put back into the field afterwards.
        String quesRemark = mList.get(position).getQuesRemark();
        boolean isEmpty = TextUtils.isEmpty(quesRemark);

        int questionPicCount = question.getQuestionPicCount();
        // With no pictures the text is set to empty, so a recycled row does not keep the previous
        // row's count.
        mViewHolder.tvPictureCount.setText(
                questionPicCount > 0 ? String.format(pictureCountFormat, questionPicCount) : ""
        );
        mViewHolder.btnCamera.setTag(position); // 保存 position, 方便在Activity中定位数据
        mViewHolder.ibMoreInfo.setTag(position);
        mViewHolder.btnMessage.setTag(position);
        mViewHolder.container.setValue(question, isSubmit);


        // The watcher from the row's previous binding is kept in the field's tag and must be
        // removed first; otherwise clearing and refilling the text below would write into the
        // question at the old position.
        TextWatcher last = (TextWatcher) mViewHolder.etRemark.getTag();
        if (last != null) {
            mViewHolder.etRemark.removeTextChangedListener(last);
        }
        // 必须在设置值之前 设为null
        mViewHolder.etRemark.setText(null);
        // The new watcher is tied to this position, so putting the stored remark back next also
        // writes its trimmed form into the same question.
        MyTextWatcher watcher = new MyTextWatcher(position, mList);
        mViewHolder.etRemark.addTextChangedListener(watcher);
        mViewHolder.etRemark.setTag(watcher);

        // An empty remark leaves the field as cleared by setText(null).
        if (!isEmpty) {
            mViewHolder.etRemark.setText(quesRemark);
        }

        // The more-info button is hidden only when the question has neither a file reference id
        // nor an explanation.
        if (TextUtils.isEmpty(question.getFileRefererId()) &&
                TextUtils.isEmpty(question.getQuesExplain())) {
            mViewHolder.ibMoreInfo.setVisibility(View.GONE);
        } else {
            mViewHolder.ibMoreInfo.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * Counts go per checked option, not per question. A checked qualified option adds to pass, any
     * other checked option adds to fail, and a question with no checked option adds one to
     * unselected. For example, five questions with three qualified checks, one unqualified check
     * and one question left unchecked give 5, 3, 1 and 1. isApprove only picks the result word.
     */
    public String tipWithSubmit(boolean isApprove) {
        String resultType = isApprove ? "通过" : "不通过";

        //当前验收问卷共5个问题，其中合格3个，不合格1个，未选择1个，确定本次验收【通过】?
        int totalQuestion = 0, pass = 0, fail = 0, unselected = 0;
        for (Question question : mList) {
            boolean isUnSelect = true;
            totalQuestion++;
            for (QuestionOptions options : question.getQuestionOptionsList()) {
                if (options.isQualified() && options.isCheck()) {
                    pass++;
                    isUnSelect = false;
                } else if (options.isCheck()) {
                    fail++;
                    isUnSelect = false;
                }
            }
            if (isUnSelect) {
                unselected++;
            }
        }

        StringBuilder builder = new StringBuilder("当前验收问卷");
        builder.append("共").append(totalQuestion).append("个问题，");
        builder.append("其中合格").append(pass).append("个，");
        builder.append("不合格").append(fail).append("个，");
        builder.append("未选择").append(unselected).append("个，");
        builder.append("确定本次验收").append(resultType).append("?");

        return builder.toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_camera:
                // Both handled buttons carry their row position as an Integer tag set in getView.
                int position = (int) v.getTag();
                mActivity.startCameraActivity(getItem(position));
                break;
            case R.id.ib_more_info:
                position = (int)v.getTag();
                Question item = getItem(position);
                // Opens the detail screen with the question's file reference id and explanation as
                // extras under these keys.
                Intent intent = new Intent(mActivity, MoreInfoActivity.class);
                intent.putExtra("FileRefererId", item.getFileRefererId());
                intent.putExtra("QuesExplain", item.getQuesExplain());
                mActivity.startActivity(intent);
                break;
        }
    }

    /**
     * Replaces the contents in place, so getData callers and existing watchers keep referring to
     * the same list object; the view refreshes only after the adapter is notified.
     */
    public void setData(List<Question> list) {
        mList.clear();
        mList.addAll(list);
    }

    static class ViewHolder {
        TextView title;
        ImageButton btnMessage;
        View btnCamera;
        CheckQuestionLayout container;
        CLEditText etRemark;
        TextView tvPictureCount;
        ImageButton ibMoreInfo;
    }

    /**
     * Keeps the position and the list rather than the Question, so afterTextChanged looks the
     * question up at the moment of each edit.
     */
    public class MyTextWatcher implements TextWatcher {
        private int pos;
        ArrayList<Question> mList;

        public MyTextWatcher(int i, ArrayList<Question> list) {
            pos = i;
            mList = list;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Stores the trimmed text after every change, so the remark in the list always matches
            // the field.
            mList.get(pos).setQuesRemark(editable.toString().trim());
        }
    }
}
