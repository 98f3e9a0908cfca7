/*
 * Binds each material of one category into a row of the material list. Each row shows the name
 * with its area and red status marks, the spec and unit, the applied, billed and settled amounts,
 * the limit and the purchase cycle, and for list type 0 a coloured measure state with measure
 * buttons. onBindViewHolder reads the Material at the position and rewrites the visibility of the
 * row's views on every bind. setMaterialName picks whether the checkbox or the no-choice image
 * shows, using the static isChildCanBeUsed rule. Checkbox changes go out through the AllCheck
 * callback with the row position, and the measure controls start pages through a Context that must
 * be an Activity.
 */
package com.valtefen.zztx.ui.material.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.MainFeatures;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.ui.app.WebViewActivity;
import com.valtefen.zztx.ui.material.MaterialRecordActivity;
import com.android.common.util.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 材料列表的子控件适配器
 */
public class RecyclerChildAdapter extends RecyclerView.Adapter<RecyclerChildAdapter.ChildHolder> {

    /**
     * Backing list held by reference from the caller; the click listeners read it again when
     * clicked, so they see entries as they are at that moment.
     */
    private List<Material> mList;
    private Context mContext;
    private AllCheck mCallBack;
    /**
     * Drops trailing zeros and keeps at most four decimals, e.g. 12.50 shows as 12.5 and 3.0 as 3.
     */
    private DecimalFormat dFormat = new DecimalFormat("0.####");

    /**
     * Format resource applied to the sale unit or unit and appended after the spec text.
     */
    private String materialSpecUnitFormat;
    /**
     * Supplies the intent customer id to the record page and to both measure pages, so it must be
     * non-null by the time those clicks happen.
     */
    private Customer mCustomer;

    /**
     * The context is used at once to load the unit format, so it cannot be null here.
     */
    public RecyclerChildAdapter(Context mContext, List<Material> mList, Customer customer) {
        this.mList = mList;
        materialSpecUnitFormat = mContext.getString(R.string.material_apply_unit_format);
        this.mCustomer = customer;

        this.mContext = mContext;
    }

