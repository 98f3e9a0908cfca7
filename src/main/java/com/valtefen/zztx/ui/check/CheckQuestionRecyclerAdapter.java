/*
 * Binds a list of Question items to cards showing a numbered title, a picture count, a remark
 * field, an options layout, and optional more-info and not-qualified rows. Each bind swaps the
 * remark field's TextWatcher, so typing writes only into the question the row shows now. Each bind
 * also tags the buttons with the adapter position, which the ViewHolder's click handler turns back
 * into a question. tipWithSubmit walks every question's options and builds a summary of the counts
 * that ends with a pass or fail prompt.
 */
package com.valtefen.zztx.ui.check;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.entity.QuestionOptions;
import com.valtefen.zztx.widget.CLEditText;
import com.valtefen.zztx.widget.CheckQuestionLayout;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class CheckQuestionRecyclerAdapter extends BaseRecyclerViewAdapter<Question, CheckQuestionRecyclerAdapter.ViewHolder> {
    /**
     * Read once in the constructor and filled with a question's picture count on each bind.
     */
    private String pictureCountFormat;

    /**
     * Passed unchanged to each CheckQuestionLayout.setValue call; the adapter does nothing else
     * with it.
     */
    private boolean isSubmit;

    public CheckQuestionRecyclerAdapter(Context context, List<? extends Question> list, boolean isSubmit) {
        super(context, list);
        this.isSubmit = isSubmit;
        pictureCountFormat = getContext().getString(R.string.picture_count_format);
    }

    /**
     * Return a new ViewHolder instance with a custom itemView, it's probably a good idea to inflate a
     * layout in this method.
     *
     * @return new ViewHolder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The Context goes into the holder because its click handler casts it to
        // CheckQuestionActivity and starts activities from it.
        return new ViewHolder(inflate(R.layout.list_check_question_item, parent, false), getContext());
    }

    /**
     * Method be called for a ViewHolder to update its contents with the data.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Question item = getItem(position);
        // The capacity is only a starting size and the builder grows for the number prefix and the
        // label. A null name gives a capacity of 2 and appends the text null.
        StringBuilder sb = new StringBuilder((item.getQuesName() != null ? item.getQuesName().length() : 0) + 2);
        sb.append(position + 1);
        sb.append(".");
        sb.append(item.isRequire() ? "必做 " : "");
        sb.append(item.getQuesName());
        if (item.isRequire()) {
            SpannableStringBuilder builder = new SpannableStringBuilder(sb);
            int color = ContextCompat.getColor(getContext(), R.color.cff4c4c);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // highlight the required label that follows the "N." prefix
            int start = String.valueOf(position + 1).length() + 1;
            // Worked example: at position 9 the prefix is "10.", so start is 3 and the span
            // colours characters 3 and 4, the two label characters; the trailing space stays
            // uncoloured.
            builder.setSpan(colorSpan, start, start + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.title.setText(builder);
        } else {
            holder.title.setText(sb);
        }
        // The remark is read before the field is cleared.
        String remark = item.getQuesRemark();
        boolean isTextEmpty = TextUtils.isEmpty(remark);

        int count = item.getQuestionPicCount();
        // A count of zero or less sets empty text, so a recycled row keeps no earlier count.
        holder.tvPictureCount.setText(count > 0 ? String.format(pictureCountFormat, count) : "");

        // Each tag holds the adapter position at bind time; ViewHolder.onClick casts it back to
        // int and passes it to getItem.
        holder.btnCamera.setTag(position);
        holder.ibMoreInfo.setTag(position);

        holder.btnMessage.setTag(position);
        holder.container.setValue(item, isSubmit);

        // The tag holds the watcher added on this recycled view's previous bind, tied to whatever
        // question the row showed then.
        TextWatcher watcher = (TextWatcher) holder.etRemark.getTag();
        if (watcher != null) {
            holder.etRemark.removeTextChangedListener(watcher);
        }
        // Cleared only once the previous watcher is off, so the clear writes into no question.
        holder.etRemark.setText(null);
        // The new watcher is bound to this item, so any edit from here on writes into this
        // question's remark.
        MyTextWatcher myTextWatcher = new MyTextWatcher(item);
        holder.etRemark.addTextChangedListener(myTextWatcher);
        holder.etRemark.setTag(myTextWatcher);

        // Setting a non-empty remark fires the new watcher, which stores it back trimmed, so "  ok
        // " becomes "ok". An empty remark skips setText and leaves the question's remark as it
        // was.
        if (!isTextEmpty) {
            holder.etRemark.setText(remark);
        }

        // The button shows when either the file reference id or the explanation has text; these
        // are the two extras MoreInfoActivity receives on click.
        if (TextUtils.isEmpty(item.getFileRefererId()) && TextUtils.isEmpty(item.getQuesExplain())) {
            holder.ibMoreInfo.setVisibility(View.GONE);
        } else {
            holder.ibMoreInfo.setVisibility(View.VISIBLE);
        }

        // Both branches set visibility, so a recycled row never keeps the previous question's
        // not-qualified row showing.
        if (TextUtils.isEmpty(item.getNoQualifiedItems())) {
            holder.llNoQualifiedItem.setVisibility(View.GONE);
        } else {
            holder.llNoQualifiedItem.setVisibility(View.VISIBLE);
            holder.tvNoQualifiedContent.setText(item.getNoQualifiedItems());
        }
    }

    /**
     * Counts are per checked option, not per question, so a question with two checked qualified
     * options adds 2 to the qualified count. Example: three questions (one with a checked
     * qualified option, one with a checked unqualified option, one with nothing checked) give
     * total 3, qualified 1, unqualified 1 and unselected 1. isQualified only picks the pass or
     * fail word at the end.
     */
    public String tipWithSubmit(boolean isQualified) {
        String tipString = "通过";
        if (!isQualified) {
            tipString = "不通过";
        }

        int totalCount = 0;
        int qualifiedCount = 0;
        int unqualifiedCount = 0;
        int notOptionCount = 0;

        for (Question question : getData()) {
            totalCount++;
            boolean isSelected = false;
            for (QuestionOptions questionOptions : question.getQuestionOptionsList()) {
                if (questionOptions.isQualified() && questionOptions.isCheck()) {
                    qualifiedCount++;
                    isSelected = true;
                } else if (questionOptions.isCheck()) {
                    unqualifiedCount++;
                    isSelected = true;
                }
            }

            if (!isSelected) {
                notOptionCount++;
            }
        }

        return "当前验收问卷" + "共" + totalCount + "个问题，其中合格" + qualifiedCount + "个，不合格"
                + unqualifiedCount + "个，未选择"+ notOptionCount + "个，确定本次验收" + tipString + "?";
    }

    /**
     * Looks up the card's views once per holder; the same holder is rebound to other positions as
     * rows recycle.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        Context context;
        TextView title;
        ImageButton btnMessage;
        View btnCamera;
        TextView tvPictureCount;
        CLEditText etRemark;
        ImageButton ibMoreInfo;
        CheckQuestionLayout container;
        LinearLayout llNoQualifiedItem;
        TextView tvNoQualifiedContent;

        public ViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            title = (TextView) itemView.findViewById(R.id.title);
            btnMessage = (ImageButton) itemView.findViewById(R.id.btn_message);
            btnCamera = itemView.findViewById(R.id.btn_camera);
            container = (CheckQuestionLayout) itemView.findViewById(R.id.layout_content);
            tvPictureCount = (TextView) itemView.findViewById(R.id.tv_picture_count);
            etRemark = (CLEditText) itemView.findViewById(R.id.et_remark_question_item);
            ibMoreInfo = (ImageButton) itemView.findViewById(R.id.ib_more_info);
            tvNoQualifiedContent = (TextView) itemView.findViewById(R.id.tv_no_qualified_content);
            llNoQualifiedItem = (LinearLayout) itemView.findViewById(R.id.ll_no_qualified_item);

            btnMessage.setOnClickListener(this);
            btnCamera.setOnClickListener(this);
            ibMoreInfo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The context must be a CheckQuestionActivity here; any other Context makes this
                // cast throw ClassCastException.
                case R.id.btn_camera:
                    ((CheckQuestionActivity) context).startCameraActivity(getItem((int) v.getTag()));
                    break;
                case R.id.ib_more_info:
                    // The position tag is read at click time to find the question whose file
                    // reference id and explanation go to MoreInfoActivity.
                    int index = (int) v.getTag();
                    Question question = getItem(index);
                    Intent intent = new Intent(context, MoreInfoActivity.class);
                    intent.putExtra("FileRefererId", question.getFileRefererId());
                    intent.putExtra("QuesExplain", question.getQuesExplain());
                    context.startActivity(intent);
                    break;
            }
        }
    }

    /**
     * One watcher is created per bind and holds the question it writes to; the adapter removes it
     * from the field before the row's next bind.
     */
    public class MyTextWatcher implements TextWatcher {
        private Question question;
        private boolean canChange;

        public MyTextWatcher(Question question) {
            this.question = question;
            canChange = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Whitespace-only input is stored as an empty string, not null, and any other text is
            // saved trimmed.
            String content = s.toString().trim();
            if (!TextUtils.isEmpty(content)) {
                question.setQuesRemark(content);
            } else {
                question.setQuesRemark("");
            }
        }
    }
}
