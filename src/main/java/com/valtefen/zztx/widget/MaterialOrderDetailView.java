/*
 * Shows one order detail line in a grid: name, spec, sold and confirmed quantities, photo count,
 * remark and confirmation date. Its buttons are routed to the hosting list activity. Child views
 * are bound in onFinishInflate, and data is drawn by initDate on attach or in update while
 * attached. A rebound view therefore shows its new item at once, while a detached one waits for
 * its next attach. Remark edits are written straight back to the bound detail. The confirm buttons
 * pass status 1 for partial and 2 for full confirmation.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.ui.material.MaterialOrderDetailListActivity;
import com.valtefen.zztx.util.DateUtil;

import java.text.DecimalFormat;

public class MaterialOrderDetailView extends GridLayout implements View.OnClickListener {


    private static final String TAG = "MaterialOrderDetailView";
    private boolean isAttachedToWindow = false;
    private TextView tvMaterialName;
    private TextView tvMaterialSpec;
    private TextView tvQuality;
    private EditText etRemark;
    private Button btnAllConfirm;
    private Button btnPartConfirm;
    private Button btnCamera;
    private Button btnAddPic;
    private TextView tvCofirmCount;
    /**
     * Set only when the context is that activity; all click handling goes through it.
     */
    private MaterialOrderDetailListActivity mActivity;
    private int mPosition;
    private MaterialOrderDetail mOrderDetail;
    private DecimalFormat dFormat = new DecimalFormat("#.####");
    private View lvDescription;
    private TextView tvDescription;
    private TextView tvConfirmDate;

    public MaterialOrderDetailView(Context context) {
        super(context);
        if (context instanceof MaterialOrderDetailListActivity) {
            mActivity = (MaterialOrderDetailListActivity) context;
        }
    }

    public MaterialOrderDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the layout editor preview the constructor stops here, so the activity reference stays
        // unset.
        if (isInEditMode()) {
            return;
        }
        if (context instanceof MaterialOrderDetailListActivity) {
            mActivity = (MaterialOrderDetailListActivity) context;
        }
    }

    public MaterialOrderDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context instanceof MaterialOrderDetailListActivity) {
            mActivity = (MaterialOrderDetailListActivity) context;
        }
    }

    private void initViews() {
        tvMaterialName = (TextView) findViewById(R.id.tv_material_name);
        tvMaterialSpec = (TextView) findViewById(R.id.tv_material_spec);
        tvQuality = (TextView) findViewById(R.id.tv_quantity);
        tvCofirmCount = (TextView) findViewById(R.id.tv_confirm_count);
        etRemark = (EditText) findViewById(R.id.et_remark);
        btnAllConfirm = (Button) findViewById(R.id.btn_all_confirm);
        btnPartConfirm = (Button) findViewById(R.id.btn_part_confirm);
        btnCamera = (Button) findViewById(R.id.btn_camera);
        btnAddPic = (Button) findViewById(R.id.btn_add_pic);
        lvDescription = findViewById(R.id.lv_description);
        tvDescription = (TextView) findViewById(R.id.tv_description);
        tvConfirmDate = (TextView) findViewById(R.id.tv_confirm_date);
        // The view itself is the listener; onClick tells the buttons apart by id.
        btnPartConfirm.setOnClickListener(this);
        btnAllConfirm.setOnClickListener(this);
        btnAddPic.setOnClickListener(this);
        btnCamera.setOnClickListener(this);
        // Added once per inflation, so each edit goes to whichever detail is bound at that moment.
        etRemark.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initDate() {
        if (mOrderDetail != null) {
            tvMaterialName.setText(mOrderDetail.getMaterialName());
            String saleUnit = mOrderDetail.getSaleUnit();
            // Without a sale unit only the number is shown; otherwise FORMAT_QUALITY appends it,
            // e.g. 12.5 and "box" give "12.5 (box)".
            tvQuality.setText(TextUtils.isEmpty(saleUnit)
                    ? dFormat.format(mOrderDetail.getSaleNum())
                    : String.format(FORMAT_QUALITY, dFormat.format(mOrderDetail.getSaleNum()), saleUnit));
            tvCofirmCount.setText(TextUtils.isEmpty(saleUnit)
                    ? dFormat.format(mOrderDetail.getWorkerCheckedNum())
                    : String.format(FORMAT_QUALITY, dFormat.format(mOrderDetail.getWorkerCheckedNum()), saleUnit));
            int count = mOrderDetail.getTotalCount();
            // A count of zero or below reads "x 0".
            btnCamera.setText(count > 0 ? "x " + mOrderDetail.getTotalCount() : "x " + 0);
            // This setText fires the remark watcher, which writes the same text back to the detail
            // just bound, because mOrderDetail is assigned before initDate runs.
            etRemark.setText(mOrderDetail.getWorkCheckedRemark());
            String spec = mOrderDetail.getSpec();     //设置型号
            tvMaterialSpec.setVisibility(TextUtils.isEmpty(spec) ? GONE : VISIBLE);
            tvMaterialSpec.setText(spec);

            // Status 2 is full confirmation: both buttons are hidden and disabled and the remark
            // is locked. Statuses 0 and 1 keep them usable.
            int workCheckedStatus = mOrderDetail.getWorkCheckedStatus();
            btnAllConfirm.setVisibility(workCheckedStatus == 2 ? GONE : VISIBLE);
            btnPartConfirm.setVisibility(workCheckedStatus == 2 ? GONE : VISIBLE);

            btnAllConfirm.setEnabled(workCheckedStatus == 2 ? false : true);
            btnPartConfirm.setEnabled(workCheckedStatus == 2 ? false : true);
            etRemark.setEnabled(mOrderDetail.getWorkCheckedStatus() == 2 ? false : true);

            tvDescription.setText(mOrderDetail.getRemark2());   //显示说明信息
            lvDescription.setVisibility(TextUtils.isEmpty(mOrderDetail.getRemark2()) ? GONE : VISIBLE);

            // The date line is hidden only for status 0. Status 1 labels it as the latest
            // confirmation and status 2 as the confirmation date, with the label embedded in the
            // date pattern.
            tvConfirmDate.setVisibility(workCheckedStatus == 0 ? GONE : VISIBLE);
            switch (workCheckedStatus) {
                case 1://部分领用
                    tvConfirmDate.setText(DateUtil.getDateString("最后一次确认时间 yyyy-MM-dd",mOrderDetail.getWorkerCheckedDate()));
                    break;
                case 2:
                    tvConfirmDate.setText(DateUtil.getDateString("确认时间 yyyy-MM-dd",mOrderDetail.getWorkerCheckedDate()));
                    break;
                case 0:
                    break;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Drawing on attach covers an update that arrived while the view was detached.
        initDate();
        isAttachedToWindow = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
    }

    public void update(int position, MaterialOrderDetail item) {
        this.mPosition = position;
        this.mOrderDetail = item;
        // The item is stored even when detached, so the next attach can draw it.
        if (isAttachedToWindow) {
            initDate();
        }
    }

    @Override
    public void onClick(View view) {

        // The camera and gallery buttons pass the row position with the detail; the confirm
        // buttons pass the detail with its target status.
        switch (view.getId()) {
            case R.id.btn_camera:
                mActivity.startShowMaterialPicActivity(mPosition,mOrderDetail);
                break;
            case R.id.btn_add_pic:
                mActivity.startGalleryActivity(mPosition,mOrderDetail);
                break;
            case R.id.btn_all_confirm:
                mActivity.confirm(mOrderDetail, 2);
                break;
            case R.id.btn_part_confirm:
                mActivity.confirm(mOrderDetail, 1);
                break;
        }
    }

    private static final String FORMAT_QUALITY = "%s (%s)";

    /**
     * Maps confirmation status to its icon: 1 is partial, 2 is confirmed, and anything else is
     * unconfirmed.
     */
    private int getStateIcon(int workCheckedStatus) {
        switch (workCheckedStatus) {
            case 1:
                return R.drawable.ic_material_partial_confirm_state;//部分确认
            case 2:
                return R.drawable.ic_material_confirmed_state;//已确认
            default:
                return R.drawable.ic_material_unconfirmed_state;//未确认
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits made before any detail is bound are discarded.
            if (mOrderDetail != null) {
                mOrderDetail.setWorkCheckedRemark(s.toString());
            }
        }
    };
}
