/*
 * Renders material apply bills in a RecyclerView. Each row shows the bill number, a prefixed
 * creation date and a status label. Rejection details appear only for rejected bills that are not
 * in status 1. A marker shows closed bills. Every branch sets the visibility of each view it
 * toggles, so a recycled holder never keeps another bill's reject or closed state.
 */
package com.valtefen.zztx.ui.material.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListMaterialApplyBillsItemBinding;
import com.valtefen.zztx.entity.MaterielApplyBill;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class MaterialApplyBillsAdapter extends BaseRecyclerViewAdapter<MaterielApplyBill, MaterialApplyBillsAdapter.MABViewHolder> {


    public MaterialApplyBillsAdapter(Context context, List<? extends MaterielApplyBill> mList) {
        super(context, mList);
    }

    @Override
    public MABViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListMaterialApplyBillsItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_material_apply_bills_item, parent, false);
        return new MABViewHolder(binding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(MABViewHolder holder, int position) {
        ListMaterialApplyBillsItemBinding binding = (ListMaterialApplyBillsItemBinding) holder.binding;
        MaterielApplyBill item = getItem(position);
        binding.tvBillNum.setText(item.getBillNo());
        // The date label is always shown; when there is no date, only the prefix is displayed.
        binding.tvCreateDate.setText(item.getCreateDate() != null ? "创建日期：" + DateUtil.getDateYMD(item.getCreateDate()) : "创建日期：");
        binding.tvStatus.setText(getStatus(item.getStatus()));
        // Rejection details need both the reject flag and a status other than 1. For example, a
        // rejected bill with status 0 shows the details, while one with status 1 hides them.
        if (item.getIsReject() && item.getStatus()!=1) {
            binding.tvRejectReason.setVisibility(View.VISIBLE);
            binding.tvRejectPeople.setVisibility(View.VISIBLE);
            binding.tvRejectDate.setVisibility(View.VISIBLE);
            binding.tvRejectPeople.setText("驳回人：" + item.getRejectUserName());
            binding.tvRejectDate.setText(item.getRejectDate() != null ? "驳回日期：" + DateUtil.getDateYMD(item.getRejectDate()) : "驳回日期：");
            binding.tvRejectReason.setText("驳回原因：" + item.getRejectReason());
            binding.ivRejectIcon.setVisibility(View.VISIBLE);
        } else {
            binding.ivRejectIcon.setVisibility(View.GONE);
            binding.tvRejectReason.setVisibility(View.GONE);
            binding.tvRejectPeople.setVisibility(View.GONE);
            binding.tvRejectDate.setVisibility(View.GONE);
        }
        // Both branches set tvCloseStats explicitly because holders are reused across bills.
        if(item.isClosed()){//单据状态：是否关闭
            binding.tvCloseStats.setVisibility(View.VISIBLE);
        }else{
            binding.tvCloseStats.setVisibility(View.GONE);
        }

    }

    /**
     * Maps status codes 0 to 4 to display labels, each padded with two trailing spaces. Any other
     * value yields an empty string, leaving the status text blank.
     */
    private String getStatus(int status){
        String res = "";
        switch (status){
            case 0://保存
                res = "已保存"+"  ";
                break;
            case 1://提交
                res = "已提交"+"  ";
                break;
            case 2://审核
                res = "已审核"+"  ";
                break;
            case 3://部分发货
                res = "部分发货"+"  ";
                break;
            case 4://完成
                res = "发货完成"+"  ";
                break;
        }
        return res;
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to the adapter
     * instance.
     */
    class MABViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {

        ViewDataBinding binding;

        public MABViewHolder(ViewDataBinding binding, OnItemClickListener listener) {
            super(binding.getRoot(), listener);
            this.binding = binding;
        }
    }
}
