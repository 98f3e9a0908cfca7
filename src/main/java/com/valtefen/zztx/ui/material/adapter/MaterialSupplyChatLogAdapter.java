/*
 * Adapts a mixed list of Parcelable items for a RecyclerView, drawing SupplyChatLog entries as
 * message rows, SupplyChatLogReply entries as indented reply rows, and any other item as an empty
 * separator line. getItemViewType picks a type from the item's runtime class, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts both back before filling the
 * row. The host activity is kept so rows can open the attachment viewer fragment and send reply
 * clicks to MaterialCommunicateLogActivity.
 */
package com.valtefen.zztx.ui.material.adapter;

import android.graphics.Color;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListMaterialSupplyChatLogBinding;
import com.valtefen.zztx.databinding.ListMaterialSupplyChatLogReplyBinding;
import com.valtefen.zztx.entity.SupplyChatLog;
import com.valtefen.zztx.entity.SupplyChatLogReply;
import com.valtefen.zztx.ui.material.MaterialCommunicateLogActivity;
import com.valtefen.zztx.ui.punch.LoadImageFragment;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.adapter.BaseRecyclerViewAdapter;

import java.util.List;

public class MaterialSupplyChatLogAdapter extends BaseRecyclerViewAdapter<Parcelable, MaterialSupplyChatLogAdapter.ViewHolder> {
    private static final int TYPE_CHAT_LOG = 0;
    private static final int TYPE_CHAT_LOG_REPLY = 1;
    private static final int TYPE_CHAT_LOG_EMPTY = 2;
    /**
     * Host activity, passed to each holder for its fragment manager and used by the reply button
     * to reach the communicate-log screen.
     */
    private AppCompatActivity activity;

