/*
 * Hosts the layout-declared CustomerListFragment in search mode. When a screen started with
 * request code 2 returns RESULT_OK, it marks its own result OK for the caller and refreshes the
 * fragment list. Back simply finishes.
 */
package com.valtefen.zztx.ui.customer;

import android.content.Intent;
import android.os.Bundle;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;

/**
 * 客户搜索
 */
public class SearchCustomerTrackActivity extends AppBaseActivity{

    private CustomerListFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_search_customer_track);
        mFragment = (CustomerListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_search);
        // Search mode is set right after the layout has created the fragment.
        mFragment.setSearch(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            if (mFragment != null) {
                mFragment.onRefresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
