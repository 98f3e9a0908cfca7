/*
 * Shows one customer's records for a single material in an always-expanded list: a detail row for
 * the material, then its apply bills and its billing records. newIntent packs the customer id and
 * material; onCreate builds the views, then initDate reads those values back from the saved bundle
 * or the intent and asks the presenter for the records. The presenter answers through
 * handlerGetMaterialNewRecord or handlerGetMaterialRecordFailed, and each answer rebuilds the
 * adapter in setAdapter. The adapter holds a mixed list: the Material is group 0, and each later
 * group is an ArrayList whose elements are its children, with the layout chosen by instanceof.
 */
package com.valtefen.zztx.ui.material;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MMApplyBills;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialBill;
import com.valtefen.zztx.entity.MaterialNewRecord;
import com.valtefen.zztx.entity.MaterialRecord;
import com.valtefen.zztx.presenter.i.IMaterialRecordPresenter;
import com.valtefen.zztx.presenter.impl.MaterialRecordPresenter;
import com.valtefen.zztx.ui.view.IMaterialRecordView;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.util.StringUtils;
import com.android.common.activity.AppBaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 数据:被申请的物料,申请单,开单记录
 */
public class MaterialRecordActivity extends AppBaseActivity implements IMaterialRecordView {
    /**
     * Kept so that initDate, which runs after the views are built, can prefer restored values over
     * the launch intent.
     */
    private Bundle mSavedInstanceState;
    /**
     * The same keys are used for the intent extras and for the saved-state bundle, so both sources
     * are read with identical names.
     */
    private static String CUSTOMER_ID = "customerId", MATERIAL = "material";
    private IMaterialRecordPresenter mPresenter;
    private ExpandableListView mExpandList;
    private MaDExpandListAdapter mAdapter;
    private TextView tvResMsg;
    private ProgressBar mProgressBar;

    private long customerId;
    private Material material;

