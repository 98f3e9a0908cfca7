/*
 * Shows one construction plan detail in a ListView as a single flat list of extension records,
 * then finance plans, then material plans. setPlanDetail builds that list, and addExtension
 * inserts more extensions later. getItemViewType treats the first row of each run of same-class
 * rows as a section header, and getView inflates a header layout for it and a plain layout
 * elsewhere. Extension rows show type, reason, date, remark, photo count and a coloured state
 * badge, while finance and material rows show only content and date. Tapping the photo count
 * converts the extension's pictures and opens a picture list screen, which needs the context to be
 * an Activity.
 */
package com.valtefen.zztx.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.ConstructionPlanExtension;
import com.valtefen.zztx.entity.DailyPatrolPicture;
import com.valtefen.zztx.entity.ExtensionPicture;
import com.valtefen.zztx.entity.FinancePlan;
import com.valtefen.zztx.entity.MaterialPlan;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlanDetailAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType. They must stay within 0 to 3 because
     * getViewTypeCount returns 4 and ListView keeps one recycle pool per type.
     */
    private static final int TYPE_EXTENSION_FIRST = 0;
    private static final int TYPE_FINANCE_FIRST = 1;
    private static final int TYPE_MATERIAL_FIRST = 2;
    private static final int TYPE_NORMAL = 3;
    private static final String TAG = PlanDetailAdapter.class.getSimpleName();

    private LayoutInflater mInflater;
    private Resources mResources;
    private Context mContext;
    /**
     * Holder of the row being bound right now. It is reassigned on every getView call, so it only
     * means something inside that call.
     */
    private ViewHolder mViewHolder;
    /**
     * Mixed rows of ConstructionPlanExtension, FinancePlan and MaterialPlan in that section order.
     * When there are no real extensions, a placeholder extension fills the first slot.
     */
    private ArrayList<Object> mData;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Number of real extensions at the front of mData. addExtension inserts at this index, so
     * extensions stay ahead of finance rows. With only the placeholder it is 0, and the first
     * added extension replaces the placeholder.
     */
    private int mExtensionCount = 0;

    /**
     * setPlanDetail runs before mResources and mInflater are set. That order works because it only
     * touches mData, but planDetail must not be null since setPlanDetail reads its lists at once.
     */
    public PlanDetailAdapter(Context context, ConstructionPlanDetail planDetail) {
        mContext = context;
        mData = new ArrayList<>();
        setPlanDetail(planDetail);
        mResources = mContext.getResources();
        mInflater = LayoutInflater.from(mContext);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'+08:00'", Locale.getDefault());
    }

    /**
     * Inserts right after the existing extensions. Example: with 2 extensions and 3 finance rows
     * the new one goes to index 2 and the count becomes 3. With count 0, index 0 holds the
     * placeholder, which is removed first so the new extension takes its slot. No
     * notifyDataSetChanged is called here, so the list redraws only when the caller triggers it.
     */
    public void addExtension(ConstructionPlanExtension extension) {
        if (mExtensionCount == 0) {
            mData.remove(0);
        }
        mData.add(mExtensionCount, extension);
        mExtensionCount++;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids shift when addExtension inserts rows.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a header when it sits at position 0 or its class differs from the previous
        // row's class. Example: [extension, extension, finance, finance, material] gives types 0,
        // 3, 1, 3, 2. Any object that is neither an extension nor a finance plan falls to
        // TYPE_MATERIAL_FIRST.
        int type;
        Object obj = getItem(position);
        if (position == 0) {
            if (obj instanceof ConstructionPlanExtension) {
                type = TYPE_EXTENSION_FIRST;
            } else if (obj instanceof FinancePlan) {
                type = TYPE_FINANCE_FIRST;
            } else {
                type = TYPE_MATERIAL_FIRST;
            }
        } else {
            Object lastObj = getItem(position - 1);
            // Compares exact runtime classes. Because setPlanDetail keeps each class in one
            // contiguous run, each section gets exactly one header.
            if (obj.getClass() != lastObj.getClass()) {
                if (obj instanceof ConstructionPlanExtension) {
                    type = TYPE_EXTENSION_FIRST;
                } else if (obj instanceof FinancePlan) {
                    type = TYPE_FINANCE_FIRST;
                } else {
                    type = TYPE_MATERIAL_FIRST;
                }
            } else {
                type = TYPE_NORMAL;
            }
        }
        return type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        final Object obj = getItem(position);
        int state = -1;
        // Each type inflates its own layout, and ListView only hands back a recycled view of the
        // same type. The holder stored in the tag therefore always matches the layout it is reused
        // with.
        if (convertView == null) {
            switch (type) {
                case TYPE_EXTENSION_FIRST:
                    convertView = mInflater.inflate(R.layout.list_plan_detail_extension_first_item, parent, false);
                    break;
                case TYPE_FINANCE_FIRST:
                    convertView = mInflater.inflate(R.layout.list_plan_detail_finance_first_item, parent, false);
                    break;
                case TYPE_MATERIAL_FIRST:
                    convertView = mInflater.inflate(R.layout.list_plan_detail_material_first_item, parent, false);
                    break;
                default:
                    convertView = mInflater.inflate(R.layout.list_plan_detail_normal_item, parent, false);
                    break;
            }
            mViewHolder = new ViewHolder();
            // findViewById returns null for ids the inflated layout lacks. This is why tvNoData
            // and glContent are null-checked before use below.
            mViewHolder.tvContent = convertView.findViewById(R.id.tv_content);
            mViewHolder.tvDate = convertView.findViewById(R.id.tv_date);
            mViewHolder.tvRemark = convertView.findViewById(R.id.tv_remark);
            mViewHolder.tvState = convertView.findViewById(R.id.tv_state);
            mViewHolder.tvNoData = convertView.findViewById(R.id.tv_no_date);
            mViewHolder.tvLabelName = convertView.findViewById(R.id.tv_label_name);
            mViewHolder.tvExtensionTime = convertView.findViewById(R.id.tv_extension_time);
            mViewHolder.glContent = convertView.findViewById(R.id.gl_content);

            mViewHolder.llRemark = convertView.findViewById(R.id.ll_remark);
            mViewHolder.viewLineAboveRemark = convertView.findViewById(R.id.view_line_above_remark);
            mViewHolder.viewLineAbovePhoto = convertView.findViewById(R.id.view_line_above_photo);
            mViewHolder.llPhoto = convertView.findViewById(R.id.ll_photo);
            mViewHolder.tvPhoto = convertView.findViewById(R.id.tv_photo);
            mViewHolder.tvDelyState = convertView.findViewById(R.id.tv_dely_state);

            mViewHolder.llType = convertView.findViewById(R.id.ll_type);
            mViewHolder.tvTypeContent = convertView.findViewById(R.id.tv_type_content);
            mViewHolder.lineUnderType = convertView.findViewById(R.id.line_under_type);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // The type row is reset on every bind so that a recycled view from an extension row does
        // not carry it into a finance or material row.
        mViewHolder.llType.setVisibility(View.GONE);
        mViewHolder.lineUnderType.setVisibility(View.GONE);
        if (obj instanceof ConstructionPlanExtension) {
            final ConstructionPlanExtension planExtension = (ConstructionPlanExtension) obj;
            // "-100" marks the placeholder entry used when there are no extensions
            if ("-100".equals(planExtension.getExtensionType())) {
                // Placeholder row: only the no-data text shows, and the content, remark and photo
                // sections are hidden.
                if (mViewHolder.tvNoData != null) {
                    mViewHolder.tvNoData.setVisibility(View.VISIBLE);
                }
                if (mViewHolder.glContent != null) {
                    mViewHolder.glContent.setVisibility(View.GONE);
                }

                mViewHolder.llRemark.setVisibility(View.GONE);
                mViewHolder.viewLineAboveRemark.setVisibility(View.GONE);
                mViewHolder.llPhoto.setVisibility(View.GONE);
                mViewHolder.viewLineAbovePhoto.setVisibility(View.GONE);
            } else {
                // A real extension shows its type text in the type row and the divider under it.
                mViewHolder.llType.setVisibility(View.VISIBLE);
                mViewHolder.lineUnderType.setVisibility(View.VISIBLE);
                String extensionType = planExtension.getExtensionType();
                mViewHolder.tvTypeContent.setText(extensionType);

                mViewHolder.llRemark.setVisibility(View.VISIBLE);
                mViewHolder.viewLineAboveRemark.setVisibility(View.VISIBLE);
                // The photo section and its divider appear only when the extension has at least
                // one picture.
                mViewHolder.llPhoto.setVisibility((planExtension.getPictures() != null && planExtension.getPictures().size() != 0) ? View.VISIBLE : View.GONE);
                mViewHolder.viewLineAbovePhoto.setVisibility((planExtension.getPictures() != null && planExtension.getPictures().size() != 0) ? View.VISIBLE : View.GONE);
                // The count is shown as '*' followed by the number, for example '*3' for three
                // pictures, or '*0' when the list is null.
                mViewHolder.tvPhoto.setText(planExtension.getPictures() == null ? "*" + 0 : "*" + planExtension.getPictures().size());
                // Fixed label texts for the reason and date fields of extension rows.
                mViewHolder.tvLabelName.setText("延期原因");
                mViewHolder.tvExtensionTime.setText("延期时间");
                // The listener captures this row's planExtension and is replaced on each bind. A
                // recycled view therefore opens the pictures of the row it now shows.
                mViewHolder.tvPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShowPictures(planExtension.getPictures());
                    }
                });

                if (mViewHolder.tvNoData != null) {
                    mViewHolder.tvNoData.setVisibility(View.GONE);
                }
                if (mViewHolder.glContent != null) {
                    mViewHolder.glContent.setVisibility(View.VISIBLE);
                }
                mViewHolder.tvContent.setText(planExtension.getExtensionReason());
                // The date shown is the edited planned finish date, formatted by
                // DateUtil.getDateYMD.
                mViewHolder.tvDate.setText(DateUtil.getDateYMD(planExtension.getPlanFinishEditDate()));
                String remarks = planExtension.getRemark();
                // The remark row hides for a null or empty remark. setText still runs so no
                // earlier row's text remains.
                mViewHolder.llRemark.setVisibility(TextUtils.isEmpty(remarks) ? View.GONE : View.VISIBLE);
                mViewHolder.tvRemark.setText(remarks);
                mViewHolder.tvRemark.setVisibility(View.VISIBLE);
                // The state code chooses the badge text, background and colour in
                // setExtensionState.
                state = planExtension.getExtensionState();
                setExtensionState(state, mViewHolder.tvDelyState);

                ArrayList<ExtensionPicture> pictures = planExtension.getPictures();
                if(pictures!=null && pictures.size()!=0){
                    if (mViewHolder.list != null) {
                        mViewHolder.list.setAdapter(new ExtensionPictureAdapter(mContext, pictures, ExtensionPictureAdapter.TYPE_DEFAULT));
                    }
                }
                if (mViewHolder.list != null) {
                    mViewHolder.list.setVisibility((pictures == null || pictures.isEmpty()) ? View.GONE : View.VISIBLE);
                }
            }

        } else if (obj instanceof FinancePlan) {
            FinancePlan financePlan = (FinancePlan) obj;
            // Finance rows fill only content and date, and the remark and state texts are hidden.
            mViewHolder.tvContent.setText(financePlan.getPlanContent());
            mViewHolder.tvDate.setText(DateUtil.getDateYMD(financePlan.getPlanDate()));
            mViewHolder.tvRemark.setVisibility(View.GONE);
            mViewHolder.tvState.setVisibility(View.GONE);
            // Only plain rows hide the extension-only sections. A plain finance row can reuse a
            // view last bound to a plain extension row, because both share the normal layout.
            if (type == TYPE_NORMAL) {
                hideExtensionViews(mViewHolder);
            }
        } else if (obj instanceof MaterialPlan) {
            MaterialPlan materialPlan = (MaterialPlan) obj;
            // Material rows are bound the same way as finance rows.
            mViewHolder.tvContent.setText(materialPlan.getPlanContent());
            mViewHolder.tvDate.setText(DateUtil.getDateYMD(materialPlan.getPlanDate()));
            mViewHolder.tvRemark.setVisibility(View.GONE);
            mViewHolder.tvState.setVisibility(View.GONE);
            if (type == TYPE_NORMAL) {
                hideExtensionViews(mViewHolder);
            }
        }
        return convertView;
    }

    /**
     * Hides the remark, photo and state sections that extension binding may have made visible, so
     * a reused plain row shows no leftover extension data.
     */
    private void hideExtensionViews(ViewHolder holder) {
        holder.llRemark.setVisibility(View.GONE);
        holder.viewLineAboveRemark.setVisibility(View.GONE);
        holder.llPhoto.setVisibility(View.GONE);
        holder.viewLineAbovePhoto.setVisibility(View.GONE);
        holder.tvDelyState.setVisibility(View.GONE);
    }

    /**
     * Maps a state code to badge text, background and text colour. The codes -1, 0, 1 and 2 each
     * have their own look, and any other value, for example 5, looks the same as 2. The badge is
     * made visible in every case.
     */
    private void setExtensionState(int state, TextView tv) {
        String stateText = "";
        int bgId;
        int colorId;
        switch (state) {
            case -1:
                stateText = "已拒绝";
                bgId = R.drawable.bg_user_type_shape_ff4c4c;
                colorId = R.color.plan_extension_state_refuse;
                break;
            case 0:
                stateText = "已保存";
                bgId = R.drawable.bg_user_type_shape_80bf43;
                colorId = R.color.plan_extension_state_save;
                break;
            case 1:
                stateText = "已提交";
                bgId = R.drawable.bg_user_type_shape_ff9d4c;
                colorId = R.color.plan_extension_state_submit;
                break;
            case 2:
                stateText = "已审核";
                bgId = R.drawable.bg_user_type_shape_4ca3ff;
                colorId = R.color.plan_extension_state_audited;
                break;
            default:
                stateText = "已审核";
                bgId = R.drawable.bg_user_type_shape_4ca3ff;
                colorId = R.color.plan_extension_state_audited;
                break;
        }
        tv.setText(stateText);
        tv.setBackgroundResource(bgId);
        tv.setTextColor(mResources.getColor(colorId));
        tv.setVisibility(View.VISIBLE);
    }

    public void setPlanDetail(ConstructionPlanDetail planDetail) {
        // Rebuilds mData from scratch and resets mExtensionCount to match, so addExtension inserts
        // after the new extensions. Example: 2 extensions, 1 finance plan and no material plans
        // give size 3 with count 2. No extensions gives a placeholder at index 0 with count 0.
        // Null finance or material lists are simply skipped.
        mData.clear();
        List<ConstructionPlanExtension> planExtensionList = planDetail.getFormConstructionPlanExtensionList();
        List<FinancePlan> financePlanList = planDetail.getFinancePlanList();
        List<MaterialPlan> materialPlanList = planDetail.getMaterialPlanList();
        if (planExtensionList != null && planExtensionList.size() > 0) {
            mExtensionCount = planExtensionList.size();
            mData.addAll(planExtensionList);
        } else {
            // The placeholder is a blank extension whose type is set to the marker getView checks.
            List<ConstructionPlanExtension> plans = new ArrayList<>();
            ConstructionPlanExtension extension = new ConstructionPlanExtension();
            mExtensionCount = 0;
            extension.setExtensionType("-100");
            plans.add(extension);
            mData.addAll(plans);
        }
        if (financePlanList != null) {
            mData.addAll(financePlanList);
        }
        if (materialPlanList != null) {
            mData.addAll(materialPlanList);
        }
        // Shrinks capacity to the current size. Later addExtension calls grow it again as needed.
        mData.trimToSize();
    }

    /**
     * Wraps each picture path in a DailyPatrolPicture and opens the picture list screen. pictures
     * must be non-null for the loop, and mContext must be an Activity for the cast.
     */
    public void ShowPictures(List<ExtensionPicture> pictures) {
        ArrayList<DailyPatrolPicture> list = new ArrayList<>();
        DailyPatrolPicture dailyPatrolPicture;
        for (ExtensionPicture picture : pictures) {
            dailyPatrolPicture = new DailyPatrolPicture();
            dailyPatrolPicture.setPath(picture.getPicture());
            list.add(dailyPatrolPicture);
        }
        PictureListActivity.startActivity((Activity) mContext, list, 1);
    }

    /**
     * Caches one row's views. Fields stay null where the inflated layout lacks the id.
     */
    static class ViewHolder {
        TextView tvContent;
        TextView tvDate;
        TextView tvRemark;
        TextView tvState;
        TextView tvNoData;
        TextView tvLabelName;
        TextView tvExtensionTime;
        TextView tvTypeContent;

        LinearLayout glContent;
        LinearLayout llRemark;
        View viewLineAboveRemark;
        View viewLineAbovePhoto;
        LinearLayout llPhoto;
        TextView tvPhoto;
        TextView tvDelyState;

        LinearLayout llType;
        View lineUnderType;

        RecyclerView list;
    }
}
