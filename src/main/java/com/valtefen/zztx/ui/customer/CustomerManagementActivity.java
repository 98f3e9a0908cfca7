package com.valtefen.zztx.ui.customer;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;
import com.android.common.widget.BaseViewPager;
import com.google.android.material.tabs.TabLayout;

public class CustomerManagementActivity extends AppBaseActivity implements View.OnClickListener {

  public static final int REQUEST_TURN_INTENTION = 2;
  public static final int REQUEST_SALES_SALEMAN = 3;
  public static final int REQUEST_TURN_BILL = 4;
  public static final int REQUEST_WEITUO = 5;
  private static final int REQUEST_SEARCH = 1;
  private BaseViewPager viewPager;
  private TabLayout tabLayout;
  private String[] titles;
  private TabAdapter mAdapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setDisplayHomeAsUpEnabled(true);
    setContentView(R.layout.activity_customer_manager);
    initData();
    initViews();
  }

  private void initViews() {
    viewPager = (BaseViewPager) findViewById(R.id.view_pager);
    viewPager.setScroll(false);
    tabLayout = (TabLayout) findViewById(android.R.id.tabs);
    mAdapter = new TabAdapter(getSupportFragmentManager());
    viewPager.setAdapter(mAdapter);
    // A limit equal to the tab count keeps every page alive. This keeps the fragments cached in
    // TabAdapter attached when onActivityResult refreshes them.
    viewPager.setOffscreenPageLimit(titles.length);
    tabLayout.setupWithViewPager(viewPager);
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    tabLayout.setTabMode(TabLayout.MODE_FIXED);


    findViewById(R.id.tv_search).setOnClickListener(this);

    ViewGroup slidingTabStrip = (ViewGroup) tabLayout.getChildAt(0);
    // Exactly five tabs are customised. The customer_type array must have at least five titles, or
    // getChildAt or titles[i] fails.
    for (int i = 0; i < 5; i++) {
      View tabView = slidingTabStrip.getChildAt(i);
      tabView.setPadding(0, 0, 0, 0);
      TabLayout.Tab tab = tabLayout.getTabAt(i);
      if (tab != null) {
        tab.setCustomView(createTab(titles[i]));
      }
    }

  }

  private void initData() {
    titles = getResources().getStringArray(R.array.customer_type);
  }


  @Override
  public void onClick(View view) {
    startActivityForResult(new Intent(this, SearchCustomerActivity.class),REQUEST_SEARCH);
  }

  private class TabAdapter extends FragmentPagerAdapter {

    /**
     * Fragments are cached by tab position and created only once. onActivityResult reaches them
     * through this array to refresh them.
     */
    private SparseArray<CustomerManagementListFragment> data = new SparseArray<>(5);

    public TabAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public CustomerManagementListFragment getItem(int position) {
      CustomerManagementListFragment fragment = data.get(position);
      if (fragment == null) {
        // The customer state passed to the fragment is the tab position minus one
        fragment = CustomerManagementListFragment.instantiate(position - 1);
        // Only the first tab has the turn-intention permission turned off.
        if(position == 0){
          fragment.setTurnIntentionPermission(false);
        }
        data.put(position, fragment);
      }
      return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      CustomerManagementListFragment fragment = (CustomerManagementListFragment) super.instantiateItem(container, position);
      data.put(position, fragment);
      return fragment;
    }

    @Override
    public int getCount() {
      return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

  }

  private View createTab(String title){
    View tabView = getLayoutInflater().inflate(R.layout.tab_customer_chat_item, tabLayout, false);
    TextView tabTitle = (TextView) tabView.findViewById(R.id.tab_title);
    TextView tvBadge = (TextView) tabView.findViewById(R.id.tv_badge);
    tabTitle.setText(title);
    tvBadge.setText("0");
    tvBadge.setVisibility(View.VISIBLE);
    return tabView;
  }

  public void updateTabBadge(int unreadCount, int position) {
    // The caller's index is one lower than the tab position, the same offset used when creating
    // fragments. Passing -1 updates tab 0.
    position += 1;
    TabLayout.Tab tab = tabLayout.getTabAt(position);
    if (tab != null) {
      View tabCustomView = tab.getCustomView();
      if (tabCustomView != null) {
        TextView tvBadge = (TextView) tabCustomView.findViewById(R.id.tv_badge);
        if (tvBadge != null) {
          // Counts of 1000 or more show as "999+". A count of 0 hides the badge.
          if (unreadCount >= 1000) {
            tvBadge.setText("999+");
          } else {
            tvBadge.setText(String.valueOf(unreadCount));
          }
          if (unreadCount != 0) {
            tvBadge.setVisibility(View.VISIBLE);
            // This runs after layout, when the badge has a measured width. The width is then used
            // as the height so the badge is square and right-aligned.
            tvBadge.post(new Runnable() {
              @Override
              public void run() {
                int width = tvBadge.getWidth();
                tvBadge.setLayoutParams(new FrameLayout.LayoutParams(width,width, Gravity.RIGHT));
              }
            });
          } else {
            tvBadge.setVisibility(View.GONE);
          }
        }
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Each request code refreshes only the tabs it can change. A search refreshes all five,
    // turn-intention and sales refresh tab 0, and bill and entrust refresh tabs 1 to 4.
    switch (requestCode){
      case REQUEST_SEARCH:
        if (resultCode == RESULT_OK && data != null) {
          if (mAdapter != null && mAdapter.data.size() > 0) {
            mAdapter.data.get(0).onRefresh();
            mAdapter.data.get(1).onRefresh();
            mAdapter.data.get(2).onRefresh();
            mAdapter.data.get(3).onRefresh();
            mAdapter.data.get(4).onRefresh();
          }
        }
        break;
      case REQUEST_TURN_INTENTION:
      case REQUEST_SALES_SALEMAN:
        if (resultCode == RESULT_OK && data != null) {
          if (mAdapter != null && mAdapter.data.size() > 0) {
            mAdapter.data.get(0).onRefresh();
          }
        }
        break;
      case REQUEST_TURN_BILL:
      case REQUEST_WEITUO:
        if (resultCode == RESULT_OK && data != null) {
          if (mAdapter != null && mAdapter.data.size() > 0) {
            mAdapter.data.get(1).onRefresh();
            mAdapter.data.get(2).onRefresh();
            mAdapter.data.get(3).onRefresh();
            mAdapter.data.get(4).onRefresh();
          }
        }
        break;
    }

    if(requestCode == 1000 && resultCode ==2000){
      data.getIntExtra("seaClassId",-1);
      mAdapter.data.get(1).onRefresh();
      mAdapter.data.get(1).onActivityResult(requestCode,resultCode,data);
    }
    if(requestCode ==5000 && resultCode == RESULT_OK){
      mAdapter.data.get(0).onActivityResult(requestCode,resultCode,data);
    }
    // This runs after the switch. Any OK result without data refreshes every tab, whatever the
    // request code.
    if(resultCode == RESULT_OK && data == null){
      if (mAdapter != null && mAdapter.data.size() > 0) {
        mAdapter.data.get(0).onRefresh();
        mAdapter.data.get(1).onRefresh();
        mAdapter.data.get(2).onRefresh();
        mAdapter.data.get(3).onRefresh();
        mAdapter.data.get(4).onRefresh();
      }
    }
  }
}
