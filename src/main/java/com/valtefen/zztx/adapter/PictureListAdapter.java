/*
 * Shows patrol picture attachments as thumbnails in a RecyclerView. Tapping a thumbnail opens
 * PicturePreviewActivity with the adapter's data at that position. Each row's delete button is
 * shown only when canDelete is set, and it reports its position and picture to an optional
 * OnPictureDeleteListener. Each picture's source is worked out from a local path first, falling
 * back to a path taken from the picture subtype. A path with no file on the device is loaded as a
 * remote thumbnail.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.DailyPatrolPicture;
import com.valtefen.zztx.entity.DailyPatrolUnqualifiedPicture;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.valtefen.zztx.util.FrescoUtil;
import com.valtefen.zztx.util.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.URLUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

/**
 * 巡店拍照 附件列表
 */
public class PictureListAdapter extends BaseRecyclerViewAdapter<BasePicture, PictureListAdapter.ViewHolder> {
    /**
     * Fixed at construction, and applied to every row on bind.
     */
    private boolean canDelete;

    private OnPictureDeleteListener deleteListener;

    /**
     * The listener is optional. While it is null, delete taps are ignored.
     */
    public void setOnDeleteListener(OnPictureDeleteListener listener) {
        this.deleteListener = listener;
    }

    public PictureListAdapter(Context context, ArrayList<BasePicture> list, boolean canDelete) {
        super(context, list);
        this.canDelete = canDelete;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflate(R.layout.list_gallery_picture_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.onBindView(this, position);
    }

    public interface OnPictureDeleteListener {
        void onDelete(int position, BasePicture picture);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView picture;
        PictureListAdapter adapter;
        ImageButton deleteButton;

        public ViewHolder(final View itemView) {
            super(itemView);
            picture = (SimpleDraweeView) itemView.findViewById(R.id.iv_thumbnails);
            deleteButton = (ImageButton) itemView.findViewById(R.id.btn_delete);
            picture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the adapter field set in onBindView, so this relies on the holder
                    // having been bound before it is tapped. getAdapterPosition gives the row's
                    // current position.
                    PicturePreviewActivity.startActivity(v.getContext(), adapter.getData(), getAdapterPosition());
                }
            });
        }

        private void onBindView(PictureListAdapter adapter, final int position) {
            this.adapter = adapter;
            final BasePicture item = adapter.getItem(position);
            deleteButton.setVisibility(adapter.canDelete ? View.VISIBLE : View.GONE);
            // A new listener is made on every bind and captures the position and item from bind
            // time.
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adapter.deleteListener != null) {
                        adapter.deleteListener.onDelete(position, item);
                    }
                }
            });
            // An empty local path falls back to getPath for DailyPatrolPicture and to getPicture
            // for DailyPatrolUnqualifiedPicture. Other subtypes keep the local path as it is.
            String path = item.getLocalPath();
            if (StringUtils.isNullOrEmpty(path)) {
                if (item instanceof DailyPatrolPicture) {
                    path = item.getPath();
                } else if ((item instanceof DailyPatrolUnqualifiedPicture)) {
                    path = ((DailyPatrolUnqualifiedPicture) item).getPicture();
                }
            }
            File file = new File(path);
            Uri uri;
            // A path with no file on the device is treated as a server path. Its thumbnail URI is
            // built by appending the path to the storage service route.
            if (!file.exists()) {
                uri = URLUtil.getUri("/StorageService/GetThumbnailImage/" + path);
            } else {
                uri = Uri.fromFile(file);
            }
            // The image is requested at a 240 by 240 size for the thumbnail.
            FrescoUtil.loadImage(uri, picture, 240, 240);
        }
    }
}