    public MaterialSupplyChatLogAdapter(AppCompatActivity mActivity, List<? extends Parcelable> dataList) {
        super(mActivity, dataList);
        activity = mActivity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder;
        switch (viewType) {
            // Unknown view types fall through to the empty-line layout, so any returned type still
            // gets a holder.
            default:
            case TYPE_CHAT_LOG_EMPTY:
                // Inflated with a null root, so the parent's layout params are not applied to this
                // row.
                View view = getLayoutInflater().inflate(R.layout.list_material_supply_chat_log_empty_line, null);
                viewHolder = new ViewHolder(view);
                break;

            case TYPE_CHAT_LOG: {
                // attachToRoot is false because the RecyclerView attaches the row itself.
                ListMaterialSupplyChatLogBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_material_supply_chat_log, parent, false);
                viewHolder = new SupplyChatLogViewHolder(binding, activity);
            }
            break;

            case TYPE_CHAT_LOG_REPLY: {
                ListMaterialSupplyChatLogReplyBinding binding = DataBindingUtil.inflate(
                        getLayoutInflater(), R.layout.list_material_supply_chat_log_reply, parent, false);
                viewHolder = new SupplyChatLogReplyViewHolder(binding, activity);
            }
            break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The plain ViewHolder used for empty lines matches neither branch, so those rows are left
        // unbound.
        if (holder instanceof SupplyChatLogViewHolder) {
            SupplyChatLogViewHolder supplyChatLogHolder = (SupplyChatLogViewHolder) holder;
            final SupplyChatLog item = (SupplyChatLog) getItem(position);
            supplyChatLogHolder.onBind(item, position);
            // The listener is set again on every bind, replacing the one left on a recycled
            // holder.
            supplyChatLogHolder.binding.btnReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-reads the item at the position captured at bind time; if the host is any
                    // other activity, the click does nothing.
                    SupplyChatLog log = (SupplyChatLog) getItem(position);
                    if (activity instanceof MaterialCommunicateLogActivity) {
                        ((MaterialCommunicateLogActivity) activity).toReplyChat(log);
                    }
                }
            });
        } else if (holder instanceof SupplyChatLogReplyViewHolder) {
            SupplyChatLogReplyViewHolder supplyChatLogReplyViewHolder = (SupplyChatLogReplyViewHolder) holder;
            SupplyChatLogReply item = (SupplyChatLogReply) getItem(position);
            supplyChatLogReplyViewHolder.onBind(item, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // SupplyChatLog is checked first, then SupplyChatLogReply; null or any other class maps to
        // the empty-line type.
        Parcelable item = getItem(position);
        if (item instanceof SupplyChatLog) {
            return TYPE_CHAT_LOG;
        } else if (item instanceof SupplyChatLogReply) {
            return TYPE_CHAT_LOG_REPLY;
        } else {
            return TYPE_CHAT_LOG_EMPTY;
        }
    }

    /**
     * Common base so one adapter type parameter covers all three row kinds.
     */
    static class ViewHolder extends BaseViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }

    static class SupplyChatLogViewHolder extends ViewHolder {
        ListMaterialSupplyChatLogBinding binding;
        private AppCompatActivity activity;

        SupplyChatLogViewHolder(ListMaterialSupplyChatLogBinding binding, AppCompatActivity activity) {
            super(binding.getRoot());
            this.binding = binding;
            this.activity = activity;
        }

        void onBind(final SupplyChatLog chatLog, int position) {
            binding.tvMessage.setText(chatLog.getContent());
            binding.tvName.setText(chatLog.getCreateUserName());
            binding.tvTime.setText(DateUtil.getDateString("MM-dd HH:mm", chatLog.getCreateDate()));
            // A creator id above zero gives green and the "装企" label, anything else gives orange
            // and "商家"; for example id 5 picks "#24b37e", while 0 or -1 picks "#F16F4D". The same
            // color is reused for the reply button text.
            int color = Color.parseColor(chatLog.getCreateUserId() > 0 ? "#24b37e" : "#F16F4D");
            binding.ivIcon.setImageDrawable(AppUtil.getCycleColorfulAvatarWithText(getContext(),
                    color,
                    chatLog.getCreateUserId() > 0 ? "装企" : "商家"));
            binding.btnReply.setTextColor(color);

            // A zero count hides the attachment link; a recycled row whose earlier item had files
            // is hidden again here.
            if (chatLog.getFileCount() == 0) {
                binding.tvAttchment.setVisibility(View.GONE);
            } else {
                binding.tvAttchment.setVisibility(View.VISIBLE);
                // A count of 3 renders as "查看附件(3)".
                binding.tvAttchment.setText(String.format("查看附件(%d)", chatLog.getFileCount()));
                binding.tvAttchment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // An empty referer id makes the click a no-op; otherwise the id is both
                        // the fragment argument and its tag.
                        if (!TextUtils.isEmpty(chatLog.getFileRefererId())) {
                            LoadImageFragment.newInstance(chatLog.getFileRefererId()).show(activity.getSupportFragmentManager(), chatLog.getFileRefererId());
                        }
                    }
                });
            }
        }
    }

    static class SupplyChatLogReplyViewHolder extends ViewHolder {
        ListMaterialSupplyChatLogReplyBinding binding;
        private AppCompatActivity activity;

        SupplyChatLogReplyViewHolder(ListMaterialSupplyChatLogReplyBinding binding, AppCompatActivity activity) {
            super(binding.getRoot());
            this.binding = binding;
            this.activity = activity;
        }

        void onBind(final SupplyChatLogReply reply, int position) {
            String name = reply.getCreateUserName();
            String content = reply.getContent();
            // Replies show only the time of day, unlike the month-day-time used for the parent
            // message.
            String time = DateUtil.getDateString("HH:mm", reply.getCreateDate());
            // Name "A", content "ok" and time "09:30" give "A:ok 09:30"; a null name or content is
            // concatenated as the text "null".
            binding.tvReply.setText(name + ":" + content + " " + time);

            // Same rule as the message row: the link shows only for a nonzero file count.
            if (reply.getFileCount() == 0) {
                binding.tvAttchment.setVisibility(View.GONE);
            } else {
                binding.tvAttchment.setVisibility(View.VISIBLE);
                binding.tvAttchment.setText(String.format("查看附件(%d)", reply.getFileCount()));
                binding.tvAttchment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // As in the message row, an empty referer id leaves the click without
                        // effect.
                        if (!TextUtils.isEmpty(reply.getFileRefererId())) {
                            LoadImageFragment.newInstance(reply.getFileRefererId()).show(activity.getSupportFragmentManager(), reply.getFileRefererId());
                        }
                    }
                });
            }
        }
    }
}
