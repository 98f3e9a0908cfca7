/*
 * Feeds a ListView with work-post user entries, showing only each entry's name in a data-bound
 * row. Rows are reused through the view tag, so each row's binding is created once and looked up
 * afterward.
 */
package com.valtefen.zztx.ui.constructRecord.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListWorkPostUserItemBinding;
import com.valtefen.zztx.entity.constructRecord.UserWorkPostEntity;

import java.util.List;

public class WorkPostUserAdapter extends BaseAdapter {

    private Context context;
    private List<UserWorkPostEntity> mList;

    /**
     * Keeps the caller's list by reference, so addAll and any outside change act on the same list.
     * The list must be non-null and must accept additions for addAll to work.
     */
    public WorkPostUserAdapter(List<UserWorkPostEntity> users, Context context) {
        this.mList = users;
        this.context = context;
    }

    public void addAll(List<UserWorkPostEntity> users) {
        this.mList.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes whenever entries before it
        // shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListWorkPostUserItemBinding mBinding;
        if (convertView == null) {

            LayoutInflater inflater = LayoutInflater.from(context);
            mBinding = DataBindingUtil.inflate(inflater, R.layout.list_work_post_user_item, null, false);
            convertView = mBinding.getRoot();
            // Storing the binding as the tag lets the else branch recover it from a recycled row
            // instead of inflating again.
            convertView.setTag(mBinding);
        } else {
            mBinding = (ListWorkPostUserItemBinding) convertView.getTag();
        }
        mBinding.tvContent.setText(mList.get(position).getName());
        return convertView;
    }

}
