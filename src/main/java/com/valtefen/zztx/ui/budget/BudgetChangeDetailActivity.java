/*
 * Shows the before and after figures of one budget change item, which arrives as a Parcelable
 * extra through startActivity. onCreate reads the money permission and binds every text view.
 * initData then fills the name, spec, area, unit and quantities for all users, and fills prices,
 * the change amount and both budget totals only for users holding the permission. The budget
 * totals are computed here from price, quantity, standard quantity and upgrade price, using one of
 * three formulas picked by the package code and the upgrade prices, and the matching formula text
 * is shown with them. setQuality and setBudget build a quantity line with a change icon, and a
 * budget from the new values.
 */
package com.valtefen.zztx.ui.budget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BudgetChangeDetail;
import com.android.common.activity.AppBaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BudgetChangeDetailActivity extends AppBaseActivity {
    private BudgetChangeDetail mBudgetChangeDetail;

    /**
     * 金额计算公式
     */
    private TextView tvMaterialExplain;
    /**
     * 品牌标签
     */
    private TextView tvLabelBrand;
    /**
     * 产品品牌
     */
    private TextView tvMaterialBrand;
    /**
     * 产品名称
     */
    private TextView tvMaterialName;
    /**
     * 产品规格
     */
    private TextView tvMaterialSpec;
    /**
     * 变更前单价
     */
    private TextView tvMaterialPrice;
    /**
     * 变更后的单价
     */
    private TextView tvMaterialPriceAfter;
    /**
     * 变更前数量
     */
    private TextView tvMaterialQuality;
    /**
     * 变更后的数量
     */
    private TextView tvMaterialQualityAfter;
    /**
     * 变更前金额
     */
    private TextView tvMaterialBudget;
    /**
     * 变更后的金额
     */
    private TextView tvMaterialBudgetAfter;
    private TextView tvMaterialSpread;
    private TextView tvMaterialNewBudget;
    /**
     * 装饰区
     */
    private TextView tvDecorationArea;
    /**
     * 单位
     */
    private TextView tvUnit;
    /**
     * 变更差额
     */
    private TextView tvChangeAmount;
    /**
     * 原升级单价
     */
    private TextView tvOriginalUpgradePrice;
    /**
     * 最新的升级单价
     */
    private TextView tvNewUpgradePrice;
    /**
     * 原标准数量
     */
    private TextView tvOriginalStandardNum;
    /**
     * 最新标准数量
     */
    private TextView tvNewStandNum;

    private static final String FORMAT_NUMBER_UNIT = "%s(%s)";
    /**
     * The sign is part of the prefix, so values passed in must be non-negative: 150 becomes "+ ¥
     * 150.00".
     */
    private DecimalFormat redMoneyFormat = new DecimalFormat("+ ¥ ,##0.00");
    /**
     * Used with the negated amount, so -80 is shown as "- ¥ 80.00". Formatting -80 directly would
     * put DecimalFormat's own minus in front of the prefix.
     */
    private DecimalFormat grenMoneyFormat = new DecimalFormat("- ¥ ,##0.00");
    /**
     * The quotes keep the prefix literal: 1234.5 becomes "¥ 1,234.50".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("'¥ ',##0.00");
    /**
     * Prints up to four decimals and drops trailing zeros: 2.5 stays "2.5" and 3.0 becomes "3".
     */
    private DecimalFormat qualityFormat = new DecimalFormat("#.####");
    public static final String EXTRA_DETAIL = "detail";

    private ArrayList<String> permissions;
    private boolean hasPermission;


    /**
     * Puts the detail into the intent as a Parcelable under EXTRA_DETAIL, the key initData reads
     * back.
     */
    public static void startActivity(Activity activity, BudgetChangeDetail data) {
        Intent intent = new Intent(activity, BudgetChangeDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL, data);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_budget_change_detail);

        permissions = AppPreference.getAppPreference().getUserPermission();
        // This is the same permission key that BudgetChangeActivity checks.
        hasPermission = permissions.contains("WeiXinApp_BudgetChangeView__IsShowMoney");

        // Views must be bound before initData writes into them.
        initViews();
        initData();
    }

    private void initViews() {
        tvMaterialExplain = (TextView) findViewById(R.id.tv_material_explain);

        /**
         * 产品基本信息
         */

        tvLabelBrand = (TextView) findViewById(R.id.tv_label_brand);
        tvMaterialBrand = (TextView) findViewById(R.id.tv_material_brand);
        tvMaterialName = (TextView) findViewById(R.id.tv_material_name);
        tvMaterialSpec = (TextView) findViewById(R.id.tv_material_spec);
        tvMaterialPrice = (TextView) findViewById(R.id.tv_material_price);
        tvMaterialQuality = (TextView) findViewById(R.id.tv_material_quality);
        tvMaterialBudget = (TextView) findViewById(R.id.tv_material_budget);
        tvMaterialSpread = (TextView) findViewById(R.id.tv_material_spread);
        tvMaterialNewBudget = (TextView) findViewById(R.id.tv_material_new_budget);
        tvDecorationArea = (TextView) findViewById(R.id.tv_decoration_area);
        tvUnit = (TextView) findViewById(R.id.tv_material_unit);
        tvMaterialPriceAfter = (TextView) findViewById(R.id.tv_material_price_after);
        tvMaterialQualityAfter = (TextView) findViewById(R.id.tv_material_quality_after);
        tvOriginalStandardNum = (TextView) findViewById(R.id.tv_original_standard_num);
        tvNewStandNum = (TextView) findViewById(R.id.tv_new_standard_num);
        tvOriginalUpgradePrice = (TextView) findViewById(R.id.tv_original_upgrade_price);
        tvNewUpgradePrice = (TextView) findViewById(R.id.tv_new_upgrade_price);
        tvMaterialBudgetAfter = (TextView) findViewById(R.id.tv_magerial_budget_after);
        tvChangeAmount = (TextView) findViewById(R.id.tv_change_amount);
    }

    private void initData() {
        // A missing extra leaves this null. Both blocks below are then skipped, so every view
        // keeps its layout text.
        mBudgetChangeDetail = (BudgetChangeDetail) getIntent().getParcelableExtra(EXTRA_DETAIL);
        if (mBudgetChangeDetail != null) {
            tvMaterialName.setText(mBudgetChangeDetail.getSourceName());
            tvMaterialSpec.setText(mBudgetChangeDetail.getSourceSpec());
            // Without the permission, every money view is set to empty text, including both budget
            // totals.
            if (hasPermission) {
                tvMaterialPrice.setText(moneyFormat.format(mBudgetChangeDetail.getOriginalPrice()));
                tvMaterialPriceAfter.setText(moneyFormat.format(mBudgetChangeDetail.getPrice()));
                tvOriginalUpgradePrice.setText(moneyFormat.format(mBudgetChangeDetail.getOriginalUpgradePrice()));
                tvNewUpgradePrice.setText(moneyFormat.format(mBudgetChangeDetail.getNewUpgradePrice()));
                // The change amount is coloured by its sign. A positive amount is shown in #ff4c4c
                // with a plus prefix. A negative amount is negated and shown in #24a37e with a
                // minus prefix. Zero is shown in #999999 with the plain format.
                if (mBudgetChangeDetail.getChangeAmount() > 0) {
                    tvChangeAmount.setTextColor(Color.parseColor("#ff4c4c"));
                    tvChangeAmount.setText(redMoneyFormat.format(mBudgetChangeDetail.getChangeAmount()));
                } else if (mBudgetChangeDetail.getChangeAmount() < 0) {
                    tvChangeAmount.setTextColor(Color.parseColor("#24a37e"));
                    tvChangeAmount.setText(grenMoneyFormat.format(-mBudgetChangeDetail.getChangeAmount()));
                } else {
                    tvChangeAmount.setTextColor(Color.parseColor("#999999"));
                    tvChangeAmount.setText(moneyFormat.format(mBudgetChangeDetail.getChangeAmount()));
                }
            } else {

                tvMaterialPrice.setText("");
                tvMaterialPriceAfter.setText("");
                tvOriginalUpgradePrice.setText("");
                tvNewUpgradePrice.setText("");
                tvMaterialBudgetAfter.setText("");
                tvMaterialBudget.setText("");
                tvChangeAmount.setText("");
            }
            mBudgetChangeDetail.getChangeAmount();
            tvDecorationArea.setText(mBudgetChangeDetail.getMasterName());
            tvUnit.setText(mBudgetChangeDetail.getSourceUnit());
            // Quantities are shown whatever the permission, through qualityFormat.
            tvMaterialQuality.setText(qualityFormat.format(mBudgetChangeDetail.getOriginalNum()));
            tvMaterialQualityAfter.setText(qualityFormat.format(mBudgetChangeDetail.getNewNum()));
            tvOriginalStandardNum.setText(qualityFormat.format(mBudgetChangeDetail.getOriginalStandardNum()));
            tvNewStandNum.setText(qualityFormat.format(mBudgetChangeDetail.getNewStandardNum()));


            // A null or empty brand hides both the brand value and its label. Otherwise both are
            // made visible and the value is set.
            if (mBudgetChangeDetail.getBrandCategory() == null ||
                    mBudgetChangeDetail.getBrandCategory().equals("")) {
                tvMaterialBrand.setVisibility(View.GONE);
                tvLabelBrand.setVisibility(View.GONE);
            } else {
                tvLabelBrand.setVisibility(View.VISIBLE);
                tvMaterialBrand.setVisibility(View.VISIBLE);
                tvMaterialBrand.setText(mBudgetChangeDetail.getBrandCategory());
            }
        }
        // The budget totals need the detail, so a null detail stops here.
        if (mBudgetChangeDetail == null) {
            return;
        }
        double mOriginalBudget;
        double mNewBudget;
        String explain;
        // The formula depends on the package code. With no package code, amount = price *
        // quantity, for example 100 * 3 = 300.
        if (mBudgetChangeDetail.getPackageCode() == null) {
            mOriginalBudget = mBudgetChangeDetail.getOriginalPrice() * mBudgetChangeDetail.getOriginalNum();
            mNewBudget = mBudgetChangeDetail.getPrice() * mBudgetChangeDetail.getNewNum();
            explain = "金额=单价 * 数量 ";
        } else {
            // For a package item whose two upgrade prices are both zero, only the quantity above
            // the standard amount is charged: 100 * (5 - 2) = 300.
            if (mBudgetChangeDetail.getOriginalUpgradePrice() == 0 && mBudgetChangeDetail.getNewUpgradePrice() == 0) {
                mOriginalBudget = mBudgetChangeDetail.getOriginalPrice() * (mBudgetChangeDetail.getOriginalNum() - mBudgetChangeDetail.getOriginalStandardNum());
                mNewBudget = mBudgetChangeDetail.getPrice() * (mBudgetChangeDetail.getNewNum() - mBudgetChangeDetail.getNewStandardNum());
                explain = "金额=单价 *（数量 - 标配量）";
            } else {
                // Otherwise the standard amount is also charged, at the upgrade price: 100 * (5 -
                // 2) + 2 * 20 = 340. The original total uses the original price, quantities and
                // upgrade price, and the new total uses the new ones.
                mOriginalBudget = mBudgetChangeDetail.getOriginalPrice() * (mBudgetChangeDetail.getOriginalNum() - mBudgetChangeDetail.getOriginalStandardNum())
                        + mBudgetChangeDetail.getOriginalStandardNum() * mBudgetChangeDetail.getOriginalUpgradePrice();
                mNewBudget = mBudgetChangeDetail.getPrice() * (mBudgetChangeDetail.getNewNum() - mBudgetChangeDetail.getNewStandardNum())
                        + mBudgetChangeDetail.getNewStandardNum() * mBudgetChangeDetail.getNewUpgradePrice();
                explain = "金额=单价 *（数量 - 标配量）+ 标配量 * 升级价";
            }
        }
        // The totals are computed for every user but written only when the permission is held.
        // Otherwise they stay empty from the branch above.
        if (hasPermission) {
            tvMaterialBudget.setText(moneyFormat.format(mOriginalBudget));
            tvMaterialBudgetAfter.setText(moneyFormat.format(mNewBudget));
        }

        // The formula text is shown even without the money permission.
        tvMaterialExplain.setText(explain);
    }

    /**
     * Builds a quantity line from the change between the original and new quantity. When the
     * quantity changed, a "$" placeholder at index 0 is covered by an add or reduce icon, followed
     * by the absolute change, four spaces and the new quantity; for example, going from 3 to 5
     * gives the add icon, "2    5". With no change, only the new quantity is shown, in the reduce
     * colour.
     */
    private void setQuality() {
        double originalNum = mBudgetChangeDetail.getOriginalNum();
        double newNum = mBudgetChangeDetail.getNewNum();
        double deltaNum = newNum - originalNum;

        //设置数量显示
        SpannableStringBuilder subject = new SpannableStringBuilder();
        // This default colour is the one a zero change keeps.
        int numTextColor = getResources().getColor(R.color.budget_change_reduce);
        if (deltaNum > 0) {
            //数量增加，显示加号
            numTextColor = getResources().getColor(R.color.budget_change_add);
            subject.append("$");

            ImageSpan span = new ImageSpan(this, R.drawable.ic_budget_change_add,
                    ImageSpan.ALIGN_BASELINE);

            // The span covers only the single placeholder character, so the icon replaces the "$"
            // and nothing else.
            subject.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subject.append(qualityFormat.format(Math.abs(deltaNum)));
            subject.append("    ");
        } else if (deltaNum < 0) {
            //数量减少，显示减号
            numTextColor = getResources().getColor(R.color.budget_change_reduce);
            subject.append("$");

            ImageSpan span = new ImageSpan(this, R.drawable.ic_budget_change_reduce,
                    ImageSpan.ALIGN_BASELINE);

            subject.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            subject.append(qualityFormat.format(Math.abs(deltaNum)));
            subject.append("    ");
        }
        // The new quantity always ends the line, even when nothing changed.
        subject.append(qualityFormat.format(newNum));


        tvMaterialQuality.setText(subject);
        tvMaterialQuality.setTextColor(numTextColor);
        // The budget view takes the same colour as the quantity, so both show the direction of the
        // change.
        tvMaterialBudget.setTextColor(numTextColor);
    }

    /**
     * Computes the budget from the new values only: new quantity * new price, for example 4 * 25.5
     * = 102. Without the permission, the view is emptied instead.
     */
    private void setBudget() {
        double budget = mBudgetChangeDetail.getNewNum() * mBudgetChangeDetail.getPrice();
        if (hasPermission) {
            tvMaterialBudget.setText(moneyFormat.format(budget));
        } else {
            tvMaterialBudget.setText("");
        }

    }


}
