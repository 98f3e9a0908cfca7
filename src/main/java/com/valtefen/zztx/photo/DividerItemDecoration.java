/*
 * Gives each RecyclerView item spacing so grid cells get a full `space` on outer edges, half of it
 * on edges shared with a neighbour, a bottom gap on every item and a top gap on the first row
 * only. Span position comes from GridLayoutManager params when present; otherwise it comes from
 * the adapter position modulo `spanCount`.
 */
package com.valtefen.zztx.photo;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    private int spanCount;
    /**
     * Adapter position of the item that ends the first row, set on the first top-row item whose
     * span reaches the last column. It stays -1 until then and is never reset afterwards.
     */
    private int lastItemInFirstLane = -1;

    public DividerItemDecoration(int space) {
        this(space, 1);
    }

    public DividerItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int index = layoutParams.getViewAdapterPosition();
        int spanSize = 1;
        int spanIndex;
        if (layoutParams instanceof GridLayoutManager.LayoutParams) {
            spanSize = ((GridLayoutManager.LayoutParams) layoutParams).getSpanSize();
            spanIndex = ((GridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
        } else {
            spanIndex = index % spanCount;
        }
        if (spanSize < 1) return;
        if (spanIndex < 0) return;

        // A full-width item touches both outer edges, so it gets the full space on both sides.
        if (spanSize == spanCount) {
            outRect.left = space;
            outRect.right = space;
        } else {
            if (spanIndex == 0) {
                outRect.left = space;
            }
            if (spanIndex + spanSize == spanCount) {
                outRect.right = space;
            }
            // Edges still zero are interior edges; each neighbour contributes half so the two add
            // up to one space. Example: space 10, 3 columns gives the left cell 10/5, the middle
            // cell 5/5 and the right cell 5/10. With space 1 the half rounds to 0.
            if (outRect.left == 0) {
                outRect.left = space / 2;
            }
            if (outRect.right == 0) {
                outRect.right = space / 2;
            }
        }
        // Items in the first row also get a top offset
        if (index < spanCount && spanSize <= spanCount) {
            // Until the row end is known, every item with index below spanCount gets a top gap;
            // afterwards only items up to that end do. Example: 3 columns with item 0 spanning all
            // 3 records 0, so items 1 and 2 (second row) get no top gap.
            if (lastItemInFirstLane < 0) {
                lastItemInFirstLane = spanIndex + spanSize == spanCount ? index : lastItemInFirstLane;
                outRect.top = space;
            } else if (index <= lastItemInFirstLane) {
                outRect.top = space;
            }
        }
        outRect.bottom = space;
    }
}
