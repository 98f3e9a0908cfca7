/*
 * Shows one attendance punch, either the sign-in half or the sign-out half of a PunchRecord. Each
 * constructor inflates layout_punch_record_item into this view and keeps its text views. setData
 * uses isPunchForward to pick the fields, hides each detail row whose text is empty, and shows the
 * image button only when that half has a file reference id.
 */
package com.valtefen.zztx.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.PunchRecord;
import com.valtefen.zztx.util.StringUtils;

/**
 * 考勤记录item
 */
public class PunchRecordLayout extends LinearLayout {

    public PunchRecordLayout(Context context) {
        super(context);
        initView();
    }

    public PunchRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PunchRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PunchRecordLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private TextView tvPunchType;
    private TextView tvPunchState;
    private TextView tvPunchAddress;
    private TextView tvPpunchRemark;
    private TextView tvPunchLocation;
    private TextView tvPunchTime;
    private TextView btnImage;

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        // Passing attachToRoot true adds the item as children of this layout, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_punch_record_item, this, true);
        tvPunchType = findViewById(R.id.tv_punch_type);
        tvPunchState = findViewById(R.id.tv_punch_state);
        tvPunchAddress = findViewById(R.id.tv_punch_address);
        tvPpunchRemark = findViewById(R.id.tv_punch_remark);
        tvPunchLocation = findViewById(R.id.tv_punch_location);
        tvPunchTime = findViewById(R.id.tv_punch_time);
        btnImage=findViewById(R.id.btn_image);
    }

    /**
     * Only the image button gets this listener; the caller decides what the click does.
     */
    public void setOnImageClickListener(OnClickListener onImageClickListener){
        btnImage.setOnClickListener(onImageClickListener);
    }

    /**
     * True picks the sign-in fields and false the sign-out fields. The state label gets the
     * not-signed text when the record is null or its matching flag is false, and is cleared
     * otherwise. A null record leaves the detail rows and the image button as a previous call left
     * them.
     */
    public void setData(PunchRecord record, boolean isPunchForward) {
        if (isPunchForward) {
            tvPunchType.setText("上班：");
            tvPunchState.setText((record == null || !record.isSignIn()) ? "未签到" : "");
            if (record != null) {
                setValue(tvPunchAddress, record.getSignInPointName());
                setValue(tvPunchLocation, record.getSignInPosition());
                setValue(tvPunchTime, record.getSignInTime());
                setValue(tvPpunchRemark, record.getSignInRemark());
                btnImage.setVisibility(StringUtils.isNullOrEmpty(record.getSignInFileRefererId()) ? GONE : VISIBLE);
            }
        } else {
            tvPunchType.setText("下班：");
            tvPunchState.setText((record == null || !record.isSignOut()) ? "未签退" : "");
            if (record != null) {
                setValue(tvPunchAddress, record.getSignOutPointName());
                setValue(tvPunchLocation, record.getSignOutPosition());
                setValue(tvPunchTime, record.getSignOutTime());
                setValue(tvPpunchRemark, record.getSignOutRemark());
                btnImage.setVisibility(StringUtils.isNullOrEmpty(record.getSignOutFileRefererId()) ? GONE : VISIBLE);
            }
        }
    }

    /**
     * Hides the whole parent row, label included, not just the value, so each target view must sit
     * inside its own ViewGroup row. TextUtils.isEmpty treats null and "" alike.
     */
    private void setValue(TextView tv, String text) {
        tv.setText(text);
        ((ViewGroup) tv.getParent()).setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
