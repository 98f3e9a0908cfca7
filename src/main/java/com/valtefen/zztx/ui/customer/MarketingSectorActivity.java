/*
 * Lets the user choose one business sector from a list loaded by the presenter and returns it as
 * the result. A sector picked earlier can be passed in; after loading it is checked and scrolled
 * to if it is in the list, otherwise the selection is dropped. The OK menu item is enabled only
 * while a row is checked, and tapping it returns the checked row.
 */
package com.valtefen.zztx.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MarketingSectorAdapter;
import com.valtefen.zztx.entity.Role;
import com.valtefen.zztx.entity.RoleResult;
import com.valtefen.zztx.presenter.i.ICustomerTurnIntentionPresenter;
import com.valtefen.zztx.presenter.impl.CustomerTurnIntentionPresenter;
import com.valtefen.zztx.ui.view.IMarketingSectorView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

/**
 * 业务板块选择
 */
public class MarketingSectorActivity extends AppBaseActivity implements IMarketingSectorView, AdapterView.OnItemClickListener {

    private static final String TAG = "MarketingSectorActivity";
    public static final String EXTRA_SELECTED_ROLE = "selectedRole";
    private static final String EXTRA_DATA_LIST = "dataList";

    /**
     * Sector passed in by the caller; set to null when the loaded list does not hold it.
     */
    private Role mSelectedRole;

    private ListView mListView;
    private MarketingSectorAdapter mAdapter;

    private TextView tvResMsg;
    private ProgressBar progressBar;

    private ICustomerTurnIntentionPresenter mPresenter;

    public static Intent newIntent(Context context, Role selectedRole) {
        Intent intent = new Intent(context, MarketingSectorActivity.class);
        intent.putExtra(EXTRA_SELECTED_ROLE, selectedRole);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_select_customer_init_data);
        initViews();
        initData();
    }

    private void initViews() {
        mListView = (ListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        mListView.setOnItemClickListener(this);
    }

    private void initData() {
        mPresenter = new CustomerTurnIntentionPresenter(this);
        mSelectedRole = getIntent().getParcelableExtra(EXTRA_SELECTED_ROLE);

        // 请求数据
        mPresenter.getMarketingSector();
    }

    /**
     * Shows the message only while the list has no rows; with rows it is hidden.
     */
    private void showResMsg(String msg) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    /**
     * The first load creates the adapter; later loads refill the same one.
     */
    private void setAdapter(final ArrayList<Role> roles) {
        if (mAdapter == null) {
            mAdapter = new MarketingSectorAdapter(this, roles);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(roles);
            mAdapter.notifyDataSetChanged();
        }

        // indexOf compares with equals, so the passed sector matches only if it equals one of the
        // loaded rows; for example, a sector not in the list gives -1.
        int position = roles.indexOf(mSelectedRole);
        Log.d(TAG, "position " + position);
        if (position >= 0) {
            mListView.setItemChecked(position, true);
            mListView.setSelection(position);
        } else {
            // The preselected sector is not in the list, so it is dropped and OK is turned off if
            // the menu already exists.
            mSelectedRole = null;
            if (menuOkItem != null) {
                menuOkItem.setEnabled(false);
            }
        }
    }

    /**
     * Saved from onCreateOptionsMenu so other callbacks can switch OK on or off; null until the
     * menu is built, which may happen before or after the data arrives.
     */
    private MenuItem menuOkItem;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        menuOkItem = menu.findItem(R.id.menu_ok);
        // If the menu is built before the data arrives, OK follows the passed-in sector;
        // setAdapter corrects it later if that sector is missing.
        menuOkItem.setEnabled(mSelectedRole != null);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menu_ok) {
            return super.onOptionsItemSelected(item);
        }
        Intent intent = new Intent();
        // Returns the row at the checked position; the cast selects the Parcelable overload of
        // putExtra.
        intent.putExtra(EXTRA_SELECTED_ROLE, (Parcelable) mAdapter.getData().get(mListView.getCheckedItemPosition()));
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    public void handlerLoadMarketingSector(RoleResult roleResult) {
        if (isFinishing()) return;

        // A null result leaves the list as it was; the empty-data text is still updated below.
        if (roleResult != null) {
            setAdapter(roleResult.getRoleData());
        }

        showResMsg(getString(R.string.toast_empty_data));
    }

    @Override
    public void handlerLoadFailed(String message) {
        if (isFinishing()) return;

        // The failure text appears in the empty view only if the list has no rows, and is always
        // shown as a toast.
        showResMsg(message);
        showShortToast(message);
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (menuOkItem != null) {
            // OK is enabled only while the list reports a checked row.
            menuOkItem.setEnabled(mListView.getCheckedItemPosition() >= 0);
        }
        Log.d(TAG, "getCheckedItemPosition " + mListView.getCheckedItemPosition());
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            // Lets the presenter release its work before the activity goes, then drops the
            // reference.
            mPresenter.onDestroy();
        }
        mPresenter = null;
        super.onDestroy();
    }
}
