/*
 * Binds workers to a choice list inside GetWorkersActivity, with a radio button, the name with an
 * optional coloured tag, the worker type, a count of sites under construction and an attachment
 * link per row. The radio's state comes from two places: the activity's `checked` collection sets
 * whether it is ticked, and the list given to setSentWorkers hides it for workers already in that
 * list. Tapping the attachment link shows a LoadImageFragment through the activity's fragment
 * manager.
 */
package com.valtefen.zztx.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Worker;
import com.valtefen.zztx.ui.punch.LoadImageFragment;
import com.valtefen.zztx.ui.workers.GetWorkersActivity;

import java.util.ArrayList;

public class GetWorkerListAdapter extends AppBaseAdapter<Worker> {

	/**
	 * Holds workers already sent; it stays null until setSentWorkers runs, and while it is null no
	 * radio button is hidden.
	 */
	private ArrayList<Worker> mSentWorkers;
	private GetWorkersActivity mActivity;

	public GetWorkerListAdapter(final GetWorkersActivity activity,
			ArrayList<Worker> data) {
		super(activity, data);
		mActivity = activity;
	}

	/**
	 * Keeps the caller's list by reference and redraws every row so that radio visibility follows
	 * the new list.
	 */
	public void setSentWorkers(ArrayList<Worker> workers) {
		mSentWorkers = workers;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder vh;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = mInflater.inflate(R.layout.list_choice_worker_item,
					parent, false);

			vh.rbWorker = (RadioButton) convertView.findViewById(R.id.rb_worker);
			vh.tvName = (TextView) convertView.findViewById(R.id.tv_name);
			vh.tvType = ((TextView) convertView.findViewById(R.id.tv_type));
			vh.tvAttachment = ((TextView) convertView
					.findViewById(R.id.tv_attchment));
			vh.tvConstructingCount = (TextView) convertView
					.findViewById(R.id.tv_constructing_count);
			convertView.setTag(vh);
		} else {
			vh = (GetWorkerListAdapter.ViewHolder) convertView.getTag();
		}
		final Worker worker = getItem(position);

		// The link is hidden when the worker has no attachment id, since there would be nothing to
		// open.
		vh.tvAttachment
				.setVisibility(TextUtils.isEmpty(worker
						.getAttachmentRefererId()) ? View.GONE : View.VISIBLE);
		// INVISIBLE rather than GONE keeps the row's layout space, so rows stay aligned whether or
		// not the radio shows.
		vh.rbWorker.setVisibility(containsSentWorker(worker) ? View.INVISIBLE : View.VISIBLE);
		
		// Both branches set the checked state because a recycled row would otherwise keep the
		// previous worker's tick.
		if(mActivity.checked != null && mActivity.checked.contains(worker.getWorkerId()))
		{
			vh.rbWorker.setChecked(true);
		}
		else
		{
			vh.rbWorker.setChecked(false);
		}

		String workerName = worker.getWorkerName();

		final int count = worker.getInProjectCount();
		vh.tvConstructingCount.setText(String.format("%d个在建工地", count));

		SpannableStringBuilder text = new SpannableStringBuilder();
		text.append(workerName);

		// Only owner type 0 gets the tag. The span starts at the name's length, so only the
		// appended tag is green: for a two-character name, characters from index 2 to the end are
		// coloured.
		if (worker.getOwnerType() == 0) {

			// 我的工人
			text.append("  [我的工人]");
			ForegroundColorSpan colorSpan = new ForegroundColorSpan(
					Color.parseColor("#24b37e"));
			text.setSpan(colorSpan, workerName.length(), text.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		}

		vh.tvName.setText(text);
		vh.tvType.setText(worker.getWorkerType());

		// A new listener on each bind captures this row's worker, so a recycled view opens the
		// attachment of the worker it now shows.
		vh.tvAttachment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				LoadImageFragment.newInstance(worker.getAttachmentRefererId())
						.show(mActivity.getSupportFragmentManager(), worker.getAttachmentRefererId());

			}
		});

		return convertView;
	}

	/**
	 * Scans the sent list for a matching worker id and returns false when either the list or the
	 * worker is null.
	 */
	public boolean containsSentWorker(Worker worker) {

		if (mSentWorkers == null || worker == null) {
			return false;
		}

		for (Worker w : mSentWorkers) {
			if (w.getWorkerId() == worker.getWorkerId()) {
				return true;
			}
		}

		return false;
	}

	private static class ViewHolder {
		RadioButton rbWorker;
		TextView tvName;
		TextView tvType;
		TextView tvAttachment;
		private TextView tvConstructingCount;
	}
}
