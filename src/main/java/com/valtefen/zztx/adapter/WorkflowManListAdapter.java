/*
 * Backs a ListView of Saleman rows drawn as check boxes, where the row whose user id matches the
 * stored id is checked. getView compares each row against that id while binding, and it reuses
 * rows through convertView and a tagged holder. setSalemanId does not redraw anything, so visible
 * rows show a new id only after the list is bound again.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Saleman;

import java.util.ArrayList;

/**
 * Single-choice list of Saleman rows. The row whose user id equals the id given to
 * setSalemanId is drawn checked.
 */
public class WorkflowManListAdapter extends AppBaseAdapter<Saleman> {

	/**
	 * This stays 0 until setSalemanId is called, so before then any row whose user id is 0 shows
	 * as checked.
	 */
	private long salemanId;

	
	public WorkflowManListAdapter(Context mContext,
			ArrayList<Saleman> mData) {
		super(mContext, mData);
		
	}

	public void setSalemanId(long salemanId) {
		this.salemanId = salemanId;
	}
	
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_select_customer_init_data_item, parent, false);
            viewHolder.cbtnUserName = (CheckBox) convertView.findViewById(R.id.cbtn_user_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Saleman user = getItem(position);
        viewHolder.cbtnUserName.setText(user.getUserName());

        // Both branches are needed because a recycled row may still be checked from the position
        // it showed before.
        if (salemanId == user.getUserId()) {
        	viewHolder.cbtnUserName.setChecked(true);
        } else {
        	viewHolder.cbtnUserName.setChecked(false);
        }
        
        return convertView;
	}
	
	private static class ViewHolder {
		CheckBox cbtnUserName;
	}

}
