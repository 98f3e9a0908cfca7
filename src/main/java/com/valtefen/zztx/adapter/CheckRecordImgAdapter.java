/*
 * Binds a grid of picture thumbnails. Each picture loads from its local file when that file
 * exists, and otherwise from the server's thumbnail route. Tapping a picture opens the preview of
 * the whole list at that picture. The data list and the inflation come from
 * BaseRecyclerViewAdapter.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.URLUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

public class CheckRecordImgAdapter extends BaseRecyclerViewAdapter<BasePicture, CheckRecordImgAdapter.CheckRecordImgViewHolder> {

    private Context mContext;

    public CheckRecordImgAdapter(Context context, ArrayList<BasePicture> dataSets) {
        super(context, dataSets);
        this.mContext = context;
    }

    @Override
    public CheckRecordImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflate(R.layout.list_check_record_img_item, parent, false);
        // No item click listener is passed; taps are handled for each picture in onBindViewHolder.
        return new CheckRecordImgViewHolder(inflate, null);
    }

    @Override
    public void onBindViewHolder(CheckRecordImgViewHolder holder, int position) {
        final BasePicture pic = getItem(position);
        String localPath = pic.getLocalPath();
        File file = new File(localPath);
        Uri uri;
        // A path that is not an existing file is appended to the thumbnail service route and
        // passed to URLUtil.getUri.
        if(!file.exists()) {
            uri = URLUtil.getUri("/StorageService/GetThumbnailImage/" + localPath);
        } else {
            uri = Uri.fromFile(file);
        }
        // Requested from FrescoUtil at 240 by 240.
        FrescoUtil.loadImage(uri, holder.picture, 240, 240);

        holder.picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start index comes from indexOf on the captured picture rather than from the
                // bound position.
                PicturePreviewActivity.startActivity(mContext, getData(),
                        getData().indexOf(pic));
            }
        });
    }

    static class CheckRecordImgViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder{

        SimpleDraweeView picture;

        public CheckRecordImgViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            picture = itemView.findViewById(R.id.iv_thumbnails);
        }
    }
}
