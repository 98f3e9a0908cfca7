/*
 * A bottom-anchored dialog where the user enters an apply quantity for one Material and sends it
 * back to the host activity. newInstance packs the material into the arguments, onCreate unpacks
 * it, and onAttach keeps the host cast to MaterialSpecialActivity. Views are looked up after
 * super.onStart, which shows the dialog and so installs the layout given to setView. The isInit
 * flag limits the view setup, listeners and initial text to the first onStart. The plus and minus
 * buttons step the typed number by one using BigDecimal, and the shop button writes the number
 * into the material and passes it to the host.
 */
package com.valtefen.zztx.ui.material;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.util.StringUtils;
import com.valtefen.zztx.widget.MaterialNumberFilter;
import com.valtefen.zztx.widget.MaterialNumberWatcher;
import com.android.common.util.ToastUtil;

import java.math.BigDecimal;

public class AddMaterialDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Becomes true once the first onStart has wired the views; any later onStart only reapplies
     * the window attributes.
     */
    private boolean isInit = false;
    private TextView tvName, tvSpecification;
    private Button btnShop;
    private ImageView ivClose;
    private MaterialSpecialActivity mActivity;
    private EditText etNumber;
    private Material mData;
    private AppCompatImageView btnAdd, btnSubtract;

    /**
     * The material travels in the arguments so it can be restored when the system re-creates the
     * fragment.
     */
    public static AddMaterialDialogFragment newInstance(Material mData) {
        AddMaterialDialogFragment dialogFragment = new AddMaterialDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", mData);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        this.mActivity = (MaterialSpecialActivity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mData = getArguments().getParcelable("data");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog cannot be cancelled with back or by an outside touch, so it closes only
        // through the dismiss calls in onClick.
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setCancelable(false).setView(R.layout.fragment_add_material).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // On each start the window is placed at the bottom at full width, with a transparent
        // background so the layout's own background shows.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams l = window.getAttributes();
        l.gravity = Gravity.BOTTOM;
        l.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(l);
        int colorId = ContextCompat.getColor(getActivity(), android.R.color.transparent);
        ColorDrawable cd = new ColorDrawable(colorId);
        window.setBackgroundDrawable(cd);

        if (!isInit) {
            isInit = true;
            btnAdd = (AppCompatImageView) getDialog().findViewById(R.id.btn_add);
            btnSubtract = (AppCompatImageView) getDialog().findViewById(R.id.btn_subtract);
            etNumber = (EditText) getDialog().findViewById(R.id.et_number);
            tvName = (TextView) getDialog().findViewById(R.id.tv_name);
            tvSpecification = (TextView) getDialog().findViewById(R.id.tv_specification);
            ivClose = (ImageView) getDialog().findViewById(R.id.iv_close);
            btnShop = (Button) getDialog().findViewById(R.id.btn_shop);
            ivClose.setOnClickListener(this);
            btnSubtract.setOnClickListener(this);
            btnAdd.setOnClickListener(this);
            btnShop.setOnClickListener(this);
            // The length filter caps the field at 15 characters; TextView applies filters to
            // setText too, so the text written by add is also capped.
            etNumber.setFilters(new InputFilter[]{new MaterialNumberFilter(), new InputFilter.LengthFilter(15)});
            etNumber.addTextChangedListener(new MaterialNumberWatcher(etNumber, -1, null));
            etNumber.setSelection(etNumber.length());

            if (mData.getApplyQuantity() > 0) {
                // stripTrailingZeros with toPlainString shows the stored double without padding or
                // exponent form: 3.0 shows as "3", and 100.0 shows as "100" rather than "1E+2".
                BigDecimal bigDecimal = BigDecimal.valueOf(mData.getApplyQuantity()).stripTrailingZeros();
                etNumber.setText(bigDecimal.toPlainString());
            }

            if (mData != null) {
                tvName.setText(TextUtils.concat("", mData.getMaterialName()));
                // The unit falls back to the sale unit when empty, and to "" when both are
                // missing. Spec "20kg" with unit "bag" shows "20kg(bag)"; with neither value the
                // text is "()".
                String unit = TextUtils.isEmpty(mData.getUnit()) ? mData.getSaleUnit() : mData.getUnit();
                unit = StringUtils.isNullOrEmpty(unit) ? "" : unit;
                String spec = mData.getSpec();
                spec = StringUtils.isNullOrEmpty(spec) ? "" : spec;
                tvSpecification.setText(TextUtils.concat("", String.format("%1$s(%2$s)", spec, unit)));
            }
        }
    }

    /**
     * Treats empty text as 0, adds a in exact decimal arithmetic and writes the result back. For
     * example, "2.5" plus 1 gives "3.5", and empty text plus 1 gives "1".
     */
    private void add(int a) {
        String num = etNumber.getText().toString();
        num = StringUtils.isNullOrEmpty(num) ? "0" : num;
        BigDecimal addNum = new BigDecimal(num);
        addNum = addNum.add(new BigDecimal(a));
        num = addNum.toPlainString();
        etNumber.setText(num);
        // Moves the cursor to the end so further typing appends to the new number.
        etNumber.setSelection(num.length());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                add(1);
                break;
            case R.id.btn_subtract:
                add(-1);
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_shop:
                String num = etNumber.getText().toString();
                // Empty text counts as 0. The value is stored on mData before the check, so a
                // rejected 0 still stays in the material while the toast shows and the dialog
                // remains open.
                mData.setApplyQuantity(TextUtils.isEmpty(num) ? 0 : Double.valueOf(num));
                if (mData.getApplyQuantity() == 0) {
                    ToastUtil.showLongToast(getActivity(), "申请量不能为空或者0!");
                    return;
                }
                // The host receives the same Material object, now carrying the new quantity, and
                // the dialog then closes.
                mActivity.onAddShoppingCart(mData);
                dismiss();
                break;
        }
    }
}
