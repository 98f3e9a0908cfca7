/*
 * Presents Supply entries in a paged RecyclerView, each as a CheckBox carrying the supply name,
 * and tracks the chosen ones in a map keyed by supply id. A tap can either toggle one entry
 * through selected or make a single choice through singleSelected. Each bind sets the checkbox
 * from that map. setSelectedSupplies adopts the caller's map object itself, so both sides see the
 * same selection.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Supply;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectedFinedSupplyAdapter extends LoadMoreAdapter<Supply, SelectedFinedSupplyAdapter.SelectedFinedSupplyViewHolder> {
    /**
     * A supply is selected exactly when its getSupplyId() is a key here.
     */
    private HashMap<Long, Supply> selectedSupplies;

    public SelectedFinedSupplyAdapter(Context context, ArrayList<Supply> data) {
        super(context, data);
        selectedSupplies = new HashMap<>();
    }

    public HashMap<Long, Supply> getSelectedSupplies() {
        return selectedSupplies;
    }

    public void setSelectedSupplies(HashMap<Long, Supply> selectedSupplies) {
        // Stores the given map as is. If it is null, the next bind installs an empty one.
        this.selectedSupplies = selectedSupplies;
    }

    @Override
    public void onBindItemViewHolder(SelectedFinedSupplyViewHolder holder, int position) {
        // Ensures binding has a map to read even after null was passed to setSelectedSupplies.
        if (selectedSupplies == null) {
            selectedSupplies = new HashMap<Long, Supply>();
        }
        Supply supply = getItem(position);

        // A null supply name is appended by StringBuilder as the text "null" rather than leaving
        // the label blank.
        holder.checkBox.setText(new StringBuilder().append(supply.getSupplyName()));
        holder.checkBox.setChecked(selectedSupplies.containsKey(supply.getSupplyId()));
    }

    @Override
    public SelectedFinedSupplyViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_select_fine_person_init_data_item, parent, false);
        return new SelectedFinedSupplyViewHolder(view, itemClickListener);
    }

    /**
     * Adds the supply if its id is absent and removes it if present, then rebinds just this row.
     */
    public void selected(int position) {
        Supply supply = getItem(position);
        long supplyId = supply.getSupplyId();
        if (selectedSupplies.containsKey(supplyId)) {
            selectedSupplies.remove(supplyId);
        } else {
            selectedSupplies.put(supplyId, supply);
        }
        notifyItemChanged(position);
    }

    /**
     * Empties the selection, then keeps only the supply at this position. The full rebind unchecks
     * whichever row held the earlier choice.
     */
    public void singleSelected(int position) {
        selectedSupplies.clear();
        Supply supply = getItem(position);
        long supplyId = supply.getSupplyId();
        selectedSupplies.put(supplyId, supply);
        notifyDataSetChanged();
    }

    public static class SelectedFinedSupplyViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        CheckBox checkBox;

        public SelectedFinedSupplyViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener itemClickListener) {
            super(view, itemClickListener);
            checkBox = (CheckBox) view.findViewById(R.id.cbtn_user_name);
        }
    }
}
