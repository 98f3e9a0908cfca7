/*
 * Feeds a ListView of daily patrol records kept in an internal list. Each row shows the inspection
 * name, the inspector with the date, the unqualified count and the picture count. Its "show" text
 * opens PictureListActivity for that record. Rows reuse their ViewHolder through the view tag, and
 * each bind refreshes the holder's adapter and position.
 */
package com.valtefen.zztx.ui.patrol.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.DailyPatrol;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.patrol.DailyPatrolActivity;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * 日常巡检适配器
 * 映射文件：R.layout.list_daily_patrol_item
 */

public class DailyPatrolAdapter extends BaseAdapter {

    private static final String FORMT_PICTURE_COUNT = "*%1$d";
    private DailyPatrolActivity mActivity;
    private LayoutInflater mInflater;
    private ArrayList<DailyPatrol> mList;

    public DailyPatrolAdapter(DailyPatrolActivity activity, List<DailyPatrol> list) {
        mInflater = LayoutInflater.from(activity);
        mActivity = activity;
        // mList is always null while the constructor runs, so a new list is created here. The
        // caller's items are copied in, and a null list throws NullPointerException from addAll.
        if (mList != null) {
            mList.clear();
        } else {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
    }

    /**
     * A null collection is ignored. Neither addAll nor clear calls notifyDataSetChanged, so
     * callers must do that.
     */
    public void addAll(Collection<? extends DailyPatrol> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    public void clear() {
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DailyPatrol getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Clears focus from the activity's focused view before each row is built or rebound.
        View focusView = mActivity.getCurrentFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = mInflater.inflate(R.layout.list_daily_patrol_item, parent, false);
            holder = new ViewHolder(view);
        } else {
            view = convertView;
            // The holder comes from the tag that the ViewHolder constructor sets, so every
            // inflated row carries its holder.
            holder = (ViewHolder) view.getTag();
        }
        holder.onBindView(this, position);
        return view;
    }


    static class ViewHolder {
        DailyPatrolAdapter adapter;
        View itemView;
        TextView tvContent, tvDate, tvShow, tvCount;
        /**
         * Updated on each bind, so the click listener, created once per holder, opens the record
         * the row currently shows.
         */
        int position;

        ViewHolder(View convertView) {
            itemView = convertView;
            tvContent = (TextView) convertView.findViewById(R.id.tv_content);
            tvCount = (TextView) convertView.findViewById(R.id.tv_count);
            tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            tvShow = (TextView) convertView.findViewById(R.id.tv_show);
            convertView.setTag(this);
            tvShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adapter == null) return;
                    DailyPatrol item = adapter.getItem(position);
                    PictureListActivity.startActivity(AppUtil.getActivity(getContext()), item, 1);
                }
            });
        }

        void onBindView(DailyPatrolAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
            DailyPatrol item = adapter.getItem(position);
            String dateString = DateUtil.getDateString("yyyy-MM-dd", item.getInspectionDate()).toString();
            // When an inspector is present, they are prefixed with two spaces before the
            // yyyy-MM-dd date; otherwise only the date shows.
            if (!TextUtils.isEmpty(item.getInspectionUser())) {
                dateString = item.getInspectionUser() + "  " + dateString;
            }
            tvContent.setText(item.getInspectionName());
            tvDate.setText(dateString);
            // For example, a total of 3 gives "不合格3项".
            tvCount.setText(String.format("不合格%d项", item.getTotal()));
            // For example, a picture count of 2 gives "*2".
            tvShow.setText(String.format(Locale.getDefault(), FORMT_PICTURE_COUNT, item.getPicCount()));
        }

        private Context getContext() {
            return itemView.getContext();
        }
    }
}
