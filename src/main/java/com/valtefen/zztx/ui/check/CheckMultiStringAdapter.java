package com.valtefen.zztx.ui.check;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.CheckStringBean;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

/**
 * 多选文字列表(不合格原因)：每行一个复选框，勾选状态取自 CheckStringBean，由行点击监听切换。
 */
public class CheckMultiStringAdapter extends BaseRecyclerViewAdapter<CheckStringBean, CheckMultiStringAdapter.ViewHolder> {

    public CheckMultiStringAdapter(Context context, List<CheckStringBean> data) {
        super(context, data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.list_multiply_check_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheckStringBean bean = getItem(position);
        holder.cbItem.setText(bean.getSource());
        holder.cbItem.setChecked(bean.isCheck());
    }

    class ViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        CheckBox cbItem;

        ViewHolder(final View itemView) {
            super(itemView);
            cbItem = (CheckBox) itemView.findViewById(R.id.cbtn_item);
            // 勾选由整行点击处理；监听在点击时读取，可在列表显示后再设置
            cbItem.setClickable(false);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(itemView, getAdapterPosition(), getItemViewType());
                    }
                }
            });
        }
    }
}
