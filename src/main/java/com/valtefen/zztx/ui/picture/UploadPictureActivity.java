/*
 * Hosts two lists of pictures for one parent object: the not-uploaded list as pager page 0 and the
 * uploaded list as page 1, with radio tabs that both follow and drive the pager. Each list
 * fragment reports its count back through the UploadPictureListener methods, which relabel the
 * tabs. When a picture is uploaded, updateTab moves it into the uploaded list and counts it, and
 * finish always returns that count as the result. The count is kept across recreation through
 * saved state.
 */
package com.valtefen.zztx.ui.picture;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.ui.view.UploadPictureListener;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class UploadPictureActivity extends AppBaseActivity implements RadioGroup.OnCheckedChangeListener, UploadPictureListener {
    private static final String TAG = "UploadPictureActivity";

    /**
     * Intent keys. EXTRA_RESULT_NEW_UPLOAD_COUNT also names the saved-state entry and the result
     * extra.
     */
    public static final String EXTRA_PARCELABLE = "patrol_detail";
    public static final String EXTRA_PICTURE_TYPE = "picture_type";
    public static final String EXTRA_RESULT_NEW_UPLOAD_COUNT = "newUploadCount";

    private RadioGroup mTabWidget;
    private RadioButton tabUploaded;
    private RadioButton tabNotUpload;
    private ViewPager viewPager;
    private String uploadedFormat;
    private String notUploadFormat;

    private Parcelable mParcelable;
    private int mPictureType;
    /**
     * Number of pictures uploaded while this screen is open; it is restored in onCreate and
     * returned by finish.
     */
    private int mNewUploadCount = 0;
    private UploadPictureListFragment mUploadedFragment;
    private UploadPictureListFragment mNotUploadFragment;

    public static void startUploadPatrolPictureActivity(Activity activity, PatrolDetail patrolDetail, int requestCode) {
        startUploadPictureActivity(activity, patrolDetail, BasePicture.TYPE_PATROL_PICTURE, requestCode);
    }

    public static void startUploadPlanPictureActivity(Activity activity, ConstructionPlanDetail constructionPlanDetail, int requestCode) {
        startUploadPictureActivity(activity, constructionPlanDetail, BasePicture.TYPE_PLAN_PICTURE, requestCode);
    }

    /**
     * The activity is started for a result, and the caller receives the new-upload count under
     * EXTRA_RESULT_NEW_UPLOAD_COUNT when it finishes.
     */
    public static void startUploadPictureActivity(Activity activity, Parcelable parcelable, int pictureType, int requestCode) {
        Intent intent = new Intent(activity, UploadPictureActivity.class);
        intent.putExtra(EXTRA_PARCELABLE, parcelable);
        intent.putExtra(EXTRA_PICTURE_TYPE, pictureType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The count is restored before any view setup, so a recreated screen keeps counting
            // from the saved value.
            mNewUploadCount = savedInstanceState.getInt(EXTRA_RESULT_NEW_UPLOAD_COUNT, 0);
        }
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_upload_picture);
        initViews();
        initData();
    }

    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        mTabWidget = findViewById(android.R.id.tabs);
        tabUploaded = findViewById(R.id.tab_uploaded);
        tabNotUpload = findViewById(R.id.tab_not_upload);
        uploadedFormat = getString(R.string.uploaded_format);
        notUploadFormat = getString(R.string.not_upload_format);

        // The listener is attached before the first check, so the initial selection goes through
        // onCheckedChanged.
        mTabWidget.setOnCheckedChangeListener(this);
        mTabWidget.check(R.id.tab_not_upload);

        // Both tabs start at 0 until the fragments report their real counts.
        tabUploaded.setText(String.format(uploadedFormat, 0));
        tabNotUpload.setText(String.format(notUploadFormat, 0));
    }

    private void initData() {
        Intent intent = getIntent();
        // Defaults to -1 when no type was passed.
        mPictureType = intent.getIntExtra(EXTRA_PICTURE_TYPE, -1);
        mParcelable = intent.getParcelableExtra(EXTRA_PARCELABLE);

        // After recreation the fragment manager already holds the restored lists. With two or more
        // they are reused, taking index 0 as the not-uploaded list and index 1 as the uploaded
        // list, the same order as the pager pages.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (null == fragmentList || fragmentList.size() < 2) {
            // The boolean selects the uploaded list (true) or the not-uploaded list (false).
            mUploadedFragment = UploadPictureListFragment.instantiate(mParcelable, mPictureType, true);
            mNotUploadFragment = UploadPictureListFragment.instantiate(mParcelable, mPictureType, false);
        } else {
            mNotUploadFragment = (UploadPictureListFragment) fragmentList.get(0);
            mUploadedFragment = (UploadPictureListFragment) fragmentList.get(1);
        }

        // List order fixes page order: page 0 is not uploaded and page 1 is uploaded, matching
        // onPageSelected and onCheckedChanged.
        ArrayList<UploadPictureListFragment> viewList = new ArrayList<>(2);
        viewList.add(mNotUploadFragment);
        viewList.add(mUploadedFragment);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), viewList);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0: {
                    mTabWidget.check(R.id.tab_not_upload);
                    break;
                }
                case 1: {
                    mTabWidget.check(R.id.tab_uploaded);
                    break;
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_NEW_UPLOAD_COUNT, mNewUploadCount);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.tab_not_upload: {
                viewPager.setCurrentItem(0, true);
                break;
            }
            case R.id.tab_uploaded: {
                viewPager.setCurrentItem(1, true);
                break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_RESULT_NEW_UPLOAD_COUNT, mNewUploadCount);
    }

    @Override
    public void setNotUploadTab(int count) {
        tabNotUpload.setText(String.format(notUploadFormat, count));
    }

    @Override
    public void setUploadedTab(int count) {
        tabUploaded.setText(String.format(uploadedFormat, count));
    }

    @Override
    public void updateTab(int notUploadCount, BasePicture basePicture) {
        // add returns the uploaded list's new size, which labels its tab, while the not-uploaded
        // count comes from the caller.
        int uploadedCount = mUploadedFragment.add(basePicture);
        setUploadedTab(uploadedCount);
        setNotUploadTab(notUploadCount);
        // Each call counts one new upload; for example, three calls after a restored value of 2
        // return 5.
        mNewUploadCount++;
    }

    /**
     * Serves the given fragment list as pages in list order, keeping the list as passed.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<UploadPictureListFragment> mFragmentList;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<UploadPictureListFragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int i) {
            return mFragmentList.get(i);
        }
    }
}
