/*
 * Partial IViewHolder that inflates getLayoutId into the parent and remembers the view and its
 * context; subclasses supply init and bindData.
 */
package com.elneza.lovers.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewHolderImpl
 */

public abstract class ViewHolderImpl<T> implements IViewHolder<T> {

    protected abstract int getLayoutId();

    private View rootView;
    private Context context;

    protected Context getContext() {
        return context;
    }

    protected View getRootView() {
        return rootView;
    }

    @Override
    public View createView(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; getRootView and
        // getContext return null until this has run.
        rootView = LayoutInflater.from(parent.getContext())
                .inflate(getLayoutId(), parent, false);
        context = parent.getContext();
        return rootView;
    }

    @Override
    public void onClick() {

    }
}
