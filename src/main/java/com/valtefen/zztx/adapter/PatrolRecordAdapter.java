/*
 * Lists patrol records in a ListView, placing the local records passed at construction ahead of
 * the second list. getItemViewType splits rows by the submit flag. Submitted rows use the remote
 * layout, which adds a creator/date line and a picture button. The other rows use the local
 * layout. Both layouts show a title, a failed-item summary and an optional unrectified-count line.
 * Picture-button taps come back to onClick, which uses the position tag to open
 * PictureListActivity for that record.
 */
package com.valtefen.zztx.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.patrol.PatrolRecordListActivity;
import com.valtefen.zztx.util.DateUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 巡店记录 ListAdapter
 */
public class PatrolRecordAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * These view type values must stay within 0..getViewTypeCount()-1, as ListView requires.
     */
    private static final int TYPE_REMOTE = 1;
    private static final int TYPE_LOCAL = 0;

    private PatrolRecordListActivity mActivity;
    private ArrayList<PatrolDetail> mList;
    private LayoutInflater mInflater;
    private String mItemFormat;
    private String mItemFormatDouble;
    private String mItemCountFormat;

    private ViewHolder mViewHolder;

    /**
     * Local records come first, then the second list, and either list may be null. trimToSize
     * drops spare capacity after the two copies.
     */
    public PatrolRecordAdapter(PatrolRecordListActivity activity, List<PatrolDetail> localItems, List<PatrolDetail> list) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mItemFormat = activity.getString(R.string.patrol_record_failed_item_format);
        mItemFormatDouble = activity.getString(R.string.patrol_record_failed_item_modify);
        mItemCountFormat = activity.getString(R.string.patrol_record_item_count_format);
        mList = new ArrayList<>();
        if (localItems != null)
            mList.addAll(localItems);
        if (list != null)
            mList.addAll(list);
        mList.trimToSize();
    }

    /**
     * None of the mutators notify observers, so callers must call notifyDataSetChanged afterwards.
     */
    public void add(int index, PatrolDetail object) {
        mList.add(index, object);
    }

    public void add(PatrolDetail object) {
        mList.add(object);
    }

    public void addAll(Collection<? extends PatrolDetail> collection) {
        if (collection != null) {
            mList.addAll(collection);
        }
    }

    public ArrayList<PatrolDetail> getData() {
        return mList;
    }

    public void clear() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public PatrolDetail getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).isSubmit() ? TYPE_REMOTE : TYPE_LOCAL;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        PatrolDetail item = getItem(position);
        // Only remote holders get btnPicture and tvDate. ListView recycles rows by view type, so a
        // local holder is never bound as a remote row, whose fields the bind code below uses.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            switch (type) {
                case TYPE_LOCAL:
                    convertView = mInflater.inflate(R.layout.list_patrol_record_local_item, parent, false);
                    break;
                case TYPE_REMOTE:
                    convertView = mInflater.inflate(R.layout.list_patrol_record_remote_item, parent, false);
                    mViewHolder.btnPicture = convertView.findViewById(R.id.btn_picture);
                    mViewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                    break;
            }
            mViewHolder.tvUnRectific = (TextView) convertView.findViewById(R.id.tv_qualified);
            mViewHolder.title = (TextView) convertView.findViewById(R.id.title);
            mViewHolder.summary = (TextView) convertView.findViewById(R.id.summary);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        if (type == TYPE_REMOTE) {
            // With a creator such as "abc", the line reads "abc", two spaces, then the yyyy-MM-dd
            // date. Without a creator it shows only the date.
            String date = DateUtil.getDateString("yyyy-MM-dd", item.getCreateDate()).toString();
            // The listener and the position tag are set on every bind, because recycled rows move
            // between positions.
            mViewHolder.btnPicture.setOnClickListener(this);
            mViewHolder.btnPicture.setTag(position);
            if (!TextUtils.isEmpty(item.getCreateUser()))
                date = item.getCreateUser() + "  " + date;
            mViewHolder.tvDate.setText(date);
        }
        mViewHolder.title.setText(item.getRecordMainName());
        //不合格
        if (item.getUnRectificCount() == 0) {
            mViewHolder.summary.setText(String.format(mItemFormat, item.getQualifiedFalseCount()));
            mViewHolder.tvUnRectific.setVisibility(View.GONE);
        } else {
            mViewHolder.tvUnRectific.setVisibility(View.VISIBLE);
            mViewHolder.summary.setText(String.format(mItemFormat, item.getQualifiedFalseCount()));
            mViewHolder.tvUnRectific.setText(String.format(mItemFormatDouble, item.getUnRectificCount()));
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        // The picture list opens only when the record has at least one uploaded picture. Otherwise
        // the tap does nothing.
        if (getItem(position).getUploadCount() > 0) {
            //展示上报图片
            PictureListActivity.startActivity(mActivity,
                    getItem((int) v.getTag()), 1);
        }
    }

    static class ViewHolder {
        TextView title;
        TextView summary;
        TextView tvUnRectific;
        TextView tvDate;

        View btnPicture;
    }
}
