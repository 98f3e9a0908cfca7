/*
 * Shows one day's sign-in and sign-out record in two PunchRecordLayout rows and opens the attached
 * photo when either row's image is tapped. The parent pushes data in through setData; the view is
 * inflated once and reused.
 */
package com.valtefen.zztx.ui.punch;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.PunchRecord;
import com.valtefen.zztx.widget.PunchRecordLayout;
import com.android.common.fragment.BaseFragment;

public class PunchRecordFragment extends BaseFragment {
    private View mContentView;
    private PunchRecord mData;
    private PunchRecordLayout offWorkView;
    private PunchRecordLayout toWorkView;
    private TextView tvRecordDate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_punch_record, container, false);
            initView();
        }

        return mContentView;
    }

    private void initView() {
        tvRecordDate = mContentView.findViewById(R.id.tv_record_date);
        toWorkView = mContentView.findViewById(R.id.to_work);
        offWorkView = mContentView.findViewById(R.id.off_work);
        // mData is read at click time, so taps use the latest record given to setData; it must be
        // non-null when the image is tapped.
        toWorkView.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refererId = mData.getSignInFileRefererId();
                LoadImageFragment.newInstance(refererId).show(getChildFragmentManager(), refererId);
            }
        });

        offWorkView.setOnImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refererId = mData.getSignOutFileRefererId();
                LoadImageFragment.newInstance(refererId).show(getChildFragmentManager(), refererId);
            }
        });

        // The caption uses the current time, not the record's own date.
        tvRecordDate.setText(DateFormat.format("yyyy-MM-dd考勤记录", System.currentTimeMillis()));
    }

    /**
     * Must run after onCreateView, since it uses the row views; true marks the sign-in row, false
     * the sign-out row.
     */
    public void setData(PunchRecord record) {
        mData = record;
        toWorkView.setData(record, true);
        offWorkView.setData(record, false);
    }
}
