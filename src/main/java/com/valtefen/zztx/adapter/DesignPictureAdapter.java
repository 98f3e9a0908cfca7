/*
 * Shows design drawings in a staggered grid, where plain String items act as full-width date
 * headers and DesignPicture items act as tiles. getItemViewType tells the two apart by class
 * alone, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either the
 * header text or the tile's title and preview. Image files get a server thumbnail loaded through
 * Fresco, and other file types get a local icon chosen by extension. Both row kinds share one
 * holder class.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.DesignPicture;
import com.valtefen.zztx.util.FileUtil;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.URLUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class DesignPictureAdapter extends BaseRecyclerViewAdapter<Object, DesignPictureAdapter.PictureViewHolder> {
    private final static String TAG = "DesignPictureAdapter";

    /**
     * The element's class decides which of these view types a position gets; no per-item field
     * stores it.
     */
    private final static int TYPE_DATE = 0;// 日期
    private final static int TYPE_PICTURE = 1; // 图纸

    public DesignPictureAdapter(Context context, ArrayList<Object> list) {
        super(context, list);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        final Object obj = getItem(position);
        // Any non-String item, null included, is treated as a picture and is later cast to
        // DesignPicture.
        if (obj instanceof String) {
            return TYPE_DATE;
        } else {
            return TYPE_PICTURE;
        }
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        switch (viewType) {
            case TYPE_DATE:
                itemView = getLayoutInflater().inflate(R.layout.list_design_picture_group_item, parent, false);
                // This cast requires the RecyclerView to use a StaggeredGridLayoutManager, or it
                // throws. Full span makes the date header cover every column instead of sitting in
                // one.
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                lp.setFullSpan(true);
                itemView.setLayoutParams(lp);
                break;
            case TYPE_PICTURE:
                itemView = getLayoutInflater().inflate(R.layout.list_design_picture_child_item, parent, false);
        }
        // itemClickListener comes from the base adapter, so header and tile rows report clicks to
        // the same listener.
        return new PictureViewHolder(itemView, itemClickListener);
    }

    /**
     * Maps a drawing category name to its icon, for example "平面图" to the plan icon. Unknown names,
     * and null, fall back to ic_design_other, since equals is called on the literal.
     */
    private int getIcon(String str) {
        int drawable = R.drawable.ic_design_other;
        if ("效果图".equals(str)) {
            drawable = R.drawable.ic_design_renderings;
        } else if ("平面图".equals(str)) {
            drawable = R.drawable.ic_design_plan;
        } else if ("施工图".equals(str)) {
            drawable = R.drawable.ic_design_working;
        } else if ("水电图".equals(str)) {
            drawable = R.drawable.ic_design_hydropower;
        } else if ("开工图".equals(str)) {
            drawable = R.drawable.ic_design_fig_start;
        } else if ("竣工实景图".equals(str)) {
            drawable = R.drawable.ic_design_builts;
        }
        return drawable;
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        final Object obj = getItem(position);
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_DATE:
                holder.tvGroupName.setText((String) obj);
                break;
            case TYPE_PICTURE:
                ScalingUtils.ScaleType scaleType;
                // 设置圖紙信息
                DesignPicture plan = (DesignPicture) obj;
                holder.tvTitle.setText(plan.getPictureName());
                String extension = FileUtil.getExtensionName(plan.getPicture());
                // Only jpg, jpeg and png files, matched case-insensitively against the extension
                // FileUtil extracts, get a remote thumbnail.
                if ("jpg".equalsIgnoreCase(extension) || "jpeg".equalsIgnoreCase(extension)
                        || "png".equalsIgnoreCase(extension)) {
                    StringBuilder url = new StringBuilder(128);
                    if (!TextUtils.isEmpty(plan.getHostUrl())) {
                        url.append(plan.getHostUrl());
                    }
                    // The host part is optional; with an empty host, the URL is just
                    // "/StorageService/GetThumbnailImage/" followed by the picture value.
                    String imageUrl = url.append("/StorageService/GetThumbnailImage/")
                            .append(plan.getPicture()).toString();
                    // The thumbnail is requested at 180 by 180, and FOCUS_CROP below makes it fill
                    // the tile.
                    FrescoUtil.loadImage(URLUtil.getUri(imageUrl), holder.picture, 180, 180);

                    scaleType = ScalingUtils.ScaleType.FOCUS_CROP;
                } else {
                    if ("dwg".equalsIgnoreCase(extension) || "dwt".equalsIgnoreCase(extension)
                            || "dws".equalsIgnoreCase(extension) || "dxf".equalsIgnoreCase(extension)) {
                        FrescoUtil.loadImageResourceId(R.drawable.ic_design_cad, holder.picture);

                    } else if ("docx".equalsIgnoreCase(extension) || "doc".equalsIgnoreCase(extension)) {
                        FrescoUtil.loadImageResourceId(R.drawable.ic_design_word, holder.picture);
                    } else if ("xls".equalsIgnoreCase(extension) || "xlsx".equalsIgnoreCase(extension)) {
                        FrescoUtil.loadImageResourceId(R.drawable.ic_design_exel, holder.picture);
                    } else {
                        FrescoUtil.loadImageResourceId(R.drawable.ic_design_other, holder.picture);
                    }
                    // Type icons are centered without scaling rather than cropped.
                    scaleType = ScalingUtils.ScaleType.CENTER;
                }
                // The scale type is set on every bind, because a recycled holder may switch
                // between a photo tile and an icon tile.
                holder.picture.getHierarchy().setActualImageScaleType(scaleType);
                break;
            default:
                break;
        }
    }


    /**
     * findViewById returns null for views missing from a layout. So on header rows picture and
     * tvTitle are null, and on tile rows tvGroupName is; binding touches only the fields of its
     * own row type.
     */
    static class PictureViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        TextView tvGroupName;
        SimpleDraweeView picture;
        TextView tvTitle;

        public PictureViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);
            picture = itemView.findViewById(R.id.iv_thumbnails);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }
}
