/*
 * Builds the answer options of one Question as check boxes or radio buttons and writes each user
 * choice back into the question's QuestionOptions list. setValue stores the question and a
 * submitted flag. initData rebuilds every child on attachment, or at once when setValue runs while
 * attached. Type 1 lays out radio buttons two per row, each row its own RadioGroup, and keeps one
 * choice across rows by tracking the last checked row. Type 2 adds one check box per option, and
 * every change marks the hosting QuestionListActivity's data as changed.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.entity.QuestionOptions;
import com.valtefen.zztx.ui.patrol.QuestionListActivity;

import java.util.List;

public class QuestionOptionsLayout extends LinearLayout {

    private static final String TAG = QuestionOptionsLayout.class.getSimpleName();
    /**
     * Assigned only when the context is a QuestionListActivity; the click listeners and the row
     * RadioGroups use it.
     */
    private QuestionListActivity mActivity;
    private LayoutInflater mInflater;

    private Question mQuestion;
    private boolean isSubmit = false;
    private boolean isAttachedToWindow = false;


    public QuestionOptionsLayout(Context context) {
        this(context, null);
    }

    public QuestionOptionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if ((context instanceof QuestionListActivity)) {
            this.mActivity = ((QuestionListActivity) context);
        }
        this.mInflater = LayoutInflater.from(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    private CompoundButton.OnCheckedChangeListener cbtnChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is the option's index in the list, set in createCheckView, so the lookup
            // does not depend on the view id.
            int pos = (int) buttonView.getTag();
            QuestionOptions option = mQuestion.getQuestionOptionsList().get(pos);
            option.setIsCheck(isChecked);
            mActivity.setChangeDataState(true);
        }
    };

    private CompoundButton.OnCheckedChangeListener rbtnChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int pos = (int) buttonView.getTag();
            mQuestion.getQuestionOptionsList().get(pos).setIsCheck(isChecked);

            if (checkedRadioGroup != null) {
                checkedRadioGroup.clearCheck();
            }
            checkedRadioGroup = (RadioGroup) buttonView.getParent();
            mActivity.setChangeDataState(true);
        }
    };

    private View createCheckView(int position) {
        CheckBox cbtn = (CheckBox) mInflater.inflate(R.layout.item_patrol_question_check, this, false);
        QuestionOptions option = mQuestion.getQuestionOptionsList().get(position);
        cbtn.setText(option.getOptionsName());
        cbtn.setId(option.getOptionsId());
        // Listeners recover the option from this list index.
        cbtn.setTag(position);
        cbtn.setChecked(option.isCheck());
        cbtn.setClickable(!isSubmit);
        cbtn.setOnCheckedChangeListener(cbtnChangeListener);
        return cbtn;
    }

    /**
     * The RadioGroup row that holds the current selection, or null. Android keeps a single choice
     * only inside one RadioGroup, so this field is what lets a click clear the other rows.
     */
    private RadioGroup checkedRadioGroup;

    private View createRadioView(int position, RadioGroup parent) {
        final QuestionOptions option = mQuestion.getQuestionOptionsList().get(position);
        final RadioButton rbtn = (RadioButton) mInflater.inflate(R.layout.item_patrol_question_radio, parent, false);

        rbtn.setText(option.getOptionsName());
        rbtn.setId(option.getId());
        rbtn.setTag(position);
        rbtn.setChecked(option.isCheck());
        // Restores the row tracking when an already-answered question is rebuilt.
        if (option.isCheck()) {
            checkedRadioGroup = parent;
        }
        rbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every button in the previously selected row and marks those options
                // unchecked, skipping the clicked view so its state is decided below. Example:
                // with rows [0,1] and [2,3] and option 1 checked, clicking 2 clears row [0,1],
                // sets options 0 and 1 to false, then checks 2.
                if (checkedRadioGroup != null) {
                    checkedRadioGroup.clearCheck();
                    for (int i = 0; i < checkedRadioGroup.getChildCount(); i++) {
                        View childView = checkedRadioGroup.getChildAt(i);
                        if (v == childView) {
                            continue;
                        }
                        mQuestion.getQuestionOptionsList().get((Integer) childView.getTag()).setIsCheck(false);
                    }
                }
                // Toggles from the model state, so clicking the selected option again unchecks it
                // and leaves the question unanswered.
                boolean isChecked = !option.isCheck();
                rbtn.setChecked(isChecked);
                QuestionOptions clickOption = mQuestion.getQuestionOptionsList().get((Integer) v.getTag());
                clickOption.setIsCheck(isChecked);
                checkedRadioGroup = (RadioGroup) v.getParent();
                mActivity.setChangeDataState(true);
            }
        });
        // Set after the listener, which makes the button clickable again; a submitted question is
        // shown read-only.
        rbtn.setClickable(!isSubmit);
        return rbtn;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initData();
        isAttachedToWindow = true;
    }

    private void initData() {
        // Starting from empty stops repeated setValue calls from stacking option views; the row
        // tracking is reset along with them.
        removeAllViewsInLayout();
        checkedRadioGroup = null;
        if (mQuestion == null) {
            return;
        }

        List<QuestionOptions> optionsList = mQuestion.getQuestionOptionsList();
        // Hidden when there are no options. With a null question the early return above keeps the
        // previous visibility.
        setVisibility(optionsList != null && !optionsList.isEmpty() ? VISIBLE : GONE);
        RadioGroup radioGroup;
        if (optionsList != null) {
            Log.d(TAG, "quesType " + mQuestion.getQuesType());
            // Any other quesType adds no views, yet the layout stays visible if options exist.
            switch (mQuestion.getQuesType()) {
                case 1:
                    //单选，每行两个
                    radioGroup = null;
                    int rbtnListSize = optionsList.size();
                    for (int j = 0; j < rbtnListSize; j++) {
                        // Even indices, where j+1 is odd, start a new horizontal RadioGroup whose
                        // id is that index; odd indices join the group made on the previous pass.
                        // Example: five options give rows [0,1], [2,3] and [4].
                        if ((j + 1) % 2 != 0) {
                            // 处理奇数组合
                            radioGroup = new RadioGroup(mActivity);
                            radioGroup.setOrientation(LinearLayout.HORIZONTAL);
                            radioGroup.setId(j);
                            View view = createRadioView(j, radioGroup);
                            radioGroup.addView(view);
                            addView(radioGroup);
                        } else {
                            View view = createRadioView(j, radioGroup);
                            radioGroup.addView(view);
                        }
                    }
                    break;
                case 2:
                    //多选
                    int cbtnListSize = optionsList.size();
                    for (int i = 0; i < cbtnListSize; i++) {
                        View view = createCheckView(i);
                        addView(view);
                    }
                    break;
            }
        }
    }

    /**
     * With isSubmit true, the rebuilt option views are not clickable.
     */
    public void setValue(Question question, boolean isSubmit) {
        this.mQuestion = question;
        this.isSubmit = isSubmit;
        if (isAttachedToWindow) {
            initData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
    }
}
