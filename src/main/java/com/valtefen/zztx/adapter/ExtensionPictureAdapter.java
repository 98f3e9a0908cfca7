/*
 * Shows picture thumbnails in a RecyclerView, in one of two modes fixed at construction.
 * TYPE_DEFAULT shows only the pictures, while TYPE_ADD (or any other value) adds one trailing cell
 * with an upload icon. The extra cell has no data behind it: getItem returns null for it, and
 * onBindViewHolder draws the icon when it sees null. A picture path is loaded from disk when such
 * a file exists, and otherwise as a server thumbnail.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ExtensionPicture;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.URLUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

public class ExtensionPictureAdapter extends BaseRecyclerViewAdapter<ExtensionPicture, ExtensionPictureAdapter.PictureViewHolder> {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ADD = 1;

    /**
     * Drives both the layout choice and whether getItemCount adds the trailing cell.
     */
    private int mType;

    public ExtensionPictureAdapter(Context context, ArrayList<ExtensionPicture> list, int type) {
        super(context, list);

        mType = type;

    }

    @Override
    public void addAll(Collection<? extends ExtensionPicture> items) {
        if (items != null) {
            int size = getData().size();
            getData().addAll(items);
            // size is the old data count. With 3 pictures, new items are reported from position 3,
            // ahead of the trailing add cell in TYPE_ADD mode.
            notifyItemRangeInserted(size, items.size());
        }
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (mType == TYPE_ADD) {
            view = getLayoutInflater().inflate(R.layout.list_extensionl_picture_item, parent, false);
        } else {
            view = getLayoutInflater().inflate(R.layout.list_plan_detail_picture_item, parent, false);
        }
        return new PictureViewHolder(view);
    }

    @Override
    public int getItemCount() {
        if (mType == TYPE_DEFAULT) {
            return super.getItemCount();
        } else {
            // With 3 pictures in TYPE_ADD mode the count is 4, and position 3 is the upload cell.
            return super.getItemCount() + 1;
        }
    }

    @Override
    public ExtensionPicture getItem(int position) {
        // Any position past the data, such as the trailing upload cell, yields null instead of
        // reaching the base lookup.
        if (position >= getData().size()) {
            return null;
        }
        return super.getItem(position);
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        ExtensionPicture item = getItem(position);
        // A null item is the upload cell, so the icon is centered rather than stretched.
        if (item == null) {
            holder.image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER);
            FrescoUtil.loadImageResourceId(R.drawable.ic_upload_pictures, holder.image);
            return;
        }
        String picturePath = item.getPicture();
        // An empty path clears the image and returns before any image is loaded.
        if (TextUtils.isEmpty(picturePath)) {
            holder.image.setImageURI((Uri) null);
            return;
        }
        File localFile = new File(picturePath);
        Uri uri;
        // A path that names no existing local file is taken as a server name and turned into a
        // thumbnail URL.
        if (!localFile.exists()) {
            uri = URLUtil.getUri("/StorageService/GetThumbnailImage/" + picturePath);
        } else {
            uri = Uri.fromFile(localFile);
        }

        // Scale type is set back to FIT_XY because a recycled holder may still carry the CENTER
        // setting from the upload cell.
        holder.image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY);
        FrescoUtil.loadImageResourceId(R.drawable.ic_upload_pictures, holder.image);
        // Thumbnails are requested at 180 by 180.
        FrescoUtil.loadImage(uri, holder.image, 180, 180);
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView image;

        public PictureViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_thumbnails);
        }
    }

}
