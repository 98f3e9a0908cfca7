package com.valtefen.zztx.ui.constructRecord.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.constructRecord.ConstructLog;
import com.valtefen.zztx.ui.constructRecord.activity.ConstructRecordDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 施工日志列表：每行显示客户、地址、记录日期、记录人与描述，点击打开详情(结果由宿主交给列表 fragment)。
 */
public class ConstructRecordListFragmentAdapter extends BaseAdapter {

    public static final int REQUEST_DETAIL = 3001;

    private List<ConstructLog> mList;
    private FragmentActivity mActivity;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public ConstructRecordListFragmentAdapter(List<ConstructLog> logs, FragmentActivity activity) {
        mList = logs == null ? new ArrayList<ConstructLog>() : new ArrayList<>(logs);
        mActivity = activity;
    }

    public void addData(List<ConstructLog> logs) {
        mList.addAll(logs);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ConstructLog getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_fragment_construct_record_item, parent, false);
        }
        final ConstructLog log = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(log.getCustomerName());
        ((TextView) convertView.findViewById(R.id.tv_address)).setText(log.getDecorationFullAddress());
        ((TextView) convertView.findViewById(R.id.tv_create_date)).setText(
                log.getRecordDate() == null ? "" : sdf.format(log.getRecordDate()));
        ((TextView) convertView.findViewById(R.id.tv_state)).setText(
                (log.getRecordName() + "  " + log.getRecordWorkPost()).replace("null", ""));
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(log.getDiscript());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ConstructRecordDetailActivity.class);
                intent.putExtra("log", log);
                mActivity.startActivityForResult(intent, REQUEST_DETAIL);
            }
        });
        return convertView;
    }
}
