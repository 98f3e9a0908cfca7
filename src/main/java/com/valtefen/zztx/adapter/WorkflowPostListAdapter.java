/*
 * Backs a ListView of WorkflowPost rows, each a check box labelled with the post name, using the
 * same row layout as the customer selection list. The row whose workflow post id equals the id
 * stored by setWorkflowPostId is checked, and every other row is cleared as getView binds it. Rows
 * are reused through convertView and a tagged holder.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.WorkflowPost;

import java.util.ArrayList;

public class WorkflowPostListAdapter extends AppBaseAdapter<WorkflowPost> {

	/**
	 * This defaults to 0, so until it is set a post with id 0 is the checked row.
	 */
	private long workflowPostId;

	
	public WorkflowPostListAdapter(Context mContext,
			ArrayList<WorkflowPost> mData) {
		super(mContext, mData);
		
	}

	public void setWorkflowPostId(long workflowPostId) {
		this.workflowPostId = workflowPostId;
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
        WorkflowPost workflowPost = getItem(position);
        viewHolder.cbtnUserName.setText(workflowPost.getPostName());
        
        // The state is set in both cases so that a check left on a recycled convertView is
        // cleared.
        if (workflowPostId == workflowPost.getWorkflowPostId()) {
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
