/*
 * Shows a list of pictures as swipeable pages with an "n/total" title. startActivity packs the
 * list and a start index into intent extras. onCreate sets up the pager and then reads the extras
 * back. It drops DesignPicture entries whose file is not jpg, jpeg or png, moves the start index
 * so the chosen picture stays selected, and hands the list to an adapter that builds one preview
 * fragment per page. mCount is shared with the page listener, so it must hold the filtered count
 * before any page is selected.
 */
package com.valtefen.zztx.ui.picture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.DesignPicture;
import com.valtefen.zztx.util.FileUtil;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;
import java.util.Iterator;

public class PicturePreviewActivity extends AppBaseActivity {

    private static final String TAG = "PicturePreviewActivity";

    public static final String EXTRA_PICTURE_LIST = "pictures";
    public static final String EXTRA_POSITION = "position";

    private static final String EXTRA_IMAGE = "picture";

    private ViewPager mViewPager;

    private int position, mCount;

    private PicturePreviewAdapter mAdapter;

    /**
     * Start indexes at or past the list size are clamped to the last picture when the activity
     * reads them.
     */
    public static void startActivity(Context context, ArrayList<? extends BasePicture> list, int position) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        intent.putParcelableArrayListExtra(EXTRA_PICTURE_LIST, list);
        intent.putExtra(EXTRA_POSITION, position);
        context.startActivity(intent);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Pager positions are zero-based, so page 0 of 5 shows as 1/5.
            setTitle((position + 1) + "/" + mCount);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_picture_preview);
        initViews();
        initData();
    }

    private void initViews() {
        mViewPager = (ViewPager) findViewById(R.id.view_pager);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // Keeps up to three pages on each side of the current one alive instead of rebuilding
        // them.
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * A null or empty list leaves the pager without an adapter and the title unset.
     */
    private void initData() {
        ArrayList<BasePicture> list = getIntent().getParcelableArrayListExtra(EXTRA_PICTURE_LIST);
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (list != null) {
            mCount = list.size();
            if (mCount > 0) {
                position = (position < mCount) ? position : (mCount - 1);
                // Captured before filtering so that its new index can be found afterwards with
                // indexOf.
                BasePicture current = list.get(position);
                BasePicture p = list.get(0);
                int removedBefore = 0;
                // Only the first element's type is checked; the loop then casts every element to
                // DesignPicture. Removal goes through the iterator so the list can shrink while it
                // is walked.
                if (p instanceof DesignPicture) {
                    Iterator<BasePicture> itr = list.iterator();
                    int index = 0;
                    while (itr.hasNext()) {
                        DesignPicture picture = (DesignPicture) itr.next();
                        String ext = FileUtil.getExtensionName(picture.getPicture());
                        if (!"jpg".equalsIgnoreCase(ext) && !"jpeg".equalsIgnoreCase(ext)
                                && !"png".equalsIgnoreCase(ext)) {
                            itr.remove();
                            // index counts original positions, kept or removed, so removedBefore
                            // ends up as the number of dropped pictures ahead of the start.
                            if (index < position) {
                                removedBefore++;
                            }
                        }
                        index++;
                    }
                }
                mCount = list.size();
                // Example: five pictures, start 3, pictures 1 and 3 dropped. removedBefore is 1,
                // mCount becomes 3 and current is not found, so position becomes min(2, 2) = 2,
                // which is the old picture 4.
                int kept = list.indexOf(current);
                // A dropped picture opens the next remaining one, or the last if none follows.
                position = (kept >= 0) ? kept : Math.min(position - removedBefore, mCount - 1);
                // Set here because selecting the item the pager already shows, such as 0, does not
                // fire onPageSelected.
                setTitle((position + 1) + "/" + mCount);
                mAdapter = new PicturePreviewAdapter(getSupportFragmentManager(), list);
                mViewPager.setAdapter(mAdapter);
                mViewPager.setCurrentItem(position);
            }
        }
    }

    /**
     * Shares the activity's filtered list. Each getItem call builds a new fragment carrying one
     * picture, and the base class destroys off-screen fragments after saving their state.
     */
    class PicturePreviewAdapter extends FragmentStatePagerAdapter {

        private ArrayList<BasePicture> mData;

        public PicturePreviewAdapter(FragmentManager fm, ArrayList<BasePicture> data) {
            super(fm);
            mData = data;
        }

        public ArrayList<BasePicture> getData() {
            return mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public PicturePreviewItemFragment getItem(int position) {
            return PicturePreviewItemFragment.instantiate(mData.get(position));
        }

    }

}
