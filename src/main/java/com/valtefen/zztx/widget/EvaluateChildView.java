/*
 * Shows one evaluation entry: a user name, one row per item in the detail's data, and a remark box
 * that is editable or read-only depending on the appraisal state. The child views are looked up in
 * onFinishInflate, so the layout must supply them. update only stores the detail, master, state
 * and last-child flag. The views are filled from them right away if attached, or else when
 * onAttachedToWindow runs, so update can come before or after attachment. Edits to the remark are
 * written straight back into the master object passed to update.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.EvaluateDetail;
import com.valtefen.zztx.entity.EvaluateDetailItem;
import com.valtefen.zztx.entity.EvaluateMaster;

import java.util.ArrayList;

public class EvaluateChildView extends LinearLayout {

    private EvaluateDetail mEvaluateDetail;
    private EvaluateMaster mEvaluateMaster;
    private TextView tvUsername;
    private EditText etRemark;
    private View lvRemark;
    private TextView tvLabelRemark;
    private LinearLayout lvContent;
    /**
     * Only 0 and 1 change the remark box in initData; any other value leaves its editable state,
     * background and hint as they were.
     */
    private int mAppraisalState = 0;  //0 未考核；1已考核
    /**
     * Lets update refresh the views only while on screen; before attachment, onAttachedToWindow
     * does the refresh.
     */
    private boolean isAttachedToWindow = false;
    private boolean isLastChild=false;

    public EvaluateChildView(Context context) {
        super(context);
    }

    public EvaluateChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        tvUsername = (TextView) findViewById(R.id.tv_username);
        lvContent = (LinearLayout) findViewById(R.id.lv_content);

        etRemark = (EditText) findViewById(R.id.et_remark);
        tvLabelRemark = (TextView) findViewById(R.id.tv_label_remark);
        lvRemark = findViewById(R.id.lv_remark);

        // The watcher also fires when initData calls setText, which writes the same remark back
        // into the master.
        etRemark.addTextChangedListener(mTextChangedListener);
    }

    private void initData() {
        if(mEvaluateDetail!=null) {
            tvUsername.setText(mEvaluateDetail.getUserName());

            // Clearing first keeps repeated refreshes from stacking duplicate item rows.
            lvContent.removeAllViews();
            ArrayList<EvaluateDetailItem> data = mEvaluateDetail.getData();
            if(data!=null) {
                for (EvaluateDetailItem detailItem : data) {
                    EvaluateChildItemView item = new EvaluateChildItemView(getContext(), detailItem, mAppraisalState);
                    lvContent.addView(item);
                }
            }
        }


        if(mEvaluateMaster!=null){
            etRemark.setText(mEvaluateMaster.getRemark());
            // Only the last child of a list shows the remark area.
            lvRemark.setVisibility(isLastChild?VISIBLE:GONE);

            if(mAppraisalState == 0) {
                etRemark.setEnabled(true);
                etRemark.setBackgroundResource(R.drawable.bg_edit_text);
                tvLabelRemark.setVisibility(GONE);
                etRemark.setHint(getContext().getString(R.string.hint_appraisal_remark));
            }else if (mAppraisalState == 1) {
                etRemark.setEnabled(false);
                // An empty ColorDrawable is transparent, so the read-only remark loses its
                // edit-box background and reads as plain text.
                etRemark.setBackgroundDrawable(new ColorDrawable());
                etRemark.setMinLines(1);
                tvLabelRemark.setVisibility(VISIBLE);
                etRemark.setHint("");
            }
        }
    }

    /**
     * Any of the objects may be null; initData then skips the part that depends on it.
     */
    public void update(EvaluateDetail evaluateDetail,EvaluateMaster evaluateMaster, int appraisalState,boolean isLastChild) {
        this.mEvaluateDetail = evaluateDetail;
        this.mAppraisalState = appraisalState;
        this.mEvaluateMaster = evaluateMaster;
        this.isLastChild = isLastChild;

        if (isAttachedToWindow) {
            initData();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Fills the views from whatever update stored before attachment.
        initData();
        isAttachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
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
            // With no master set, typed text is kept only in the box and not stored anywhere.
            if(mEvaluateMaster!=null){
                mEvaluateMaster.setRemark(s.toString());
            }
        }
    };
}
