/*
 * Generic RecyclerView adapter whose rows are built by IViewHolder objects that a subclass
 * supplies through createItemHolder. onCreateViewHolder wraps each holder and the view it inflates
 * in a BaseViewHolder. onBindViewHolder unwraps it, gives it the item and position, and installs
 * click and long-click handlers that reach the subclass hooks and the external listeners. setItems
 * replaces the whole list and redraws every row.
 */
package com.elneza.lovers.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseListAdapter RecyclerView 适配器基类
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter: setItems copies the entries in, so later changes to the caller's list
     * are not seen here.
     */
    protected final List<T> items = new ArrayList<>();
    protected OnItemClickListener itemClickListener;
    protected OnItemLongClickListener itemLongClickListener;

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (!(holder instanceof BaseViewHolder)) {
            throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
        }
        final IViewHolder<T> vh = ((BaseViewHolder<T>) holder).viewHolder;
        vh.bindData(getItem(position), position);

        // Handlers are set again on every bind, replacing those from the row a recycled view
        // showed before. position is the value captured at this bind.
        holder.itemView.setOnClickListener(view -> {
            // On a click the order is: the holder's onClick, then the onItemClick hook, then the
            // external listener if one is set.
            vh.onClick();
            onItemClick(view, position);

            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position);
            }
        });

        holder.itemView.setOnLongClickListener(view -> {
            // With no long-click listener, consume is false, so the event is not consumed, and the
            // onItemLongClick hook still runs.
            boolean consume = itemLongClickListener != null &&
                    itemLongClickListener.onItemLongClick(view, position);

            onItemLongClick(view, position);
            return consume;
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IViewHolder<T> holder = createItemHolder(viewType);
        View view = holder.createView(parent);
        return new BaseViewHolder<>(view, holder);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    protected abstract IViewHolder<T> createItemHolder(int viewType);

    public void setItems(List<T> items) {
        // items must not be null; the old contents are dropped before the new ones are added.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    protected void onItemClick(View view, int position) {
    }

    protected void onItemLongClick(View view, int position) {
    }
}
