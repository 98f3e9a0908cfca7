/*
 * Fills a grid of confirmation pictures. Each cell shows a server thumbnail, the picture's path as
 * its title and its creation date. A holder stored in the view tag caches the cell's views and the
 * layout's original bottom margin. Each bind first restores that margin, then adds a larger one to
 * the items of the final row, so recycled cells do not keep the extra spacing.
 */
package com.valtefen.zztx.ui.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterialConfirmPic;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.util.URLUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class MaterialConfirmPictureAdapter extends BaseAdapter {

    private List<MaterialConfirmPic> mList;
    private Context context;

    public MaterialConfirmPictureAdapter(List<MaterialConfirmPic> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // The default bottom margin is captured only here, from a freshly inflated layout, before
        // any bind has changed it.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_design_picture_child_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.picture = view.findViewById(R.id.iv_thumbnails);
            viewHolder.tvTitle = view.findViewById(R.id.tv_title);
            viewHolder.tvCreateDate = view.findViewById(R.id.tv_create_date);
            viewHolder.defaultBottomMargin = ((LinearLayout.LayoutParams) viewHolder.picture.getLayoutParams()).bottomMargin;
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        MaterialConfirmPic item = mList.get(i);
        // The thumbnail URL is built by appending the item path to the thumbnail service path.
        // URLUtil resolves it, and the image is loaded at 180 by 180.
        FrescoUtil.loadImage(URLUtil.getUri(new StringBuilder(128).append("/StorageService/GetThumbnailImage/")
                .append(item.getPath()).toString()), viewHolder.picture, 180, 180);
        ScalingUtils.ScaleType scaleType = ScalingUtils.ScaleType.FOCUS_CROP;
        viewHolder.tvTitle.setText(item.getPath());
        viewHolder.tvCreateDate.setText(DateUtil.getDateYMD(item.getCreateDate()));
        viewHolder.picture.getHierarchy().setActualImageScaleType(scaleType);
        // The margin is reset before the last-row check, because a recycled view may still carry
        // the value of 30 from an earlier bind.
        LinearLayout.LayoutParams defaultParams = (LinearLayout.LayoutParams) viewHolder.picture.getLayoutParams();
        defaultParams.bottomMargin = viewHolder.defaultBottomMargin;
        viewHolder.picture.setLayoutParams(defaultParams);
        // With an even count, the last two positions form the final row; with an odd count, only
        // the last does. For example, 6 items give positions 4 and 5 a 30-pixel bottom margin,
        // while 5 items give it only to position 4.
        if (mList.size() % 2 == 0) {
            if (i == mList.size() - 1 || i == mList.size() - 2) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.picture.getLayoutParams();
                params.bottomMargin = 30;
                viewHolder.picture.setLayoutParams(params);
            }
        } else {
            if (i == mList.size() - 1) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.picture.getLayoutParams();
                params.bottomMargin = 30;
                viewHolder.picture.setLayoutParams(params);
            }
        }
        return view;
    }

    /**
     * Per-row cache of views plus the margin to restore on reuse.
     */
    class ViewHolder {
        TextView tvTitle, tvCreateDate;
        SimpleDraweeView picture;
        int defaultBottomMargin;
    }
}
