/*
 * Lists workflow functions as checkbox rows and checks each row whose workflow form id equals the
 * one set through setWorkflowFormId.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.FunctionFromManager;

import java.util.ArrayList;

public class FuctionListAdapter extends AppBaseAdapter<FunctionFromManager>{

    /**
     * Starts at 0, so before the setter runs only a function whose form id is 0 would be checked.
     */
    private long workflowFormId;
    /**
     * Only stores the id; rows already on screen keep their check state until the list binds them
     * again.
     */
    public void setWorkflowFormId(long workflowFormId) {
        this.workflowFormId = workflowFormId;
    }



    public FuctionListAdapter(Context context, ArrayList<FunctionFromManager> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         ViewHolder vh;
        if (convertView == null){
            vh = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_select_customer_init_data_item,parent,false);
            vh.cbtnUserName = convertView.findViewById(R.id.cbtn_user_name);
            convertView.setTag(vh);
        }else {
            vh = (ViewHolder) convertView.getTag();
        }
        FunctionFromManager item = getItem(position);
        vh.cbtnUserName.setText(item.getDisplayName());
        // Both branches set the state, so a recycled checkbox never keeps the previous row's
        // check.
        if (workflowFormId == item.getWorkflowFormId()){
            vh.cbtnUserName.setChecked(true);
        }else {
            vh.cbtnUserName.setChecked(false);
        }


        return convertView;
    }


    private static class ViewHolder{
        CheckBox cbtnUserName;
    }
}
