/*
 * Shows pictures awaiting upload in a ListView, each row a thumbnail with a checkbox, and keeps
 * the ones the user picked in mSelectedList. A picture whose path names an existing file on the
 * device is loaded from that file and can be picked. Any other path is loaded as a server
 * thumbnail with its checkbox hidden. The adapter itself listens to every row's checkbox, finds
 * the item through the position stored in the checkbox tag, and after each change tells the owning
 * fragment whether the upload button should be enabled. Items may be Picture or MaterialPicture,
 * and other BasePicture types get no path.
 */
package com.valtefen.zztx.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.MaterialPicture;
import com.valtefen.zztx.entity.Picture;
import com.valtefen.zztx.ui.picture.UploadPictureListFragment;
import com.valtefen.zztx.util.FrescoUtil;
import com.android.common.util.URLUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UploadPictureAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener{
    private static final String TAG = "UploadPictureAdapter";

    private LayoutInflater mInflater;
    private ArrayList<BasePicture> mList;
    /**
     * A subset of mList chosen for upload, kept in the order the items were checked.
     */
    private List<BasePicture> mSelectedList;
    private UploadPictureListFragment mFragment;
    private boolean mUploadState;
    
    /**
     * Holds the holder of the row most recently built or recycled, so it is meaningful only within
     * one getView call.
     */
    private ViewHolder mViewHolder;

    public UploadPictureAdapter(UploadPictureListFragment fragment,List<? extends BasePicture> data,boolean uploadState){
        mFragment = fragment;
        mUploadState = uploadState;
        // The fragment must already be attached, because its Activity supplies the inflater.
        mInflater = LayoutInflater.from(fragment.getActivity());
        mList = data != null ? new ArrayList<BasePicture>(data) : new ArrayList<BasePicture>(0);
        // Only items with an existing local file start selected. getView also drops any item with
        // no local file once its row is bound.
        mSelectedList = new ArrayList<BasePicture>(mList.size());
        for(BasePicture item : mList){
            if(isLocalFile(item)){
                mSelectedList.add(item);
            }
        }
    }
    
    /**
     * Builds a server-relative thumbnail path; for example, a/b.jpg gives
     * /StorageService/GetThumbnailImage/a/b.jpg. getView passes this to URLUtil.getUri.
     */
    private String getImageUrl(String path){
        StringBuilder sb = new StringBuilder();
        return sb.append("/StorageService/GetThumbnailImage/").append(path).toString();
    }

    /**
     * Chooses the path the same way getView does: getPicture for Picture, getUrl for
     * MaterialPicture, and any other type counts as not local.
     */
    private static boolean isLocalFile(BasePicture item){
        String path = null;
        if(item instanceof Picture){
            path = ((Picture)item).getPicture();
        }else if(item instanceof MaterialPicture){
            path = ((MaterialPicture)item).getUrl();
        }
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * add, addAll, clear and remove change only mList and do not notify the view. Items added here
     * start unselected.
     */
    public void add(BasePicture item){
        mList.add(item);
    }

    public void addAll(Collection<? extends BasePicture> data){
        if(data != null){
            mList.addAll(data);
        }
    }

    public void clear(){
        mList.clear();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<BasePicture> getData(){
        return mList;
    }
    
    @Override
    public BasePicture getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<BasePicture> getSelectedList(){
        return mSelectedList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        
        if(convertView == null){
            view = mInflater.inflate(R.layout.list_upload_picture_item,parent,false);
            mViewHolder = new ViewHolder();
            mViewHolder.ivThumbnails = (SimpleDraweeView)view.findViewById(R.id.iv_thumbnails);
            mViewHolder.cbtnPicture = (CheckBox)view.findViewById(R.id.cbtn_picture);
            view.setTag(mViewHolder);
            // The listener is set once per new row. The position tag refreshed on every bind tells
            // it which item the row shows now.
            mViewHolder.cbtnPicture.setOnCheckedChangeListener(this);
        }else{
            mViewHolder = (ViewHolder)view.getTag();
        }

        BasePicture item = getItem(position);
        String path = "";
        if(item instanceof Picture){
            path = ((Picture)item).getPicture();
        }else if(item instanceof MaterialPicture){
            path = ((MaterialPicture)item).getUrl();
        }
        // The tag is set before setChecked, so any callback that setChecked triggers resolves the
        // item this row now shows. That callback only re-adds or re-removes the same item, leaving
        // the selection as it was, but it still updates the fragment's button.
        mViewHolder.cbtnPicture.setTag(position);
        mViewHolder.cbtnPicture.setChecked(mSelectedList.contains(item));
        if(!TextUtils.isEmpty(path)){
            Uri uri;
            File file = new File(path);
            if(file.exists()){
                uri = Uri.fromFile(file);
                mViewHolder.cbtnPicture.setVisibility(View.VISIBLE);
            }else{
                // A path with no file behind it is treated as a server-side name and loaded
                // through the thumbnail service.
                uri = URLUtil.getUri(getImageUrl(path));
                mViewHolder.cbtnPicture.setVisibility(View.GONE);
                mSelectedList.remove(item);
            }
            // The thumbnail is requested at 180 by 180 whether it comes from a file or from the
            // server.
            FrescoUtil.loadImage(uri,mViewHolder.ivThumbnails,180,180);
        }else{
            mViewHolder.cbtnPicture.setVisibility(View.GONE);
            mSelectedList.remove(item);
        }

        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position comes from the tag set in getView.
        BasePicture data = getItem((Integer) buttonView.getTag());
        if(isChecked){
            if(!mSelectedList.contains(data)){
                mSelectedList.add(data);
            }
        }else{
            mSelectedList.remove(data);
        }
        Log.d(TAG,"onCheckedChanged size " + mSelectedList.size());
        // The button stays enabled while at least one picture is selected; unchecking the last one
        // disables it.
        mFragment.setBtnUploadEnable(mSelectedList.size() > 0);
    }

    public void remove(BasePicture item){
        mList.remove(item);
    }

    public void removeSelected(BasePicture item){
        // Drops the item from the selection only, and it stays in mList.
        mSelectedList.remove(item);
    }

    static class ViewHolder{
        SimpleDraweeView ivThumbnails;
        CheckBox cbtnPicture;
    }
}
