/*
 * Shows design pictures grouped by design type in an ExpandableListView, with every group kept
 * open. Each group reports one child row per picture, but only its last child row gets a
 * DesignPictureAdapter grid showing all of the group's pictures; earlier child rows hold a grid
 * with no adapter set. Tapping a grid cell opens image files in PicturePreviewActivity with the
 * whole group list, and opens any other file in PreviewFileFragment through the hosting
 * DesignPictureListActivity, using a download address built by getFileUrl.
 */
package com.valtefen.zztx.ui.design;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.AppBaseExpandableListAdapter;
import com.valtefen.zztx.entity.DesignPicture;
import com.valtefen.zztx.entity.DesignPictureResult;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.valtefen.zztx.ui.picture.PreviewFileFragment;
import com.valtefen.zztx.util.FileUtil;
import com.valtefen.zztx.widget.SodukuGridView;
import com.android.common.util.URLUtil;

import java.util.ArrayList;

public class DesignPictureExpandableAdapter extends AppBaseExpandableListAdapter<DesignPictureResult, DesignPicture> {

    private LayoutInflater mInflater;
    private Context context;
    /**
     * Holds the list returned by getData() at construction time; it is not reassigned in this
     * class.
     */
    private ArrayList<DesignPictureResult> designPictureResultList;

    public DesignPictureExpandableAdapter(Context context, ArrayList<DesignPictureResult> list) {
        super(context, list);
        this.context = context;
        designPictureResultList = getData();
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getChildrenCount(int i) {
        ArrayList<DesignPicture> designPictures = getGroup(i).getFormDesignPicList();
        // A group whose picture list is null counts as having no children instead of failing.
        if (designPictures == null) {
            return 0;
        }
        return designPictures.size();
    }

    @Override
    public DesignPicture getChild(int groupPosition, int childPosition) {
        // Returns null when the group has no picture list, so callers must allow for a null child.
        ArrayList<DesignPicture> designPictures = getGroup(groupPosition).getFormDesignPicList();
        if (designPictures != null) {
            return designPictures.get(childPosition);
        }
        return null;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, final ViewGroup parent) {
        GroupViewHolder groupViewHolder;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_design_picture_group, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        groupViewHolder.tvName.setText(DesignPictureListActivity.getDesignTypeName(getGroup(groupPosition).getDesignType()));

        // Any collapsed group is expanded by posting to the list, which runs expandGroup after the
        // current layout pass instead of inside getGroupView; together with the activity's
        // group-click handler that consumes clicks, groups stay open.
        if (!isExpanded)
            parent.post(new Runnable() {
                @Override
                public void run() {
                    // The cast requires that this adapter is attached to an ExpandableListView.
                    ExpandableListView listView = (ExpandableListView) parent;
                    listView.expandGroup(groupPosition);
                }
            });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parentWrap) {
        // convertView is ignored and a fresh row is inflated on every call, so each child row gets
        // its own grid and its own click listener.
        convertView = mInflater.inflate(R.layout.list_design_picture, parentWrap, false);
        ChildViewHolder childViewHolder = new ChildViewHolder();
        childViewHolder.gridView = (SodukuGridView) convertView.findViewById(R.id.gridView);

        final ArrayList<DesignPicture> data = getGroup(groupPosition).getFormDesignPicList();

        // The grid adapter is attached only in the group's last child row, and only when the group
        // has at least one picture.
        if (data != null && data.size() > 0 && isLastChild) {
            DesignPictureAdapter adapter = new DesignPictureAdapter(data,context);
            childViewHolder.gridView.setAdapter(adapter);
        }

        childViewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid adapter is built from this same list, so a grid position is also an
                // index into data.
                DesignPicture picture = data.get(position);
                String ext = FileUtil.getExtensionName(picture.getPicture());
                // The extension test matches DesignPictureAdapter, so cells that showed a
                // thumbnail open the image previewer and all others open the file previewer.
                if ("jpg".equalsIgnoreCase(ext) || "jpeg".equalsIgnoreCase(ext) || "png".equalsIgnoreCase(ext)) {
                    PicturePreviewActivity.startActivity(context, data, data.indexOf(picture));
                } else {
                    Bundle bundle = PreviewFileFragment.createArguments(getFileUrl(picture).getPath(), picture.getDesignName());
                    ((DesignPictureListActivity) context).startFragment(PreviewFileFragment.class, bundle);
                }
            }
        });

        return convertView;
    }

    /**
     * Builds the full-file address; without a host URL the result is the relative path
     * "/StorageService/GetFile/" followed by the picture value.
     */
    private Uri getFileUrl(DesignPicture item) {
        String hostUrl = item.getHostUrl();
        StringBuilder builder = new StringBuilder(50);
        if (!TextUtils.isEmpty(hostUrl))
            builder.append(hostUrl);
        builder.append("/StorageService/GetFile/").append(item.getPicture());
        return URLUtil.getUri(builder.toString());
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows report as selectable for every position.
        return true;
    }

    static class GroupViewHolder {
        private TextView tvName;
    }

    static class ChildViewHolder {
        SodukuGridView gridView;
    }

}
