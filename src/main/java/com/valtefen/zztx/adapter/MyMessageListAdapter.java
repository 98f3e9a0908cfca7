/*
 * Binds simple message rows to a RecyclerView, showing the content with full-width characters
 * converted to half-width and a full date-time.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MyMessage;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;

public class MyMessageListAdapter extends BaseRecyclerViewAdapter<MyMessage,MyMessageListAdapter.ViewHolder> {

    public MyMessageListAdapter(Context context, ArrayList<MyMessage> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return  new ViewHolder(inflate(R.layout.list_my_message_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyMessage item = getItem(position);
        // Full-width letters, digits and spaces in the content become their ASCII forms before
        // display.
        holder.tvContent.setText(ToDBC(item.getContent()));
        // "H" is hour 0-23, so a message at midnight shows as "0:00:00".
        holder.tvDate.setText(DateUtil.getDateString("yyyy-MM-dd H:mm:ss",item.getDoDate()));
    }

    /**
     * Performs the same conversion as MessageNewListAdapter.ToDBC. Code 12288 becomes a space, and
     * codes 65281 to 65374 drop by 65248, so full-width '１' (65297) becomes '1' (49).
     */
    public static String ToDBC (String input) {
        if(TextUtils.isEmpty(input)){
            return  input;
        }
        char[] c = input.toCharArray();
        for (int i = 0; i< c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
                continue;
            }
            if(c[i]> 65280&& c[i]< 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvContent ;
        public ViewHolder(View view) {
            super(view);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
        }
    }
}
