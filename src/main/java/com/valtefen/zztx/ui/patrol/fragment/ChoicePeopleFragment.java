/*
 * Shows the people who can be chosen as responsible for a correction and returns the one the user
 * taps. In onCreate it builds a ChoicePeoplePresenter with this fragment as its view and reads the
 * current customer from AppPreference. onRefresh asks the presenter to load users for that
 * customer, and the presenter reports back through handleLoadSuccess or handleLoadFailed. Tapping
 * an item ends the host activity with the chosen RoleUser as its result.
 */
package com.valtefen.zztx.ui.patrol.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.adapter.BaseChoiceAdapter;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.RoleUser;
import com.valtefen.zztx.ui.BaseChoiceFragment;
import com.valtefen.zztx.ui.patrol.adapter.ChoicePeopleAdapter;
import com.valtefen.zztx.ui.patrol.presenter.ChoicePeoplePresenter;
import com.valtefen.zztx.ui.patrol.view.IChoicePeopleView;

import java.util.ArrayList;

/**
 * ZZTX
 * 负责整改人选择界面
 */

public class ChoicePeopleFragment extends BaseChoiceFragment<RoleUser> implements IChoicePeopleView {
    /**
     * Set in onCreate and cleared in onDestroy; the null checks below rely on that.
     */
    private ChoicePeoplePresenter mPresenter;
    private Customer mCustomer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择责任人");
        setHasOptionsMenu(true);
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
        mPresenter = new ChoicePeoplePresenter(this);
        // onRefresh reads this, so it must be set before any refresh runs.
        mCustomer = AppPreference.getAppPreference().getCustomer();
    }

    @Override
    public void onDestroy() {
        if(mPresenter != null){
            mPresenter.onDestroy();
            // Nulling the reference makes any later onRefresh call do nothing instead of using a
            // destroyed presenter.
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public BaseChoiceAdapter<RoleUser, ?> setupAdapter(ArrayList<RoleUser> data) {
        return new ChoicePeopleAdapter(getContext(), data);
    }


    @Override
    public void handleLoadFailed(String message) {
        // A load can finish after the fragment has left its activity; the result is then dropped,
        // because the toast and the adapter need a live activity.
        if (getActivity() == null) {
            return;
        }
        showToastView(message);
    }

    @Override
    public void handleLoadSuccess(ArrayList<RoleUser> data) {
        if (getActivity() == null) {
            return;
        }
        setAdapter(data);
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.load(mCustomer.getIntentCustomerId());
        }
    }

    @Override
    public void onItemClick(View view, int position, int type) {
        // Marks only the tapped row, so getSingleSelectedItem on the next line returns that row's
        // user.
        mAdapter.setSingleSelected(position, false);
        Intent intent = new Intent();
        // The caller reads the chosen user from the "result_data" extra.
        intent.putExtra("result_data", mAdapter.getSingleSelectedItem());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
