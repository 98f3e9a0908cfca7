/*
 * Shows a list of customers in one of several row layouts, chosen by the feature group item passed
 * to the constructor. getItemViewType picks the layout resource from that item and falls back to
 * the default customer row. getView inflates that layout and builds the matching holder subclass,
 * or reuses the holder already stored in a recycled row's tag. Each holder's onBindView first
 * fills the shared name, address and avatar, then its subclass adds the figures its layout shows.
 * Tapping a row's detail button opens the customer detail screen for the position the row was last
 * bound to.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.entity.MyComplainCustomer;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DefaultCustomerListAdapter extends AppBaseAdapter<Customer> implements View.OnClickListener {
    /**
     * Feature group whose layout id decides the row layout for every position; it must be
     * non-null, since getItemViewType reads it without a check.
     */
    private MainFeatures.GroupItem mainItem;

    public DefaultCustomerListAdapter(Context context, ArrayList<Customer> list,
                                      MainFeatures.GroupItem mainItem) {
        super(context, list);
        this.mainItem = mainItem;
    }


    /**
     * Returns a layout resource id rather than a small index, and getView inflates that id
     * directly. It reads only mainItem, so every row in one adapter gets the same layout; a layout
     * of 0 means none was set, and the default customer row is used.
     */
    @Override
    public int getItemViewType(int position) {
        // 在列表项需要不同布局时
        // 返回列表项布局ID
        int resId;
        if (this.mainItem.getLayout() != 0) {
            resId = this.mainItem.getLayout();
        } else {
            resId = R.layout.list_customer_item;
        }
        return resId;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View itemView = null;
        if (convertView == null) {
            int viewType = getItemViewType(position);
            itemView = mInflater.inflate(viewType, parent, false);

            // Maps the inflated layout to the holder that knows its extra views. Both worker-apply
            // layouts share one holder, and any layout not listed here, including the default row,
            // gets the base holder with only name, address and avatar.
            switch (viewType) {
                case R.layout.list_complain_item:
                    holder = new ComplainViewHolder(itemView);
                    break;
                case R.layout.list_plan_execute_customer_item:
                    holder = new PlanExecuteViewHolder(itemView);
                    break;
                case R.layout.list_acceptance_customer_item:
                    holder = new AcceptanceViewHolder(itemView);
                    break;
                case R.layout.list_material_confirm_customer_item:
                    holder = new MaterialConfirmViewHolder(itemView);
                    break;
                case R.layout.list_worker_apply_customer_item:
                case R.layout.list_worker_apply_customer_item_pi:
                    holder = new WorkerApplyViewHolder(itemView);
                    break;
                case R.layout.list_construction_log_customer_item:
                    holder = new ConstructionLogViewHolder(itemView);
                    break;
                case R.layout.list_construction_inspection_customer_item:
                    holder = new ConstructionInspectionViewHolder(itemView);
                    break;
                case R.layout.list_renderings_customer_item:
                    holder = new RenderingsViewHolder(itemView);
                    break;
                default:
                    holder = new ViewHolder(itemView);
                    break;
            }

        } else {
            // The holder constructor stored itself as the row's tag, so a recycled row already
            // carries the holder built for its layout.
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        // Binding runs on both paths, so a reused row is overwritten with this position's data.
        holder.onBindView(this, position);


        return itemView;
    }

    /**
     * Expects the clicked view's tag to be an Integer row position; any other tag makes the cast
     * fail. A null item opens nothing.
     */
    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        Customer customer = getItem(position);
        if (customer != null) {
            CustomerDetailActivity.startActivity(v.getContext(), customer);
        }
    }


    /**
     * Base holder for every row layout. Each layout it is used with must contain tv_name,
     * tv_address, btn_customer_detail and icon, because the constructor sets a listener on the
     * button and binding writes to the other three.
     */
    private static class ViewHolder {
        /**
         * The adapter and position fields are refreshed on each bind, so the detail button's
         * listener, created once per row view, always reads the row's current item.
         */
        DefaultCustomerListAdapter adapter;
        TextView tvCustomerName;
        View btnDetail;
        ImageView icon;
        TextView tvAddress;
        View itemView;
        Customer customer;
        int position;

        ViewHolder(View itemView) {
            this.itemView = itemView;
            itemView.setTag(this);

            this.tvCustomerName = itemView.findViewById(R.id.tv_name);
            this.tvAddress = itemView.findViewById(R.id.tv_address);
            this.btnDetail = itemView.findViewById(R.id.btn_customer_detail);
            this.icon = itemView.findViewById(R.id.icon);
            // The listener reads adapter and position only when tapped; getView binds every new
            // holder right after building it, so both are set before any tap. Besides opening the
            // detail screen, it stores the customer as the app preference's current customer.
            btnDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Customer customer = adapter.getItem(position);
                    if (customer != null) {
                        CustomerDetailActivity.startActivity(v.getContext(), customer);
                        AppPreference.getAppPreference().setCustomer(customer);
                    }
                }
            });
        }

        void onBindView(DefaultCustomerListAdapter adapter, int position) {
            this.position = position;
            this.adapter = adapter;
            // The item at this position must be non-null, because its name, address and state are
            // read without checks.
            customer = adapter.getItem(position);
            tvCustomerName.setText(customer.getCustomerName());
            tvAddress.setVisibility(View.VISIBLE);
            // An empty or null address shows the placeholder text instead of leaving the line
            // blank.
            tvAddress.setText(TextUtils.isEmpty(this.customer.getDecorationFullAddress()) ? "暂无地址" : this.customer.getDecorationFullAddress());

            // AppUtil chooses the avatar drawable from the customer's state.
            icon.setImageDrawable(AppUtil.getCustomerAvatar(itemView.getContext(), customer.getCustomerState()));

        }


    }


    /**
     * Adds the tv_state text view; the acceptance and renderings holders build on it.
     */
    private static class StateViewHolder extends ViewHolder {
        TextView tvState;

        StateViewHolder(View itemView) {
            super(itemView);
            tvState = itemView.findViewById(R.id.tv_state);
        }


    }


    private static class PlanExecuteViewHolder extends ViewHolder {
        TextView tvState;

        PlanExecuteViewHolder(View itemView) {
            super(itemView);
            tvState = itemView.findViewById(R.id.tv_state);
        }

        @Override
        void onBindView(DefaultCustomerListAdapter adapter, int position) {
            super.onBindView(adapter, position);

            // Statuses 0 to 3 each set their own text and color; for example, status 2 shows the
            // started-plan text. Any other value sets nothing, so the row keeps the text and color
            // its view last showed.
            switch (customer.getStatus()) {
                case 0:
                    tvState.setText("未拟定施工计划");
                    tvState.setTextColor(Color.parseColor("#999999"));
                    break;
                case 1:
                    tvState.setText("施工计划待开工");
                    tvState.setTextColor(Color.parseColor("#2b2c31"));
                    break;
                case 2:
                    tvState.setText("施工计划已开工");
                    tvState.setTextColor(Color.parseColor("#fdb23b"));
                    break;
                case 3:
                    tvState.setText("施工计划已完工");
                    tvState.setTextColor(Color.parseColor("#42a1ff"));
                    break;
            }
        }
    }


    private static class AcceptanceViewHolder extends StateViewHolder {

        AcceptanceViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        void onBindView(DefaultCustomerListAdapter adapter, int position) {
            super.onBindView(adapter, position);

            // With no last acceptance item, the label is hidden. Otherwise it shows the item after
            // the prefix and is made visible again, since a recycled row may have been hidden.
            if (TextUtils.isEmpty(customer.getLastItem())) {
                tvState.setVisibility(View.GONE);
                tvState.setText(customer.getLastItem());
            } else {
                tvState.setText(TextUtils.concat("上次验收：", customer.getLastItem()));
                tvState.setVisibility(View.VISIBLE);
                tvState.setTextColor(Color.parseColor("#ff9d4c"));
            }

        }
    }


    private static class ConstructionLogViewHolder extends ViewHolder {
        TextView tvState;
        TextView tvState2;

        ConstructionLogViewHolder(View itemView) {
            super(itemView);
            tvState = itemView.findViewById(R.id.tv_state);
            tvState2 = itemView.findViewById(R.id.tv_state2);
        }

        @Override
        void onBindView(DefaultCustomerListAdapter adapter, int position) {
            super.onBindView(adapter, position);

            // The count is formatted into the label; for example, a count of 4 gives "写日志4次".
            tvState.setText(String.format("写日志%d次", customer.getCorrectCount()));
            // A value of 0 hides the second line and -1 shows the not-started text. Any other
            // value shows the day count, with the last record date when there is one; for example,
            // 5 days and no date gives "未写日志5天".
            if (customer.getUnRecordDays() == 0) {
                tvState2.setVisibility(View.GONE);
            } else {
                tvState2.setVisibility(View.VISIBLE);
                if (customer.getUnRecordDays() == -1) {
                    tvState2.setText("项目未开工");
                } else {
                    if (customer.getLastRecordDate() != null) {
                        // A new formatter is made on each bind and uses the device's default time
                        // zone and locale.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        tvState2.setText("最后写日志：" + formatter.format(customer.getLastRecordDate()) + ",未写日志" + customer.getUnRecordDays() + "天");
                    } else {
                        tvState2.setText("未写日志" + customer.getUnRecordDays() + "天");
                    }
                }

            }
        }
    }


    private static class ComplainViewHolder extends ViewHolder {
        TextView tvTime;
        TextView tvReason;
        TextView tvTitle;

        ComplainViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvReason = itemView.findViewById(R.id.tv_reason);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        void onBindView(DefaultCustomerListAdapter adapter, int position) {
            super.onBindView(adapter, position);

            // Every item in a list that uses the complaint layout must be a MyComplainCustomer;
            // any other Customer throws ClassCastException here.
            MyComplainCustomer data = (MyComplainCustomer) customer;

            // The reason line is hidden when empty, so the row shows no blank gap.
            tvReason.setVisibility(TextUtils.isEmpty(data.getProblem()) ? View.GONE : View.VISIBLE);
            tvReason.setText(data.getProblem());
            // DateUtil formats createTime as year-month-day.
            tvTime.setText(DateUtil.getDateString("yyyy-MM-dd", data.getCreateTime()));
            tvTitle.setText(data.getComplainType());

        }

    }


    private static class ConstructionInspectionViewHolder extends ViewHolder {
        TextView tvState;
        TextView tvState2;

        ConstructionInspectionViewHolder(View itemView) {
            super(itemView);
            tvState = itemView.findViewById(R.id.tv_state);
            tvState2 = itemView.findViewById(R.id.tv_state2);
        }

        @Override
        void onBindView(DefaultCustomerListAdapter adapter, int position) {
            super.onBindView(adapter, position);

            // Uses the same scheme as the log holder, but counts inspections; -1 again means the
            // project has not started.
            tvState.setText(String.format("巡检%d次", customer.getCorrectCount()));
            if (customer.getUnRecordDays() == 0) {
                tvState2.setVisibility(View.GONE);
            } else {
                tvState2.setVisibility(View.VISIBLE);
                if (customer.getUnRecordDays() == -1) {
                    tvState2.setText("项目未开工");
                } else {
                    if (customer.getLastRecordDate() != null) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        tvState2.setText("最后巡检：" + formatter.format(customer.getLastRecordDate()) + ",未巡检" + customer.getUnRecordDays() + "天");
                    } else {
                        tvState2.setText("未巡检" + customer.getUnRecordDays() + "天");
                    }
                }
            }
        }

    }


    private static class RenderingsViewHolder extends StateViewHolder {
        TextView tvState2;

        RenderingsViewHolder(View itemView) {
            super(itemView);
            tvState2 = itemView.findViewById(R.id.tv_state2);
        }

        @Override
        void onBindView(DefaultCustomerListAdapter adapter, int position) {
            super.onBindView(adapter, position);

            // For example, 6 viewable of 10 total gives "图纸可查看数  6" and "图纸总数 10".
            tvState.setText(TextUtils.concat("图纸可查看数  ", String.valueOf(customer.getPictureCount())));
            tvState2.setText(TextUtils.concat("图纸总数 ", String.valueOf(customer.getAllPictureCount())));
            // The background and color of the second label are set on every bind and do not depend
            // on the data.
            tvState2.setBackgroundResource(R.drawable.bg_user_type_shape_ff9d4c);
            tvState2.setTextColor(Color.parseColor("#ff9d4c"));

        }
    }


    private static class MaterialConfirmViewHolder extends ViewHolder {
        TextView tvState;
        TextView tvState2;

        MaterialConfirmViewHolder(View itemView) {
            super(itemView);
            tvState = itemView.findViewById(R.id.tv_state);
            tvState2 = itemView.findViewById(R.id.tv_state2);
        }

        @Override
        void onBindView(DefaultCustomerListAdapter adapter, int position) {
            super.onBindView(adapter, position);

            tvState.setText(String.format("已确认%d次", customer.getConfirmNum()));
            // The unconfirmed count is total minus confirmed; for example, total 10 and confirmed
            // 3 gives "已确认3次" and "未确认7次". If confirmed exceeds total, the figure goes negative.
            tvState2.setText(String.format("未确认%d次", customer.getTotalBillNum() - customer.getConfirmNum()));
        }

    }


    private static class WorkerApplyViewHolder extends ViewHolder {
        TextView tvState;
        TextView tvState2;

        WorkerApplyViewHolder(View itemView) {
            super(itemView);
            tvState = itemView.findViewById(R.id.tv_state);
            tvState2 = itemView.findViewById(R.id.tv_state2);
        }

        @Override
        void onBindView(DefaultCustomerListAdapter adapter, int position) {
            super.onBindView(adapter, position);
            // Counts follow the label after two spaces; for example, 2 applied types gives "申请工种
            // 2".
            tvState.setText("申请工种  " + customer.getApplyWorkerTypeCount());
            tvState2.setText("已派工种  " + customer.getDistributedWorkerTypeCount());

            // Rewrites the address line the same way the base bind already did.
            tvAddress.setText(TextUtils.isEmpty(customer.getDecorationFullAddress()) ? "暂无地址" : customer.getDecorationFullAddress());
            tvAddress.setVisibility(View.VISIBLE);
        }

    }
}
