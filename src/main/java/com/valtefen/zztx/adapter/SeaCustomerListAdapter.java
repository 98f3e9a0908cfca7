/*
 * Backs a ListView of sea customers, one row per SeaCustomer, showing its name, its address (or a
 * fixed placeholder when the address is empty) and a status label taken by index from the caller's
 * statusList. Each row's checkbox state lives in the item's own __IsCheck flag. Tapping the row
 * body flips that flag and redraws the whole list, while tapping the checkbox writes the flag
 * directly. The icon button converts the item to a Customer through a Gson round trip and starts
 * CustomerDataActivity for a result, so the context passed in must be an Activity.
 */
package com.valtefen.zztx.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ActivitySeaCustomerItemBinding;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.seaCustomer.SeaCustomer;
import com.valtefen.zztx.ui.customer.CustomerDataActivity;
import com.valtefen.zztx.util.AppUtil;
import com.google.gson.Gson;

import java.util.List;

public class SeaCustomerListAdapter extends BaseAdapter {
    private Context context;
    private List<SeaCustomer> mList;
    private List<String> statusList;
    /**
     * statusList must hold at least six entries, because getDraftStatus reads indices 0 through 5.
     */
    public SeaCustomerListAdapter(List<SeaCustomer> mList, Context context,List<String> statusList) {
        this.context = context;
        this.mList = mList;
        this.statusList = statusList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(final int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ActivitySeaCustomerItemBinding activitySeaCustomerItemBinding;
        if (convertView == null) {
            activitySeaCustomerItemBinding=DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.activity_sea_customer_item,null,false);
            convertView = activitySeaCustomerItemBinding.getRoot();
            // The binding is kept in the view's tag so a recycled convertView reuses it without
            // inflating again.
            convertView.setTag(activitySeaCustomerItemBinding);
        } else {
            activitySeaCustomerItemBinding=( ActivitySeaCustomerItemBinding) convertView.getTag();
        }
        activitySeaCustomerItemBinding.tvCustomerNameItem.setText(mList.get(position).getCustomerName());
        activitySeaCustomerItemBinding.tvCustomerAddressItem.setText(TextUtils.isEmpty(mList.get(position).getDecorationFullAddress()) ? "暂无地址" : mList.get(position).getDecorationFullAddress());

        final SeaCustomer seaCustomer=mList.get(position);

        activitySeaCustomerItemBinding.tvState.setText("当前状态:"+getDraftStatus(seaCustomer.getDraftCustomerStatus()));
        activitySeaCustomerItemBinding.ibSeaCustomerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Customer customer=seaCustomerToCustomer(seaCustomer);
                // The boolean after -2 is true only when getSeaClassId() is 0, and the class id
                // itself is passed again further on. The result returns to the hosting Activity's
                // onActivityResult under request code 1001.
                Intent intent= CustomerDataActivity.watchIntent(context,"watchCustomer",customer,-2,seaCustomer.getSeaClassId()==0,true,seaCustomer.getSeaClassId(),0);
                ((Activity)context).startActivityForResult(intent,1001);
            }
        });
        // The old listener is removed before setChecked, so that rebinding a recycled row does not
        // fire the listener of the row it showed before and overwrite that item's __IsCheck flag.
        activitySeaCustomerItemBinding.cbSeaCustomerItem.setOnCheckedChangeListener(null);
        if(seaCustomer.get__IsCheck()){
            activitySeaCustomerItemBinding.cbSeaCustomerItem.setChecked(true);
        }else{
            activitySeaCustomerItemBinding.cbSeaCustomerItem.setChecked(false);
        }
        activitySeaCustomerItemBinding.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again by position at click time. The full notifyDataSetChanged
                // then rebinds this row, and setChecked above shows the flipped flag while the
                // listener is detached.
                SeaCustomer seaCustomer1=(SeaCustomer)getItem(position);
                seaCustomer1.set__IsCheck(!seaCustomer1.get__IsCheck());
                notifyDataSetChanged();
            }
        });
        // The listener is attached only after the checked state is set, so it reacts only to taps
        // made by the user.
        activitySeaCustomerItemBinding.cbSeaCustomerItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mList.get(position).set__IsCheck(isChecked);
            }
        });
        activitySeaCustomerItemBinding.icon.setImageDrawable(AppUtil.getCustomerAvatar(context, 4));
        return convertView;
    }

    /**
     * Serialises the SeaCustomer to JSON and parses that JSON as a Customer. Only fields whose
     * JSON names match a Customer field carry over; the others keep the value a freshly built
     * Customer has.
     */
    private Customer seaCustomerToCustomer(SeaCustomer seaCustomer) {
        Gson gson=new Gson();
        String json= gson.toJson(seaCustomer);
        Customer customer=gson.fromJson(json,Customer.class);
        return customer;
    }

    /**
     * Statuses 1 to 5 map to the same index in statusList, and any other value, such as 0 or 7,
     * maps to index 0. For example, status 3 yields statusList.get(3).
     */
    private String getDraftStatus(int status){
        switch (status){
            case 1:
               return statusList.get(1);
            case 2:
                return statusList.get(2);
            case 3:
                return statusList.get(3);
            case 4:
                return statusList.get(4);
            case 5:
               return statusList.get(5);
            default:
               return statusList.get(0);
        }
    }
}
