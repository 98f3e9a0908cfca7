/*
 * Caps and converts a typed quantity for an order detail line, using the sold quantity minus what
 * the worker has already checked as the limit. afterTextChanged cuts input to four decimals,
 * replaces over-limit input by re-setting the text, and writes the converted buy quantity into the
 * second field. It does nothing on empty text and stores nothing back on the detail. setMaterial
 * has to be called first, otherwise input is ignored.
 */
package com.valtefen.zztx.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

public class MaterialOrderDetailNumberWatcher implements TextWatcher {

    private Pattern decimalPattern = Pattern.compile("-?[0-9]{0,15}.?[0-9]{0,4}");
    private EditText etCurrentApplyNumber;
    private MaterialOrderDetail mMaterial;
    private EditText etApplyBuyNum;
    private DecimalFormat dFormat = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
    private double maxApplyNumber;
    private int convertCount = 0;
    private boolean isEqualMaxApplyNum;

    public MaterialOrderDetailNumberWatcher(EditText etCurrentApplyNumber, EditText etApplyBuyNum) {
        this.etCurrentApplyNumber = etCurrentApplyNumber;
        this.etApplyBuyNum = etApplyBuyNum;
    }

    public void setMaterial(MaterialOrderDetail material) {
        this.mMaterial = material;
        double saleNum = material.getSaleNum();
        double checkedNum = material.getWorkerCheckedNum();
        // Sold 10 and checked 7.5 leave 2.5; the result is negative when more was checked than
        // sold.
        maxApplyNumber = saleNum - checkedNum;              //计算可提报数量
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.d("debug", "debug");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("debug", "debug");
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mMaterial == null) {
            return;
        }
        String newVal = s.toString();
        if (TextUtils.isEmpty(newVal)) {
            // Empty text stops here, so no conversion runs and the buy field keeps its value.
            return;
        }
        if (!decimalPattern.matcher(newVal).matches()) {
            if (newVal.length() > 0) {
                String usedVal = TextUtils.isEmpty(newVal) ? "0" : newVal;
                BigDecimal bd;
                try {
                    bd = new BigDecimal(usedVal);
                } catch (NumberFormatException e) {
                    return;
                }
                int scale = bd.scale();
                if (scale > 4) {
                    scale = 4;
                }
                // Truncation toward zero to at most four places, e.g. "2.123456" becomes "2.1234";
                // the re-set text re-enters this method.
                String newValue = bd.setScale(scale, BigDecimal.ROUND_DOWN).toPlainString();
                if (!newVal.equals(newValue)) {
                    etCurrentApplyNumber.setText(newValue);
                    etCurrentApplyNumber.setSelection(newValue.length());
                    return;
                }
            }
        }

        if (newVal.equals("-")) {
            return;
        }

        double num = 0;
        try {
            if (StringUtils.isNullOrEmpty(newVal)) {
                num = 0;
            } else {
                num = Double.valueOf(newVal);
            }
        } catch (NumberFormatException e) {
            return;
        }

        BigDecimal a = new BigDecimal(dFormat.format(maxApplyNumber));
        BigDecimal b = new BigDecimal(Double.toString(num));
        double maxMinusInput = a.subtract(b).doubleValue();
        // Any positive input above the limit is replaced, e.g. limit 2.5 and input 3 become "2.5".
        // The flag makes the re-entrant call convert even without focus.
        if (maxMinusInput < 0 && num > 0) {
            //用户输入大于最大申领提报最小数量，设置为最大申领提报数量
            if (maxApplyNumber >= 0) {//标准库存数量大于0,申领数量设置为最大提报数量
                newVal = dFormat.format(maxApplyNumber);
                isEqualMaxApplyNum = true;
            } else {
                newVal = "0";//标准库存数量小于0，申领数量设置为0
            }
            etCurrentApplyNumber.setText(newVal);
            etCurrentApplyNumber.setSelection(etCurrentApplyNumber.getText().length());
            return;
        }

        //单位换算
        if ((etCurrentApplyNumber.hasFocus()) || convertCount == 0 || convertCount == 1 || isEqualMaxApplyNum) {
            convertCount++;
            isEqualMaxApplyNum = false;
            double buyNum = num * (mMaterial.getSaleToStockRate() / mMaterial.getBuyToStockRate());
            etApplyBuyNum.setText(dFormat.format(buyNum));
        }

    }

    /**
     * Returns the argument nearer zero, the first on a tie.
     */
    public double getAbsMin(double first, double second) {
        double min = first;
        if (Math.abs(first) > Math.abs(second)) {
            min = second;
        }
        return min;
    }
}
