/*
 * Shows background images of which one can be picked. Picking one rebinds every row, so only the
 * picked row shows its check mark and highlight. Because LetterBgHolder is an inner class, it
 * reads the adapter's selectedPosition and loadImages directly. onItemClick writes these two
 * fields, and bindData reads them during the rebind that notifyDataSetChanged triggers.
 */
package com.elneza.lovers.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elneza.lovers.R;
import com.elneza.lovers.base.adapter.BaseListAdapter;
import com.elneza.lovers.base.adapter.BaseViewHolder;
import com.elneza.lovers.base.adapter.IViewHolder;
import com.elneza.lovers.base.adapter.ViewHolderImpl;
import com.elneza.lovers.network.entity.BgBean;
import com.bumptech.glide.load.model.GlideUrl;

public class LetterBgAdapter extends BaseListAdapter<BgBean> {

    /**
     * -1 means nothing is picked, so no position matches and every check mark starts hidden.
     */
    private int selectedPosition = -1;

    /**
     * After the first click this stays false for good. From then on bindData loads an image only
     * into a view that shows another item's, so the views rebound for a click keep theirs.
     */
    private boolean loadImages = true;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // super binds the data first, so showCheck only repeats what bindData already set for the
        // picked row.
        super.onBindViewHolder(holder, position);
        BaseViewHolder viewHolder = (BaseViewHolder) holder;
        LetterBgHolder letterBgHolder = (LetterBgHolder) viewHolder.viewHolder;
        if (selectedPosition == position) {
            letterBgHolder.showCheck();
        }
    }

    @Override
    protected IViewHolder<BgBean> createItemHolder(int viewType) {
        return new LetterBgHolder();
    }

    @Override
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);
        // Both fields must change before notifyDataSetChanged, because the rebind it causes reads
        // them.
        selectedPosition = position;
        loadImages = false;
        notifyDataSetChanged();
    }

    public class LetterBgHolder extends ViewHolderImpl<BgBean> {

        ImageView mBgImg;

        ImageView mCheckImg;

        ImageView mItemBgImg;

        @Override
        public void init() {
            ButterKnife.bind(this, getRootView());
        }

        public void showCheck() {
            mCheckImg.setVisibility(View.VISIBLE);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_letter_bg;
        }

        @Override
        public void bindData(BgBean bgBean, int position) {
            // Example: after a click, a holder whose tag already holds this item's URL skips the
            // load, while a recycled holder tagged with another URL reloads. The tag is stored
            // under the view's own id as its key.
            if (loadImages || !bgBean.getBgImg().equals(mBgImg.getTag(R.id.iv_bg_img))) {
                mBgImg.setTag(R.id.iv_bg_img, bgBean.getBgImg());
                Glide.with(getContext())
                        .load(new GlideUrl(bgBean.getBgImg()))
                        .into(mBgImg);
            }
            if (position == selectedPosition) {
                mCheckImg.setVisibility(View.VISIBLE);
                mItemBgImg.setVisibility(View.VISIBLE);
            } else {
                mCheckImg.setVisibility(View.GONE);
                mItemBgImg.setVisibility(View.GONE);
            }
        }
    }
}
