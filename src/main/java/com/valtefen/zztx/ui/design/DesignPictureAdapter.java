/*
 * Binds a list of design pictures to grid cells, each showing a thumbnail, a title and a formatted
 * creation date. Image files (jpg, jpeg, png) load a server thumbnail through Fresco at 180x180
 * and are cropped to fill the cell, while CAD, Word, Excel and all other files show a fixed
 * drawable centered. Cells are recycled through a ViewHolder kept in the view tag, so every
 * per-item property, including the extra bottom margin on the last row, is set again on each bind.
 */
package com.valtefen.zztx.ui.design;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.DesignPicture;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.util.FileUtil;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.util.URLUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class DesignPictureAdapter extends BaseAdapter {

    /**
     * Backing list used directly for count, lookup and the last-row check; it is held by
     * reference, so changes made by the caller show up on the next bind.
     */
    private ArrayList<DesignPicture> mList;

    private Context context;

    public DesignPictureAdapter(ArrayList<DesignPicture> list,Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are only stable while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A null convertView means a new cell is inflated and its child views cached in a
        // ViewHolder; a recycled view reuses the holder from its tag and skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_design_picture_child_item,
                    null, false);
            holder = new ViewHolder();
            holder.picture = (SimpleDraweeView) convertView.findViewById(R.id.iv_thumbnails);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvCreateDate= (TextView) convertView.findViewById(R.id.tv_create_date);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        DesignPicture item = mList.get(position);
        ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.CENTER;
        // The extension chooses how the cell is drawn; the match ignores case, so "PNG" and "png"
        // take the same branch.
        String ext = FileUtil.getExtensionName(item.getPicture());
        if ("jpg".equalsIgnoreCase(ext) || "jpeg".equalsIgnoreCase(ext) || "png".equalsIgnoreCase(ext)) {
            StringBuilder buffer = new StringBuilder(128);
            // With no host URL the thumbnail address stays a relative path starting at the storage
            // service segment.
            if (!TextUtils.isEmpty(item.getHostUrl()))
                buffer.append(item.getHostUrl());
            buffer.append("/StorageService/GetThumbnailImage/").append(item.getPicture());
            FrescoUtil.loadImage(URLUtil.getUri(buffer.toString()), holder.picture, 180, 180);
            // Only real thumbnails are cropped to fill the cell; icon drawables keep the CENTER
            // default set above.
            scaleType = ScalingUtils.ScaleType.FOCUS_CROP;
        } else if ("dwg".equalsIgnoreCase(ext) || "dwt".equalsIgnoreCase(ext) ||
                "dws".equalsIgnoreCase(ext) || "dxf".equalsIgnoreCase(ext)) {
            FrescoUtil.loadImageResourceId(R.drawable.pic_cad, holder.picture);
        } else if ("docx".equalsIgnoreCase(ext) || "doc".equalsIgnoreCase(ext)) {
            FrescoUtil.loadImageResourceId(R.drawable.pic_word, holder.picture);
        } else if ("xls".equalsIgnoreCase(ext) || "xlsx".equalsIgnoreCase(ext)) {
            FrescoUtil.loadImageResourceId(R.drawable.pic_excel, holder.picture);
        } else {
            FrescoUtil.loadImageResourceId(R.drawable.ic_design_other, holder.picture);
        }
        holder.tvCreateDate.setText(DateUtil.getDateYMD(item.getCreateDate()));
        holder.tvTitle.setText(item.getPictureName());
        // The scale type is set on every bind because a recycled cell may still carry the setting
        // of the item it showed before.
        holder.picture.getHierarchy().setActualImageScaleType(scaleType);

        /*
         * 最后一行的图片增加底部间距
         */
        LinearLayout.LayoutParams resetParams = (LinearLayout.LayoutParams) holder.picture.getLayoutParams();
        // The margin is cleared first because a recycled cell that once sat in the last row would
        // otherwise keep its 30-pixel gap.
        resetParams.bottomMargin = 0;
        holder.picture.setLayoutParams(resetParams);
        // The last row is taken as the final two items for an even count and the final one for an
        // odd count: with 6 items positions 4 and 5 get the 30-pixel bottom margin, with 5 items
        // only position 4 does.
        if (mList.size() % 2 == 0) {
            if (position == mList.size() - 1 || position == mList.size() - 2) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.picture.getLayoutParams();
                params.bottomMargin = 30;
                holder.picture.setLayoutParams(params);
            }
        }else{
            if (position == mList.size() - 1) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.picture.getLayoutParams();
                params.bottomMargin = 30;
                holder.picture.setLayoutParams(params);
            }
        }

        return convertView;
    }

    /**
     * Caches the three child views of one cell so each bind avoids findViewById.
     */
    class ViewHolder{
        SimpleDraweeView picture;
        TextView tvTitle;
        TextView tvCreateDate;
    }

}
