/*
 * Shows a gallery in a RecyclerView whose first position is an add header and whose other
 * positions are picture cells with a delete button. getItemViewType returns the layout resource id
 * itself, and onCreateViewHolder inflates it directly. For a ChangeOrderPicture, its getLocal
 * value decides between a server thumbnail, a local file or a file-type icon, and whether the
 * delete button shows. Any other BasePicture is a deletable local file. Header taps go to the
 * activity, and picture-cell taps go to the OnItemClickListener.
 */
package com.valtefen.zztx.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.order.ChangeOrderPicture;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.util.FrescoUtil;
import com.valtefen.zztx.util.StringUtils;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.URLUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;

public class GalleryAdapter extends BaseRecyclerViewAdapter<BasePicture, RecyclerView.ViewHolder> {
    /**
     * Handed to each picture holder when it is created; holders built before a later
     * setOnClickDeleteListener call keep the listener they got.
     */
    private OnItemClickListener deleteListener;

    private GalleryActivity activity;

    /**
     * The activity receives the header's add action and also serves as context.
     */
    public GalleryAdapter(GalleryActivity activity, ArrayList<? extends BasePicture> list) {
        super(activity, list);
        this.activity = activity;
    }

    public void setOnClickDeleteListener(OnItemClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header type gets its own holder; every other type is a picture cell.
        if (viewType == R.layout.list_gallery_picture_item_header) {
            return new HeaderViewHoder(inflate(R.layout.list_gallery_picture_item_header, parent, false));
        }
        return new ViewHolder(inflate(R.layout.list_gallery_picture_item, parent, false), deleteListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GalleryAdapter.ViewHolder) {
            ViewHolder h = (ViewHolder) holder;
            Uri uri = null;
            BasePicture picture = getItem(position);
            if (picture instanceof ChangeOrderPicture) {
                ChangeOrderPicture changeOrderPicture = (ChangeOrderPicture) picture;
                // Delete is hidden when getLocal is null or empty and shown otherwise; the
                // branches below may still change it.
                if (StringUtils.isNullOrEmpty(changeOrderPicture.getLocal())) {
                    h.btnDelete.setVisibility(View.GONE);
                } else {
                    h.btnDelete.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isNullOrEmpty(changeOrderPicture.getLocal())) { //不是手动添加的图片
                    uri = URLUtil.getUri("/StorageService/GetThumbnailImage/" + changeOrderPicture.getServer());
                } else if (changeOrderPicture.getLocal().equals("1")) {
                    h.btnDelete.setVisibility(View.GONE);
                    // With no server name, the picture is shown from its local path.
                    if (TextUtils.isEmpty(changeOrderPicture.getServer())) {
                        uri = Uri.fromFile(new File(changeOrderPicture.getLocalPath()));
                    } else //对服务器文件名尾缀进行判断，根据类型显示不同的图片
                        if (isPicture(changeOrderPicture.getServer())) {
                            uri = URLUtil.getUri("/StorageService/GetThumbnailImage/" + changeOrderPicture.getServer());
                        } else if (isEXCEL(changeOrderPicture.getServer())) {
                            // Non-image files get a fixed icon and return early, skipping the uri
                            // load below.
                            FrescoUtil.loadImageResourceId(R.drawable.pic_excel, h.picture);
                            return;
                        } else if (isPPT(changeOrderPicture.getServer())) {
                            FrescoUtil.loadImageResourceId(R.drawable.pic_ppt, h.picture);
                            return;
                        } else if (isWORD(changeOrderPicture.getServer())) {
                            FrescoUtil.loadImageResourceId(R.drawable.pic_word, h.picture);
                            return;
                        } else if (changeOrderPicture.getServer().endsWith(".pdf")) {
                            FrescoUtil.loadImageResourceId(R.drawable.pic_pdf, h.picture);
                            return;
                        } else if (changeOrderPicture.getServer().endsWith(".cad")) {
                            FrescoUtil.loadImageResourceId(R.drawable.pic_cad, h.picture);
                            return;
                        } else {
                            // Suffix tests are case-sensitive, so "plan.JPG" or any unmatched
                            // suffix falls through to the text-file icon.
                            FrescoUtil.loadImageResourceId(R.drawable.pic_txt, h.picture);
                            return;
                        }
                } else {
                    // Any other getLocal value is a local file the user can delete.
                    uri = Uri.fromFile(new File(changeOrderPicture.getLocalPath()));
                    h.btnDelete.setVisibility(View.VISIBLE);
                }
            } else {
                // Pictures of any other type are treated as local files, with delete shown.
                uri = Uri.fromFile(new File(picture.getLocalPath()));
                h.btnDelete.setVisibility(View.VISIBLE);
            }

            if (uri != null) {
                // Thumbnails are requested at 240 by 240.
                FrescoUtil.loadImage(uri, h.picture, 240, 240);
            }
        }
    }


    /**
     * 判断是否是图片格式的
     */
    private boolean isPicture(String serverPath) {
        // Only jpg, jpeg and png count as images here; any other suffix gets a file icon.
        return serverPath.endsWith(".jpg")
                || serverPath.endsWith(".jpeg")
                || serverPath.endsWith(".png");
    }

    /**
     * 判断是否是word格式的
     */
    private boolean isWORD(String serverPath) {
        return serverPath.endsWith(".doc") || serverPath.endsWith(".docx");
    }

    /**
     * 判断是否是EXCEL格式的
     */
    private boolean isEXCEL(String serverPath) {
        return serverPath.endsWith(".xlsx") || serverPath.endsWith(".xls");
    }

    /**
     * 判断是否是PPT格式的
     */
    private boolean isPPT(String serverPath) {
        return serverPath.endsWith(".ppt") || serverPath.endsWith(".pptx");
    }

    /**
     * 判断是否是txt格式的
     */
    private boolean isTXT(String serverPath) {
        return serverPath.endsWith(".txt");
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; the returned values double as the layouts to inflate.
        if (position == 0) {
            return R.layout.list_gallery_picture_item_header;
        }
        return R.layout.list_gallery_picture_item;
    }

    /**
     * Picture cell; taps on the cell and on its delete button both go to the listener it was built
     * with.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        SimpleDraweeView picture;
        ImageButton btnDelete;
        GalleryAdapter.OnItemClickListener deleteListener;

        public ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.deleteListener = listener;
            picture = itemView.findViewById(R.id.iv_thumbnails);
            btnDelete = itemView.findViewById(R.id.btn_delete);
            btnDelete.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicks are told apart by view id. The delete button calls onDeleteClick, and
            // anything else (the whole cell) calls onItemClick, each with the holder's current
            // adapter position.
            if (v.getId() != R.id.btn_delete) {
                if (deleteListener != null) {
                    deleteListener.onItemClick(v, getAdapterPosition());
                }
            } else {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(v, getAdapterPosition());
                }
            }
        }
    }

    /**
     * Header cell whose add image forwards taps to the activity.
     */
    class HeaderViewHoder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView imageView;

        public HeaderViewHoder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_add);
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            activity.onFirstItemClick();
        }
    }

    /**
     * Receives picture-cell taps: onDeleteClick for the delete button and onItemClick for the rest
     * of the cell.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onDeleteClick(View view, int position);
    }
}
