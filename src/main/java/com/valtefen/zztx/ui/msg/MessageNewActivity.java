package com.valtefen.zztx.ui.msg;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;
import com.android.common.widget.BaseViewPager;
import com.google.android.material.tabs.TabLayout;

public class MessageNewActivity extends AppBaseActivity {

	public static final int REQUEST_DETAIL_CODE = 0x02;
	private static final int REQUEST_ADD_CODE = 0x01;

	/**
	 * Tab order matters: index 1 is the page that reloads on selection and gets linked to page 0.
	 */
	private String[] titles = {"未读", "已读"};


	private TabLayout tabs;
	private BaseViewPager tabContent;

	private TabAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDisplayHomeAsUpEnabled(true);
		setContentView(R.layout.activity_me_message);
		initViews();
	}

	private void initViews() {
		tabs = (TabLayout) findViewById(android.R.id.tabs);
		tabContent = (BaseViewPager) findViewById(android.R.id.tabcontent);
		// With the limit equal to the page count, both pages stay alive, so their fragments and
		// the link between them persist while swiping.
		tabContent.setOffscreenPageLimit(titles.length);
		tabContent.setPageMargin(1);
		mAdapter = new TabAdapter(getSupportFragmentManager());
		tabContent.setAdapter(mAdapter);
		tabs.setupWithViewPager(tabContent);
		tabs.setTabGravity(TabLayout.GRAVITY_FILL);
		tabs.setTabMode(TabLayout.MODE_FIXED);
		tabContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Page 1 reloads every time it is selected, not just the first time.
				if (position == 1) {
					mAdapter.getItem(1).onRefresh();
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}

	private class TabAdapter extends FragmentPagerAdapter {

		/**
		 * Fragments are cached by position, so repeated getItem calls return the same instance.
		 */
		private SparseArray<MessageNewListFragment> data = new SparseArray<>(2);

		public TabAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public MessageNewListFragment getItem(int position) {
			MessageNewListFragment fragment = data.get(position);
			if (null == fragment) {
				fragment = MessageNewListFragment.instantiate(position);
				data.append(position, fragment);
				// Page 1 is linked to page 0 only if page 0 was created first. If page 1 is built
				// first, readFragment stays unset.
				if (position == 1 && data.size() == 2) {
					fragment.readFragment = data.get(0);
				}
			}
			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			MessageNewListFragment fragment = (MessageNewListFragment) super.instantiateItem(container, position);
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
}
