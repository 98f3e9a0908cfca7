/*
 * Shows one tab per ChatTypeEnum entry, including ALL. Each tab is backed by a
 * CustomerChatListFragment whose arguments carry the category value and the isShowSysLog flag from
 * the Intent. Tab titles come from the enum names in a custom tab layout, and updateTabBadge
 * writes a record count into the badge of the tab whose category matches.
 */
package com.valtefen.zztx.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;
import com.google.android.material.tabs.TabLayout;

/**
 * 客户跟踪记录：每个类别(ChatTypeEnum)一个页签，各页签是一个 CustomerChatListFragment，页签上显示记录条数。
 * 客户取自 AppPreference；extra "isShowSysLog"(默认 true)决定是否包含系统日志。
 */
public class CustomerChatListActivity extends AppBaseActivity {

    private TabLayout mTabLayout;
    private final ChatTypeEnum[] mTypes = ChatTypeEnum.values();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_customer_chat_list);
        setTitle("跟踪记录");
        final boolean isShowSysLog = getIntent().getBooleanExtra("isShowSysLog", true);

        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // The limit equals the tab count, so each page is kept once created instead of being
        // destroyed when the user moves away.
        viewPager.setOffscreenPageLimit(mTypes.length);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the resumed
        // state, and the others stop at started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                Bundle args = new Bundle();
                args.putBoolean("isShowSysLog", isShowSysLog);
                args.putInt(CustomerChatListFragment.ARGS_CHAT_TYPE, mTypes[position].getValue());
                Fragment fragment = new CustomerChatListFragment();
                fragment.setArguments(args);
                return fragment;
            }

            @Override
            public int getCount() {
                return mTypes.length;
            }
        });
        mTabLayout.setupWithViewPager(viewPager);
        // Custom views are set after setupWithViewPager because that call builds the tabs from the
        // adapter. Tab i matches page i because both index mTypes.
        for (int i = 0; i < mTypes.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_customer_chat_item);
            ((TextView) tab.getCustomView().findViewById(R.id.tab_title)).setText(mTypes[i].getName());
        }
    }

    /**
     * 更新类别 chatType 页签上的记录条数，0 条时隐藏
     */
    public void updateTabBadge(int count, int chatType) {
        for (int i = 0; i < mTypes.length; i++) {
            // For example, updateTabBadge(12, 5) finds WECHAT at index 5 and shows "12". A count
            // of 0 hides the badge, and an unknown chatType changes nothing.
            if (mTypes[i].getValue() == chatType) {
                TextView tvCount = (TextView) mTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_badge);
                tvCount.setText(String.valueOf(count));
                tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
