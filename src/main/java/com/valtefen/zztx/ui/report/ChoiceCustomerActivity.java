/*
 * Lets the user pick customers from two tabbed lists and returns the selection to the caller. The
 * caller passes the current selection as the "customers" extra. Each tab is a
 * ChoiceCustomerFragment that reads the same extras plus its own list URL, and all fragments
 * toggle entries in this activity's one shared list. Tapping the OK menu item sends that list back
 * under the same key with RESULT_OK.
 */
package com.valtefen.zztx.ui.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.listener.PageChangeListener;
import com.valtefen.zztx.ui.report.adapter.ChoiceCustomerAdapter;
import com.android.common.activity.BaseActivity;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class ChoiceCustomerActivity extends BaseActivity {


    private TabLayout mTabLayout;

    private ViewPager mViewPager;

    private TabAdapter mAdapter;

    private ArrayList<Customer> mChoiceCustomers;

    /**
     * Builds the launch intent; the list goes in as the "customers" extra, the key that both
     * onCreate and the OK handler use.
     */
    public static Intent newIntent(Context context, ArrayList<Customer> choiceCustomers) {
        Intent intent = new Intent(context, ChoiceCustomerActivity.class);
        intent.putExtra("customers", choiceCustomers);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_project_dispatch);
        mChoiceCustomers = getIntent().getParcelableArrayListExtra("customers");
        // A missing extra leaves an empty selection, so the fragments and the toggle code get a
        // non-null list.
        if (mChoiceCustomers == null) mChoiceCustomers = new ArrayList<>();
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_ok) {
            Intent intent = new Intent();
            // Returns the list as it stands after all toggles made in both tabs.
            intent.putExtra("customers", mChoiceCustomers);
            setResult(RESULT_OK, intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        mTabLayout = findViewById(android.R.id.tabs);
        ImageView indicator = findViewById(R.id.iv_indicator);
        mViewPager = findViewById(R.id.view_pager);
        mAdapter = new TabAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Fill gravity with fixed mode gives the two tabs equal shares of the width.
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.addOnPageChangeListener(new PageChangeListener(mTabLayout, indicator));
    }

    /**
     * Toggles one customer: a non-negative index from the adapter's indexOfId for the customer's
     * id is removed from the shared list, otherwise the customer is appended; the tapped row is
     * then redrawn to reflect the change.
     */
    public void onAddChoiceCustomer(ChoiceCustomerAdapter adapter, int position) {
        Customer customer = adapter.getItem(position);
        if (mChoiceCustomers == null) mChoiceCustomers = new ArrayList<>();
        int index = adapter.indexOfId(customer.getId());
        if (index >= 0) mChoiceCustomers.remove(index);
        else mChoiceCustomers.add(customer);
        adapter.notifyItemChanged(position);
    }

    /**
     * Returns the activity's own list object, which each fragment passes to its adapter.
     */
    public ArrayList<Customer> getChoiceCustomers() {
        return mChoiceCustomers;
    }

    private class TabAdapter extends FragmentPagerAdapter {

        /**
         * Caches the fragment built for each position, so getItem creates each tab's fragment at
         * most once per adapter.
         */
        private SparseArray<ChoiceCustomerFragment> fragments;

        TabAdapter(FragmentManager manager) {
            super(manager);
            fragments = new SparseArray<>(2);
        }

        @Override
        public ChoiceCustomerFragment getItem(int position) {
            ChoiceCustomerFragment fragment = fragments.get(position);
            if (fragment == null) {
                switch (position) {
                    case 0:
                        // Each tab gets the launch extras plus a KEY_URL naming the list endpoint
                        // its fragment loads from.
                        Bundle args = getIntent().getExtras();
                        args.putString(ChoiceCustomerFragment.KEY_URL, "/Api/WorkReport/GetIntentCustomerList");
                        fragment = new ChoiceCustomerFragment();
                        fragment.setArguments(args);
                        break;
                    case 1:
                        Bundle bundle = getIntent().getExtras();
                        bundle.putString(ChoiceCustomerFragment.KEY_URL, "/api/WorkReport/GetDraftCustomerList");
                        fragment = new ChoiceCustomerFragment();
                        fragment.setArguments(bundle);
                        break;
                }
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "非资源";
                case 1:
                    return "资源";
            }
            return super.getPageTitle(position);
        }
    }

}
