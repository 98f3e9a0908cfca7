/*
 * Renders penalty rows whose text and icon depend on the tag. Tag 0 names the target user who was
 * fined, and tag 1 names the user who issued the fine. The amount is shown as yuan rounded half-up
 * to two decimals. A non-blank reason is shown with a prefix, and otherwise the reason line is
 * cleared.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MyPenalty;

import java.math.BigDecimal;
import java.util.ArrayList;

public class MyPenaltyAdapter extends AppBaseAdapter<MyPenalty> {

    public MyPenaltyAdapter(Context context, ArrayList<MyPenalty> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.list_penalty_item, parent, false);
            viewHolder.tvCustomerName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvReason = (TextView) convertView.findViewById(R.id.tv_reason);
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyPenalty penalty = getItem(position);
        StringBuilder content=new StringBuilder(10);
        // Amounts are rounded half-up to two places, so 12.345 shows as "12.35" and 5 as "5.00".
        // Any tag other than 0 or 1 leaves the recycled icon in place and sets empty text.
        switch (penalty.getTag()){
            case 0://罚钱
                viewHolder.icon.setImageResource(R.drawable.ic_fine);
                content.append("罚");
                content.append(penalty.getTagetUserName());
                content.append("，");
                content.append("¥");
                content.append(penalty.getPenaltyAmount().setScale(2,BigDecimal.ROUND_HALF_UP));
                break;
            case 1://被罚
                viewHolder.icon.setImageResource(R.drawable.ic_fined);
                content.append("被");
                content.append(penalty.getFromUserName());
                content.append("罚，");
                content.append("¥");
                content.append(penalty.getPenaltyAmount().setScale(2,BigDecimal.ROUND_HALF_UP));
                break;
        }
        // A null or whitespace-only reason stays null, which clears the text left over from a
        // recycled row.
        CharSequence reason=null;
        if(penalty.getReason()!=null&&!TextUtils.isEmpty(penalty.getReason().trim())){
            reason=TextUtils.concat("原因：",penalty.getReason());
        }
        viewHolder.tvReason.setText(reason);
        viewHolder.tvCustomerName.setText(content);
        return convertView;
    }

    private static class ViewHolder {
        TextView tvCustomerName;
        TextView tvReason;
        ImageView icon;
    }
}
