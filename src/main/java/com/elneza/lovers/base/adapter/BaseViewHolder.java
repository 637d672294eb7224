/*
 * RecyclerView holder that carries the IViewHolder which inflated its view, and calls init on it
 * once, right after createView has built itemView.
 */
package com.elneza.lovers.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * BaseViewHolder
 */

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public IViewHolder<T> viewHolder;

    public BaseViewHolder(View itemView, IViewHolder<T> viewHolder) {
        super(itemView);
        this.viewHolder = viewHolder;
        viewHolder.init();
    }
}
