package com.elneza.lovers.base.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * ViewHolder接口
 */

public interface IViewHolder<T> {
    /**
     * Call order is createView, then init once, then bindData for each binding. onClick runs on
     * every row click.
     */
    View createView(ViewGroup parent);
    void init();
    void bindData(T data, int position);
    void onClick();
}
