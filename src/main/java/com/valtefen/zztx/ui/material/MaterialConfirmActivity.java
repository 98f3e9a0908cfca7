/*
 * Lets the user confirm one material order line, either partly, by entering a confirmed quantity,
 * or in full. onCreate reads the parcelable order detail and an int state from the launching
 * intent; initView then fills the read-only quantities and picks the layout for that state. In the
 * partial state, initData links the confirm-quantity field with a purchase-unit quantity field and
 * a round-up button. Choosing any menu item other than home returns the detail, the trimmed remark
 * and, in the partial state, the validated quantity to the caller. The list-view callbacks this
 * class implements have empty bodies.
 */
package com.valtefen.zztx.ui.material;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.ui.view.IMaterialOrderDetailListView;
import com.valtefen.zztx.util.StringUtils;
import com.valtefen.zztx.widget.MaterialOrderDetailNumberWatcher;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class MaterialConfirmActivity extends AppBaseActivity implements IMaterialOrderDetailListView, View.OnClickListener {

    /**
     * Values the caller sends in the "state" extra: partial confirmation shows the quantity entry
     * rows, full confirmation hides them.
     */
    public static final int STATE_PART_CONFIRM = 1;//部分确认
    public static final int STATE_ALL_CONFIRM = 2;//全部确认
    private MaterialOrderDetail mOrderDetail;
    /**
     * Stays -1 when the extra is missing, and neither state then matches: initView leaves the rows
     * as the layout has them, and the menu neither sets a result nor finishes.
     */
    private int state = -1;
    private TextView tvQuantity;
    private TextView tvConfirmCount;
    private TextView tvBuyCount;
    private LinearLayout llConfirmNumber;
    private LinearLayout llApplyBuyNumger;
    private View lineUnderConfirmNumber;
    private View lineUnderCount;
    private EditText etConfrimNumber;
    private EditText etApplyBuyNumber;
    private LinearLayout llCount;
    private EditText etReamrk;
    private Button btnCeil;
    /**
     * Created only in the partial state, by initData; it gets both quantity fields and the order
     * detail.
     */
    private MaterialOrderDetailNumberWatcher mNumberWatcher;
    private TextView tvSaleUnit;
    private TextView tvBuyUnit;
    /**
     * Prints at most four decimals and drops trailing zeros, so 2.50000 shows as "2.5". It uses
     * the default locale's symbols, so the decimal separator can differ from the one in the input
     * fields.
     */
    private DecimalFormat dFormat = new DecimalFormat("#.####");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_material_confirm);
        Intent intent = getIntent();
        // initView reads this detail without a null check, so the caller must always supply
        // "orderDetail".
        mOrderDetail = intent.getParcelableExtra("orderDetail");
        state = intent.getIntExtra("state", -1);
        initView();
    }

    private void initView() {
        tvBuyCount = (TextView) findViewById(R.id.tv_buy_count);
        tvSaleUnit = (TextView) findViewById(R.id.tv_sale_unit);
        tvBuyUnit = (TextView) findViewById(R.id.tv_buy_nuit);
        etApplyBuyNumber = (EditText) findViewById(R.id.et_apply_buy_number);
        llApplyBuyNumger = (LinearLayout) findViewById(R.id.ll_apply_buy_count);
        llCount = (LinearLayout) findViewById(R.id.ll_count);
        tvQuantity = (TextView) findViewById(R.id.tv_quantity);
        tvConfirmCount = (TextView) findViewById(R.id.tv_confirm_count);
        lineUnderCount = findViewById(R.id.line_under_count);
        btnCeil = (Button) findViewById(R.id.btn_ceil);
        etReamrk = (EditText) findViewById(R.id.et_remark);
        etConfrimNumber = (EditText) findViewById(R.id.et_confirm_number);
        lineUnderConfirmNumber = findViewById(R.id.line_under_confirm_number);
        llConfirmNumber = (LinearLayout) findViewById(R.id.ll_confirm_number);

        // Pre-fills a remark already stored on the detail, so reopening the screen keeps it.
        if (!TextUtils.isEmpty(mOrderDetail.getWorkCheckedRemark())) {
            etReamrk.setText(mOrderDetail.getWorkCheckedRemark());
        }

        // Each line is the formatted amount, two spaces, then its unit; a sale quantity of 3.0
        // shows as "3" followed by the sale unit.
        tvQuantity.setText(dFormat.format(mOrderDetail.getSaleNum()) + "  " + mOrderDetail.getSaleUnit());
        tvConfirmCount.setText(dFormat.format(mOrderDetail.getWorkerCheckedNum()) + "  " + mOrderDetail.getSaleUnit());
        tvBuyCount.setText(dFormat.format(mOrderDetail.getBuyNum()) + "  " + mOrderDetail.getBuyUnit());
        switch (state) {
            case STATE_PART_CONFIRM:
                llConfirmNumber.setVisibility(View.VISIBLE);
                lineUnderConfirmNumber.setVisibility(View.VISIBLE);
                lineUnderCount.setVisibility(View.VISIBLE);
                llApplyBuyNumger.setVisibility(View.VISIBLE);
                tvBuyUnit.setText(mOrderDetail.getBuyUnit());
                tvSaleUnit.setText(mOrderDetail.getSaleUnit());
                // Only the partial state wires the watchers and the round-up button; in the full
                // state they are never created.
                initData();
                break;
            case STATE_ALL_CONFIRM:
                llConfirmNumber.setVisibility(View.GONE);
                lineUnderConfirmNumber.setVisibility(View.GONE);
                lineUnderCount.setVisibility(View.GONE);
                llApplyBuyNumger.setVisibility(View.GONE);
                break;
        }
    }

    private void initData() {
        // The watcher is also stored as the confirm field's tag so it can be fetched back from the
        // view itself.
        mNumberWatcher = new MaterialOrderDetailNumberWatcher(etConfrimNumber, etApplyBuyNumber);
        etConfrimNumber.addTextChangedListener(mNumberWatcher);
        etConfrimNumber.setTag(mNumberWatcher);
        btnCeil.setOnClickListener(this);
        mNumberWatcher.setMaterial(mOrderDetail);
        // Reverse direction: typing a quantity in purchase units recalculates the confirmed
        // quantity in sale units.
        etApplyBuyNumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            public void afterTextChanged(Editable s) {
                // Reacts only while this field has focus, so text written into it from elsewhere
                // while unfocused does not rewrite the confirm field.
                if (etApplyBuyNumber.hasFocus()) {
                    String buyNumberStr = s.toString();
                    double buyNumber;
                    try {
                        // Empty text counts as 0; text that doesn't parse returns early and leaves
                        // the confirm field as it was.
                        buyNumber = StringUtils.isNullOrEmpty(buyNumberStr) ? 0 : Double.valueOf(buyNumberStr);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double BSRate = mOrderDetail.getBuyToStockRate();
                    double SSRate = mOrderDetail.getSaleToStockRate();
                    // Converts purchase units to sale units through the stock unit. With a buy
                    // quantity of 2, a buy-to-stock rate of 10 and a sale-to-stock rate of 5, the
                    // result is 2 × (10 / 5) = 4.
                    double confirmNumber = buyNumber * (BSRate / SSRate);
                    // US symbols keep '.' as the separator, so Double.valueOf can parse the text
                    // later in isRightNumber. For example, 4.123456 is written as "4.1235".
                    DecimalFormat dFormat = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
                    etConfrimNumber.setText(dFormat.format(confirmNumber));
                }
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ok, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes to the base class, so it leaves without setting a result.
        if (item.getItemId() == android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        Intent intent = new Intent();
        intent.putExtra("orderDetail", mOrderDetail);
        intent.putExtra("remark", etReamrk.getText().toString().trim());
        switch (state) {
            case STATE_PART_CONFIRM:
                // In the partial state the screen closes only when validation passes; otherwise
                // isRightNumber has shown a toast and the user stays on the screen.
                if (isRightNumber()) {
                    intent.putExtra("confirmNumber", Double.valueOf(etConfrimNumber.getText().toString()));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case STATE_ALL_CONFIRM:
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
        // The base result is returned even after finish() has been called.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the confirm text in order: it must not be empty or a lone "-", it must parse, it must
     * not be zero, and its sign and size must fit the remaining quantity. The first failing check
     * shows a toast and the method returns false.
     */
    private boolean isRightNumber() {
        String confrimNumberStr = etConfrimNumber.getText().toString();
        if (StringUtils.isNullOrEmpty(confrimNumberStr) || TextUtils.equals(confrimNumberStr, "-")) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.hint_please_input_confirm_number));
            return false;
        }

        double confrimNumber;
        try {
            confrimNumber = Double.valueOf(confrimNumberStr);
        } catch (NumberFormatException e) {
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.hint_please_input_confirm_number));
            return false;
        }

        if(confrimNumber == 0){
            ToastUtil.showShortToast(getApplicationContext(), getString(R.string.hint_please_input_confirm_number));
            return false;
        }

        double saleNum = mOrderDetail.getSaleNum();
        // The remaining quantity is sale minus already-confirmed. It is rounded half-up to four
        // decimals so binary noise such as 0.30000000000000004 compares as 0.3. For example, 5 −
        // 1.2 gives 3.8.
        double currentNum = mOrderDetail.getSaleNum() - mOrderDetail.getWorkerCheckedNum();//最大申请量;
        BigDecimal bd = new BigDecimal(currentNum);
        currentNum = bd.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
        // A positive sale quantity allows 0 < x ≤ remaining. With a sale of 5 and 2 already
        // confirmed, 3 passes and 3.5 is rejected.
        if (saleNum > 0) {
            if (confrimNumber < 0) {
                ToastUtil.showShortToast(getApplicationContext(), "最大可确认量" + mOrderDetail.getSaleNum() + "，不允许输入负数");
                return false;
            }
            if (confrimNumber > currentNum) {
                ToastUtil.showShortToast(getApplicationContext(), "不能超过最大可确认量" + currentNum);
                return false;
            }
        }

        // A negative sale quantity allows remaining ≤ x < 0. With a sale of −5 and −2 confirmed,
        // the remaining is −3: −1 passes, while −4 and 1 are rejected. A sale quantity of exactly
        // 0 skips both range checks.
        if (saleNum < 0) {
            if (confrimNumber > 0) {
                ToastUtil.showShortToast(getApplicationContext(), "最大可确认量" + currentNum + "，不允许输入正数");
                return false;
            }
            if (confrimNumber < currentNum) {
                ToastUtil.showShortToast(getApplicationContext(), "申请量，请输入" + currentNum + "到0之间的数");
                return false;
            }
            if (currentNum - confrimNumber > 0) {
                ToastUtil.showShortToast(getApplicationContext(), "申请量，请输入" + currentNum + "到0之间的数");
                return false;
            }
        }

        return true;
    }

    /**
     * This screen does nothing with these view callbacks.
     */
    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showProgressDialog(boolean show) {

    }

    @Override
    public void handlerConfirmSuccess(ArrayList<MaterialOrderDetail> list) {

    }

    @Override
    public void handlerConfirmFailed(String msg) {

    }

    @Override
    public void handlerOneKeyConfirmSuccess(ArrayList<MaterialOrderDetail> data) {

    }

    @Override
    public void handlerOneKeyConfirmFailed(String msg) {

    }

    @Override
    public void handlerResetAllSuccess(ArrayList<MaterialOrderDetail> data) {

    }

    @Override
    public void handlerResetAllFailed(String msg) {

    }

    @Override
    public void handlerLoadDetailList(ArrayList<MaterialOrderDetail> data) {

    }

    @Override
    public void handlerLoadDetailListFailed(String msg) {

    }

    /**
     * The round-up button rounds the purchase quantity up to a whole number, so "2.3" becomes
     * "3.0".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ceil:
                String value = etApplyBuyNumber.getText().toString().trim();
                // An empty field makes the button do nothing.
                if (TextUtils.isEmpty(value)) {
                    break;
                }
                try {
                    float count = Float.valueOf(value);
                    double bUnitValue = Math.ceil(count);//向上取整
                    // Focus is given to the purchase field first, because its watcher acts only
                    // while that field is focused; the rounded value therefore also recalculates
                    // the confirm quantity.
                    if (!etApplyBuyNumber.isFocused()) {
                        etApplyBuyNumber.setFocusable(true);
                        etApplyBuyNumber.setFocusableInTouchMode(true);
                        etApplyBuyNumber.requestFocus();
                    }
                    etApplyBuyNumber.setText(String.valueOf(bUnitValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
