/*
 * Binds a list of Album entries into RecyclerView rows. Each row shows a checked state, the album
 * name, the album's photo count and a 240x240 thumbnail of the album's recent image, loaded from a
 * local file through FrescoUtil. Rows are inflated once per view holder and refilled from getItem
 * on each bind.
 */
package com.valtefen.zztx.photo.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.photo.entity.Album;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

public class AlbumListAdapter extends BaseRecyclerViewAdapter<Album, AlbumListAdapter.AlbumViewHolder> {

    public AlbumListAdapter(Context context, ArrayList<Album> data) {
        super(context, data);
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflate(R.layout.list_album_item, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Album album = getItem(position);
        holder.checkBox.setChecked(album.isChecked());
        holder.tvName.setText(album.getName());
        // The count is formatted into the label text, so an album with 12 photos shows "12张".
        holder.tvCount.setText(String.format("%d张", album.getCount()));
        String path = album.getRecent();
        // A null recent path would make the File constructor throw NullPointerException, so it is
        // replaced by an empty string before the file Uri is built.
        if (TextUtils.isEmpty(path)) {
            path = "";
        }
        FrescoUtil.loadImage(Uri.fromFile(new File(path)), holder.ivThumbnails, 240, 240);
    }

    /**
     * Caches the four child views found in list_album_item so binding does not search the row each
     * time.
     */
    static class AlbumViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvCount;
        SimpleDraweeView ivThumbnails;
        CheckBox checkBox;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCount = itemView.findViewById(R.id.tv_count);
            ivThumbnails = itemView.findViewById(R.id.iv_thumbnails);
            checkBox = itemView.findViewById(R.id.cbtn_item);
        }
    }

}
