/*
 * Turns a single tap on a RecyclerView row into an onItemClick callback that carries the row view
 * and its adapter position. It inspects touches in onInterceptTouchEvent and reports the row once
 * the GestureDetector recognises a tap; it never claims the touch stream.
 */
package com.valtefen.zztx.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的条目点击：单击条目时回调onItemClick
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final OnRecyclerItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public interface OnRecyclerItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    public RecyclerItemClickListener(Context context, OnRecyclerItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // The detector only receives events that land on a row while a listener is set; touches
        // over gaps between rows never reach it.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            int position = recyclerView.getChildAdapterPosition(childView);
            // A row can lack an adapter position, for example while adapter changes are pending,
            // and then no callback is made.
            if (position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(recyclerView, childView, position);
            }
        }
        // Always returns false, so scrolling and the rows' own click handling keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
