/*
 * Shows Photo entries as grid cells, each with a check box that mirrors the photo's checked flag
 * and a 240x240 Fresco thumbnail loaded from the photo's original file path. The item count comes
 * straight from the adapter's backing list.
 */
package com.valtefen.zztx.photo.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.photo.entity.Photo;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

public class PhotoSelectorAdapter extends BaseRecyclerViewAdapter<Photo, PhotoSelectorAdapter.PhotoViewHolder> {

    public PhotoSelectorAdapter(Context context, ArrayList<Photo> data) {
        super(context, data);
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.list_photo_selector_item, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        Photo photo = getItem(position);
        // The check box is reset on each bind because holders are recycled; without this, a reused
        // cell would keep the previous photo's state.
        holder.cbtnPicture.setChecked(photo.isChecked());
        String path = photo.getOriginalPath();
        // Same null guard as the album rows: new File(null) throws, so a missing path becomes an
        // empty string.
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        FrescoUtil.loadImage(Uri.fromFile(new File(path)), holder.ivPicture, 240, 240);
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }

    /**
     * Holds the thumbnail view and the check box; the fragment looks up the same cbtn_picture id
     * on click to toggle the box directly.
     */
    static class PhotoViewHolder extends RecyclerView.ViewHolder {


        SimpleDraweeView ivPicture;
        CheckBox cbtnPicture;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            cbtnPicture = itemView.findViewById(R.id.cbtn_picture);
        }
    }
}
