/*
 * Binds nearby construction-site records into rows of a load-more RecyclerView list.
 * onCreateItemViewHolder inflates one data-binding layout per row, and onBindItemViewHolder hands
 * the item, its position and the context to GongdiHolder.onBind. onBind fills the distance,
 * address, duration text, status badge and up to two staff lines. It then makes the row open
 * ShowLocationActivity for that item. Static helpers build the duration text and set the status
 * badge.
 */
package com.valtefen.zztx.ui.gongdi;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListGongdiNearbyItemBinding;
import com.valtefen.zztx.entity.NearByGongdiData;
import com.valtefen.zztx.entity.ProjectUserList;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GongdiNearbyAdapter extends LoadMoreAdapter<NearByGongdiData, GongdiNearbyAdapter.GongdiHolder> {


    /**
     * The list is cast to ArrayList before it reaches the superclass, so callers must pass an
     * ArrayList instance; any other List type throws ClassCastException here.
     */
    public GongdiNearbyAdapter(Context context, List<? extends NearByGongdiData> datas) {
        super(context, (ArrayList<NearByGongdiData>) datas);
    }

    @Override
    public void onBindItemViewHolder(GongdiHolder holder, int position) {
        holder.onBind(getItem(position), position, getContext());
    }

    @Override
    public GongdiHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ListGongdiNearbyItemBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_gongdi_nearby_item, parent, false);
        return new GongdiHolder(binding);
    }

    static class GongdiHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        ListGongdiNearbyItemBinding binding;

        public GongdiHolder(ListGongdiNearbyItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void onBind(final NearByGongdiData bean, int position, final Context context) {
            // The pattern "#0米" keeps no fraction digits and treats 米 as a literal suffix, so a
            // distance of 1234.6 shows as 距离你1235米.
            DecimalFormat decimalFormat = new DecimalFormat("#0米");
            String distance = "距离你" + decimalFormat.format(bean.getDistance());
            binding.tvDistance.setText(distance);
            String address;
            // The full decoration address is preferred and trimmed; when it is null or empty, the
            // row falls back to getPosition().
            if (TextUtils.isEmpty(bean.getDecorationFullAddress())) {
                address = bean.getPosition();
            } else {
                address = bean.getDecorationFullAddress().trim();
            }
            binding.tvAddress.setText(address);
            // The marker number is 1-based, so the row at adapter position 0 shows "1".
            binding.locationPos.setText(String.valueOf(position + 1));//定位点编号
            binding.tvPos.setText(bean.getPosition());//地址
            binding.tvDealy.setText(getStateString(bean));//工期
            updateStatus(bean.getConstructionState(), binding.tvStatus);//状态
            // Only the WorkerPrincipal and Supervisor post codes are picked up, and every other
            // code is ignored. If several users share a code, the last one in the list wins.
            ProjectUserList workerPrincipalUser, supervisorUser;
            supervisorUser = workerPrincipalUser = null;
            if (bean.getProjectUserList() != null) {
                for (ProjectUserList user : bean.getProjectUserList()) {
                    if (user.getPostCode().equals("WorkerPrincipal")) {
                        workerPrincipalUser = user;
                    } else if (user.getPostCode().equals("Supervisor")) {
                        supervisorUser = user;
                    }
                }
            }
            // Both branches set visibility because holders are recycled. Without the explicit
            // VISIBLE, a row that follows one with no principal would stay hidden.
            if (workerPrincipalUser == null) {
                binding.tvWorkerPrincipal.setVisibility(View.GONE);
            } else {
                binding.tvWorkerPrincipal.setVisibility(View.VISIBLE);
                binding.tvWorkerPrincipal.setText(workerPrincipalUser.getPostName() + "-" + workerPrincipalUser.getUserName());
            }
            if (supervisorUser == null) {
                binding.tvSupervisor.setVisibility(View.GONE);
            } else {
                binding.tvSupervisor.setVisibility(View.VISIBLE);
                binding.tvSupervisor.setText(supervisorUser.getPostName() + "-" + supervisorUser.getUserName());
            }

            // The listener is replaced on every bind and captures this bind's bean, so a recycled
            // holder opens the item it currently shows.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(ShowLocationActivity.newIntent(context, bean));
                }
            });
        }

        private int dateDistanceBetween(Date nowTime, Date otherTime) {
            if (nowTime != null && otherTime != null) {
                long diff = (nowTime.getTime() - otherTime.getTime()) / 24 / 60 / 60 / 1000;
                return (int) diff;
            } else {
                return 0;
            }
        }


        /**
         * For contract duration 90, real day 12 and extension 0 this returns "90天工期|开工第12天". An
         * extension of 3 appends "|延期3天", and values of 0 or below add nothing.
         */
        public static String getStateString(NearByGongdiData data) {
            StringBuilder sb = new StringBuilder();
            sb.append(data.getContractDuration()).append("天工期").append("|");
            sb.append("开工第").append(data.getRealDay()).append("天");
            if (data.getExtensionDays() > 0) {
                sb.append("|").append("延期").append(data.getExtensionDays()).append("天");
            }
            return sb.toString();
        }

        /**
         * Codes 1, 2 and 3 each get their own label and background. Any other value, including 0,
         * falls to the default 待开工 badge. Visibility is reset to VISIBLE on every call so that
         * recycled views show the badge.
         */
        private static void updateStatus(int status, TextView textView) {
            textView.setVisibility(View.VISIBLE);
            switch (status) {
                case 1://已开工
                    textView.setText("已开工");
                    textView.setBackgroundColor(Color.parseColor("#ff9d4c"));
                    break;
                case 2://完工
                    textView.setText("已完工");
                    textView.setBackgroundColor(Color.parseColor("#24b37e"));
                    break;
                case 3://停止
                    textView.setText("停工");
                    textView.setBackgroundColor(Color.parseColor("#F86666"));
                    break;
                default://待开工
                    textView.setText("待开工");
                    textView.setBackgroundColor(Color.parseColor("#989898"));
                    break;
            }
        }
    }
}
