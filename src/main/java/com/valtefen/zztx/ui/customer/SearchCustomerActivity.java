/*
 * Hosts the CustomerManagementListFragment declared in its layout as a customer search screen and
 * passes it the permission flag from the intent. When a result with RESULT_OK comes back, request
 * code 2 marks this activity's own result as OK and refreshes the fragment, and request code 5000
 * is forwarded to the fragment. Back simply finishes.
 */
package com.valtefen.zztx.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valtefen.zztx.R;
import com.android.common.activity.AppBaseActivity;

/**
 * 客户搜索
 */
public class SearchCustomerActivity extends AppBaseActivity {

    private CustomerManagementListFragment mFragment;

    /**
     * The Boolean is stored as a Serializable extra, which is why onCreate reads it with
     * getSerializableExtra.
     */
    public static Intent newIntent(Context packageContext, Boolean  permission) {
        Intent intent = new Intent(packageContext, SearchCustomerActivity.class);
        intent.putExtra("permission", permission);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_search_customer);
        // The fragment is declared in the layout, so it can be found right after setContentView.
        mFragment = (CustomerManagementListFragment) getSupportFragmentManager().
                findFragmentById(R.id.fragment_search);
        mFragment.setTurnIntentionPermission((Boolean) getIntent().getSerializableExtra("permission"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            setResult(RESULT_OK);
            if (mFragment != null) {
                mFragment.onRefresh();
            }
        }else if (requestCode == 5000) {
            mFragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
