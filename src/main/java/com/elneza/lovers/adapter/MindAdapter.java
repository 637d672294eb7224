/*
 * Shows minds, each with an image, a title and a colored background, with one picked at a time.
 * The inner ViewHolder reads the adapter's selectedPosition directly. A click stores the new
 * position and notifyDataSetChanged rebinds every row, so bindData shows the selected background
 * only on that row and hides it on the others.
 */
package com.elneza.lovers.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneza.lovers.R;
import com.elneza.lovers.base.adapter.BaseListAdapter;
import com.elneza.lovers.base.adapter.BaseViewHolder;
import com.elneza.lovers.base.adapter.IViewHolder;
import com.elneza.lovers.base.adapter.ViewHolderImpl;
import com.elneza.lovers.network.entity.MindBean;
import com.elneza.lovers.utils.image.GlideEngine;

public class MindAdapter extends BaseListAdapter<MindBean> {

    /**
     * Starts at 0, so the first item shows as picked before any click.
     */
    private int selectedPosition = 0;

    @Override
    protected IViewHolder<MindBean> createItemHolder(int viewType) {
        return new ViewHolder();
    }

    public class ViewHolder extends ViewHolderImpl<MindBean> {

        ImageView mMindImg;
        TextView mTitleTv;

        View mMindBgView;

        View mMindBgSelectedView;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_mind;
        }

        @Override
        public void bindData(MindBean mindBean, int position) {
            GlideEngine.getInstance().loadNetworkImage(getContext(), mindBean.getImg(), mMindImg);
            // Color.parseColor throws IllegalArgumentException when getBgColor is not a color
            // string it accepts, such as #RRGGBB.
            mMindBgView.setBackgroundColor(Color.parseColor(mindBean.getBgColor()));
            mTitleTv.setText(mindBean.getName());
            if (selectedPosition == position) {
                mMindBgSelectedView.setVisibility(View.VISIBLE);
            } else {
                mMindBgSelectedView.setVisibility(View.GONE);
            }
        }

        // The selection marker is already set in bindData.
        public void markSelected() {
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // super binds the data first, so bindData has already set the selection marker by the time
        // markSelected runs.
        super.onBindViewHolder(holder, position);
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        ViewHolder mindViewHolder = (ViewHolder) viewHolder.viewHolder;
        if (selectedPosition == position) {
            mindViewHolder.markSelected();
        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // selectedPosition must be set before notifyDataSetChanged, because the rebind reads it.
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
