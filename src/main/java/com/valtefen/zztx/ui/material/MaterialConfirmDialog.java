/*
 * Dialog that asks for a confirmed quantity for one order line or, in the full-confirm state, only
 * asks the user to agree to confirm the whole remaining quantity. newInstance packs the detail and
 * state into the arguments, onCreate reads them back, and onCreateDialog builds either a message
 * or the input layout. onStart installs the OK handler once; the handler validates the input with
 * the same rules as MaterialConfirmActivity, passes the result to the host activity's
 * onConfirmNumber and dismisses. The host must be a MaterialOrderDetailListActivity.
 */
package com.valtefen.zztx.ui.material;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.util.StringUtils;
import com.valtefen.zztx.widget.MaterialNumberFilter;
import com.android.common.util.ToastUtil;

import java.math.BigDecimal;

public class MaterialConfirmDialog extends DialogFragment {
    private static final String KEY_STATE = "state";
    public static final int STATE_UNCONFIRMED = 0;
    public static final int STATE_PART_CONFIRM = 1;//部分确认
    public static final int STATE_ALL_CONFIRM = 2;//全部确认
    private EditText etConfirmNumber;
    /**
     * onStart runs again each time the fragment restarts, so this flag keeps the button handler
     * and field setup to the first call.
     */
    private boolean isInit = false;
    private int state;//是否已经确认
    private MaterialOrderDetailListActivity mActivity;
    private MaterialOrderDetail mDetail;

    public static MaterialConfirmDialog newInstance(MaterialOrderDetail detail, int state) {
        Bundle args = new Bundle();
        args.putParcelable("data", detail);
        args.putInt(KEY_STATE, state);
        MaterialConfirmDialog dialog = new MaterialConfirmDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the dialog is attached to any other activity.
        mActivity = (MaterialOrderDetailListActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        state = getArguments().getInt(KEY_STATE);
        mDetail = (MaterialOrderDetail) getArguments().getParcelable("data");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        if (state == STATE_ALL_CONFIRM) {
            // A null field tells the OK handler to confirm the full remaining quantity instead of
            // reading input.
            etConfirmNumber = null;
            builder.setMessage("确定执行全部确认?");
        } else {
            builder.setView(R.layout.dialog_material_confirm);
        }
        // The builder gets no listener for OK because onStart replaces the button's own click
        // handler. The dialog then closes only when that handler calls dismiss(), so invalid input
        // keeps it open.
        builder.setTitle("材料确认")
                .setPositiveButton(R.string.btn_ok, null)
                .setNegativeButton(R.string.btn_cancel, null);
        return builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInit) return;
        isInit = true;
        // getButton needs the dialog to be shown, and it is by the time super.onStart() returns.
        AlertDialog alertDialog = (AlertDialog) getDialog();
        alertDialog.getButton(Dialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double confrimNumber;
                if (etConfirmNumber == null) {
                    // In full confirmation the quantity is the unrounded remainder; a sale of 5
                    // with 2 confirmed sends 3.
                    confrimNumber = mDetail.getSaleNum() - mDetail.getWorkerCheckedNum();
                } else {
                    String confrimNumberStr = etConfirmNumber.getText().toString();
                    if (StringUtils.isNullOrEmpty(confrimNumberStr) || TextUtils.equals(confrimNumberStr, "-")) {
                        ToastUtil.showShortToast(getContext(), getString(R.string.hint_please_input_confirm_number));
                        return;
                    }

                    try {
                        confrimNumber = Double.valueOf(confrimNumberStr);
                    } catch (NumberFormatException e) {
                        ToastUtil.showShortToast(getContext(), getString(R.string.hint_please_input_confirm_number));
                        return;
                    }
                    if(confrimNumber == 0){
                        ToastUtil.showShortToast(getContext(), getString(R.string.hint_please_input_confirm_number));
                        return;
                    }
                    double saleNum = mDetail.getSaleNum();
                    // The remainder is rounded half-up to four decimals before the range checks.
                    double currentNum = mDetail.getSaleNum() - mDetail.getWorkerCheckedNum();//最大申请量;
                    BigDecimal bd = new BigDecimal(currentNum);
                    currentNum = bd.setScale(4, BigDecimal.ROUND_HALF_UP).doubleValue();
                    // Same ranges as the activity: 0 < x ≤ remaining for a positive sale, and
                    // remaining ≤ x < 0 for a negative one.
                    if (saleNum > 0) {
                        if (confrimNumber < 0) {
                            ToastUtil.showShortToast(getContext(), "最大可确认量" + mDetail.getSaleNum() + "，不允许输入负数");
                            return;
                        }
                        if (confrimNumber > currentNum) {
                            ToastUtil.showShortToast(getContext(), "不能超过最大可确认量" + currentNum);
                            return;
                        }
                    }

                    if (saleNum < 0) {
                        if (confrimNumber > 0) {
                            ToastUtil.showShortToast(getContext(), "最大可确认量" + currentNum + "，不允许输入正数");
                            return;
                        }
                        if (confrimNumber < currentNum) {
                            ToastUtil.showShortToast(getContext(), "申请量，请输入" + currentNum + "到0之间的数");
                            return;
                        }
                        if (currentNum - confrimNumber > 0) {
                            ToastUtil.showShortToast(getContext(), "申请量，请输入" + currentNum + "到0之间的数");
                            return;
                        }
                    }
                }


                // The remark sent is the one already stored on the detail.
                mActivity.onConfirmNumber(mDetail.getBillDetailId(), state, mDetail.getWorkCheckedRemark(), confrimNumber);
                dismiss();
            }
        });
        // The full-confirm dialog has no input layout, so setup ends here.
        if (state == STATE_ALL_CONFIRM) return;
        if (etConfirmNumber == null) {
            etConfirmNumber = (EditText) getDialog().findViewById(R.id.et_confirm_number);
            // Besides MaterialNumberFilter, input is capped at 15 characters.
            etConfirmNumber.setFilters(new InputFilter[]{new MaterialNumberFilter(), new InputFilter.LengthFilter(15)});
            etConfirmNumber.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                public void afterTextChanged(Editable s) {
                    if (TextUtils.isEmpty(s) || TextUtils.equals(s, "-")) {
                        return;
                    }
                    try {
                        double number = Double.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    double unConfirmedNumber = mDetail.getWorkerCheckedNum();
                }
            });
        }

    }
}
