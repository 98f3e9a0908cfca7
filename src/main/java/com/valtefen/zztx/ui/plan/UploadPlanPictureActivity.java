package com.valtefen.zztx.ui.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.listener.PageChangeListener;
import com.android.common.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * Two tabs of picture-upload fragments for one plan detail. Every exit reports how many new
 * uploads happened.
 */
public class UploadPlanPictureActivity extends BaseActivity {

    private static final String EXTRA_PLAN_DETAIL = "planDetail";
    private static final String EXTRA_CURRENT_ITEM = "currentItem";
    private static final String EXTRA_UPLOAD_COUNT = "uploadCount";
    private static final String LOG_TAG = "UploadPlanPicture";
    private TabLayout tableLayout;
    private ViewPager viewPager;
    private ConstructionPlanDetail mPlanDetail;
    public static final String EXTRA_RESULT_NEW_UPLOAD_COUNT = "newUploadCount";
    private int mCurUploadCount = 0;

    public static Intent newIntent(Context context, ConstructionPlanDetail planDetail) {
        Intent intent = new Intent(context, UploadPlanPictureActivity.class);
        intent.putExtra(EXTRA_PLAN_DETAIL, planDetail);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_upload_plan_picture);
        initViews();
        // mPlanDetail is read after the adapter is set. This relies on the fragments being created
        // only when the pager lays out its pages.
        initData();
    }

    private void initViews() {
        tableLayout = (TabLayout) findViewById(android.R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        ImageView underLine = (ImageView) findViewById(R.id.iv_indicator);
        tableLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tableLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager()));
        tableLayout.setupWithViewPager(viewPager);
        // Removes the listener that setupWithViewPager registered so that only PageChangeListener
        // drives the tabs and the indicator.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new PageChangeListener(tableLayout, underLine));
        Log.d(LOG_TAG, "initViews tab position " + tableLayout.getSelectedTabPosition());
    }


    private void initData() {
        mPlanDetail = getIntent().getParcelableExtra(EXTRA_PLAN_DETAIL);
    }

    private class TabAdapter extends FragmentPagerAdapter {

        SparseArray<UploadPlanPictureFragment> data = new SparseArray<UploadPlanPictureFragment>(2);

        public TabAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public UploadPlanPictureFragment getItem(int position) {
            UploadPlanPictureFragment fragment = data.get(position);
            // After the activity is recreated, the fragment manager already holds the restored
            // fragments. They are reused by index instead of being duplicated, which assumes their
            // order matches the tab positions.
            if (fragment == null) {
                List<Fragment> fragments = getSupportFragmentManager().getFragments();
                switch (position) {
                    case 0:
                        if (fragments == null || fragments.size() <= 0) {
                            fragment = UploadPlanPictureFragment.instantiate(mPlanDetail, 7);
                        } else {
                            fragment = (UploadPlanPictureFragment) fragments.get(0);
                        }
                        break;
                    case 1:
                        if (fragments == null || fragments.size() <= 1) {
                            fragment = UploadPlanPictureFragment.instantiate(mPlanDetail, 4);
                        } else {
                            fragment = (UploadPlanPictureFragment) fragments.get(1);
                        }
                        break;
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "施工" : "延期";
        }
    }


    public void updateCurUploadCount(){
        // Each call adds one to the count returned by finish().
        mCurUploadCount ++;
    }


    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_RESULT_NEW_UPLOAD_COUNT, mCurUploadCount);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onBackPressed() {
        // Back is routed through finish() so the count is still returned.
        finish();
    }
}
