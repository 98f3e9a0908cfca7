/*
 * Renders the options of one Question as input views and writes each selection back into the
 * question's QuestionOptions. Type 1 questions get radio buttons, two per horizontal RadioGroup
 * row; type 2 questions get one checkbox per option; other types get no views. setValue stores the
 * question and the submit flag, and the views are rebuilt at once when attached, otherwise in
 * onAttachedToWindow. Each change is reported to the host activity as changed data, and a
 * single-choice pick of an option that is not qualified asks the host to choose a reason.
 */
package com.valtefen.zztx.widget;

import android.app.Activity;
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
import com.valtefen.zztx.ui.check.CheckQuestionActivity;
import com.valtefen.zztx.ui.patrol.QuestionListActivity;

import java.util.List;

public class CheckQuestionLayout extends LinearLayout {
    private static final String TAG = "QuestionOptionsLayout";
    private Activity mActivity;
    private LayoutInflater mInflater;
    private Question mQuestion;
    /**
     * Row holding the current single-choice selection. Because options span several RadioGroups,
     * each group's own exclusivity covers only one row, so this group is cleared by hand when
     * another button is clicked.
     */
    private RadioGroup checkedRadioGroup;
    /**
     * When true, option views are built non-clickable, so clicking cannot change them.
     */
    private boolean isSubmit = false;
    /**
     * Tracks attachment so setValue rebuilds at once only when the view is attached; otherwise the
     * rebuild waits for onAttachedToWindow.
     */
    private boolean isAttachedToWindow = false;

