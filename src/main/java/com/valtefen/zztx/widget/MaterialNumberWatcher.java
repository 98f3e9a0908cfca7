/*
 * Keeps a material's apply quantity in step with text typed into an EditText. afterTextChanged
 * cuts input to four decimals, caps it against a limit that setMaterial derives from the material,
 * and stores the number on the material. When the sale and buy rates differ, it also fills a
 * second EditText with the converted buy quantity. setMaterial must be called first, since input
 * is ignored while no material is set. Corrections go through setText on the watched field, which
 * re-enters afterTextChanged with the corrected text.
 */
package com.valtefen.zztx.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

public class MaterialNumberWatcher implements TextWatcher {

    /**
     * Text that fails this pattern, such as "1.23456" with five fraction digits, is parsed and cut
     * back rather than dropped.
     */
    private Pattern decimalPattern = Pattern.compile("-?[0-9]{0,15}.?[0-9]{0,4}");
    private EditText etCurrentApplyNumber;
    private int mListType;
    private Material mMaterial;
    private EditText etApplyBuyNum;
    private DecimalFormat dFormat = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
    private double maxApplyNumber;
    /**
     * Counts the conversions run so far; the first two (values 0 and 1) convert even while the
     * input field has no focus.
     */
    private int convertCount = 0;
    /**
     * Set when the input was just replaced by the cap, so the re-entrant call from that setText
     * converts regardless of focus.
     */
    private boolean isEqualMaxApplyNum;

    public MaterialNumberWatcher(EditText etCurrentApplyNumber, int listType, EditText etApplyBuyNum) {
        this.etCurrentApplyNumber = etCurrentApplyNumber;
        this.mListType = listType;
        this.etApplyBuyNum = etApplyBuyNum;
    }

    public void setMaterial(Material material) {
        this.mMaterial = material;
        double phoneNum = material.getPhoneNum();
        double billNum = material.getBillNum();
        // the value with the larger absolute amount
        double maxAbs = Math.abs(phoneNum) > Math.abs(billNum) ? phoneNum : billNum;
        double maxApplyNum = mMaterial.getMaxApplyNum();
        maxApplyNumber = maxApplyNum;
        // A maximum of -1 means no cap and is kept as is; otherwise the larger-magnitude of phone
        // and bill is deducted, e.g. max 10, phone 2, bill 4 gives 6.
        if (maxApplyNum != -1) {
            maxApplyNumber = maxApplyNum - maxAbs;
        }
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
        // Empty text is skipped when the quantity is already negative; otherwise it falls through
        // and is stored as 0.
        if (TextUtils.isEmpty(newVal)) {
            if (mMaterial.getApplyQuantity() < 0) {
                return;
            }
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
                // The scale is capped at 4 and rounded down, so "1.23456" becomes "1.2345".
                int scale = bd.scale();
                if (scale > 4) {
                    scale = 4;
                }
                String newValue = bd.setScale(scale, BigDecimal.ROUND_DOWN).toPlainString();
                if (!newVal.equals(newValue)) {
                    etCurrentApplyNumber.setText(newValue);
                    etCurrentApplyNumber.setSelection(newValue.length());
                    return;
                }
            }
        }

        // A lone minus sign is an unfinished number, so the stored quantity waits until digits
        // follow.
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

        if (mListType != -1) {
            // The cap is compared at its four-decimal display value, through BigDecimal rather
            // than raw doubles.
            BigDecimal a = new BigDecimal(dFormat.format(maxApplyNumber));
            BigDecimal b = new BigDecimal(Double.toString(num));
            double maxMinusInput = a.subtract(b).doubleValue();
            // Positive input above the cap becomes the cap, or "0" when the cap is negative; cap 6
            // and input 8 give "6". The re-entrant call then stores the quantity.
            if (maxMinusInput < 0 && num > 0 && mMaterial.getMaxApplyNum() != -1) {
                //用户输入大于最大申领提报最小数量，设置为最大申领提报数量
                if (mMaterial.getMaxApplyNum() != -1) {
                    if (maxApplyNumber >= 0) {//标准库存数量大于0,申领数量设置为最大提报数量
                        newVal = dFormat.format(maxApplyNumber);
                        isEqualMaxApplyNum = true;
                    } else {
                        newVal = "0";//标准库存数量小于0，申领数量设置为0
                    }
                }
                etCurrentApplyNumber.setText(newVal);
                etCurrentApplyNumber.setSelection(etCurrentApplyNumber.getText().length());
                return;
            }

            // For a maximum below -1, input whose magnitude exceeds the cap's is replaced by the
            // cap and processing continues with it; cap -12 and input 15 become -12.
            if (mMaterial.getMaxApplyNum() < -1) {
                double absMin = getAbsMin(mMaterial.getPhoneNum(), mMaterial.getBillNum());
                if (Math.abs(num + absMin) > Math.abs(maxApplyNumber)) {
                    if (Math.abs(num) > Math.abs(maxApplyNumber)) {
                        newVal = dFormat.format(maxApplyNumber);
                        isEqualMaxApplyNum = true;
                        etCurrentApplyNumber.setText(newVal);
                        etCurrentApplyNumber.setSelection(etCurrentApplyNumber.getText().length());
                        num = maxApplyNumber;
                    }
                }

            }
        }

        if (mMaterial.getSaleToStockRate() != mMaterial.getBuyToStockRate()) {   //单位换算
            if ((etCurrentApplyNumber.hasFocus()) || convertCount == 0 || convertCount == 1 || isEqualMaxApplyNum) {
                convertCount++;
                isEqualMaxApplyNum = false;
                // Input 3 with sale rate 10 and buy rate 4 gives 7.5. The buy quantity is parsed
                // back from the formatted text so it matches what is shown.
                double buyNum = num * (mMaterial.getSaleToStockRate() / mMaterial.getBuyToStockRate());
                etApplyBuyNum.setText(dFormat.format(buyNum));
                mMaterial.setBuyQuantity(Double.valueOf(dFormat.format(buyNum)));
            }
        }
        mMaterial.setApplyQuantity(num);

    }

    /**
     * Returns the argument nearer zero, the first on a tie; (-3, 2) gives 2.
     */
    public double getAbsMin(double first, double second) {
        double min = first;
        if (Math.abs(first) > Math.abs(second)) {
            min = second;
        }
        return min;
    }
}
