/*
 * Shows one budget line item passed in through an intent extra: name, spec, unit, area, brand, the
 * YS and JS price, quantity, standard quantity and amount, and upgrade prices when the item is
 * upgraded. startActivity packs the item, and onCreate reads the user's permission list before
 * calling initViews and then initData. initData fills every view and then blanks the money fields
 * when the "WeiXinApp_BudgetView_IsShowMoney" permission is absent. onResume later resizes the
 * description and remark text from the screen width.
 */
package com.valtefen.zztx.ui.budget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BudgetDetail;
import com.valtefen.zztx.util.DensityUtil;
import com.android.common.activity.AppBaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BudgetDetailActivity extends AppBaseActivity {
    /**
     * Key shared by startActivity, which writes the extra, and initData, which reads it back.
     */
    public static final String EXTRA_BUDGET_DETAIL = "budgetDetail";
    private BudgetDetail mBudgetDetail;
    /**
     * Always two decimals, so 12.5 shows as "¥ 12.50"; qualityFormat keeps up to four decimals and
     * drops trailing zeros, so 3.50 shows as "3.5" and 2.0 as "2".
     */
    private DecimalFormat moneyFormat = new DecimalFormat("¥ 0.00");
    private DecimalFormat qualityFormat = new DecimalFormat("#.####");
    private TextView tvMaterialName;
    private TextView tvMaterialSpec;
    private TextView tvMaterialPrice;
    private TextView tvMaterialQuality;
    private TextView tvMaterialBudget;
    private TextView tvMaterialDetailTechOrAtt;
    private TextView tvMaterialRemark;
    private TextView tvMaterialExplain;
    private TextView tvLeftColumn;
    private TextView tvArea;
    private TextView tvMaterialUnit;
    private TextView tvMaterialBrand;
    private View view;
    private LinearLayout llRemark;
    private LinearLayout llExpalin;
    private LinearLayout llBrand;
    private TextView tvStandardNum;
    private LinearLayout llUpgradePrice;
    private TextView tvUpgradePrice;
    private View viewAboveJsUpgradePrice;
    private LinearLayout llJSUpgradePrice;
    private TextView tvMaterialJSPrice;
    private TextView tvMaterialJSQuality;
    private TextView tvJSStandardNum;
    private TextView tvJSUpgradePrice;
    private TextView tvMaterialJSBudget;
    /**
     * Set once in onCreate; when false, the last step of initData clears the six money views after
     * they have been filled.
     */
    private boolean hasPersmission;
    private ArrayList<String> permissions;

    /**
     * BudgetDetail must be Parcelable, because initData reads it back with getParcelableExtra.
     */
    public static void startActivity(Activity activity, BudgetDetail budgetDetail) {
        Intent intent = new Intent(activity, BudgetDetailActivity.class);
        intent.putExtra(EXTRA_BUDGET_DETAIL, budgetDetail);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_budget_detail);
        // This must run before initData, whose final step depends on hasPersmission; the
        // preference must return a non-null list or contains throws.
        this.permissions=AppPreference.getAppPreference().getUserPermission();
        this.hasPersmission = permissions.contains("WeiXinApp_BudgetView_IsShowMoney");
        // initViews has to come first, since initData writes into the views it looks up.
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 根据屏幕宽度调整说明和备注的宽度
        int width = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        int measureWidth = tvLeftColumn.getWidth();
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int px = DensityUtil.dip2px(this, 15);
        // Measuring with UNSPECIFIED specs gives the label's natural size even if no layout pass
        // has run yet; for example, a 1080 px screen, a measured height of 60 and 15dp = 45 px at
        // 3x density give newWidth 975.
        tvLeftColumn.measure(widthSpec, heightSpec);
        int height = tvLeftColumn.getMeasuredHeight();
        int newWidth = width - height - px;
        // Both text columns get the same width, so the explanation and the remark line up.
        tvMaterialDetailTechOrAtt.getLayoutParams().width = newWidth;
        tvMaterialRemark.getLayoutParams().width = newWidth;
    }

    private void initViews() {
        viewAboveJsUpgradePrice = findViewById(R.id.view_above_js_upgrade_price);
        llJSUpgradePrice = findViewById(R.id.ll_js_upgrade_price);
        llRemark = findViewById(R.id.ll_remark);
        llExpalin = findViewById(R.id.ll_explain);
        view = findViewById(R.id.view);
        tvMaterialExplain = findViewById(R.id.tv_material_explain);
        llBrand = findViewById(R.id.ll_brand);
        tvMaterialBrand = findViewById(R.id.tv_material_brand);
        tvMaterialName = findViewById(R.id.tv_material_name);
        tvMaterialSpec = findViewById(R.id.tv_material_spec);
        tvMaterialPrice = findViewById(R.id.tv_material_price);
        tvMaterialQuality = findViewById(R.id.tv_material_quality);
        tvMaterialBudget = findViewById(R.id.tv_material_budget);
        tvLeftColumn = findViewById(R.id.tv_left_column);
        tvMaterialDetailTechOrAtt = findViewById(R.id.tv_material_detail_tech_or_att);
        tvMaterialRemark = findViewById(R.id.tv_material_remark);
        tvArea = findViewById(R.id.tv_area);
        llUpgradePrice = findViewById(R.id.ll_upgrade_price);
        tvMaterialUnit = findViewById(R.id.tv_material_unit);
        tvUpgradePrice = findViewById(R.id.tv_material_sj_price);
        tvStandardNum = findViewById(R.id.tv_material_stand_amount);

        tvMaterialJSPrice = findViewById(R.id.tv_js_material_price);
        tvMaterialJSQuality = findViewById(R.id.tv_js_material_quality);
        tvJSStandardNum = findViewById(R.id.tv_js_material_stand_amount);
        tvJSUpgradePrice = findViewById(R.id.tv_js_material_upgrade_price);
        tvMaterialJSBudget = findViewById(R.id.tv_js_material_budget);


    }

    /**
     * If the extra is missing, every field is skipped, but the explanation is still set to "" and
     * the money views are still cleared below.
     */
    private void initData() {
        mBudgetDetail = getIntent().getParcelableExtra(EXTRA_BUDGET_DETAIL);
        if (mBudgetDetail != null) {
            tvMaterialName.setText(mBudgetDetail.getSourceName());
            tvMaterialSpec.setText(mBudgetDetail.getSourceSpec());
            tvMaterialPrice.setText(moneyFormat.format(mBudgetDetail.getComprePrice()));
            tvMaterialBudget.setText(moneyFormat.format(mBudgetDetail.getYSCompreMoney()));

            tvMaterialJSPrice.setText(moneyFormat.format(mBudgetDetail.getJSComprePrice()));
            tvMaterialJSQuality.setText(qualityFormat.format(mBudgetDetail.getJSBudNum()));
            tvJSStandardNum.setText(qualityFormat.format(mBudgetDetail.getJSStandardNum()));
            tvMaterialJSBudget.setText(moneyFormat.format(mBudgetDetail.getJSCompreMoney()));
            tvArea.setText(mBudgetDetail.getArea());

            // Both branches produce the same formatted YS quantity; the unit itself is shown
            // separately in tvMaterialUnit.
            if (TextUtils.isEmpty(mBudgetDetail.getSourceUnit())) {
                tvMaterialQuality.setText(qualityFormat.format(mBudgetDetail.getYSBudNum()));
            } else {
                tvMaterialQuality.setText(String.format("%s", qualityFormat.format(mBudgetDetail.getYSBudNum())));
            }
            // Type 0 labels the column "工艺说明" (process notes) and shows the technical text, and
            // type 1 labels it "注意事项" (precautions) and shows the attention matter; any other type
            // leaves the label and text as the layout defines them.
            if (mBudgetDetail.getDetailType() == 0) {
                tvLeftColumn.setText("工艺说明");
                tvMaterialDetailTechOrAtt.setText(mBudgetDetail.getTechnical());
            } else if (mBudgetDetail.getDetailType() == 1) {
                tvLeftColumn.setText("注意事项");
                tvMaterialDetailTechOrAtt.setText(mBudgetDetail.getAttentionMatter());
            }

            tvMaterialRemark.setText(mBudgetDetail.getRemark());
            // The three upgrade views are shown or hidden together, so the divider never appears
            // without its row.
            if (mBudgetDetail.isUpgraded()) {
                llUpgradePrice.setVisibility(View.VISIBLE);
                llJSUpgradePrice.setVisibility(View.VISIBLE);
                viewAboveJsUpgradePrice.setVisibility(View.VISIBLE);
                tvJSUpgradePrice.setText(moneyFormat.format(mBudgetDetail.getJSUpgradePrice()));
                tvUpgradePrice.setText(moneyFormat.format(mBudgetDetail.getUpgradePrice()));
            } else {
                llUpgradePrice.setVisibility(View.GONE);
                llJSUpgradePrice.setVisibility(View.GONE);
                viewAboveJsUpgradePrice.setVisibility(View.GONE);
            }

            tvStandardNum.setText(qualityFormat.format(mBudgetDetail.getStandardNum()));
            tvMaterialUnit.setText(mBudgetDetail.getSourceUnit());
            // The brand row is hidden when the brand is null or empty.
            if (TextUtils.isEmpty(mBudgetDetail.getSourceBrandCategory())) {
                llBrand.setVisibility(View.GONE);
            } else {
                llBrand.setVisibility(View.VISIBLE);
                tvMaterialBrand.setText(mBudgetDetail.getSourceBrandCategory());
            }
            // Type 2 hides the explanation, the remark and the divider; other types keep the
            // layout's default visibility.
            if (mBudgetDetail.getDetailType() == 2) {
                llExpalin.setVisibility(View.GONE);
                llRemark.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }

        }

        // The formula text depends on upgrade and package code: upgraded with a code gives
        // price*(qty−standard)+standard*upgrade price, for example 10*(5−2)+2*3 = 36; upgraded
        // without a code gives no text; otherwise it is price*qty without a code and
        // price*(qty−standard) with one. This text is for display only.
        String explain = "";
        if (mBudgetDetail != null && mBudgetDetail.isUpgraded()) {
            if (mBudgetDetail.getPackageCode() == null || mBudgetDetail.getPackageCode().equals("")) {
                explain = "";
            } else {
                explain = "金额=单价 *（数量 - 标配量）+ 标配量 * 升级价";
            }

        } else if (mBudgetDetail != null) {
            if (mBudgetDetail.getPackageCode() == null || mBudgetDetail.getPackageCode().equals("")) {
                explain = "金额=单价 * 数量 ";
            } else {
                explain = "金额=单价 *（数量 - 标配量）";
            }
        }

        tvMaterialExplain.setText(explain);
        // This runs after all filling so that it overwrites the values; the quantity and
        // standard-quantity fields stay visible.
        if(!hasPersmission){
            tvMaterialPrice.setText("");
            tvMaterialBudget.setText("");
            tvUpgradePrice.setText("");
            tvMaterialJSPrice.setText("");
            tvJSUpgradePrice.setText("");
            tvMaterialJSBudget.setText("");
        }
    }
}
