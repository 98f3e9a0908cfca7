/*
 * Supplies ListView rows for a list of attachment file entries, each showing an icon and the file
 * name. A row keeps its data-binding object in the view tag so recycled views can reuse it. The
 * icon comes from the file path: image paths load a server thumbnail, Word, Excel, PowerPoint and
 * PDF paths get a fixed drawable, and any other path gets a generic one. The list is held by
 * reference, so getmList returns the same list the adapter reads.
 */
package com.valtefen.zztx.ui.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListAttachmentItemBinding;
import com.valtefen.zztx.entity.punch.PunchImages;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.util.URLUtil;

import java.util.ArrayList;

public class AttachmentListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<PunchImages.FilesBean> mList;

    public ArrayList<PunchImages.FilesBean> getmList() {
        return mList;
    }

    public AttachmentListAdapter(Context context, ArrayList<PunchImages.FilesBean> mList) {
        this.context = context;
        this.mList = mList;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListAttachmentItemBinding binding = null;
        View view = convertView;
        // A new row inflates the layout and stores its binding as the tag. A recycled row reads
        // the binding back from that tag, so every freshly inflated view needs the tag set.
        if (view == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.list_attachment_item, null, false);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            binding = (ListAttachmentItemBinding) view.getTag();
        }
        PunchImages.FilesBean filesBean = mList.get(position);
        String path = filesBean.getPath();

        // These are substring tests checked in order, and the first match wins. "scan.png.pdf"
        // contains ".png", so it gets a thumbnail rather than the PDF icon, and "a.docx" is caught
        // by the ".doc" test. Only ".PNG" is matched in upper case, so "A.JPG" gets the generic
        // icon.
        if (path.contains(".jpg") || path.contains(".jpeg") || path.contains(".png") || path.contains(".PNG") || path.contains(".gif")) {
            FrescoUtil.loadImage(URLUtil.getUri("/StorageService/GetThumbnailImage/" + path), binding.icon);
        } else if (path.contains(".doc") || path.contains(".docx")) {
            FrescoUtil.loadImageResourceId(R.drawable.pic_word, binding.icon);
        } else if (path.contains(".xls") || path.contains(".xlsx")) {
            FrescoUtil.loadImageResourceId(R.drawable.pic_excel, binding.icon);
        } else if (path.contains(".ppt") || path.contains(".pptx")) {
            FrescoUtil.loadImageResourceId(R.drawable.pic_ppt, binding.icon);
        } else if (path.contains(".pdf")) {
            FrescoUtil.loadImageResourceId(R.drawable.pic_pdf, binding.icon);
        } else {
            FrescoUtil.loadImageResourceId(R.drawable.ic_design_other, binding.icon);
        }

        binding.tvContent.setText(filesBean.getName());

        return view;
    }
}
