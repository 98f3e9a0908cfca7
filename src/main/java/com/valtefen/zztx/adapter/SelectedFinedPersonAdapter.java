/*
 * Lists Saleman entries in a paged RecyclerView, each row a single CheckBox labelled with user
 * name and department. The selection is kept in a map keyed by user id. selected toggles one
 * entry, singleSelected leaves exactly one, and binding reads the map to check each row.
 * setSelectedSaleman swaps in the caller's map itself rather than merging into it, so the adapter
 * and the caller then share one map.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Saleman;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.adapter.LoadMoreAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectedFinedPersonAdapter extends LoadMoreAdapter<Saleman, SelectedFinedPersonAdapter.SelectedFinedPersonViewHolder> {
    /**
     * Keyed by Saleman.getUserId(). A key that is present means that person's row is checked.
     */
    private HashMap<Long, Saleman> selectedSaleman;

    public SelectedFinedPersonAdapter(Context context, ArrayList<Saleman> data) {
        super(context, data);
        selectedSaleman = new HashMap<>();
    }

    public HashMap<Long, Saleman> getSelectedSaleman() {
        return selectedSaleman;
    }

    public void setSelectedSaleman(HashMap<Long, Saleman> selectedSaleman) {
        // Replaces the reference rather than copying it. A null map is swapped for an empty one at
        // the next bind.
        this.selectedSaleman = selectedSaleman;
    }

    @Override
    public void onBindItemViewHolder(SelectedFinedPersonViewHolder holder, int position) {
        // Covers a null map handed in through setSelectedSaleman before any row is drawn.
        if (selectedSaleman == null) {
            selectedSaleman = new HashMap<Long, Saleman>();
        }
        Saleman saleman = getItem(position);

        // Name and department are joined by a hyphen, so a user in a department named Sales shows
        // as the name followed by -Sales.
        holder.checkBox.setText(saleman.getUserName() + "-" + saleman.getDeptName());
        holder.checkBox.setChecked(selectedSaleman.containsKey(saleman.getUserId()));
    }

    @Override
    public SelectedFinedPersonViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.list_select_fine_person_init_data_item, parent, false);
        return new SelectedFinedPersonViewHolder(view, itemClickListener);
    }

    /**
     * An id already present is removed, otherwise the person is added, and only this row is
     * rebound.
     */
    public void selected(int position) {
        Saleman saleman = getItem(position);
        long userId = saleman.getUserId();
        if (selectedSaleman.containsKey(userId)) {
            selectedSaleman.remove(userId);
        } else {
            selectedSaleman.put(userId, saleman);
        }
        notifyItemChanged(position);
    }

    /**
     * Clears every entry, then stores the person at this position. All rows are rebound because a
     * previously checked row may be anywhere.
     */
    public void singleSelected(int position) {
        selectedSaleman.clear();
        Saleman saleman = getItem(position);
        long userId = saleman.getUserId();
        selectedSaleman.put(userId, saleman);
        notifyDataSetChanged();
    }

    static class SelectedFinedPersonViewHolder extends BaseRecyclerViewAdapter.BaseViewHolder {
        CheckBox checkBox;

        public SelectedFinedPersonViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener itemClickListener) {
            super(view, itemClickListener);
            // This layout is also used by SelectedFinedSupplyAdapter, and both find the checkbox
            // under cbtn_user_name.
            checkBox = (CheckBox) view.findViewById(R.id.cbtn_user_name);
        }
    }
}
