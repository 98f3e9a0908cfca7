/*
 * Backs an ExpandableListView in which each group is a picture type and its children come from the
 * group's picture list. Group headers show the type name and expand themselves as soon as they are
 * drawn collapsed. Child rows hold a grid that is filled by MaterialConfirmPictureAdapter. Tapping
 * a cell opens PicturePreviewActivity over the group's whole list.
 */
package com.valtefen.zztx.ui.material.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.AppBaseExpandableListAdapter;
import com.valtefen.zztx.entity.MaterialConfirmPic;
import com.valtefen.zztx.entity.MaterialConfirmPicGroup;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.valtefen.zztx.widget.SodukuGridView;

import java.util.ArrayList;

public class MaterialPictureListAdapter extends AppBaseExpandableListAdapter<MaterialConfirmPicGroup, MaterialConfirmPic> {

    private LayoutInflater mInflater;
    private Context context;

    public MaterialPictureListAdapter(Context context, ArrayList<MaterialConfirmPicGroup> mList) {
        super(context, mList);
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MaterialConfirmPicGroup group = getGroup(groupPosition);
        return group == null || group.getPicList() == null ? 0 : group.getPicList().size();
    }

    @Override
    public MaterialConfirmPic getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).getPicList().get(childPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        GroupViewHolder viewHolder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_design_picture_group, parent, false);
            viewHolder = new GroupViewHolder();
            viewHolder.tvName = convertView.findViewById(R.id.tv_group_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GroupViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(getGroup(groupPosition).getTypeName());
        // The expansion is posted so that it runs after the current layout pass, not during
        // getGroupView. The cast requires that parent is an ExpandableListView.
        if (!isExpanded) {
            parent.post(new Runnable() {
                @Override
                public void run() {
                    ((ExpandableListView) parent).expandGroup(groupPosition);
                }
            });
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // convertView is ignored, and a new child view is inflated on every call.
        convertView = mInflater.inflate(R.layout.list_design_picture, parent, false);
        ChildViewHolder viewHolder = new ChildViewHolder();
        viewHolder.gridView = convertView.findViewById(R.id.gridView);
        // The cast requires that the group's picture list is an ArrayList.
        final ArrayList<MaterialConfirmPic> data = (ArrayList<MaterialConfirmPic>) getGroup(groupPosition).getPicList();

        // With N pictures, the group has N child rows, and only the last one gets an adapter
        // holding all N. Each earlier child row gets no adapter for its grid.
        if (data != null && data.size() > 0 && isLastChild) {
            MaterialConfirmPictureAdapter adapter = new MaterialConfirmPictureAdapter(data, context);
            viewHolder.gridView.setAdapter(adapter);
        }
        // The preview gets the whole list, and indexOf finds the first equal item, which is
        // position i unless the list repeats an entry.
        viewHolder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                MaterialConfirmPic item = data.get(i);
                PicturePreviewActivity.startActivity(context, data, data.indexOf(item));
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }


    static class ChildViewHolder {
        SodukuGridView gridView;
    }

    static class GroupViewHolder {
        private TextView tvName;
    }


}
