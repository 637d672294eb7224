/*
 * Feeds a RecyclerView with wish rows through BaseListAdapter, which supplies items and calls
 * createItemHolder, onBindViewHolder and onItemClick. Each row shows an avatar, title, creation
 * date and a completion icon, and has a delete button. The adapter tracks one selected position. A
 * row click stores the clicked position and rebinds every row, and only the matching row gets
 * onSelected. Delete and completion taps go to the hosting WishListActivity; a row tap opens
 * WishDetailActivity with the wish's wid.
 */
package com.elneza.lovers.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elneza.lovers.R;
import com.elneza.lovers.activity.WishDetailActivity;
import com.elneza.lovers.activity.WishListActivity;
import com.elneza.lovers.base.adapter.BaseListAdapter;
import com.elneza.lovers.base.adapter.BaseViewHolder;
import com.elneza.lovers.base.adapter.IViewHolder;
import com.elneza.lovers.base.adapter.ViewHolderImpl;
import com.elneza.lovers.network.entity.WishDetailBean;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 心愿列表的适配器
 */
public class WishListRecyclerAdapter extends BaseListAdapter<WishDetailBean> {
    /**
     * Starts at 0, so the first row counts as selected before any click.
     */
    private int selectedPosition = 0;//默认选中的position

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The RecyclerView holder wraps this adapter's own ViewHolder, which is unwrapped here to
        // call onSelected.
        ViewHolder viewHolder = (ViewHolder) ((BaseViewHolder) holder).viewHolder;
        // Only the row whose position equals selectedPosition gets the callback; for example,
        // after clicking row 3 only row 3 receives it on the next full rebind.
        if (selectedPosition == position) {
            viewHolder.onSelected();
        }
    }

    @Override
    protected IViewHolder<WishDetailBean> createItemHolder(int viewType) {
        return new ViewHolder();
    }

    //点击事件 (切换选中条目)
    @Override
    protected void onItemClick(View v, int position) {
        super.onItemClick(v, position);

        // Any click moves the selection, and notifyDataSetChanged rebinds all rows so the callback
        // follows the new position.
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public class ViewHolder extends ViewHolderImpl<WishDetailBean> {

        @BindView(R.id.wish_my_avatar_img)
        CircleImageView mAvatarImg;
        @BindView(R.id.wish_title_tv)
        TextView mWishTitleTv;
        @BindView(R.id.wish_time_tv)
        TextView mWishTimeTv;
        @BindView(R.id.wish_complete_img)
        ImageView mCompleteImg;
        @BindView(R.id.wish_delete_btn)
        Button mDeleteBtn;
        @BindView(R.id.wish_layout)
        View mItemView;

        @Override
        public void init() {
            // Fills the @BindView fields from the row's root view. bindData uses these fields, so
            // they stay null until this binding has run.
            ButterKnife.bind(this, getRootView());
        }

        /**
         * Reads items at position rather than the bean argument. Every listener captures that
         * position, so a click acts on whatever item sits at that index when it fires.
         */
        @Override
        public void bindData(WishDetailBean bean, final int position) {
            //头像
            Glide.with(getContext()).load(new GlideUrl(items.get(position).getMem().getHeader())).into(mAvatarImg);

            //标题
            mWishTitleTv.setText(items.get(position).getTitle());

            //时间
            mWishTimeTv.setText(DateUtils.formatDate(Long.parseLong(items.get(position).getCreateTime())));
            // Only "1" and "0" set an icon; any other value leaves the icon from the row's earlier
            // binding.
            if (items.get(position).getComplete().equals("1")) {
                mCompleteImg.setBackgroundResource(R.mipmap.selector_collet_like);
            } else if (items.get(position).getComplete().equals("0")) {
                mCompleteImg.setBackgroundResource(R.mipmap.selector_collet_unlike);
            }

            // Deletion is left to WishListActivity with the wish's wid; the cast requires that
            // activity as the context.
            mDeleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((WishListActivity) getContext()).deleteWish(items.get(position).getWid());
                }
            });

            mCompleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag in place, so "1" becomes "0" and anything else becomes "1",
                    // then passes the same bean to the activity.
                    WishDetailBean wishDetailBean = items.get(position);
                    if (wishDetailBean.getComplete().equals(String.valueOf(1))) {
                        wishDetailBean.setComplete(String.valueOf(0));
                    } else {
                        wishDetailBean.setComplete(String.valueOf(1));
                    }
                    ((WishListActivity) getContext()).updateWishComplete(wishDetailBean);
                }
            });

            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), WishDetailActivity.class);
                    intent.putExtra("wid", items.get(position).getWid());
                    getContext().startActivity(intent);
                }
            });
        }

        @Override
        protected int getLayoutId() {
            // The layout must contain every id bound above, or the binding throws when the row is
            // created.
            return R.layout.wish_list_item_recycler;
        }

        /**
         * 选中状态回调
         */
        public void onSelected() {

        }
    }
}