    /**
     * 多选题选中状态改变时回调
     */
    private CompoundButton.OnCheckedChangeListener cbtnChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The tag is the option's index in the question's list, set in createCheckView.
            QuestionOptions options =mQuestion.getQuestionOptionsList().get((Integer) buttonView.getTag());
            options.setIsCheck(isChecked);
            setChangeDataState(true);
        }
    };
    /**
     * 单选题选中状态改变时回调
     */
    private CompoundButton.OnCheckedChangeListener rbtnChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            int position = (Integer) buttonView.getTag();
            QuestionOptions options = mQuestion.getQuestionOptionsList().get(position);
            options.setIsCheck(isChecked);
            if (null != checkedRadioGroup)
                checkedRadioGroup.clearCheck();
            checkedRadioGroup = (RadioGroup) buttonView.getParent();
            setChangeDataState(true);
        }
    };

    public CheckQuestionLayout(Context context) {
        this(context, null);
    }

    public CheckQuestionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context instanceof CheckQuestionActivity) {
            mActivity = (CheckQuestionActivity) context;
        } else if(context instanceof QuestionListActivity) {
            mActivity = (QuestionListActivity) context;
        } else{
            // Any other context must still be an Activity, or this cast throws ClassCastException.
            mActivity = (Activity) context;
        }
        mInflater = LayoutInflater.from(context);
        this.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 根据问题选项数据创建多选题
     */
    private View createCheckView(int i) {
        CheckBox checkBox = (CheckBox) mInflater.inflate(R.layout.item_patrol_question_check, this, false);
        QuestionOptions options = mQuestion.getQuestionOptionsList().get(i);

        checkBox.setText(options.getOptionsName());
        checkBox.setId(options.getOptionsId());
        checkBox.setTag(i);
        // Checked state is applied before the listener is attached, so the initial value does not
        // mark the data as changed.
        checkBox.setChecked(options.isCheck());
        checkBox.setClickable(!isSubmit);
        checkBox.setOnCheckedChangeListener(cbtnChangeListener);

        return checkBox;
    }

    /**
     * 根据问题选项数据创建单选组里面的单选按钮
     */
    private View createRadioView(int i, RadioGroup radioGroup) {

        QuestionOptions mOptions = mQuestion.getQuestionOptionsList().get(i);
        final RadioButton radioButton = (RadioButton) mInflater.inflate(R.layout.item_patrol_question_radio, radioGroup, false);
        radioButton.setText(mOptions.getOptionsName());
        // The button id comes from the option number, which must parse as an int or
        // NumberFormatException is thrown.
        radioButton.setId(Integer.parseInt(mOptions.getOptionsNo()));
        radioButton.setTag(i);
        radioButton.setChecked(mOptions.isCheck());
        if (mOptions.isCheck()) {
            // An option already checked in the model makes its row the current selection, so a
            // later click in any row clears it.
            checkedRadioGroup = radioGroup;
        }
        radioButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != checkedRadioGroup) {
                    // clearCheck empties the previous row, possibly including the clicked button,
                    // and the loop clears the model for that row's other buttons.
                    checkedRadioGroup.clearCheck();
                    for (int j = 0; j < checkedRadioGroup.getChildCount(); j++) {
                        View childView = checkedRadioGroup.getChildAt(j);
                        if (v == childView) {
                            continue;
                        }
                        int position = (Integer) childView.getTag();
                        QuestionOptions childQuestionOptions = mQuestion.getQuestionOptionsList().get(position);
                        childQuestionOptions.setIsCheck(false);
                    }
                }
                // The new state is toggled from the model, not from the button: clicking an
                // unselected option selects it, and clicking the selected one deselects it, since
                // its row was just cleared.
                boolean isChecked = !mOptions.isCheck();
                radioButton.setChecked(isChecked);

                int position = (Integer) v.getTag();
                QuestionOptions curQuestionOptions = mQuestion.getQuestionOptionsList().get(position);
                curQuestionOptions.setIsCheck(isChecked);
                // Selecting an option that is not qualified asks the host to pick a reason;
                // deselecting, or selecting a qualified option, clears the stored reasons with ""
                // and asks the host to refresh.
                if (isChecked && !curQuestionOptions.isQualified()) {
                    //弹出选择不合格原因
                    if (mActivity instanceof CheckQuestionActivity) {
                        ((CheckQuestionActivity) mActivity).selectNoQualifiedRason(mQuestion);
                    }else if(mActivity instanceof QuestionListActivity){
                        ((QuestionListActivity) mActivity).selectNoQualifiedRason(mQuestion);
                    }
                } else {
                    mQuestion.setNoQualifiedItems("");
                    if (mActivity instanceof CheckQuestionActivity) {
                        ((CheckQuestionActivity) mActivity).updateAdpaterByQuestion(mQuestion);
                    } else if(mActivity instanceof QuestionListActivity) {
                        ((QuestionListActivity) mActivity).updateAdpaterByQuestion(mQuestion);
                    }
                }
                checkedRadioGroup = (RadioGroup) v.getParent();
                setChangeDataState(true);
            }
        });
        // Set after the listener, which makes the button clickable again.
        radioButton.setClickable(!isSubmit);
        return radioButton;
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
        // Old rows are discarded, so the remembered selection row is reset; createRadioView sets
        // it again from the model.
        removeAllViewsInLayout();
        checkedRadioGroup = null;
        // With no question the layout stays empty and its visibility is left unchanged.
        if (null == mQuestion) {
            return;
        }
        List<QuestionOptions> questionOptions = mQuestion.getQuestionOptionsList(); //选项
        if (null == questionOptions || questionOptions.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }

        RadioGroup radioGroup = null;
        if (questionOptions != null) {

            Log.d(TAG, "quesType " + mQuestion.getQuesType());

            switch (mQuestion.getQuesType()) {
                case 1://单选
                    for (int i = 0, size = questionOptions.size(); i < size; i++) {
                        // An even index starts a new row whose id is that index, and an odd index
                        // joins it: five options give rows 0 {0,1}, 2 {2,3} and 4 {4}.
                        if ((i + 1) % 2 != 0) {
                            //一行显示两个选项
                            radioGroup = new RadioGroup(mActivity);
                            radioGroup.setOrientation(LinearLayout.HORIZONTAL);
                            radioGroup.setId(i);
                            radioGroup.addView(createRadioView(i, radioGroup));
                            this.addView(radioGroup);
                        } else {
                            //下一行
                            radioGroup.addView(createRadioView(i, radioGroup));
                        }
                    }
                    break;
                case 2://多选
                    for (int i = 0, size = questionOptions.size(); i < size; i++) {
                        this.addView(createCheckView(i));
                    }
                    break;
            }

        }
    }

    /**
     * 设置数据
     *
     * @param question
     */
    public void setValue(Question question, boolean isSubmit) {
        mQuestion = question;
        this.isSubmit = isSubmit;
        if (isAttachedToWindow) {
            initData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detaching, setValue only stores its arguments.
        isAttachedToWindow = false;
    }

    /**
     * 数据有改变,设置为非保存状态
     */
    private void setChangeDataState(boolean isChange) {
        // Contexts other than the two host activities ignore the change.
        if (mActivity instanceof CheckQuestionActivity) {
            ((CheckQuestionActivity) mActivity).setChangeDataState(isChange);
        } else if(mActivity instanceof QuestionListActivity) {
            ((QuestionListActivity) mActivity).setChangeDataState(isChange);
        }
    }
}
