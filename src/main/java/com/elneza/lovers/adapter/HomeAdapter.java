/*
 * Shows three home-page shortcut tiles, at positions 0, 1 and 2. Each tile has an image, a title,
 * a count from dataList, a unit and an unread dot driven by unReadList and stored preferences.
 * onCreateViewHolder sizes each tile from the screen width, and each tile's image click opens its
 * own activity. Both lists come from the HomeAdapterEntity passed in, and they are padded with
 * zeros during binding when they are empty.
 */
package com.elneza.lovers.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elneza.lovers.R;
import com.elneza.lovers.activity.AnniversaryActivity;
import com.elneza.lovers.activity.LoveLetterListActivity;
import com.elneza.lovers.activity.WishListActivity;
import com.elneza.lovers.application.LoversApplication;
import com.elneza.lovers.network.entity.HomeAdapterEntity;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 首页的纪念日、情书、心愿的显示
 */

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * These empty lists are replaced in the constructor by the entity's lists, so they only serve
     * until then.
     */
    private List<Integer> dataList = new ArrayList<>();
    private List<Integer> unReadList = new ArrayList<>();
    private Resources resources;
    private Activity activity;

    /**
     * Keeps the entity's lists by reference, so zeros added in onBindViewHolder also land in the
     * entity's lists.
     */
    public HomeAdapter(Activity activity, HomeAdapterEntity homeAdapterEntity) {
        this.dataList = homeAdapterEntity.dataList;
        this.unReadList = homeAdapterEntity.unReadList;
        this.activity = activity;
        this.resources = activity.getResources();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // An empty list is padded to three zeros so that get(position) works for every tile.
        if (dataList.size() == 0) {
            dataList.add(0);
            dataList.add(0);
            dataList.add(0);
        }

        if (unReadList.size() == 0) {
            unReadList.add(0);
            unReadList.add(0);
            unReadList.add(0);
        }

        // The dot shows, and preference unRead<position> is saved as "1", when the count is
        // nonzero. For tiles 0 and 2 the same happens when "1" was saved before, so those two dots
        // stay on once they are set. Tile 1's dot follows only its current count. With a zero
        // count, tiles 0 and 2 hide the dot only when the saved value is "0". Otherwise they leave
        // its visibility as it was, so tile 2 with count 0 and a saved "" is left unchanged.
        if (unReadList.get(position) == 0 && (!"1".equals(SPUtils.getPreferenceString("unRead" + position, "")) || position == 1)) {
            if (position != 1 && "0".equals(SPUtils.getPreferenceString("unRead" + position, ""))) {
                holder.unReadView.setVisibility(View.GONE);
            }
            if (position == 1) {
                holder.unReadView.setVisibility(View.GONE);
            }
        } else {
            SPUtils.putPreferenceValue("unRead" + position, "1");
            holder.unReadView.setVisibility(View.VISIBLE);
        }

        switch (position) {
            case 0: {
                holder.iv_shortcut.setImageResource(R.drawable.anniversary);
                holder.tv_title.setText(R.string.home_anniversary);
                // The shadow has radius 3, with an offset of 0 across and 2 down, in the tile's
                // own colour; title, count and unit use the same shadow on every tile.
                holder.tv_title.setShadowLayer(3, 0, 2, resources.getColor(R.color.shadow_color_anniversary));
                holder.tv_num.setText(String.valueOf(dataList.get(0)));
                holder.tv_num.setShadowLayer(3, 0, 2, resources.getColor(R.color.shadow_color_anniversary));
                holder.tv_unit.setText(R.string.home_anniversary_unit);
                holder.tv_unit.setShadowLayer(3, 0, 2, resources.getColor(R.color.shadow_color_anniversary));
                // The listener is set again on each bind, replacing the one a recycled holder had
                // for its previous tile.
                holder.iv_shortcut.setOnClickListener(view -> {
                    Intent goIntent = new Intent(activity, AnniversaryActivity.class);
                    activity.startActivity(goIntent);
                });
                break;
            }
            case 1: {
                holder.iv_shortcut.setImageResource(R.drawable.love_letter);
                holder.tv_title.setText(R.string.home_love_letter);
                holder.tv_title.setShadowLayer(3, 0, 2, resources.getColor(R.color.shadow_color_love_letter));
                holder.tv_num.setText(String.valueOf(dataList.get(1)));
                holder.tv_num.setShadowLayer(3, 0, 2, resources.getColor(R.color.shadow_color_love_letter));
                holder.tv_unit.setText(R.string.home_love_letter_unit);
                holder.tv_unit.setShadowLayer(3, 0, 2, resources.getColor(R.color.shadow_color_love_letter));
                holder.iv_shortcut.setOnClickListener(view -> {
                    Intent goIntent = new Intent();
                    goIntent.setClass(activity, LoveLetterListActivity.class);
                    activity.startActivity(goIntent);
                });
                break;
            }
            case 2: {
                holder.iv_shortcut.setImageResource(R.drawable.wish_list);
                holder.tv_title.setText(R.string.home_wish_list);
                holder.tv_title.setShadowLayer(3, 0, 2, resources.getColor(R.color.shadow_color_wish_list));
                holder.tv_num.setText(String.valueOf(dataList.get(2)));
                holder.tv_num.setShadowLayer(3, 0, 2, resources.getColor(R.color.shadow_color_wish_list));
                holder.tv_unit.setText(R.string.home_wish_list_unit);
                holder.tv_unit.setShadowLayer(3, 0, 2, resources.getColor(R.color.shadow_color_wish_list));
                holder.iv_shortcut.setOnClickListener(view -> {
                    Intent goIntent = new Intent();
                    goIntent.setClass(activity, WishListActivity.class);
                    activity.startActivity(goIntent);
                });
                break;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_shortcut, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // The cast throws ClassCastException unless rl_root's layout params are
        // RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.rl_root.getLayoutParams();
        // Width is the screen width minus 36dp, split three ways, and height is width × 1.3716815.
        // For example, a 1080 px screen where dpToPx(36) gives 108 yields (1080-108)/3 = 324 wide
        // and (int)444.4 = 444 high.
        params.width = (LoversApplication.getScreenWidth() - (int) Utils.dpToPx(36.0f, parent.getContext())) / 3;
        params.height = (int) (params.width * 1.3716815f);
        holder.rl_root.setLayoutParams(params);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Always three tiles, matching the three cases in onBindViewHolder and the three padded
        // list entries.
        return 3;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_root;
        ImageView iv_shortcut;
        TextView tv_title;
        TextView tv_num;
        TextView tv_unit;
        View unReadView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
