package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MainFeatures.GroupItem;
import com.valtefen.zztx.ui.my.MyMessageListActivity;
import com.valtefen.zztx.ui.report.WorkReportListActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class MainAdapter
		extends
			BaseRecyclerViewAdapter<GroupItem, MainAdapter.MainItemViewHolder> {

	/**
	 * Shared by every message row; it is set through setMessageCount, which also triggers a full
	 * refresh.
	 */
	private int messageCount;

	public MainAdapter(Context context, ArrayList<GroupItem> data) {
		super(context, data);
	}

	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
		notifyDataSetChanged();
	}

	@Override
	public MainItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		switch (viewType) {
			// These cases match the layout ids returned by getItemViewType, and any other id falls
			// through to the plain item holder.
			case R.layout.list_main_work_report_item :
				return new WorkReportViewHolder(inflate(viewType, parent,
						false));
			case R.layout.list_main_my_message_item :
				return new MyMessageViewHolder(inflate(viewType, parent, false));
			default :
				return new MainItemViewHolder(inflate(viewType, parent, false));
		}
	}

	@Override
	public int getItemViewType(int position) {

		GroupItem groupItem = getItem(position);
		Class<?> targetClass = groupItem.getIntentClass();
		// isAssignableFrom also matches subclasses of the activity, so those rows get the same
		// layout.
		if (WorkReportListActivity.class.isAssignableFrom(targetClass)) {
			// 工作日志
			return R.layout.list_main_work_report_item;
		}
		if (MyMessageListActivity.class.isAssignableFrom(targetClass)) {
			// 我
			return R.layout.list_main_my_message_item;
		}
		return R.layout.list_main_item;
	}

	@Override
	public void onBindViewHolder(MainItemViewHolder holder, int position) {

		holder.onBindView(this, position);
	}

	private static class WorkReportViewHolder extends MainItemViewHolder {
		TextView tvSummary;

		public WorkReportViewHolder(View view) {
			super(view);

			tvSummary = (TextView) view.findViewById(R.id.tv_summary);
		}

		@Override
		void onBindView(MainAdapter adapter, int position) {
			super.onBindView(adapter, position);

			Calendar calendar = Calendar.getInstance();
			// The day is read when the row is bound, so on the 7th this shows "7" and changes only
			// when the row is bound again.
			tvSummary.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
		}
	}

	private static class MyMessageViewHolder extends MainItemViewHolder {
		TextView tvMessageCount;

		MyMessageViewHolder(View view) {
			super(view);

			tvMessageCount = (TextView) view.findViewById(R.id.tv_message_count);
		}

		@Override
		void onBindView(MainAdapter adapter, int position) {
			super.onBindView(adapter, position);

			tvMessageCount.setText(String.valueOf(adapter.messageCount));
			// The badge is hidden for zero or negative counts and shown with the number otherwise.
			tvMessageCount.setVisibility(adapter.messageCount > 0
					? View.VISIBLE
					: View.GONE);
		}
	}

	static class MainItemViewHolder extends RecyclerView.ViewHolder {
		TextView title;
		ImageView icon;
		GroupItem data;

		MainItemViewHolder(View v) {
			super(v);
			title = (TextView) v.findViewById(R.id.title);
			icon = (ImageView) v.findViewById(R.id.icon);
		}

		/**
		 * Keeps the bound item in data, and subclasses call this first before filling their extra
		 * fields.
		 */
		void onBindView(MainAdapter adapter, int position) {
			data = adapter.getItem(position);
			title.setText(data.getName());
			icon.setImageResource(data.getIcon());

		}
	}
}
