/*
 * Adds one optional click listener to a RecyclerView adapter. Subclasses call it from their row
 * views and must check it for null, since it stays unset until setOnItemClickListener.
 */
package com.elrinex.bestmovies.custom.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter that reports row clicks by position.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
