/*
 * Shows moods as image-and-title rows and reports a tap on a row to one optional listener. The
 * caller's list is kept by reference, so getItemCount and each bind read it as it stands at that
 * moment. onCreateViewHolder inflates a row, the holder's constructor binds its views, and
 * onBindViewHolder fills them and attaches a click handler for that position.
 */
package com.elneza.lovers.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.elneza.lovers.R;
import com.elneza.lovers.network.entity.MoodInfo;
import com.bumptech.glide.load.model.GlideUrl;

import java.util.List;

public class HomeMoodAdapter extends RecyclerView.Adapter<HomeMoodAdapter.MoodViewHolder> {
    private Context context;
    private List<MoodInfo> moods;
    private MoodCheckout listener;

    public HomeMoodAdapter(Context context, List<MoodInfo> infos) {
        this.context = context;
        this.moods = infos;
    }

    @Override
    public int getItemCount() {
        return moods.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MoodViewHolder holder, final int position) {
        // Glide loads the image URL asynchronously into the recycled ImageView and replaces any
        // request still running for that view.
        Glide.with(context)
                .load(new GlideUrl(moods.get(position).getImg()))
                .into(holder.mood);

        holder.text.setText(moods.get(position).getTitle());

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before setListener has been called does nothing. Otherwise the listener
                // gets the bound row position and that item's mid.
                if (listener != null) {
                    listener.onMoodClick(position, moods.get(position).getMid());
                }
            }
        });
    }

    @NonNull
    @Override
    public MoodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_mood, parent, false);
        return new MoodViewHolder(view);
    }

    class MoodViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup root;
        public ImageView mood;
        public TextView text;

        public MoodViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(MoodViewHolder.this, itemView);
        }
    }

    public void setListener(MoodCheckout listener) {
        this.listener = listener;
    }

    public interface MoodCheckout {
        void onMoodClick(int position, String mid);
    }
}
