/*
 * Shows plan pictures as thumbnails in a RecyclerView in one of two modes. TYPE_DEFAULT lists only
 * the pictures, while any other type adds one trailing slot showing an upload icon. That slot
 * exists because getItem returns null past the data, and onBindViewHolder draws the icon for null.
 * Real pictures load from a local file when it exists, and otherwise from the server thumbnail
 * path.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.URLUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class PlanPictureAdapter extends BaseRecyclerViewAdapter<PlanPicture, PlanPictureAdapter.PictureViewHolder> {

    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ADD = 1;
    /**
     * Fixed at construction, it decides both the item layout and whether the extra slot exists.
     */
    private int mType;

    public PlanPictureAdapter(final Context context, final ArrayList<PlanPicture> data, final int type) {
        super(context, data);
        mType = type;
    }

    @Override
    public void addAll(final Collection<? extends PlanPicture> collection) {
        if (collection != null) {
            int size = getData().size();
            getData().addAll(collection);
            notifyItemRangeInserted(size, collection.size());
        }
    }

    @Override
    public PictureViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view;
        // In add mode every item, pictures included, uses the add layout.
        if (mType == TYPE_ADD) {
            view = getLayoutInflater().inflate(R.layout.list_extensionl_picture_item, parent, false);
        } else {
            view = getLayoutInflater().inflate(R.layout.list_plan_detail_picture_item, parent, false);
        }

        PictureViewHolder viewHolder = new PictureViewHolder(view);
        return viewHolder;
    }

    // In add mode an extra trailing slot holds the upload button
    @Override
    public int getItemCount() {
        // Any type other than TYPE_DEFAULT gets the extra slot.
        if (mType == TYPE_DEFAULT) {
            return super.getItemCount();
        }
        return super.getItemCount() + 1;
    }

    @Override
    public PlanPicture getItem(final int position) {
        // Positions at or past the data size map to null, which in add mode is the upload slot.
        if (position >= getData().size()) {
            return null;
        }
        return super.getItem(position);
    }

    @Override
    public void onBindViewHolder(final PictureViewHolder holder, final int position) {
        PlanPicture picture = getItem(position);
        if (picture == null) {
            // The upload icon is centred rather than stretched.
            holder.image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
            FrescoUtil.loadImageResourceId(R.drawable.ic_upload_pictures, holder.image);
            return;

        }
        String path = picture.getPicture();
        // An empty path clears the image.
        if (TextUtils.isEmpty(path)) {
            holder.image.setImageURI((Uri) null);
            return;
        }
        final File file = new File(path);
        Uri uri;
        if (!file.exists()) {
            uri = URLUtil.getUri("/StorageService/GetThumbnailImage/" + path);
        } else {
            uri = Uri.fromFile(file);
        }
        // The scale type is reset to FIT_XY because a recycled holder may last have been the
        // centred upload slot. The upload icon is set before the picture load starts.
        holder.image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        FrescoUtil.loadImageResourceId(R.drawable.ic_upload_pictures, holder.image);
        FrescoUtil.loadImage(uri, holder.image, 180, 180);
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView image;

        public PictureViewHolder(final View itemView) {
            super(itemView);
            // The image is looked up by id, so both item layouts must contain iv_thumbnails.
            image = itemView.findViewById(R.id.iv_thumbnails);
        }
    }
}
