/*
 * Shows chat records in a RecyclerView as one flat list in which each record is followed by its
 * replies and then by a reply-input row. mAllData is kept in step with the base class's record
 * list. The constructor, add and addAll each append, for every record, the record itself, its
 * replies if it has any, and a GroupItem wrapper; clear empties both lists. getBasicItemViewType
 * picks the row type from the class of the object at a position, onCreateItemViewHolder inflates
 * the matching layout, and onBindItemViewHolder fills it in. addChildItem inserts one reply into
 * the flat list and tells RecyclerView about that single insertion.
 */
package com.valtefen.zztx.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ChatRecord;
import com.valtefen.zztx.entity.ChatReplyRecord;
import com.valtefen.zztx.entity.DesignPicture;
import com.valtefen.zztx.ui.chat.ChatTypeEnum;
import com.valtefen.zztx.ui.chat.CustomerChatListFragment;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.valtefen.zztx.ui.rectification.bean.FileAttachmentDetailViewDto;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.widget.CustomerChatSendView;
import com.valtefen.zztx.widget.SodukuGridView;
import com.android.common.adapter.LoadMoreAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CustomerChatListAdapter extends LoadMoreAdapter<ChatRecord, RecyclerView.ViewHolder> {


    /**
     * Row types returned by getBasicItemViewType and dispatched on in onCreateItemViewHolder.
     */
    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;
    private static final int TYPE_SEND_REPLY = 3;
    private final static String TAG = "CustomerChatListAdapter";
    /**
     * Flat rows holding ChatRecord, ChatReplyRecord and GroupItem objects. Every adapter position
     * indexes this list rather than the base class's record list.
     */
    private ArrayList<Object> mAllData;
    /**
     * Formats the reminder time with a 24-hour clock.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Passed to each send view so the reply input can act through the fragment.
     */
    private CustomerChatListFragment mFragment;

    /**
     * Builds the flat rows from the records held by the base class. A record with no reply list
     * still gets its own row and an input row.
     */
    public CustomerChatListAdapter(CustomerChatListFragment fragment, ArrayList<ChatRecord> list) {
        super(fragment.getActivity(), list);
        this.mFragment = fragment;
        mAllData = new ArrayList<>();
        for (ChatRecord itemGroup : getData()) {
            mAllData.add(itemGroup);
            List<ChatReplyRecord> itemListChild = itemGroup.getCustomerChatLogReplyList();
            if (itemListChild != null) {
                mAllData.addAll(itemListChild);
            }
            mAllData.add(new GroupItem(itemGroup));
        }
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        Log.d(TAG, "position " + position);

        // Holder and item always match because getBasicItemViewType reads this same list at the
        // same position.
        Object item = mAllData.get(position);


        if (item instanceof ChatRecord) {
            ChatRecord itemGroup = (ChatRecord) item;
            GroupViewHolder groupViewHolder = (GroupViewHolder) holder;

            groupViewHolder.tvUsername.setText(itemGroup.getCreateUserName());
            groupViewHolder.tvContent.setText(itemGroup.getContent());
            groupViewHolder.tvTypeName.setText(ChatTypeEnum.getTypeName(itemGroup.getLogClass()));
            groupViewHolder.tvCreateDate.setText(DateUtil.getDateString("yyyy-MM-dd kk:mm", itemGroup.getCreateDate()));
            // Records whose creator name is "系统" show the fixed label "系统记录" in place of their log
            // type.
            if (itemGroup.getCreateUserName() != null && itemGroup.getCreateUserName().equals("系统")){
                groupViewHolder.tvRecordType.setText("系统记录");
            }else {
                groupViewHolder.tvRecordType.setText(itemGroup.getLogType());
            }

            // The reminder line appears only when a reminder time is set and the role names are
            // neither null nor empty.
            if ((itemGroup.getInfoTime() != null) && (itemGroup.getRemindRoleNames() != null) && !itemGroup.getRemindRoleNames().equals("")) {
                String successInfo = " 提醒人  " + itemGroup.getRemindRoleNames() + "    提醒时间  " + sdf.format(itemGroup.getInfoTime()) + " ";
                groupViewHolder.tvSuccessInfo.setVisibility(View.VISIBLE);

                // Both status words are four characters long, and they are appended last. The span
                // over the final four characters therefore colours exactly the status word.
                if (TextUtils.isEmpty(itemGroup.getSuccessInfo())) {
                    successInfo += "发送失败";
                } else {
                    successInfo += "发送成功";
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                SpannableString spannableString = new SpannableString(successInfo);
                ForegroundColorSpan deleteSpan = new ForegroundColorSpan(Color.parseColor("#507daf"));
                spannableString.setSpan(deleteSpan, successInfo.length() - 4, successInfo.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(spannableString);
                groupViewHolder.tvSuccessInfo.setText(spannableStringBuilder);
            } else {
                groupViewHolder.tvSuccessInfo.setVisibility(View.GONE);
            }

            // Each attachment becomes a picture whose source is its path, or its name when the
            // path is empty.
            List<FileAttachmentDetailViewDto> filesDtos = itemGroup.getFiles();
            final ArrayList<DesignPicture> data = new ArrayList<>();
            for (FileAttachmentDetailViewDto dto : filesDtos) {
                DesignPicture picture = new DesignPicture();
                String path = TextUtils.isEmpty(dto.getPath()) ? dto.getName() : dto.getPath();
                picture.setPicture(path);
                data.add(picture);
            }
            // A new picture adapter is created on each bind. The grid is hidden when the record
            // has no attachments.
            if (data.size() > 0) {
                com.valtefen.zztx.ui.design.DesignPictureAdapter adapter = new com.valtefen.zztx.ui.design.DesignPictureAdapter(data, getContext());
                groupViewHolder.gridView.setAdapter(adapter);
                groupViewHolder.gridView.setVisibility(View.VISIBLE);
            } else {
                groupViewHolder.gridView.setVisibility(View.GONE);
            }
            // The listener captures this bind's picture list, so a tap opens the preview at the
            // tapped picture within that record's own pictures.
            groupViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DesignPicture designPicture = data.get(position);
                    PicturePreviewActivity.startActivity(getContext(), data, data.indexOf(designPicture));
                }
            });

        } else if(item instanceof ChatReplyRecord){
            ChildViewHolder childViewHolder = (ChildViewHolder) holder;
            ChatReplyRecord itemChild = (ChatReplyRecord) item;
            childViewHolder.tvReplyContent.setText(itemChild.getReply());
            childViewHolder.tvReplyUsername.setText(itemChild.getCreateUserName());
            childViewHolder.tvReplyDate.setText(DateUtil.getDateString("kk:mm", itemChild.getCreateDate()));
        }else{
            // Any row that is neither a record nor a reply is a GroupItem input row.
            SendReplyViewHolder sendReplyViewHolder = (SendReplyViewHolder) holder;
            GroupItem groupItem = (GroupItem) item;
            // Finds the flat index of the wrapped record with a linear search; this is the kind of
            // index addChildItem and getGroupItem take.
            int groupPosition = mAllData.indexOf(groupItem.chatRecord);
            boolean isSendShow = true;
            // Records created by "系统" get the input row with sending turned off.
            if (groupItem.chatRecord.getCreateUserName() != null && groupItem.chatRecord.getCreateUserName().equals("系统")){
               isSendShow = false;
            }
            CustomerChatSendView sendView = sendReplyViewHolder.itemView.findViewById(R.id.v_send);
            sendView.update(mFragment, groupPosition, groupItem.chatRecord, isSendShow);
        }
    }


    /**
     * Appends rows in the same record, replies, input-row pattern as the constructor, so the two
     * lists stay aligned.
     */
    @Override
    public void add(ChatRecord object) {
        super.add(object);
        mAllData.add(object);
        List<ChatReplyRecord> itemListChild = object.getCustomerChatLogReplyList();
        if (itemListChild != null) {
            mAllData.addAll(itemListChild);
        }
        mAllData.add(new GroupItem(object));
    }

    /**
     * Both lists are emptied so the flat row count and the record list stay in step.
     */
    @Override
    public void clear() {
        mAllData.clear();
        super.clear();
    }

    /**
     * groupPosition must be the flat index of a ChatRecord. The insert index is that position plus
     * the size of the record's own reply list. For example, a record at index 4 with two replies
     * gives index 6.
     */
    public void addChildItem(int groupPosition, ChatReplyRecord itemChild){
        int childPosition = groupPosition + getChildrenCount(groupPosition);
        mAllData.add(childPosition, itemChild);
        notifyItemInserted(childPosition);
    }

    /**
     * A null collection leaves mAllData unchanged; each record otherwise adds the same three kinds
     * of rows as add.
     */
    @Override
    public void addAll(Collection<? extends ChatRecord> collection) {
        super.addAll(collection);
        if (collection != null) {
            for (ChatRecord itemGroup : collection) {
                mAllData.add(itemGroup);
                List<ChatReplyRecord> itemListChild = itemGroup.getCustomerChatLogReplyList();
                if (itemListChild != null) {
                    mAllData.addAll(itemListChild);
                }
                mAllData.add(new GroupItem(itemGroup));
            }
        }
    }

    /**
     * Any viewType other than group or send-reply gets the reply layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_GROUP) {
            viewHolder = new GroupViewHolder(getLayoutInflater().inflate(R.layout.list_customer_chat_group_item, parent, false));
        } else if (viewType == TYPE_SEND_REPLY){
            viewHolder = new SendReplyViewHolder(getLayoutInflater().inflate(R.layout.layout_customer_chat_send, parent, false));
        }else{
            viewHolder = new ChildViewHolder(getLayoutInflater().inflate(R.layout.list_customer_chat_child_item, parent, false));
        }
        return viewHolder;
    }

    /**
     * The row type follows the runtime class of the stored object, with GroupItem falling to the
     * last branch.
     */
    @Override
    public int getBasicItemViewType(int position) {
        if (mAllData.get(position) instanceof ChatRecord){
            return TYPE_GROUP;
        }else if (mAllData.get(position) instanceof ChatReplyRecord){
            return TYPE_CHILD;
        }else {
            return TYPE_SEND_REPLY;
        }
    }

    /**
     * Counts every flat row, including replies and input rows, not just records.
     */
    @Override
    public int getBasicItemCount() {
        return mAllData.size();
    }


    /**
     * Reads the count from the record's own reply list rather than from mAllData; a null list
     * counts as zero.
     */
    public int getChildrenCount(int groupPosition) {
        List<ChatReplyRecord> itemChildList = getGroupItem(groupPosition).getCustomerChatLogReplyList();

        if (itemChildList != null) {
            return itemChildList.size();
        }
        return 0;
    }

    /**
     * Returns null when the position holds a reply or an input row.
     */
    public ChatRecord getGroupItem(int groupPosition) {
        if (mAllData.get(groupPosition) instanceof ChatRecord) {
            return (ChatRecord) mAllData.get(groupPosition);
        }
        return null;
    }


    private static class GroupViewHolder extends RecyclerView.ViewHolder {

        TextView tvCreateDate;
        TextView tvUsername;
        TextView tvContent;
        TextView tvTypeName;
        TextView tvSuccessInfo;
        TextView tvRecordType;
        SodukuGridView gridView;

        public GroupViewHolder(View itemView) {
            super(itemView);
            tvCreateDate = itemView.findViewById(R.id.tv_create_date);
            tvUsername = itemView.findViewById(R.id.tv_username);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvTypeName = itemView.findViewById(R.id.tv_type_name);
            tvSuccessInfo = itemView.findViewById(R.id.tv_success_info);
            tvRecordType = itemView.findViewById(R.id.tv_record_type);
            gridView = itemView.findViewById(R.id.gridView);
        }
    }

    private static class ChildViewHolder extends RecyclerView.ViewHolder {

        TextView tvReplyUsername;
        TextView tvReplyDate;
        TextView tvReplyContent;

        public ChildViewHolder(View itemView) {
            super(itemView);
            tvReplyDate = itemView.findViewById(R.id.tv_reply_date);
            tvReplyUsername = itemView.findViewById(R.id.tv_reply_username);
            tvReplyContent = itemView.findViewById(R.id.tv_reply_content);
        }
    }

    // Row that follows a chat record and its replies, holding the reply input
    private class GroupItem{
         /**
          * The record whose reply input this row hosts; binding locates the record's row through
          * indexOf on this object.
          */
         ChatRecord chatRecord;

        public GroupItem(ChatRecord chatRecord) {
            this.chatRecord = chatRecord;
        }
    }

    /**
     * Keeps no cached views; binding looks up the send view on each call.
     */
    private static class SendReplyViewHolder extends RecyclerView.ViewHolder{

        public SendReplyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
