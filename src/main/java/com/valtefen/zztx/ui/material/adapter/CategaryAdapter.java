/*
 * Drives a ListView of material categories. Each row shows the category's class name, or its area
 * when the name is empty. The text is coloured green when the category is selected and grey
 * otherwise. A badge counts the checked materials inside the category. Views are recycled through
 * a data-binding object stored in the row's tag.
 */
package com.valtefen.zztx.ui.material.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ListMaterialCategaryItemBinding;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;

import java.util.List;

public class CategaryAdapter extends BaseAdapter {

    private List<MaterialCategory> mList;
    private Context context;

    public CategaryAdapter(List<MaterialCategory> list, Context context) {
        this.mList = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the item id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ListMaterialCategaryItemBinding listMaterialCategaryItemBinding;
        View view;
        // A fresh row stores its binding in the view tag, so recycled rows skip inflation and
        // lookups.
        if (convertView == null) {
            listMaterialCategaryItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.list_material_categary_item,
                    null,
                    false);
            view = listMaterialCategaryItemBinding.getRoot();
            view.setTag(listMaterialCategaryItemBinding);
        } else {
            listMaterialCategaryItemBinding = (ListMaterialCategaryItemBinding) convertView.getTag();
            view = convertView;
        }
        String name = mList.get(i).getMaterialClassName();
        // If the class name is null or empty, the row shows getArea() instead.
        listMaterialCategaryItemBinding.tvMaterialCategoryName.setText(TextUtils.isEmpty(name)?mList.get(i).getArea():name);

        if(mList.get(i).isSelected()){
            listMaterialCategaryItemBinding.tvMaterialCategoryName.setTextColor(Color.parseColor("#24b37e"));
        }else{
            listMaterialCategaryItemBinding.tvMaterialCategoryName.setTextColor(Color.parseColor("#666666"));
        }

        // The badge count is recomputed on every bind by scanning getMaterialData(), which must be
        // non-null. For example, three materials with two checked show "2". When none are checked,
        // the badge is hidden, so a recycled row never keeps an old count.
        int count = 0;
        for (Material material : mList.get(i).getMaterialData()) {
            if(material.isChecked()){
                ++count;
            }
        }
        if(count == 0){
            listMaterialCategaryItemBinding.tvCount.setVisibility(View.GONE);
        }else{
            listMaterialCategaryItemBinding.tvCount.setVisibility(View.VISIBLE);
            listMaterialCategaryItemBinding.tvCount.setText(count + "");
        }
        return view;
    }

}
