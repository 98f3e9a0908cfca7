/*
 * Binds one row of the material apply list. It shows the material's name, spec, brand, budget
 * note, units and purchase cycle, plus its applied, billed, settled and limit quantities, and it
 * pre-fills the current apply quantity from the limit and settled figures. Three editors write
 * back into the bound Material: the remark, the buy-unit count (converted into the apply quantity
 * when buy and sale rates differ), and the apply quantity itself through MaterialNumberWatcher and
 * MaterialNumberFilter. The constructor wires every listener once, and the listeners and clicks
 * read mMaterial, so onBindView must have run before the user can edit or click. Clicks open a
 * date picker for the required arrival time, open a remove confirmation that calls back into the
 * activity, or round the buy count up.
 */
package com.valtefen.zztx.widget;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MaterialApplyAdapter;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.ui.material.MaterialApplyActivity;
import com.valtefen.zztx.ui.material.MaterialRecordActivity;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class MaterialApplyViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder implements
        View.OnClickListener {

    private static final String TAG = "MaterialApplyViewHolder";


    /**
     * Shown in the limit field when the material's max apply number is -1.
     */
    private static final String UNLIMITED_AMOUNT = "无限制";
    /**
     * Appended in red, inside parentheses, after the name of a material that is not active.
     */
    private static final String DISABLED = "已禁用";

    /**
     * Templates filled by String.format in onBindView; the area template wraps the area in
     * brackets after the material name.
     */
    private static final String FORMAT_MATERIAL_SPEC = "规格：%s";
    private static final String FORMAT_MATERIAL_AREA = "【%s】";
    private static final String FORMAT_MATERIAL_BRAND = "品牌：%s";
    private static final String FORMAT_MATERIAL_PURCHASE_CYCLE = "采购周期%d天";

    private TextView tvMaterialName;
    private TextView tvBand;
    private TextView tvMaterialSpec;
    private TextView tvSceneDate;
    private TextView tvMaterialRemark;
    private EditText etRemark;
    private TextView tvBillCount;
    private AppCompatImageView btnRemove;
    private TextView tvSettleAmount;
    private TextView tvBudgetRemark;
    private View lvLimit;
    private TextView tvLimitAmount;
    private TextView tvAlreadyApplied;
    private TextView tvAlready;
    private TextView tvLabelLimitAmount;
    private CLEditText etCurrentApplyNumber;
    private MaterialNumberWatcher mNumberWatcher;
    private LinearLayout llApplyCount;
    private LinearLayout llHasOrder;
    private LinearLayout llJsNum;
    private LinearLayout llLimit;
    private LinearLayout llApplyBuyNumger;
    private TextView tvPurchase;
    private TextView tvSaleUnit;
    private TextView tvBuyUnit;
    private TextView tvBuyUnit2;

    private EditText etApplyBuyNumber;
    private Button btnCeil;

    private MaterialApplyActivity mActivity;
    private AlertDialog mAlertDialog;
    private MaterialApplyAdapter mAdapter;


    private Material mMaterial;
    /**
     * Prints quantities with at most four decimals and no trailing zeros, for example 12.50 as
     * "12.5" and 3.0 as "3". US symbols keep '.' as the decimal mark, so the text parses back with
     * Double.valueOf.
     */
    private DecimalFormat dFormat = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));


    //限制数量（绑定时减去已申请数量），-1表示无限制
    private double maxApplyNumber;
    private String unitFormat;

    private Pattern decimalPattern;

    /**
     * A value of -1 hides the limit row and selects the list-type branch when the apply quantity
     * is filled in.
     */
    private int mListType;

    private Customer mCustomer;
    /**
     * In modify mode the four count rows are hidden and a missing arrival date stays empty instead
     * of defaulting to today.
     */
    private boolean isModify;

    public MaterialApplyViewHolder(View itemView, Customer customer, int type, boolean isModify) {
        super(itemView, null);
        // The cast requires the item view's context to resolve to a MaterialApplyActivity; any
        // other activity throws ClassCastException here.
        this.mActivity = (MaterialApplyActivity) AppUtil.getActivity(itemView.getContext());
        this.mListType = type;
        this.mCustomer = customer;
        this.isModify = isModify;
        decimalPattern = Pattern.compile("-?[0-9]{0,15}.?[0-9]{0,4}");
        unitFormat = mActivity.getString(R.string.material_apply_unit_format);
        dFormat.setMaximumIntegerDigits(10);

        llApplyBuyNumger = (LinearLayout) itemView.findViewById(R.id.ll_apply_buy_count);
        llHasOrder = (LinearLayout) itemView.findViewById(R.id.ll_has_order);
        llJsNum = (LinearLayout) itemView.findViewById(R.id.ll_js_num);
        llLimit = (LinearLayout) itemView.findViewById(R.id.ll_limit);

        etApplyBuyNumber = (EditText) itemView.findViewById(R.id.et_apply_buy_number);
        btnCeil = (Button) itemView.findViewById(R.id.btn_ceil);

        tvBuyUnit = (TextView) itemView.findViewById(R.id.tv_material_buy_unit);

        etCurrentApplyNumber = (CLEditText) itemView.findViewById(R.id.et_current_apply_number);
        tvMaterialName = (TextView) itemView.findViewById(R.id.tv_material_name);
        tvBand = (TextView) itemView.findViewById(R.id.tv_material_band);
        tvMaterialSpec = (TextView) itemView.findViewById(R.id.tv_material_spec);
        tvSceneDate = (TextView) itemView.findViewById(R.id.tv_scene_date);
        tvMaterialRemark = (TextView) itemView.findViewById(R.id.tv_material_remark);
        etRemark = (EditText) itemView.findViewById(R.id.et_remark);
        lvLimit = itemView.findViewById(R.id.lv_limit);
        tvLabelLimitAmount = (TextView) itemView.findViewById(R.id.tv_label_limit_amount);
        tvLimitAmount = (TextView) itemView.findViewById(R.id.tv_limit_amount);
        tvSettleAmount = (TextView) itemView.findViewById(R.id.tv_settle_amount);//结算数量
        tvAlreadyApplied = (TextView) itemView.findViewById(R.id.tv_already_applied);
        tvAlready = (TextView) itemView.findViewById(R.id.tv_already);
        llApplyCount = (LinearLayout) itemView.findViewById(R.id.ll_apply_count);
        tvBillCount = (TextView) itemView.findViewById(R.id.tv_bill_count);
        btnRemove = (AppCompatImageView) itemView.findViewById(R.id.btn_remove);
        tvBudgetRemark = (TextView) itemView.findViewById(R.id.tv_budget_remark);
        tvPurchase = (TextView) itemView.findViewById(R.id.tv_purchase_cycle);
        tvBuyUnit2 = (TextView) itemView.findViewById(R.id.tv_buy_nuit);
        tvSaleUnit = (TextView) itemView.findViewById(R.id.tv_sale_unit);

        btnCeil.setOnClickListener(this);
        tvSceneDate.setOnClickListener(this);
        btnRemove.setOnClickListener(this);

        // The text is cleared before the new watcher is attached, so this reset triggers no
        // watcher belonging to this holder.
        etCurrentApplyNumber.setText(null);
        // The view's tag holds the watcher last attached to it; removing that watcher first means
        // the field never carries two MaterialNumberWatchers, and storing the new one keeps the
        // next removal possible.
        TextWatcher tag = (TextWatcher) etCurrentApplyNumber.getTag();
        if (tag != null) {
            etCurrentApplyNumber.removeTextChangedListener(tag);
        }

        mNumberWatcher = new MaterialNumberWatcher(etCurrentApplyNumber, mListType, etApplyBuyNumber);
        etCurrentApplyNumber.addTextChangedListener(mNumberWatcher);
        etCurrentApplyNumber.setTag(mNumberWatcher);
        // Input passes the decimal-shape filter first and is then capped at 15 characters.
        etCurrentApplyNumber.setFilters(new InputFilter[]{new MaterialNumberFilter(), new InputFilter.LengthFilter(15)});
        etCurrentApplyNumber.setClickable(true);

        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //判断mMaterial是否为空
                if (mMaterial != null) {
                    // Every edit is copied into the item, so the remark comes back when onBindView
                    // sets it from getRemarkToSubmit.
                    mMaterial.setRemarkToSubmit(s.toString());
                }
            }
        });

        etApplyBuyNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the two rates are equal the buy-count row is hidden, so edits here have
                // nothing to convert.
                if (mMaterial.getBuyToStockRate() == mMaterial.getSaleToStockRate()) {
                    return;
                }
                // Only focused, user-typed edits convert. onBindView clears focus before filling
                // this field, so the value it sets does not overwrite the apply quantity.
                if (!etApplyBuyNumber.hasFocus()) {
                    return;
                }
                String buy = s.toString();
                double buyDouble = 0;
                // Partial input such as "-" or "." fails to parse, and the apply quantity is then
                // left as it was.
                try {
                    buyDouble = StringUtils.isNullOrEmpty(buy) ? 0 : Double.valueOf(buy);
                } catch (NumberFormatException e) {
                    return;
                }

                // Converts buy units into apply units as buy rate divided by sale rate, times the
                // count; for example, rates 12 and 1 with 2 entered give 24.
                double viewProfit = (mMaterial.getBuyToStockRate() / mMaterial.getSaleToStockRate()) * buyDouble;

                DecimalFormat decimalFormat2 = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));

                // The converted value is rounded to four decimals before it goes into the apply
                // field.
                etCurrentApplyNumber.setText(decimalFormat2.format(viewProfit));

                // The stored buy quantity is the typed value rounded to four decimals and parsed
                // back from that text.
                mMaterial.setBuyQuantity(Double.valueOf(decimalFormat2.format(buyDouble)));

            }
        });


    }

    /**
     * Returns null for a missing date, which leaves the date field blank.
     */
    private String getDateString(Date date) {
        if (date == null) {
            return null;
        }
        return DateFormat.format("yyyy-MM-dd", date).toString();
    }

    /**
     * The picker opens on the stored arrival time, or on today when none is set. Months are
     * zero-based both into and out of the picker.
     */
    private void showSelectDateDialog() {
        final Calendar calendar = Calendar.getInstance();
        if (mMaterial.getRequiredArrivalTime() != null) {
            calendar.setTime(mMaterial.getRequiredArrivalTime());
        }
        DatePickerDialogFragment.show(mActivity.getSupportFragmentManager(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Hours, minutes and seconds are zeroed, but milliseconds keep the value
                        // Calendar.getInstance gave.
                        calendar.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
                        mMaterial.setRequiredArrivalTime(calendar.getTime());
                        tvSceneDate.setText(getDateString(calendar.getTime()));

                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void showRemoveDialog() {
        // The dialog is built once per holder and reused for later removals.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mActivity)
                    .setTitle("提示")
                    .setMessage("确定要删除这个已选材料吗？")
                    .setCancelable(false)
                    .setNegativeButton(R.string.btn_cancel, null)
                    .setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is read when the user confirms, so it matches the row
                            // this holder is bound to at that moment.
                            mActivity.removeAtPos(getAdapterPosition());
                            // The apply menu stays enabled only while at least one item remains
                            // after the removal.
                            mActivity.setApplyMenuEnable(mAdapter.getDataCount() > 0);

                        }
                    })
                    .create();
            mAlertDialog.setCanceledOnTouchOutside(false);
        }
        mAlertDialog.show();
    }

    public void onBindView(MaterialApplyAdapter adapter, int position) {
        this.mAdapter = adapter;
        this.mMaterial = adapter.getItem(position);
        // The watcher receives the item before the null check, so it is updated even when the item
        // is null.
        mNumberWatcher.setMaterial(mMaterial);
        if (this.mMaterial == null)
            return;

        // Focus is cleared before setText so the buy-count watcher skips this programmatic value.
        etApplyBuyNumber.clearFocus();
        etApplyBuyNumber.setText(dFormat.format(mMaterial.getBuyQuantity()));

        //如果材料售价和进价比例设置成1:1，则不显示报量件数那一项
        if (mMaterial.getBuyToStockRate() == mMaterial.getSaleToStockRate()) {
            llApplyBuyNumger.setVisibility(View.GONE);
        } else {
            llApplyBuyNumger.setVisibility(View.VISIBLE);
        }

        //已申请数量
        double phoneNum = mMaterial.getPhoneNum();
        // Starts as the raw limit and is later reduced by the applied count unless it is -1.
        maxApplyNumber = mMaterial.getMaxApplyNum();
        tvAlreadyApplied.setText(dFormat.format(phoneNum));
        // With nothing applied, the applied row is grayed and not clickable. Otherwise it opens
        // the records for this customer and the bound material, highlighted in the accent color.
        if (phoneNum == 0) {
            llApplyCount.setOnClickListener(null);
            tvAlready.setTextColor(ContextCompat.getColor(mActivity, R.color.white_gray));
            tvAlreadyApplied.setTextColor(ContextCompat.getColor(mActivity, R.color.white_gray));
        } else {
            llApplyCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = MaterialRecordActivity.newIntent(mActivity, mCustomer.getIntentCustomerId()
                            , mMaterial);
                    mActivity.startActivity(intent);
                }
            });
            tvAlready.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
            tvAlreadyApplied.setTextColor(ContextCompat.getColor(mActivity, R.color.colorAccent));
        }
        //开单数量
        tvBillCount.setText(dFormat.format(mMaterial.getBillNum()));
        //结算数量
        tvSettleAmount.setText(dFormat.format(mMaterial.getJSNum()));
        //限制数量为-1表示无限制
        if (maxApplyNumber == -1) {
            tvLimitAmount.setText(UNLIMITED_AMOUNT);
            tvLabelLimitAmount.setVisibility(View.GONE);
        } else {
            //限制数量
            tvLimitAmount.setText(dFormat.format(maxApplyNumber));
            tvLabelLimitAmount.setVisibility(View.VISIBLE);
        }
        //重新计算剩余限制数量
        maxApplyNumber = maxApplyNumber == -1 ? maxApplyNumber : maxApplyNumber - phoneNum;

        // The limit view is hidden only for list type -1.
        lvLimit.setVisibility(mListType == -1 ? View.GONE : View.VISIBLE);


        if (mMaterial.isActive()) {
            tvMaterialName.setText(mMaterial.getMaterialName()
                    + (TextUtils.isEmpty(mMaterial.getArea()) ? "" : String.format(FORMAT_MATERIAL_AREA, mMaterial.getArea())));
        } else {
            // Inactive material: name and area, then "(", the red disabled label, then ")".
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append(mMaterial.getMaterialName())
                    .append(TextUtils.isEmpty(mMaterial.getArea()) ? "" : String.format(FORMAT_MATERIAL_AREA, mMaterial.getArea()));
            SpannableString spanText = new SpannableString(DISABLED);
            spanText.setSpan(new ForegroundColorSpan(Color.RED), 0, spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append("(").append(spanText).append(")");
            tvMaterialName.setText(spannable);
        }


        //根据剩余限制数量回显本次申请数量
        if (maxApplyNumber != -1) {
            // Case with a limit and a negative remaining amount. For example, limit -500 and
            // applied 5 leave -505. With settled -30, applied 5, billed 8 and no saved quantity,
            // the field shows -30 - min(5, 8) = -35.
            if (maxApplyNumber < -1 && mMaterial.getJSNum() < 0) {
                //如果已经设置数量
                if (mMaterial.getApplyQuantity() != 0) {
                    etCurrentApplyNumber.setText(dFormat.format(mMaterial.getApplyQuantity()));
                } else {
                    //结算数量为负数时，减去已申请数量与开单数量中的较小值
                    double min = getMin(mMaterial.getPhoneNum(), mMaterial.getBillNum());
                    etCurrentApplyNumber.setText(dFormat.format(mMaterial.getJSNum() - min));
                }

            } else {
                // Any other limited case shows the saved quantity, leaving the field empty instead
                // of showing "0" when nothing is saved.
                String quantity = dFormat.format(mMaterial.getApplyQuantity());
                if (mMaterial.getApplyQuantity() == 0) {
                    quantity = null;
                }
                etCurrentApplyNumber.setText(quantity);
            }
        } else if (mListType == -1) {
            if (mMaterial.getApplyQuantity() == 0) {
                etCurrentApplyNumber.setText(null);
            } else {
                etCurrentApplyNumber.setText(dFormat.format(mMaterial.getApplyQuantity()));

            }
        } else {
            // Unlimited in other lists: with no saved quantity the value comes from the settled
            // count. For example, settled 20, applied 5, billed 8 gives 20 - 8 = 12, while settled
            // -10 gives -10 - 5 = -15.
            if (mMaterial.getApplyQuantity() == 0) {
                //结算数量为负数时，减去已申请数量与开单数量中的较小值
                if (mMaterial.getJSNum() < 0) {
                    double min = getMin(mMaterial.getPhoneNum(), mMaterial.getBillNum());
                    etCurrentApplyNumber.setText(dFormat.format(mMaterial.getJSNum() - min));
                } else {
                    //结算数量不为负数时，减去较大值的绝对值
                    double abxMax = getMax(mMaterial.getPhoneNum(), mMaterial.getBillNum());
                    etCurrentApplyNumber.setText(dFormat.format(mMaterial.getJSNum() - abxMax));
                }
            } else {
                etCurrentApplyNumber.setText(dFormat.format(mMaterial.getApplyQuantity()));
            }

        }
        Log.d("error", "error");

        //材料的listtype 不等于-1 时重新计算材料数量
        if (mMaterial.getListType() != -1) {
            //如果限额数量不等于-1
            if (mMaterial.getMaxApplyNum() != -1) {
                //未设置数量时需要计算
                if (mMaterial.getApplyQuantity() == 0) {
                    //把结算数量转换为绝对值
                    double abs = Math.abs(mMaterial.getJSNum());
                    //绝对值-最大发存绝对值
                    double refuel = abs - getAbxMax(mMaterial.getPhoneNum(), mMaterial.getBillNum());
                    //如果限额量小于-1 即 -500
                    if (mMaterial.getMaxApplyNum() < -1) {
                        // This block runs after the branches above and overwrites their value
                        // whenever the material's own list type and raw limit both differ from -1.
                        // For example, settled -30, applied 5, billed -8 gives refuel = 30 - 8 =
                        // 22, shown as -22 when the limit is below -1 and 22 otherwise.
                        etCurrentApplyNumber.setText(dFormat.format(-refuel));
                    } else {
                        //限额量大于-1
                        etCurrentApplyNumber.setText(dFormat.format(refuel));
                    }
                } else {
                    //回显已设置的数量
                    etCurrentApplyNumber.setText(dFormat.format(mMaterial.getApplyQuantity()));
                }
            }
        }


        // Modify mode hides the applied, open-order, settled and limit rows; other modes show all
        // four.
        if (isModify) {
            llApplyCount.setVisibility(View.GONE);//报量提示
            llHasOrder.setVisibility(View.GONE);//开未下
            llJsNum.setVisibility(View.GONE);//结算数量
            llLimit.setVisibility(View.GONE);//限制数量

        } else {
            llApplyCount.setVisibility(View.VISIBLE);//报量提示
            llHasOrder.setVisibility(View.VISIBLE);//开未下
            llJsNum.setVisibility(View.VISIBLE);//结算数量
            llLimit.setVisibility(View.VISIBLE);//限制数量
        }

        Date date;
        if (mMaterial.getRequiredArrivalTime() == null) {
            // A missing date defaults to today outside modify mode and is written back, so the
            // item carries a date even if the picker is never opened.
            date = isModify ? null : Calendar.getInstance().getTime();
        } else {
            date = mMaterial.getRequiredArrivalTime();
        }
        mMaterial.setRequiredArrivalTime(date);
        tvSceneDate.setText(getDateString(date));

        // Setting the text fires the remark watcher, which writes the same value back into the
        // item.
        etRemark.setText(mMaterial.getRemarkToSubmit());
        String spec = TextUtils.isEmpty(mMaterial.getSpec()) ? "" : mMaterial.getSpec();
        spec = !TextUtils.isEmpty(spec) ? String.format(FORMAT_MATERIAL_SPEC, spec)
                : spec;
        tvMaterialSpec.setText(spec);

        // The buy-unit suffix is set only when a unit exists and the buy and sale rates differ.
        if (mMaterial.getBuyUnit() != null && !mMaterial.getBuyUnit().equals("") && mMaterial.getBuyToStockRate() != mMaterial.getSaleToStockRate()) {
            tvBuyUnit.setText("(" + mMaterial.getBuyUnit() + ")");
        }

        String brandCategory = mMaterial.getBrandCategory();
        if (brandCategory == null || brandCategory.equals("")) {
            tvBand.setVisibility(View.GONE);
        } else {
            tvBand.setVisibility(View.VISIBLE);
            tvBand.setText(String.format(FORMAT_MATERIAL_BRAND, brandCategory));
        }


        // The budget line shows the area alone, the remark alone, or both, and is hidden when both
        // are empty.
        if (TextUtils.isEmpty(mMaterial.getBudgetRemark())) {
            if (TextUtils.isEmpty(mMaterial.getArea())) {
                tvBudgetRemark.setVisibility(View.GONE);
            } else {
                tvBudgetRemark.setVisibility(View.VISIBLE);
                tvBudgetRemark.setText("预算区域： " + mMaterial.getArea());
            }
        } else {
            tvBudgetRemark.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mMaterial.getArea())) {
                tvBudgetRemark.setText("预算备注： " + mMaterial.getBudgetRemark());
            } else {
                tvBudgetRemark.setText("预算区域： " + mMaterial.getArea() + " , 预算备注： "
                        + mMaterial.getBudgetRemark());
            }
        }

        // The purchase cycle, in days, is shown only when it is positive.
        if (mMaterial.getPurchaseCycle() > 0) {
            tvPurchase.setVisibility(View.VISIBLE);
            tvPurchase.setText(String.format(FORMAT_MATERIAL_PURCHASE_CYCLE, mMaterial.getPurchaseCycle()));
        } else {
            tvPurchase.setVisibility(View.GONE);
        }

        // Falls back to the sale unit when the material has no unit.
        tvSaleUnit.setText(TextUtils.isEmpty(mMaterial.getUnit()) ? mMaterial.getSaleUnit() : mMaterial.getUnit());

        tvBuyUnit2.setText(mMaterial.getBuyUnit());

    }

    /**
     * Returns the larger magnitude, for example (-9, 4) gives 9.
     */
    public double getAbxMax(double a, double b) {
        if (Math.abs(a) > Math.abs(b)) {
            return Math.abs(a);
        } else {
            return Math.abs(b);
        }

    }

    /**
     * Picks the larger signed value and returns its magnitude, for example (-9, 4) gives 4 and (3,
     * -7) gives 3.
     */
    public double getMax(double a, double b) {
        if (a > b) {
            return Math.abs(a);
        } else {
            return Math.abs(b);
        }

    }

    /**
     * Returns the smaller signed value with its sign kept, for example (5, 8) gives 5.
     */
    public double getMin(double a, double b) {
        if (a < b) {
            return a;
        } else {
            return b;
        }

    }


    /**
     * Dismisses the remove dialog when the row leaves the window, so the dialog is not left
     * showing for a detached row.
     */
    public void onViewDetachedFromWindow() {
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scene_date:
                showSelectDateDialog();
                break;
            case R.id.btn_remove:

                showRemoveDialog();
                break;
            case R.id.btn_ceil:

                // Rounds the buy count up. Without focus the watcher would skip the change, so the
                // field is focused first and the rounded value is stored directly. Setting the
                // text then shows it as a double, for example "2.3" becomes "3.0". Text that
                // cannot be parsed is ignored.
                String buyNumPiece = etApplyBuyNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(buyNumPiece)) {
                    try {
                        float buyNumPieceValue = Float.valueOf(buyNumPiece);

                        // 如果报量件数没有焦点，则获取焦点，并将向上取整后的值赋给material对象
                        if (!etApplyBuyNumber.isFocused()) {
                            etApplyBuyNumber.setFocusable(true);
                            etApplyBuyNumber.setFocusableInTouchMode(true);
                            etApplyBuyNumber.requestFocus();
                            mMaterial.setBuyQuantity(Math.ceil(buyNumPieceValue));
                        }

                        etApplyBuyNumber.setText(String.valueOf(Math.ceil(buyNumPieceValue)));
                    } catch (Exception e) {
                    }
                }

                break;
        }
    }
}
