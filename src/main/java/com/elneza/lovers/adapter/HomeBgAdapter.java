/*
 * Lists the selectable home backgrounds, with an extra first row for adding one, so row n shows
 * bgList entry n-1. Tapping the first row opens a CameraChoosePopWindow wired to the caller's
 * click listener. Tapping any other row sends that background's bgCode to the home service, and
 * the activity finishes when the reply passes its check.
 */
package com.elneza.lovers.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elneza.lovers.R;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.MemBgInfo;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.widget.CameraChoosePopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class HomeBgAdapter extends RecyclerView.Adapter<HomeBgAdapter.BgViewHolder> {
    private Activity activity;
    private List<MemBgInfo> bgList;
    /**
     * Rebuilt on every tap of the first row; the field only holds the most recent popup.
     */
    private CameraChoosePopWindow popWindow;
    private CameraChoosePopWindow.PopWindowClickListener clickListener;

    public HomeBgAdapter(Activity activity,List<MemBgInfo> bgList,CameraChoosePopWindow.PopWindowClickListener clickListener) {
        this.activity = activity;
        this.bgList = bgList;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        // One more than the list size, for the add row at position 0, so an empty list still shows
        // that row.
        return bgList.size() + 1;
    }

    @NonNull
    @Override
    public BgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_bg, parent, false);
        return new BgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BgViewHolder holder, final int position) {
        // Position 0 is the add row: its overlay shows and no picture loads. Other positions hide
        // the overlay and load bgList entry position-1, so position 3 shows entry 2.
        if (position == 0) {
            holder.mAddBg.setVisibility(View.VISIBLE);
            // A reused holder may still show, or be loading, a background picture.
            Glide.with(activity).clear(holder.mBg);
        }
        else {
            holder.mAddBg.setVisibility(View.GONE);
            Glide.with(activity).load(new GlideUrl(bgList.get(position - 1).getBgImg()))
                    .into(holder.mBg);
        }
        // The listener is set on every bind and captures this bind's position, which decides
        // between the popup and the update request.
        holder.mBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position==0) {
                    popWindow = new CameraChoosePopWindow(activity,"\u62cd\u7167","\u4ece\u76f8\u518c\u9009\u62e9",0);
                    popWindow.setClickListener(clickListener);
                    popWindow.showAtBottom(activity.getWindow().getDecorView());
                } else {
                    // The request body is a JSON object with the single key bgCode, taken from the
                    // same position-1 entry that the row shows.
                    Map<String,Object> map = new HashMap<>();
                    map.put("bgCode",bgList.get(position-1).getBgCode());
                    RequestBody body = JSONUtils.createRequestBody(map);
                    RetrofitHelper
                            .createHomeService()
                            .updateHomeBackground(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(baseDataEntity -> {
                                // The result is skipped if the activity is already finishing.
                                // Errors show a toast, leaving the activity open.
                                if (activity.isFinishing()) {
                                    return;
                                }
                                if (baseDataEntity != null && baseDataEntity.check()) {
                                    activity.finish();
                                }
                            }, throwable -> {
                                ToastUtil.showToast("设置背景失败");
                            });
                }
            }
        });
    }

    class BgViewHolder extends RecyclerView.ViewHolder {
        ImageView mBg;
        ImageView mAddBg;

        public BgViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
