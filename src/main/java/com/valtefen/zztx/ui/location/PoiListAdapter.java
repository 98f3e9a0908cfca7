/*
 * Feeds a list view with place search results, one row for each result showing its name and its
 * detail address, and reuses inflated rows through a holder stored in each view's tag. The caller
 * replaces the backing list with setMList and marks the selected result with setUid. Neither
 * setter refreshes the list, so both show only on the next getView pass. Tapping a row's address
 * area hands that row's PoiInfo to the callback given to the constructor.
 */
package com.valtefen.zztx.ui.location;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiListAdapter extends BaseAdapter {

    private Context mContext;
    private List<PoiInfo> mList;
    private ListItemClickHelp mCallback;
    /**
     * Applies to every row, not just the first: when true every row shows the divider line, and
     * when false every row hides it.
     */
    private boolean isFirst;
    /**
     * The uid of the selected result; only rows whose PoiInfo uid equals this value show the check
     * mark.
     */
    public String uid;


    public PoiListAdapter(List<PoiInfo> list, Context context, ListItemClickHelp callback) {
        this.mList = list;
        this.mContext = context;
        this.mCallback = callback;
    }


    public void setMList(List<PoiInfo> mList) {
        this.mList = mList;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow positions and change when the list is
        // replaced.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        PoiInfo poiInfo = mList.get(i);
        // The view lookups run once for each inflated row; a recycled row brings its holder back
        // through the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_location_item, viewGroup, false);
            viewHolder.tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            viewHolder.llAddress = (LinearLayout) convertView.findViewById(R.id.ll_address);
            viewHolder.ivChecked = (ImageView) convertView.findViewById(R.id.iv_checked);
            viewHolder.tvDetailAddress = (TextView) convertView.findViewById(R.id.tv_detail_address);
            viewHolder.vLine = (LinearLayout) convertView.findViewById(R.id.v_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Visibility is set on both branches because a recycled row still carries the state of the
        // row it showed before.
        if (isFirst) {
            viewHolder.vLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.vLine.setVisibility(View.GONE);
        }
        viewHolder.tvAddress.setText(poiInfo.name);
        viewHolder.tvDetailAddress.setText(poiInfo.address);
        // A new listener is attached on each bind and captures this row's poiInfo, so a recycled
        // view reports the item it shows now, not the one it was inflated for.
        viewHolder.llAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallback.onListItemClick(poiInfo);
            }
        });
        // INVISIBLE rather than GONE keeps the check mark's space, so unselected rows lay out the
        // same as the selected one.
        if (poiInfo.uid.equals(uid)) {
            viewHolder.ivChecked.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivChecked.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    static final class ViewHolder {
        TextView tvAddress;
        TextView tvDetailAddress;
        LinearLayout llAddress;
        ImageView ivChecked;
        LinearLayout vLine;
    }

    public interface ListItemClickHelp {
        void onListItemClick(PoiInfo poiInfo);
    }
}
