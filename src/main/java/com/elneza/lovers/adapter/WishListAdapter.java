/*
 * Supplies ViewPager pages for a list of wishes. Each page shows a title, a creation date, an
 * optional picture, an avatar taken from getMem().getHeader() and a completion button. destroyItem
 * puts removed pages into a pool, and instantiateItem takes a page from that pool before it
 * inflates a new one, rebinding all data each time. Tapping a page opens the detail screen.
 * Tapping the button flips the completion flag and hands the changed bean to the hosting
 * WishListActivity.
 */
package com.elneza.lovers.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneza.lovers.R;
import com.elneza.lovers.activity.WishDetailActivity;
import com.elneza.lovers.activity.WishListActivity;
import com.elneza.lovers.network.entity.WishDetailBean;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

/**
 * 心愿列表的viewpager的适配器
 */
public class WishListAdapter extends PagerAdapter {
    /**
     * The adapter keeps the caller's list itself, not a copy, so the caller's changes show after
     * notifyDataSetChanged; a null list gives zero pages.
     */
    private List<WishDetailBean> wishes;
    private Context context;
    //缓存池
    private LinkedList<View> recycledViews = null;

    public WishListAdapter(Context context, List<WishDetailBean> wishes) {
        recycledViews = new LinkedList<>();
        this.wishes = wishes;
        this.context = context;
    }

    @Override
    public int getCount() {
        if (wishes == null) {
            return 0;
        } else {
            return wishes.size();
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key object, so identity comparison
        // is enough here.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view;
        ViewHolder holder;
        // A new page is inflated only when the pool is empty. A pooled page brings its ViewHolder
        // back through its tag, so findViewById runs once per inflated view.
        if (recycledViews.size() == 0) {
            view = View.inflate(context, R.layout.wish_list_item, null);
            holder = new ViewHolder();
            holder.titleTv = view.findViewById(R.id.wish_title_tv);
            holder.timeTv = view.findViewById(R.id.wish_time_tv);
            holder.avatarImg = view.findViewById(R.id.wish_my_avatar_img);
            holder.completeTv = view.findViewById(R.id.wish_complete_tv);
            holder.wishImg = view.findViewById(R.id.wish_img);
            holder.rootView = view.findViewById(R.id.root_layout);
            view.setTag(holder);
        } else {
            view = recycledViews.removeFirst();
            holder = (ViewHolder) view.getTag();
        }
        // 每次都重新绑定数据，复用的 view 才会显示当前位置的心愿
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WishDetailActivity.class);
                // position is the one captured when this page was bound; that is kept current
                // because getItemPosition forces every page to be rebuilt on each data change.
                intent.putExtra("wid", wishes.get(position).getWid());
                context.startActivity(intent);
            }
        });
        holder.completeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag as a string: "1" becomes "0" and any other value becomes "1".
                // The cast means the context must be a WishListActivity.
                WishDetailBean wishDetailBean = wishes.get(position);
                if (wishDetailBean.getComplete().equals(String.valueOf(1))) {
                    wishDetailBean.setComplete(String.valueOf(0));
                } else {
                    wishDetailBean.setComplete(String.valueOf(1));
                }
                ((WishListActivity) context).updateWishComplete(wishDetailBean);
            }
        });
        holder.titleTv.setText(wishes.get(position).getTitle());
        // createTime must hold a decimal number of epoch time; a null or non-numeric value throws
        // from Long.parseLong.
        holder.timeTv.setText(DateUtils.formatDate(Long.parseLong(wishes.get(position).getCreateTime())));
        // When img is null or empty no load is started, and a reused page's picture is cleared.
        if (!TextUtils.isEmpty(wishes.get(position).getImg())) {
            Glide.with(context).load(new GlideUrl(wishes.get(position).getImg())).into(holder.wishImg);
        } else {
            Glide.with(context).clear(holder.wishImg);
        }
        Glide.with(context).load(new GlideUrl(wishes.get(position).getMem().getHeader())).into(holder.avatarImg);
        // Only "1" and "0" are styled. Any other value keeps whatever text and background a reused
        // page had before.
        if (wishes.get(position).getComplete().equals("1")) {
            holder.completeTv.setText("已完成");
            holder.completeTv.setTextColor(Color.parseColor("#FF77A7"));
            holder.completeTv.setBackgroundResource(R.drawable.grey_frame_bg);
        } else if (wishes.get(position).getComplete().equals("0")) {
            holder.completeTv.setText("完成");
            holder.completeTv.setTextColor(Color.parseColor("#ffffff"));
            holder.completeTv.setBackgroundResource(R.drawable.round_bg);
        }
        // The page must be attached to the container before it is returned, because the pager keys
        // it by this same view object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so this cast cannot fail for pages
        // this adapter made.
        View view = (View) object;
        container.removeView(view);
        recycledViews.add(view); // 删除 view, 然后丢入缓存池
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // a toggled completion state or changed list is redrawn. Each rebuilt page goes through
        // the pool.
        return POSITION_NONE;
    }

    /**
     * Caches the child views of one inflated page and is stored as that view's tag.
     */
    public final class ViewHolder {
        private TextView titleTv;
        private TextView timeTv;
        private CircleImageView avatarImg;
        private TextView completeTv;
        private ImageView wishImg;
        private View rootView;
    }
}
