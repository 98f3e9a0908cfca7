/*
 * Hosts three penalty lists in a ViewPager with tabs. Each page is a MyPenaltyFragment built from
 * the STATES entry at the same position, and TabLayout takes its page titles from TITLES through
 * setupWithViewPager. TITLES and STATES are parallel arrays indexed by page position, so they must
 * keep the same length and order.
 */
package com.valtefen.zztx.ui.penalty;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 我的罚款：全部、我罚的、罚我的三个列表
 */
public class MyPenaltyActivity extends AppBaseActivity {
    private static final String[] TITLES = {"全部", "我罚的", "罚我的"};
    /**
     * Position 0 passes state 0, which the fragment treats as the full list; positions 1 and 2
     * pass the two PenaltyState constants.
     */
    private static final int[] STATES = {0, PenaltyState.STATE_PENALTY, PenaltyState.STATE_BE_PENALTY};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setTitle("我的罚款");
        setContentView(R.layout.activity_my_penalty);
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(android.R.id.tabs);
        // The offscreen limit equals the page count, so all three fragments are kept once created
        // and swiping back does not rebuild them.
        viewPager.setOffscreenPageLimit(TITLES.length);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return MyPenaltyFragment.instantiate(STATES[position]);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        tabLayout.setupWithViewPager(viewPager);
    }
}
