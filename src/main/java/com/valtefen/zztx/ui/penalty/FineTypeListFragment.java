/*
 * Lists fine types as a single-choice list and returns the tapped one to the host activity.
 * setupAdapter and onRefresh override hooks of BaseChoiceFragment: one builds the local Adapter,
 * and the other asks FineTypePresenter to load. The presenter answers through showFineTypeList or
 * showError. A tap marks the row, puts the FineType in the result under "data" with RESULT_OK, and
 * finishes the activity.
 */
package com.valtefen.zztx.ui.penalty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.BaseChoiceAdapter;
import com.valtefen.zztx.entity.fine.FineType;
import com.valtefen.zztx.presenter.fine.FineTypeContract;
import com.valtefen.zztx.presenter.impl.FineTypePresenter;
import com.valtefen.zztx.ui.BaseChoiceFragment;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class FineTypeListFragment extends BaseChoiceFragment<FineType> implements FineTypeContract.View {
    private FineTypePresenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter exists from onCreate onward. onRefresh checks for null in case it runs
        // before this point.
        mPresenter = new FineTypePresenter(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle("罚款类别");
        getBaseActivity().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public BaseChoiceAdapter<FineType, ?> setupAdapter(ArrayList<FineType> list) {
        return new Adapter(getContext(), list);
    }

    @Override
    public void onItemClick(View itemView, int position, int viewType) {
        FineType item = mAdapter.getItem(position);
        // The row is marked before the activity finishes, so the checked state matches the
        // returned item.
        mAdapter.setSingleSelected(position, false);
        Intent data = new Intent();
        data.putExtra("data", item);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void showFineTypeList(ArrayList<FineType> list) {
        // The presenter may reply after the fragment has left its activity. In that case
        // getActivity() is null and the result is dropped.
        if (getActivity() == null) {
            return;
        }
        setAdapter(list);
    }

    @Override
    public void showError(String message) {
        if (getActivity() == null) {
            return;
        }
        showToastView(message);
    }

    @Override
    public void onRefresh() {
        if (mPresenter != null) {
            mPresenter.load();
        }
    }

    /**
     * tv_name is cast to CompoundButton, so the item layout must use a checkable view with that
     * id.
     */
    private static class ViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        private CompoundButton tvName;

        public ViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            tvName = (CompoundButton) itemView.findViewById(R.id.tv_name);
        }
    }

    private static class Adapter extends BaseChoiceAdapter<FineType, ViewHolder> {
        public Adapter(Context context, List<? extends FineType> data) {
            super(context, data);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(inflate(R.layout.list_fine_type_item, parent, false), itemClickListener);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FineType item = getItem(position);
            holder.tvName.setText(item.getName());
            // Only the row at the single selected position is checked, and each rebind keeps the
            // check mark in line with setSingleSelected.
            holder.tvName.setChecked(getSingleSelectedPosition() == position);
        }
    }
}
