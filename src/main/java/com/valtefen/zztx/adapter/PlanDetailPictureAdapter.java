/*
 * Shows plan pictures as thumbnails in a RecyclerView. Each image is loaded from a local file when
 * it exists on the device, and otherwise from a server thumbnail path. Tapping a thumbnail opens a
 * preview screen at that picture's position. The adapter keeps its own list, and add, addAll and
 * clear change it without notifying the view.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.PlanPicture;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.util.URLUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlanDetailPictureAdapter extends RecyclerView.Adapter<PlanDetailPictureAdapter.PictureViewHolder> implements View.OnClickListener {

    private ArrayList<PlanPicture> mPictureList;
    private LayoutInflater mInflater;

    /**
     * Copies the incoming list, so later changes to the caller's list are not seen. A null list
     * gives an empty one.
     */
    public PlanDetailPictureAdapter(final Context context, final List<PlanPicture> pictureList) {
        mInflater = LayoutInflater.from(context);
        if (pictureList != null) {
            mPictureList = new ArrayList<>(pictureList);
        } else {
            mPictureList = new ArrayList<>(0);
        }
    }

    public void add(PlanPicture planPicture) {
        mPictureList.add(planPicture);
    }

    public void addAll(List<PlanPicture> list) {
        // Null or empty lists are ignored.
        if (list != null && list.size() > 0) {
            mPictureList.addAll(list);
        }
    }

    public void clear() {
        mPictureList.clear();
    }

    /**
     * Returns the internal list itself, so changes made through it affect the adapter.
     */
    public List<PlanPicture> getData() {
        return mPictureList;
    }

    public PlanPicture getItem(final int position) {
        return mPictureList.get(position);
    }

    @Override
    public PictureViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = mInflater.inflate(R.layout.list_plan_detail_picture_item, parent, false);
        // The adapter is the click listener for every item, and it reads the position from the tag
        // set in onBindViewHolder.
        view.setOnClickListener(this);
        PictureViewHolder viewHolder = new PictureViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mPictureList.size();
    }

    @Override
    public void onBindViewHolder(final PictureViewHolder holder, final int position) {
        // The tag is set before the early return, so even empty-path items open the preview at the
        // right index.
        holder.itemView.setTag(position);
        PlanPicture planPicture = mPictureList.get(position);
        String path = planPicture.getPicture();
        // An empty path clears whatever image the recycled view showed and returns early.
        if (TextUtils.isEmpty(path)) {
            holder.imageView.setImageURI((Uri) null);
            return;
        }
        // A path that exists as a local file loads directly. Any other path is appended to the
        // thumbnail path, for example 'abc.jpg' becomes
        // '/StorageService/GetThumbnailImage/abc.jpg', before URLUtil builds the Uri.
        final File file = new File(path);
        Uri uri;
        if (!file.exists()) {
            uri = URLUtil.getUri("/StorageService/GetThumbnailImage/" + path);
        } else {
            uri = Uri.fromFile(file);
        }

        FrescoUtil.loadImage(uri, holder.imageView, 180, 180);
    }

    @Override
    public void onClick(final View v) {
        // The tag holds the position from the last bind, boxed as an Integer.
        int position = (int) v.getTag();
        PicturePreviewActivity.startActivity(v.getContext(), mPictureList, position);
    }

    static class PictureViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;

        public PictureViewHolder(final View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView;
        }
    }
}
