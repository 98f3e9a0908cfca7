/*
 * Shows two embedded chat-list screens as swipeable tabs: "全部" with system logs and "非系统" without
 * them. A LocalActivityManager starts a CustomerChatListActivity for each tab, and the root view
 * of each becomes a page of the ViewPager. The activity's resume, pause and destroy callbacks are
 * forwarded to the manager, so initView must create the manager before initData starts the child
 * activities. The back button finishes the screen, and the add button opens NewChatActivity.
 */
package com.valtefen.zztx.ui.chat;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.listener.PageChangeListener;
import com.android.common.activity.AppBaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomerFollowTabActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Created in initView; the lifecycle methods below use it without a null check.
     */
    private LocalActivityManager manager = null;
    private TabLayout mTablayout;
    private ViewPager mViewPager;
    private ImageView ivIndicator;
    private TabAdapter mAdapter;
    private List<View> mList;
    private List<String> titleList;
    private Intent intentFirst;
    private Intent intentSecond;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_follow);
        getSupportActionBar().hide();
        setDisplayHomeAsUpEnabled(true);
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        manager.dispatchResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        manager.dispatchPause(isFinishing());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        manager.dispatchDestroy(isFinishing());
    }

    private void initView(Bundle savedInstanceState) {
        mTablayout = (TabLayout) findViewById(android.R.id.tabs);
        ivIndicator = (ImageView) findViewById(R.id.iv_indicator);
        mViewPager = (ViewPager) findViewById(R.id.view_pager);

        // With single mode set to true, the manager keeps only one embedded activity resumed at a
        // time.
        manager = new LocalActivityManager(this, true);
        // Passes the saved state on, so the embedded activities can restore theirs.
        manager.dispatchCreate(savedInstanceState);

        findViewById(R.id.ivtn_back).setOnClickListener(this);
        findViewById(R.id.ivtn_add).setOnClickListener(this);
    }

    private void initData() {
        mList = new ArrayList<View>();
        titleList = new ArrayList<String>();
        titleList.add("全部");
        titleList.add("非系统");

        intentFirst = new Intent(this, CustomerChatListActivity.class);
        // The two intents differ only in this flag, which selects whether system logs are
        // included.
        intentFirst.putExtra("isShowSysLog", true);
        intentSecond = new Intent(this, CustomerChatListActivity.class);
        intentSecond.putExtra("isShowSysLog", false);

        // "01" and "02" are the manager's ids for the embedded activities; the decor view of each
        // is used as its page.
        View view1 = manager.startActivity("01", intentFirst).getDecorView();
        View view2 = manager.startActivity("02", intentSecond).getDecorView();

        mList.add(view1);
        mList.add(view2);
        mAdapter = new TabAdapter(mList);
        mViewPager.setAdapter(mAdapter);
        // The tabs are built from the adapter's getPageTitle, one tab per page.
        mTablayout.setupWithViewPager(mViewPager);
        mTablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTablayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.addOnPageChangeListener(new PageChangeListener(mTablayout, ivIndicator));
    }

    /**
     * Serves a fixed list of pre-built views: instantiateItem adds the view at a position and
     * returns that same object, so isViewFromObject can compare by identity, and destroyItem
     * removes it again.
     */
    class TabAdapter extends PagerAdapter {
        private List<View> mList;//页面列表
        public TabAdapter(List<View> mList) {
            this.mList = mList;
        }
        @Override
        public int getCount() {//列表数目
            return mList.size();
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {//返回一个对象
            container.addView(mList.get(position));
            return mList.get(position);//别忘记新建的view加入容器
        }
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {// 删除选项卡
            container.removeView(mList.get(position));
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {//picker 通过该返回值是否为true来决定取出的值，和instantiateItem的返回值是同一个东西
            return view==object;
        }
        @Override
        public CharSequence getPageTitle(int position) {//设置选项卡显示的文本
            return titleList.get(position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivtn_back:
                finish();
                break;
            case R.id.ivtn_add:

                // Opens a new chat with argument -1 and request code 1000.
                startActivityForResult(NewChatActivity.newIntent(this, -1), 1000);
                break;
            default:break;
        }
    }
}