    /**
     * Drops trailing zeros and keeps at most four decimals, for example 3.0 becomes "3", 2.5
     * becomes "2.5" and 1.23456 becomes "1.2346".
     */
    private DecimalFormat dFormat=new DecimalFormat("#.####");
    public static Intent newIntent(Context context, long customerId, Material material) {
        Intent intent = new Intent(context, MaterialRecordActivity.class);
        intent.putExtra(CUSTOMER_ID, customerId);
        intent.putExtra(MATERIAL, material);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_material_new_record);
        initView();
        initDate();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(CUSTOMER_ID, customerId);
        outState.putParcelable(MATERIAL, material);
    }

    private void initView() {
        mExpandList = (ExpandableListView) findViewById(R.id.expand_md_list);
        mExpandList.setDividerHeight(0);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mExpandList
                .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent,
                                                View v, int groupPosition, long id) {
                        // Returning true consumes the click, so the groups that setAdapter expands
                        // can never be collapsed by the user.
                        return true;
                    }
                });
    }

    private void initDate() {
        mPresenter = new MaterialRecordPresenter(this);
        // A non-null bundle means the activity was recreated, and onSaveInstanceState stored both
        // values in it, so it takes precedence over the intent.
        if (mSavedInstanceState != null) {
            customerId = mSavedInstanceState.getLong(CUSTOMER_ID);
            material = mSavedInstanceState.getParcelable(MATERIAL);
        } else {
            customerId = getIntent().getLongExtra(CUSTOMER_ID, 0);
            material = getIntent().getParcelableExtra(MATERIAL);
        }
        // Builds the list right away with only the material row and an empty placeholder group,
        // before any records arrive.
        setAdapter(null);
        // A customer id of 0 is the intent default and is treated as missing, so no request is
        // sent and the placeholder list stays.
        if (material != null && customerId != 0) {
            mPresenter.getRecodeOfMaterial(customerId, material);
            material.getMaxApplyNum();
            getString(R.string.material_apply_unit_format);
        }
    }

    @Override
    public void showProgress(boolean show) {
        // Presenter callbacks can arrive while the activity is finishing; this return keeps them
        // from touching its views.
        if (isFinishing()) return;
        if (show) {
            tvResMsg.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the progress bar before notifying the presenter, so a pending request that never
        // answers does not leave it shown.
        showProgress(false);
        if (mPresenter != null)
            mPresenter.onDestroy();
    }

    @Override
    public void handlerGetMaterialRecord(ArrayList<MaterialRecord> datas) {

    }

    @Override
    public void handlerGetMaterialNewRecord(MaterialNewRecord newRecord) {
        // A successful answer replaces the whole adapter with one built from the new record.
        if (isFinishing()) return;
        setAdapter(newRecord);
    }

    @Override
    public void handlerGetMaterialRecordFailed(String message) {
        if (isFinishing()) return;
        // The text goes to the message view and also to a short toast.
        showResMsg(message);
        showShortToast(message);
    }

    /**
     * Always puts the material first, then each non-empty bill list. For example, two apply bills
     * and no billing records give [material, applyBills]: two groups, and group 1 has two
     * children.
     */
    private void setAdapter(MaterialNewRecord data) {
        ArrayList<Object> adapterDatas = new ArrayList<>(0);
        adapterDatas.add(material);
        if (data != null) {
            if (data.getApplyBills().size()>0)
                adapterDatas.add(data.getApplyBills());
            if (data.getMmBills().size()>0)
                adapterDatas.add(data.getMmBills());
        }
        // When no bill list was added, an empty list fills group 1 so that getGroupView can give
        // it the combined title.
        if (adapterDatas.size() == 1) adapterDatas.add(new ArrayList(0));
        mAdapter = new MaDExpandListAdapter(this, adapterDatas);
        mExpandList.setAdapter(mAdapter);
        // Every group is expanded, and together with the consuming group-click listener this keeps
        // all rows visible.
        for (int i = 0; i < mAdapter.getGroupCount(); i++) {
            mExpandList.expandGroup(i);
        }
        // Only a null record, as in the first call from initDate, sets the placeholder text.
        if (data == null)
            showResMsg("空空如也");
    }

    private void showResMsg(String msg) {
        // The text is shown only when there is no adapter or the adapter reports itself empty;
        // otherwise the view is cleared and hidden.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Two kinds of group are read: a Material has exactly one child, its own detail row, and an
     * ArrayList has one child per element; any other object counts as a group with no children.
     */
    class MaDExpandListAdapter implements ExpandableListAdapter {
        LayoutInflater mInflater;
        ArrayList<Object> mAdapterDatas;

        public MaDExpandListAdapter(Context context, ArrayList<Object> newRecords) {
            this.mAdapterDatas = newRecords;
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            if (mAdapterDatas != null) return mAdapterDatas.size();
            return 0;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Returns 1 for the material group and the list size for a list group, so the empty
            // placeholder list has zero children.
            Object obj = mAdapterDatas.get(groupPosition);
            if (obj instanceof Material)
                return 1;
            if (obj instanceof ArrayList<?>) {
                ArrayList<?> objArr = (ArrayList<?>) obj;
                return objArr.size();
            }
            return 0;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mAdapterDatas.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            Object group = mAdapterDatas.get(groupPosition);
            // The material group returns the material itself as its only child.
            if (group instanceof Material)
                return group;
            if (group instanceof ArrayList<?>) {
                ArrayList<?> objArr = (ArrayList<?>) group;
                return objArr.get(childPosition);
            }
            return 0;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Every id is 0 and hasStableIds reports false, so the list view does not rely on ids
            // to match rows.
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            ViewMdGroup holder;
            View view = convertView;
            // Header views are reused through a tag holder, which saves repeated findViewById
            // calls on recycled views.
            if (view == null) {
                holder = new ViewMdGroup();
                view = mInflater.inflate(R.layout.layout_material_new_group, parent, false);
                holder.tvTitle = (TextView) view.findViewById(R.id.tv_group_title);
                holder.line = view.findViewById(R.id.group_line);
                view.setTag(holder);
            } else {
                holder = (ViewMdGroup) view.getTag();
            }
            Object obj = mAdapterDatas.get(groupPosition);
            if (obj instanceof Material) {
                holder.tvTitle.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            } else if (obj instanceof ArrayList<?>) {
                ArrayList<?> list = (ArrayList<?>) obj;
                // An empty list at position 1 is the placeholder from setAdapter and gets the
                // combined title; otherwise the type of the first element picks the apply or the
                // billing title.
                if (list.size() < 1 && groupPosition == 1) {
                    holder.tvTitle.setText("申报-开单情况");
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                }  else if (list.get(0) instanceof MMApplyBills) {
                    holder.tvTitle.setText("申报情况");
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                } else {
                    holder.tvTitle.setText("开单情况");
                    holder.tvTitle.setVisibility(View.VISIBLE);
                    holder.line.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tvTitle.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            }
            return view;
        }

        private class ViewMdGroup {
            TextView tvTitle;
            View line;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Each child view is inflated fresh, because a recycled view may come from a different
            // child layout.
            View view = convertView;
            Object group = mAdapterDatas.get(groupPosition);
            if (group instanceof Material) {
                view = mInflater.inflate(R.layout.layout_material_new_detail_info, parent, false);
                setDetaiInfo(view);
            } else if (group instanceof ArrayList<?>) {
                ArrayList<?> objArr = (ArrayList<?>) group;
                Object obj = objArr.get(childPosition);
                if (obj instanceof MMApplyBills) {
                    view = mInflater.inflate(R.layout.layout_material_new_apply, parent, false);
                    // childPosition + 1 is passed as the 1-based number shown on the row.
                    setAppBillView(view, (MMApplyBills) obj, childPosition+1, objArr);
                } else
                {
                    view = mInflater.inflate(R.layout.layout_material_new_bm, parent, false);
                    setBmBillView(view, (MaterialBill) obj, childPosition+1, objArr);
                }
            } else {
                view = mInflater.inflate(R.layout.layout_material_new_detail_info, parent, false);
            }
            return view;
        }

        private void setDetaiInfo(View view) {
            TextView brandView, nameView, specView, kadanView, applyView, xzView, jsView;
            brandView = (TextView) view.findViewById(R.id.tv_ap_brand);
            nameView = (TextView) view.findViewById(R.id.tv_ap_name);
            specView = (TextView) view.findViewById(R.id.tv_ap_spec);
            applyView = (TextView) view.findViewById(R.id.tv_ap_apply);
            kadanView = (TextView) view.findViewById(R.id.tv_ap_kadan);
            jsView = (TextView) view.findViewById(R.id.tv_ap_js);
            xzView = (TextView) view.findViewById(R.id.tv_ap_xz);
            // This is the same check initDate uses before it sends a request; without a material
            // and a customer id, every count shows 0.
            if (material != null && customerId != 0) {
                material.getMaterialId();
                double xz = material.getMaxApplyNum();
                String uFomart=getString(R.string.material_apply_unit_format);
                // A limit of -1 shows the no-limit text; any other value is shown through dFormat,
                // so 12.0 becomes "限制 12".
                if(xz==-1){
                    xzView.setText("无限制");
                }else{
                    xzView.setText("限制 " + dFormat.format(xz));
                }

                String unitName="";
                // The unit comes from getUnit, or from getSaleUnit when getUnit is empty; it is
                // formatted through the string resource and added after the spec.
                if(!TextUtils.isEmpty( material.getUnit())){
                    unitName=String.format(uFomart,material.getUnit());
                }else if(!TextUtils.isEmpty( material.getSaleUnit())) {
                    unitName = String.format(uFomart, material.getSaleUnit());
                }

                String spec="";
                if(!TextUtils.isEmpty( material.getSpec())) {
                    spec=material.getSpec();
                }
                // When neither unit is set, the spec is shown as it is; when the spec is empty but
                // a unit exists, only the formatted unit appears.
                if(unitName.length()>0)
                    spec+=unitName;
                specView.setText(spec);
                nameView.setText(material.getMaterialName());
                applyView.setText("已申请 " + dFormat.format(material.getPhoneNum()));
                kadanView.setText("已开单 " + dFormat.format(material.getBillNum()));
                jsView.setText("结算量 " + dFormat.format(material.getJSNum()));
                // The brand row is hidden when the brand category is null or an empty string.
                if(material.getBrandCategory()!=null&&!material.getBrandCategory().equals("")){
                    brandView.setVisibility(View.VISIBLE);
                    brandView.setText(material.getBrandCategory());
                }else{
                    brandView.setVisibility(View.GONE);
                }
            } else {
                xzView.setText("限制 " + dFormat.format(0));
                specView.setText("");
                nameView.setText("");
                applyView.setText("已申请 " + dFormat.format(0));
                kadanView.setText("已开单 " + dFormat.format(0));
                jsView.setText("结算量 " + dFormat.format(0));
            }
            // A list type of -1 hides the settlement and limit rows, whichever branch above filled
            // them.
            if (material.getListType() == -1) {
                jsView.setVisibility(View.GONE);
                xzView.setVisibility(View.GONE);
            }
        }

        private void setAppBillView(View view, MMApplyBills data, int index, ArrayList<?> list) {
            TextView tvshj;
            TextView tvapply, tvsave, tvremark,tvnum;
            View line1,line2,line_top,line_bottom;
            tvshj = (TextView) view.findViewById(R.id.tv_ap_shij);
            tvapply = (TextView) view.findViewById(R.id.tv_ap_shenqing);
            tvsave = (TextView) view.findViewById(R.id.tv_ap_kaidan);
            tvremark = (TextView) view.findViewById(R.id.tv_ap_beizhu);
            tvnum=(TextView)view.findViewById(R.id.tv_number);

            line1 = view.findViewById(R.id.line1);
            line2 = view.findViewById(R.id.line2);
            line_top= view.findViewById(R.id.line_top);
            line_bottom= view.findViewById(R.id.line_bottom);
            // The create date is formatted as yyyy-MM-dd, and the "" + prefix turns the result
            // into a String.
            tvshj.setText("" + DateUtil.getDateString("yyyy-MM-dd", data.getCreateDate()));
            tvnum.setText("" + index);
            tvapply.setText(getSb("申请量",data.getApplyQuantity()));
            tvsave.setText(getSb("开单量",data.getActualQuantity()));
            if (!TextUtils.isEmpty(data.getRemark())) {
                tvremark.setText(getSb("申请备注",data.getRemark()));
                tvremark.setVisibility(View.VISIBLE);
            } else {
                tvremark.setVisibility(View.GONE);
            }
            // Turns the number back into a 0-based position so it can be compared with the list
            // bounds. For three items, item 0 hides line_top, item 2 shows line2 and hides line1
            // and line_bottom, and a single item is both first and last.
            index-=1;
            if (index == list.size() - 1) {
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line_bottom.setVisibility(View.GONE);
            } else {
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                line_bottom.setVisibility(View.VISIBLE);
            }
            if (index == 0) {
                line_top.setVisibility(View.GONE);
            } else {
                line_top.setVisibility(View.VISIBLE);
            }

        }

        /**
         * Colours only the label and then adds a space and the number formatted by dFormat, so
         * ("申请量", 4.0) gives the label followed by " 4".
         */
        private SpannableStringBuilder getSb(String name,double num){
            SpannableStringBuilder builder=new SpannableStringBuilder();
            SpannableString s = new SpannableString(name);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2b2c31)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(s);
            builder.append(" "+dFormat.format(num));
            return builder;
        }
        /**
         * The String overload appends the text unchanged, with no number formatting.
         */
        private SpannableStringBuilder getSb(String name,String num){
            SpannableStringBuilder builder=new SpannableStringBuilder();
            SpannableString s = new SpannableString(name);
            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c2b2c31)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(s);
            builder.append(" "+num);
            return builder;
        }

        private void setBmBillView(View view, MaterialBill data, int index, ArrayList<?> list) {
            TextView tvshj, tvapply;
            TextView tvnum;
            View line1,line2,line_top,line_bottom;
            tvnum=(TextView)view.findViewById(R.id.tv_bm_xh);
            tvshj = (TextView) view.findViewById(R.id.tv_bm_shj);
            tvapply = (TextView) view.findViewById(R.id.tv_bm_ys);
            line1 = view.findViewById(R.id.line1);
            line2 = view.findViewById(R.id.line2);
            line_top= view.findViewById(R.id.line_top);
            line_bottom= view.findViewById(R.id.line_bottom);
            tvnum.setText("" + index);
            tvshj.setText(DateUtil.getDateString("yyyy-MM-dd", data.getCreateDate()));
            double applyNum=0;
            // A null or empty sale number leaves the budget amount at 0; otherwise the string is
            // parsed with Double.valueOf.
            if(!StringUtils.isNullOrEmpty(data.getSaleNum())){
                applyNum=Double.valueOf(data.getSaleNum());
            }
            tvapply.setText(getSb("预算开单量  ",applyNum));
            // Converts the number back to a 0-based position for the same first-row and last-row
            // line logic as setAppBillView.
            index-=1;
            if (index == list.size() - 1) {
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                line_bottom.setVisibility(View.GONE);
            } else {
                line2.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                line_bottom.setVisibility(View.VISIBLE);
            }
            if (index == 0) {
                line_top.setVisibility(View.GONE);
            } else {
                line_top.setVisibility(View.VISIBLE);
            }

        }



        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Rows are for display only, so no child can be selected.
            return false;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public void onGroupExpanded(int groupPosition) {

        }

        @Override
        public void onGroupCollapsed(int groupPosition) {

        }

        @Override
        public long getCombinedChildId(long groupId, long childId) {
            return 0;
        }

        @Override
        public long getCombinedGroupId(long groupId) {
            return 0;
        }

        /**
         * No observer is kept, so new data reaches the list only through setAdapter, which builds
         * a new adapter each time.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }
    }
}