    @Override
    public RecyclerChildAdapter.ChildHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without a parent, so the root gets no parent-derived layout params.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_material_child_item_copy, null);
        return new ChildHolder(view);
    }

    @Override
    public void onBindViewHolder(final ChildHolder holder, final int position) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.linearLayout.setLayoutParams(lp);
        // Holders are never recycled, so each holder serves one position and the listeners below
        // can capture that final position.
        holder.setIsRecyclable(false);
        final Material material = mList.get(position);
        double phoneNum = material.getPhoneNum();
        double maxApplyNum = material.getMaxApplyNum();

        holder.tvAlreadyApplied.setText(String.format("已申请%1$s", dFormat.format(phoneNum)));

        holder.tvBillCount.setText(String.format("已开单%1$s", dFormat.format(material.getBillNum())));
        holder.tvSettleAmount.setText("结算量 " + dFormat.format(material.getJSNum()));
        // Set before this bind attaches its change listener below, so restoring the stored state
        // does not report through that new listener.
        holder.cbtnMaterial.setChecked(mList.get(position).isChecked());

        //子控件也可以点击
        holder.cbtnMaterial.setClickable(true);

        holder.tvPurchaseCycle.setText(String.format("采购周期%d天", material.getPurchaseCycle()));

        // The flag is flipped by the group header tap; when it is false, the detail texts and the
        // content block are hidden, which collapses the row.
        if (mList.get(position).isVisiable()) {
            holder.tvMaterialName.setVisibility(View.VISIBLE);
            holder.tvLimitAmount.setVisibility(View.VISIBLE);
            holder.tvSettleAmount.setVisibility(View.VISIBLE);
            holder.tvBillCount.setVisibility(View.VISIBLE);
            holder.tvAlreadyApplied.setVisibility(View.VISIBLE);
            holder.tvMaterialSpecUnit.setVisibility(View.VISIBLE);
            holder.ivNoChoice.setVisibility(View.GONE);
            holder.linearLayout.setVisibility(View.VISIBLE);
        } else {
            holder.tvMaterialName.setVisibility(View.GONE);
            holder.tvLimitAmount.setVisibility(View.GONE);
            holder.tvSettleAmount.setVisibility(View.GONE);
            holder.tvBillCount.setVisibility(View.GONE);
            holder.tvAlreadyApplied.setVisibility(View.GONE);
            holder.tvMaterialSpecUnit.setVisibility(View.GONE);
            holder.ivNoChoice.setVisibility(View.GONE);
            holder.linearLayout.setVisibility(View.GONE);
        }

        // Runs after the collapse block and overrides it. Type -1 hides limit, settle and cycle;
        // other types show limit and settle and show the cycle only for a positive period, so a
        // 0-day cycle stays hidden.
        if (material.getListType() == -1) {
            holder.tvLimitAmount.setVisibility(View.GONE);
            holder.tvSettleAmount.setVisibility(View.GONE);
            holder.tvPurchaseCycle.setVisibility(View.GONE);
        } else {
            holder.tvLimitAmount.setVisibility(View.VISIBLE);
            holder.tvSettleAmount.setVisibility(View.VISIBLE);
            if (material.getPurchaseCycle() > 0) {
                holder.tvPurchaseCycle.setVisibility(View.VISIBLE);
            } else {
                holder.tvPurchaseCycle.setVisibility(View.GONE);
            }
        }
        // Only the last row hides its divider.
        if (position == mList.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        //设置选中的监听
        holder.cbtnMaterial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallBack != null) {
                    mCallBack.OnCheckListener(isChecked, position);
                }
            }
        });

        // A max of -1 means no limit, and type -1 rows also get the unlimited text. For example a
        // max of 5.0 shows "限制 5".
        if (maxApplyNum != -1 && material.getListType() != -1) {
            String limitText = "限制 " + dFormat.format(maxApplyNum);
            holder.tvLimitAmount.setText(limitText);
        } else {
            holder.tvLimitAmount.setText("无限制");
            holder.ivNoChoice.setVisibility(View.GONE);
        }

        // Spec comes first, then the unit suffix, with the sale unit preferred over the plain
        // unit. If all three are empty, the text is empty.
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(material.getSpec())) {
            builder.append(material.getSpec());
        }

        if (!TextUtils.isEmpty(material.getSaleUnit())) {
            builder.append(String.format(materialSpecUnitFormat, material.getSaleUnit()));
        } else if (!TextUtils.isEmpty(material.getUnit())) {
            builder.append(String.format(materialSpecUnitFormat, material.getUnit()));
        }
        holder.tvMaterialSpecUnit.setText(builder);

        // A zero applied amount gets grey plain text. setFlags(0) clears the underline and also
        // the anti-alias flag, so anti-aliasing is turned back on right after.
        if (phoneNum == 0) {
            holder.tvAlreadyApplied.setTextColor(ContextCompat.getColor(mContext, R.color.form_summary));
            holder.tvAlreadyApplied.getPaint().setFlags(0);
            holder.tvAlreadyApplied.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            holder.tvAlreadyApplied.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            holder.tvAlreadyApplied.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            holder.tvAlreadyApplied.getPaint().setAntiAlias(true);//抗锯齿
            // Only non-zero amounts get an underlined accent link that opens the application
            // record for this material.
            holder.tvAlreadyApplied.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the entry at click time and checks the amount again, because the
                    // list may have changed since this row was bound.
                    Material material = mList.get(position);
                    if (material.getPhoneNum() == 0) {
                        return;
                    }
                    Intent intent = MaterialRecordActivity.newIntent(mContext, mCustomer.getIntentCustomerId(), material);
                    mContext.startActivity(intent);
                }
            });
        }

        // Also decides checkbox versus no-choice image, so it overrides the image visibility set
        // earlier in this bind.
        setMaterialName(material, holder);

        // The brand line is hidden when the brand is null or empty.
        if (material.getBrandCategory() == null || material.getBrandCategory().equals("")) {
            holder.tvMaterialBrand.setVisibility(View.GONE);
        } else {
            holder.tvMaterialBrand.setVisibility(View.VISIBLE);
            holder.tvMaterialBrand.setText(material.getBrandCategory());
        }

        holder.tvWatchMeasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs the view permission key in the user's permission list; otherwise a toast
                // is shown and nothing opens.
                if (!AppPreference.getAppPreference().getUserPermission().contains("WeiXinApp_MaterielView")) {
                    ToastUtil.showLongToast(mContext, "您没有查看测量的权限");
                    return;
                }

                MainFeatures.GroupItem item = new MainFeatures.GroupItem();

                HashMap<String, Object> params = new HashMap<>();

                // The web page gets the customer id and this material's budget list id.
                params.put("customer", mCustomer.getIntentCustomerId());
                params.put("bid", material.getBudgetListId());

                // HashMap.toString gives the "{key=value, ...}" form with unspecified key order;
                // it is sent next to the item that carries the map itself.
                String main_params = params.toString();

                item.setName("测量下单");
                item.setUrl("msm/3.7 Material_meatureinfo.html");
                item.setIntentClass(WebViewActivity.class);

                Class c = item.getIntentClass();
                Intent intent = new Intent(mContext, c);
                item.params = params;
                intent.putExtra("main_item", item);
                intent.putExtra("main_param", main_params);
                AppPreference.getAppPreference().setKeyRightItemPos(position);

                ((Activity) mContext).startActivityForResult(intent, 1001);

            }
        });
        // Same launch as the view link, but it uses the measure permission key and params type 0
        // and cdid 0, and it also attaches the Material itself, which putExtra only accepts if
        // Material is Serializable or Parcelable.
        holder.btnMeasureOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppPreference.getAppPreference().getUserPermission().contains("WeiXinApp_MaterielMeasure")) {
                    ToastUtil.showLongToast(mContext, "您没有测量下单的权限");
                    return;
                }

                MainFeatures.GroupItem item = new MainFeatures.GroupItem();

                HashMap<String, Object> params = new HashMap<>();

                params.put("type", 0);
                params.put("customer", mCustomer.getIntentCustomerId());
                params.put("cdid", 0);

                String main_params = params.toString();

                item.setName("测量下单");
                item.setUrl("msm/3.6 meature_add.html");
                item.setIntentClass(WebViewActivity.class);

                Class c = item.getIntentClass();
                Intent intent = new Intent(mContext, c);
                item.params = params;
                intent.putExtra("main_item", item);
                intent.putExtra("main_param", main_params);
                intent.putExtra("material", mList.get(position));
                AppPreference.getAppPreference().setKeyRightItemPos(position);

                ((Activity) mContext).startActivityForResult(intent, 1001);


            }
        });

        // The measure controls exist only for type 0. When shown, states -2 and -1 offer the order
        // button, and any other state offers the underlined view link instead.
        if (material.getListType() == 0) {
            if (material.isMeasure() && (isChildCanBeUsed(position, mList) || !material.isCanApply())) {

                holder.llWatchMeasure.setVisibility(View.VISIBLE);
                if (material.getMeasureState() == -2 || (material.getMeasureState()
                        == -1)) {
                    holder.btnMeasureOrder.setVisibility(View.VISIBLE);
                    holder.tvWatchMeasure.setVisibility(View.GONE);
                } else {
                    holder.btnMeasureOrder.setVisibility(View.GONE);
                    holder.tvWatchMeasure.setVisibility(View.VISIBLE);
                    holder.tvWatchMeasure.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    holder.tvWatchMeasure.getPaint().setAntiAlias(true);
                }

            } else {
                holder.llWatchMeasure.setVisibility(View.GONE);
            }

            //测量状态
            int measureColor;
            String measureState;
            // Grey marks -2 and -1, green marks 5, 3 and 4, and orange marks 1, 2 and every other
            // value, which falls to the default label.
            switch (material.getMeasureState()) {
                //待测量材料
                case -2:
                    measureColor = Color.parseColor("#999999");
                    measureState = "待测量材料";
                    break;
                //测量已下单
                case 5:
                    measureColor = Color.parseColor("#24b37e");
                    measureState = "测量已下单";
                    break;
                //单据待接收
                case 1:
                    measureColor = Color.parseColor("#ff9d4c");
                    measureState = "单据待接收";
                    break;
                //测量待确认
                case 3:
                    measureColor = Color.parseColor("#24b37e");
                    measureState = "测量待确认";
                    break;
                //测量已确认
                case 4:
                    measureColor = Color.parseColor("#24b37e");
                    measureState = "测量已确认";
                    break;
                //单据待测量
                case 2:
                    measureColor = Color.parseColor("#ff9d4c");
                    measureState = "单据待测量";
                    break;
                //取消做测量
                case -1:
                    measureColor = Color.parseColor("#999999");
                    measureState = "取消做测量";
                    break;
                //单据已驳回
                default:
                    measureColor = Color.parseColor("#ff9d4c");
                    measureState = "单据已驳回";
                    break;
            }
            holder.tvRightContent.setTextColor(measureColor);
            holder.tvRightContent.setText(measureState);
        } else {
            holder.llWatchMeasure.setVisibility(View.GONE);
        }

        // Runs last, so it overrides every earlier choice: a material with a non-zero applied
        // amount that can still be applied for never shows the measure controls.
        if(material.getPhoneNum() != 0 && material.isCanApply()){
            holder.llWatchMeasure.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The field is read when a checkbox changes, not at bind time, so it can be set after rows are
     * bound; null silences the reports.
     */
    public void setmCallBack(AllCheck allCheck) {
        this.mCallBack = allCheck;
    }

    /**
     * Builds the name as the material name, then the area in 【】, then a red status mark. For type
     * -1, deleted takes precedence over disabled. It then chooses checkbox or no-choice image, and
     * INVISIBLE keeps the checkbox's space so rows stay aligned.
     */
    private void setMaterialName(Material material, ChildHolder holder) {
        BigDecimal maxNum = new BigDecimal(Double.toString(material.getMaxApplyNum()));
        BigDecimal applyNum = new BigDecimal(Double.toString(material.getPhoneNum()));
        SpannableStringBuilder ssz = new SpannableStringBuilder();
        ssz.append(material.getMaterialName());
        // For example, name "Tile" with area "A1" gives "Tile【A1】"; an empty area adds nothing.
        ssz.append(TextUtils.isEmpty(material.getArea()) ? "" : String.format("【%s】", material.getArea()));
        if (material.getListType() != -1) {
            if (!material.isActive()) {
                SpannableString sps = new SpannableString("已禁用");
                sps.setSpan(new ForegroundColorSpan(Color.RED), 0, sps.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssz.append("(").append(sps).append(")");
            }
        } else {
            if (material.isDelete()) {
                SpannableString spd = new SpannableString("已删除");
                spd.setSpan(new ForegroundColorSpan(Color.RED), 0, spd.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssz.append("(").append(spd).append(")");
            } else if (!material.isActive()) {
                SpannableString spd = new SpannableString("已禁用");
                spd.setSpan(new ForegroundColorSpan(Color.RED), 0, spd.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ssz.append("(").append(spd).append(")");
            }
        }
        if (material.getListType() == 0) {
            if (material.isMeasure()) {
                // A measurable type 0 material is selectable only in states -1, -2, 4 or 5 and
                // only when it is usable; states 1, 2 and 3 show the no-choice image.
                if ((material.getMeasureState() == -1 || material.getMeasureState() == -2 || material.getMeasureState() == 4 || material.getMeasureState()
                        == 5) && isChildCanBeUsed(material)) {
                    holder.cbtnMaterial.setVisibility(View.VISIBLE);
                    holder.ivNoChoice.setVisibility(View.GONE);
                } else {
                    holder.cbtnMaterial.setVisibility(View.INVISIBLE);
                    holder.ivNoChoice.setVisibility(View.VISIBLE);
                }
            } else {
                if (material.isCanApply()) {
                    holder.cbtnMaterial.setVisibility(View.VISIBLE);
                    holder.ivNoChoice.setVisibility(View.GONE);
                } else {
                    holder.cbtnMaterial.setVisibility(View.INVISIBLE);
                    holder.ivNoChoice.setVisibility(View.VISIBLE);
                }
            }
        } else if (material.getListType() == -1) {
            if (material.isActive()) {
                holder.cbtnMaterial.setVisibility(View.VISIBLE);
                holder.ivNoChoice.setVisibility(View.GONE);
            } else {
                holder.cbtnMaterial.setVisibility(View.INVISIBLE);
                holder.ivNoChoice.setVisibility(View.VISIBLE);
            }
        }
        holder.tvMaterialName.setText(ssz);

    }

    /**
     * 接口回调，子项选中状态改变
     */
    public interface AllCheck {
        /**
         * The position is the index in this adapter's list, not in any outer list.
         */
        void OnCheckListener(boolean isAllcheck, int position);
    }

    /**
     * Looks up the entry by index, so an out-of-range position throws.
     */
    public static boolean isChildCanBeUsed(int position, List<Material> materials) {
        return isChildCanBeUsed(materials.get(position));
    }

    /**
     * child表示当前子元素是否可以使用
     */
    public static boolean isChildCanBeUsed(Material material) {
        // Inactive type -1 materials are never usable; for every other case the result is just
        // isCanApply.
        if (material.getListType() == -1 && !material.isActive()) {
            return false;
        }
        if (material.getMaxApplyNum() != -1) {
            material.getListType();
        }
        return material.isCanApply();
    }

    /**
     * 比较两个数的绝对值的大小，返回较大值
     *
     * @param d1
     * @param d2
     * @return
     */
    private double getMaxAbsNum(double d1, double d2) {
        // Returns whichever argument has the larger magnitude and keeps its sign; ties return d2.
        // For example (-5, 3) gives -5.
        return Math.abs(d1) > Math.abs(d2) ? d1 : d2;
    }

    /**
     * Looks up every row view once, at construction.
     */
    public static class ChildHolder extends RecyclerView.ViewHolder {

        CheckBox cbtnMaterial;
        TextView tvMaterialName;
        TextView tvMaterialSpecUnit;
        TextView tvSettleAmount;
        TextView tvLimitAmount;
        TextView tvAlreadyApplied;
        TextView tvBillCount;
        ImageView ivNoChoice;
        LinearLayout linearLayout;
        TextView tvMaterialBrand;
        TextView tvPurchaseCycle;
        View line;
        LinearLayout llWatchMeasure;
        TextView tvWatchMeasure;
        Button btnMeasureOrder;
        TextView tvRightContent;

        public ChildHolder(View itemView) {
            super(itemView);
            cbtnMaterial = itemView.findViewById(R.id.cbtn_material);
            tvMaterialName = itemView.findViewById(R.id.tv_material_name);
            tvMaterialSpecUnit = itemView.findViewById(R.id.tv_material_spec_unit);
            tvSettleAmount = itemView.findViewById(R.id.tv_settle_amount);
            tvLimitAmount = itemView.findViewById(R.id.tv_limit_amount);
            tvAlreadyApplied = itemView.findViewById(R.id.tv_already_applied);
            tvBillCount = itemView.findViewById(R.id.tv_bill_count);
            ivNoChoice = itemView.findViewById(R.id.iv_no_choice);
            linearLayout = itemView.findViewById(R.id.ll_child_copy);
            tvMaterialBrand = itemView.findViewById(R.id.tv_material_brand);
            tvPurchaseCycle = itemView.findViewById(R.id.tv_purchase_cycle);
            // Divider view, hidden on the last row.
            line = itemView.findViewById(R.id.view);
            llWatchMeasure = itemView.findViewById(R.id.ll_watch_measure);
            tvWatchMeasure = itemView.findViewById(R.id.tv_watch_measure);
            btnMeasureOrder = itemView.findViewById(R.id.btn_measure_order);
            tvRightContent = itemView.findViewById(R.id.tv_right_content);
        }
    }

}
