/*
 * Renders each material order detail as a list row and sends the row's button taps back to the
 * hosting MaterialOrderDetailListActivity. The adapter hands row building to the nested VH holder,
 * which is created once per inflated row and stored as that view's tag, so recycled rows reuse it.
 * On each bind, VH caches the row position and item, then derives quantities, specification,
 * brand, confirmation status and button visibility from the item and the user's permission list.
 * Click handling reads those cached fields, so a tap acts on the item most recently bound to that
 * row. Confirm taps open the confirm screen for a result, while picture and reset taps call
 * methods on the activity.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.ui.material.MaterialConfirmActivity;
import com.valtefen.zztx.ui.material.MaterialOrderDetailListActivity;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MaterialOrderDetailListAdapter extends AppBaseAdapter<MaterialOrderDetail> {

    public MaterialOrderDetailListAdapter(Context context, ArrayList<MaterialOrderDetail> data) {
        super(context, data);
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public MaterialOrderDetail getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so an id follows the position rather than the item
        // when the data changes.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        VH vh = null;
        // A null convertView means there is no row to recycle, so one is inflated and VH attaches
        // itself as the tag. Otherwise the tag set in the VH constructor is read back, which
        // relies on recycled rows having been inflated here.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.list_material_order_detail_item, parent, false);
            vh = new VH(convertView);
        } else {
            vh = (VH) convertView.getTag();
        }
        vh.onBindView(this, i);
        return convertView;
    }

    /**
     * The three state constants match the integer work-checked status carried by each item, and
     * two of them are also sent as the state extra to the confirm screen.
     */
    static class VH implements View.OnClickListener {
        private static final int UNCONFIRMED_STATE = 0;
        private static final int CONFIRMING_STATE = 1;
        private static final int CONFIRMED_STATE = 2;

        /**
         * Both fields are overwritten on every bind and read in onClick, so the buttons of a
         * recycled row act on its current item, not the one first shown in it.
         */
        private int mPosition;
        private MaterialOrderDetail mOrderDetail;

        private TextView tvMaterialName, tvQuality, tvConfirmCount, tvBuyCountContent, tvRemark, tvConfirmState,
                tvMaterialSpec, tvDescript;
        private Button btnCamera, btnAllConfirm, btnPartConfirm, btnAddPic, tbtnResetAll;

        private LinearLayout llCamera, llReamrk, llConfirmDate;
        private View lineUnderCamera, lineUnderRemark, lineUnderConfirmDate, lvDescription;
        private View itemView;
        private TextView tvDescription;
        private TextView tvConfirmDate;
        //品牌显示
        private TextView tvMaterialBrand;

        VH(View view) {
            itemView = view;
            // The tag has to be set here because getView reads it back from recycled rows; the
            // holder also listens for clicks on five buttons, and onClick tells them apart by view
            // id.
            view.setTag(this);
            llCamera = (LinearLayout) view.findViewById(R.id.ll_camera);
            lineUnderCamera = view.findViewById(R.id.line_under_camera);
            llReamrk = (LinearLayout) view.findViewById(R.id.ll_remark);
            lineUnderRemark = view.findViewById(R.id.line_under_remark);
            llConfirmDate = (LinearLayout) view.findViewById(R.id.ll_confirm_date);
            lineUnderConfirmDate = view.findViewById(R.id.line_under_confirm_date);

            tvDescript = (TextView) view.findViewById(R.id.tv_descript);

            tvMaterialName = (TextView) view.findViewById(R.id.tv_material_name);
            tvMaterialSpec = (TextView) view.findViewById(R.id.tv_material_spec);
            tvQuality = (TextView) view.findViewById(R.id.tv_quantity);
            tvConfirmCount = (TextView) view.findViewById(R.id.tv_confirm_count);
            tvBuyCountContent = (TextView) view.findViewById(R.id.tv_buy_count_content);
            tvRemark = (TextView) view.findViewById(R.id.tv_remark);

            btnAllConfirm = (Button) view.findViewById(R.id.btn_all_confirm);
            btnPartConfirm = (Button) view.findViewById(R.id.btn_part_confirm);
            btnCamera = (Button) view.findViewById(R.id.btn_camera);
            btnAddPic = (Button) view.findViewById(R.id.btn_add_pic);

            lvDescription = view.findViewById(R.id.lv_description);
            tvDescription = (TextView) view.findViewById(R.id.tv_description);
            tvConfirmState = (TextView) view.findViewById(R.id.tv_confirm_state);
            tvConfirmDate = (TextView) view.findViewById(R.id.tv_confirm_date);
            tvMaterialBrand = (TextView) view.findViewById(R.id.tv_material_brand);

            tbtnResetAll = (Button) view.findViewById(R.id.btn_reset_all);

            btnPartConfirm.setOnClickListener(this);
            btnAllConfirm.setOnClickListener(this);
            btnAddPic.setOnClickListener(this);
            btnCamera.setOnClickListener(this);
            tbtnResetAll.setOnClickListener(this);
        }

        void onBindView(MaterialOrderDetailListAdapter adapter, int position) {
            mPosition = position;
            // getItem indexes mData directly, so the position must lie within the list's range.
            mOrderDetail = adapter.getItem(position);
            tvMaterialName.setText(mOrderDetail.getMaterialName());
            // Missing units become empty strings, so a quantity without a unit renders as "5 "
            // rather than "5 null".
            String saleUnitStr = TextUtils.isEmpty(mOrderDetail.getSaleUnit()) ? "" : mOrderDetail.getSaleUnit();
            String buyUnitStr = TextUtils.isEmpty(mOrderDetail.getBuyUnit()) ? "" : mOrderDetail.getBuyUnit();
            // dFormat keeps at most four decimals and drops trailing zeros: a sale number of 3.0
            // shows as "3" and 2.123456 as "2.1235". Both the sale and the confirmed count use the
            // sale unit; the buy count uses the buy unit.
            tvQuality.setText(dFormat.format(mOrderDetail.getSaleNum()) + " " + saleUnitStr);
            tvConfirmCount.setText(dFormat.format(mOrderDetail.getWorkerCheckedNum()) + " " + saleUnitStr);
            tvBuyCountContent.setText(dFormat.format(mOrderDetail.getBuyNum()) + " " + buyUnitStr);
            getStateStr(mOrderDetail.getWorkCheckedStatus(), tvConfirmState);
            int count = mOrderDetail.getTotalCount();
            // A count of zero or below shows " x 0".
            btnCamera.setText(count > 0 ? " x " + mOrderDetail.getTotalCount() : " x 0");
            // When there is no worker remark, fallback text meaning "no remark yet" is shown.
            tvDescript.setText(TextUtils.isEmpty(mOrderDetail.getWorkCheckedRemark()) ? "暂无备注" : mOrderDetail.getWorkCheckedRemark());
            tvRemark.setText(mOrderDetail.getRemark());
            String spec = mOrderDetail.getSpec();
            String unit = mOrderDetail.getSaleUnit();
            if (StringUtils.isNullOrEmpty(spec))
                spec = "";
            if (StringUtils.isNullOrEmpty(unit))
                unit = "";
            // The unit is appended in brackets whenever it is present: spec "10mm" with unit "m"
            // gives "10mm(m)", and an empty spec with unit "m" gives "(m)". The spec view is
            // hidden only when both are empty.
            if (!TextUtils.isEmpty(unit))
                spec = String.format(FORMAT_UNIT, spec, unit);
            if (TextUtils.isEmpty(spec))
                tvMaterialSpec.setVisibility(View.GONE);
            else {
                tvMaterialSpec.setVisibility(View.VISIBLE);
                tvMaterialSpec.setText(spec);
            }
            // The brand view is hidden for a null or empty brand category.
            if (mOrderDetail.getBrandCategory() == null || mOrderDetail.getBrandCategory().equals("")) {
                tvMaterialBrand.setVisibility(View.GONE);
            } else {
                tvMaterialBrand.setVisibility(View.VISIBLE);
                tvMaterialBrand.setText(mOrderDetail.getBrandCategory());
            }
            //如果有材料确认权限
            boolean enableConfirm = AppPreference.getAppPreference().getUserPermission().contains("WeiXinApp_MaterielArrivalCheck");
            int confirmState = mOrderDetail.getWorkCheckedStatus();
            // Reset needs both the reset permission and the confirm permission, and it appears
            // only for fully confirmed items. The full and partial confirm buttons need the
            // confirm permission and appear only before full confirmation. The add-picture button
            // depends on the confirm permission alone.
            List<String> permissionList = AppPreference.getAppPreference().getUserPermission();
            tbtnResetAll.setVisibility(permissionList.contains("WeiXinApp_ConfrimReset") && (confirmState == CONFIRMED_STATE)&&enableConfirm ? View.VISIBLE : View.GONE);
            btnAllConfirm.setVisibility((confirmState != CONFIRMED_STATE)&&enableConfirm ? View.VISIBLE : View.GONE);
            btnPartConfirm.setVisibility((confirmState != CONFIRMED_STATE)&&enableConfirm ? View.VISIBLE : View.GONE);
            btnAddPic.setVisibility(enableConfirm ? View.VISIBLE : View.GONE);
            // Besides being hidden, the confirm buttons are disabled once the item is fully
            // confirmed, whatever the user's permissions.
            btnAllConfirm.setEnabled(confirmState != CONFIRMED_STATE);
            btnPartConfirm.setEnabled(confirmState != CONFIRMED_STATE);

            // The remark text is disabled only for fully confirmed items.
            tvDescript.setEnabled(mOrderDetail.getWorkCheckedStatus() != CONFIRMED_STATE);
            tvDescription.setText(mOrderDetail.getRemark2());
            // The description block appears only when the item carries a second remark.
            lvDescription.setVisibility(TextUtils.isEmpty(mOrderDetail.getRemark2()) ? View.GONE : View.VISIBLE);

            lineUnderRemark.setVisibility(TextUtils.isEmpty(mOrderDetail.getWorkCheckedRemark()) ? View.GONE : View.VISIBLE);
            // The confirm date row and its divider are hidden only for status 0. For every other
            // status they are shown, but the date text is set only for statuses 1 and 2 below.
            llConfirmDate.setVisibility(confirmState == UNCONFIRMED_STATE ? View.GONE : View.VISIBLE);
            lineUnderConfirmDate.setVisibility(confirmState == UNCONFIRMED_STATE ? View.GONE : View.VISIBLE);

            switch (confirmState) {
                case UNCONFIRMED_STATE:
                    break;
                case CONFIRMING_STATE:
                    // Partial and full confirmation display the worker's check date in the same
                    // year-month-day format.
                    tvConfirmDate.setText(DateUtil.getDateString("yyyy-MM-dd", mOrderDetail.getWorkerCheckedDate()));
                    break;
                case CONFIRMED_STATE:
                    tvConfirmDate.setText(DateUtil.getDateString("yyyy-MM-dd", mOrderDetail.getWorkerCheckedDate()));
                    break;
            }
        }

        /**
         * Sets both label and colour from the status. Any value outside 0 to 2 is shown like an
         * unconfirmed item, in the same grey with the label meaning "not confirmed".
         */
        private void getStateStr(int state, TextView view) {
            switch (state) {
                case UNCONFIRMED_STATE:
                    view.setTextColor(Color.parseColor("#999999"));
                    view.setText("未确认");
                    break;
                case CONFIRMING_STATE:
                    view.setTextColor(Color.parseColor("#ff9d4c"));
                    view.setText("部分确认");
                    break;
                case CONFIRMED_STATE:
                    view.setTextColor(Color.parseColor("#24b37e"));
                    view.setText("全部确认");
                    break;
                default:
                    view.setTextColor(Color.parseColor("#999999"));
                    view.setText("未确认");
                    break;
            }
        }

        @Override
        public void onClick(View v) {
            // The cast requires the row's context to resolve to MaterialOrderDetailListActivity,
            // because the activity methods called below exist only on that class.
            MaterialOrderDetailListActivity activity = (MaterialOrderDetailListActivity) AppUtil.getActivity(itemView.getContext());
            Intent intent = new Intent(activity, MaterialConfirmActivity.class);
            switch (v.getId()) {
                case R.id.btn_all_confirm: {
                    // Both confirm paths send the bound item itself, so the confirm screen
                    // receives the item's state from the latest bind.
                    intent.putExtra("orderDetail", mOrderDetail);
                    // CONFIRMED_STATE is sent with request code 1000. A partial confirm sends
                    // CONFIRMING_STATE with 2000, so the result handler can tell the two apart by
                    // request code.
                    intent.putExtra("state", CONFIRMED_STATE);
                    activity.startActivityForResult(intent, 1000);
                }
                break;
                case R.id.btn_part_confirm: {
                    intent.putExtra("orderDetail", mOrderDetail);
                    intent.putExtra("state", CONFIRMING_STATE);
                    activity.startActivityForResult(intent, 2000);
                }
                break;
                case R.id.btn_add_pic:
                    // The gallery and picture-viewer paths pass the cached row position along with
                    // the item.
                    activity.startGalleryActivity(mPosition, mOrderDetail);
                    break;
                case R.id.btn_camera:
                    activity.startShowMaterialPicActivity(mPosition, mOrderDetail);
                    break;
                case R.id.btn_reset_all:
                    // Reset identifies the item only by its bill detail id.
                    activity.resetAll(mOrderDetail.getBillDetailId());
                    break;
            }
        }

        /**
         * Used as spec followed by unit in brackets, as in the example in onBindView.
         */
        private static final String FORMAT_UNIT = "%s(%s)";
        /**
         * One formatter per holder instance; "#" digits print no padding zeros, so whole numbers
         * show without a decimal point.
         */
        private DecimalFormat dFormat = new DecimalFormat("#.####");

        /**
         * Maps a status to its drawable, starting from the unconfirmed icon so that status 0 and
         * any unknown value both keep it.
         */
        private int getStateIcon(int state) {
            int icon = R.drawable.ic_material_unconfirmed_state;
            switch (state) {
                case CONFIRMING_STATE:
                    icon = R.drawable.ic_material_partial_confirm_state;
                    break;
                case CONFIRMED_STATE:
                    icon = R.drawable.ic_material_confirmed_state;
                    break;
            }
            return icon;
        }

        /**
         * Writes edited text back into the bound item's worker remark. The null check skips edits
         * that arrive before any item has been bound.
         */
        private TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null != mOrderDetail)
                    mOrderDetail.setWorkCheckedRemark(s.toString());
            }
        };
    }
}
