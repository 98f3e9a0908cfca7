/*
 * Splits a plan's pictures into a not-uploaded list and an uploaded list, each an
 * UploadPictureListFragment in its own container, with a radio group switching which container is
 * visible. onViewCreated adds both child fragments once and keeps a reference to the uploaded one.
 * When an upload finishes, updateTab adds the picture to the uploaded list, refreshes both tab
 * counts and notifies the hosting activity.
 */
package com.valtefen.zztx.ui.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.ui.picture.UploadPictureListFragment;
import com.valtefen.zztx.ui.view.UploadPictureListener;
import com.android.common.fragment.BaseFragment;

/**
 * 计划图片上传页：未上传/已上传两个列表，每上传一张通知UploadPlanPictureActivity计数
 */
public class UploadPlanPictureFragment extends BaseFragment implements UploadPictureListener, RadioGroup.OnCheckedChangeListener {
    private static final String KEY_PLAN_DETAIL = "planDetail";
    private static final String KEY_PICTURE_TYPE = "pictureType";

    private View mContentView;
    private RadioButton tabUploaded;
    private RadioButton tabNotUpload;
    private View vNotUpload;
    private View vUploaded;
    private UploadPictureListFragment mUploadedFragment;

    public static UploadPlanPictureFragment instantiate(ConstructionPlanDetail planDetail, int pictureType) {
        UploadPlanPictureFragment fragment = new UploadPlanPictureFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PLAN_DETAIL, planDetail);
        bundle.putInt(KEY_PICTURE_TYPE, pictureType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated once and then reused, being removed from its previous parent on
        // reuse. Both tab labels start at a count of 0. The listener is set before check, so the
        // initial selection also sets the container visibility.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fragment_upload_plan_picture, container, false);
            tabUploaded = mContentView.findViewById(R.id.tab_uploaded);
            tabNotUpload = mContentView.findViewById(R.id.tab_not_upload);
            vNotUpload = mContentView.findViewById(R.id.fl_not_upload);
            vUploaded = mContentView.findViewById(R.id.fl_uploaded);
            setNotUploadTab(0);
            setUploadedTab(0);
            RadioGroup tabs = mContentView.findViewById(android.R.id.tabs);
            tabs.setOnCheckedChangeListener(this);
            tabs.check(R.id.tab_not_upload);
        } else if (mContentView.getParent() != null) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager fm = getChildFragmentManager();
        // Looking for an existing child first avoids adding duplicate lists when the view is
        // recreated and the child fragments were restored; only the uploaded list is kept in a
        // field, because updateTab needs it.
        mUploadedFragment = (UploadPictureListFragment) fm.findFragmentById(R.id.fl_uploaded);
        if (mUploadedFragment == null) {
            ConstructionPlanDetail planDetail = getArguments().getParcelable(KEY_PLAN_DETAIL);
            int pictureType = getArguments().getInt(KEY_PICTURE_TYPE);
            // Both children get the same plan and picture type and differ only in the last flag,
            // which is true for the fragment placed in fl_uploaded.
            mUploadedFragment = UploadPictureListFragment.instantiate(planDetail, pictureType, true);
            fm.beginTransaction()
                    .add(R.id.fl_not_upload, UploadPictureListFragment.instantiate(planDetail, pictureType, false))
                    .add(R.id.fl_uploaded, mUploadedFragment)
                    .commit();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each container is visible only while its own tab is checked.
        vNotUpload.setVisibility(checkedId == R.id.tab_not_upload ? View.VISIBLE : View.GONE);
        vUploaded.setVisibility(checkedId == R.id.tab_uploaded ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNotUploadTab(int count) {
        // Called with 0 at creation and later by updateTab with the count it receives.
        tabNotUpload.setText(String.format(getString(R.string.not_upload_format), count));
    }

    @Override
    public void setUploadedTab(int count) {
        tabUploaded.setText(String.format(getString(R.string.uploaded_format), count));
    }

    @Override
    public void updateTab(int notUploadCount, BasePicture uploadPicture) {
        // The value returned by add becomes the uploaded tab count; the not-uploaded count comes
        // from the caller.
        setUploadedTab(mUploadedFragment.add(uploadPicture));
        setNotUploadTab(notUploadCount);
        ((UploadPlanPictureActivity) getActivity()).updateCurUploadCount();
    }
}
