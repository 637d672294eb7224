/*
 * Shows a chat conversation in a RecyclerView, with one row kind for messages whose sender matches
 * the user id kept in SPUtils and another kind for all other messages. getItemViewType picks the
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the text,
 * the avatar and a time header. Own messages also get a send-state icon and a tip. The message
 * list is shared with the caller and read live on every call. A tap on a failed own message
 * reports its row position through the optional OnFailClickListener.
 */
package com.elneza.lovers.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elneza.lovers.R;
import com.elneza.lovers.bean.ChatMessageEntity;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.DateUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so the changes the caller makes are what the next
     * getItemCount and bind read.
     */
    private List<ChatMessageEntity> messages;

    /**
     * Stays null until setOnFailClickListener is called; the resend click checks for null, so taps
     * before then do nothing.
     */
    private OnFailClickListener failClickListener;

    public ChatAdapter(Context context,List<ChatMessageEntity> messages) {
        this.context=context;
        this.messages=messages;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the entity's hashCode, so two messages with equal hash codes get the
        // same id.
        return  messages.get(position).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 only when a user id is stored and equals the message's fromuserid. For
        // example, a stored id "42" with fromuserid "42" gives 1, while fromuserid "7" or an empty
        // stored id gives 2.
        if(!TextUtils.isEmpty(SPUtils.getUserId())) {
            if (SPUtils.getUserId().equals(messages.get(position).fromuserid)) {
                return 1;
            }
            else {
                return 2;
            }
        }
        else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is computed again from the same message, so the cast below matches the holder
        // that onCreateViewHolder built for this type.
        int type = getItemViewType(position);
        switch (type) {
            case 2:  //他人消息
                OtherMessageViewHolder otherMessageViewHolder = (OtherMessageViewHolder)holder;
                otherMessageViewHolder.content.setText(messages.get(position).content);
                // The avatar's current drawable is used as the placeholder, so a recycled row
                // keeps showing its previous image until the new one loads instead of going blank.
                Glide.with(context).load(new GlideUrl(messages.get(position).userimg)).dontAnimate()
                        .placeholder(otherMessageViewHolder.userimg.getDrawable())
                        .into(otherMessageViewHolder.userimg);

                // The first row always shows the time header. A later row shows it only when its
                // message is more than 2*60*1000 = 120000 ms after the previous one. Addtimes
                // 1000000 and 1130000 give a gap of 130000 and show it, while a gap of exactly
                // 120000, or a negative gap, hides it. Both values go through Long.valueOf, so a
                // non-numeric addtime throws NumberFormatException here.
                if(position>0) {
                    if((Long.valueOf(messages.get(position).addtime)-Long.valueOf(messages.get(position-1).addtime))>2*60*1000) {
                        otherMessageViewHolder.addtime.setVisibility(View.VISIBLE);
                        setAddtimeText(messages.get(position).addtime,otherMessageViewHolder.addtime);
                    }
                    else {
                        otherMessageViewHolder.addtime.setVisibility(View.GONE);
                    }
                }
                else {
                    otherMessageViewHolder.addtime.setVisibility(View.VISIBLE);
                    setAddtimeText(messages.get(position).addtime,otherMessageViewHolder.addtime);
                }
                break;
            case 1:  //自己
                final MyMessageViewHolder myMessageViewHolder = (MyMessageViewHolder)holder;
                myMessageViewHolder.content.setText(messages.get(position).content);
                Glide.with(context).load(new GlideUrl(messages.get(position).userimg)).dontAnimate()
                        .placeholder(myMessageViewHolder.userimg.getDrawable())
                        .into(myMessageViewHolder.userimg);
                // Each branch sets the visibility of both state and tips, because holders are
                // recycled and an unset view would keep the last row's value. For the same reason
                // a failed row's resend click is dropped first; only state 2 sets it again.
                myMessageViewHolder.state.setOnClickListener(null);
                // State 0 hides both the icon and the tip, and state 1 shows the sending image.
                // State 2 shows the fail icon with a resend click, state 9001 shows only the msg
                // tip, and any other value shows the fail icon together with the tip.
                if(messages.get(position).state==0) {
                    //发送成功
                    myMessageViewHolder.state.setVisibility(View.GONE);
                    myMessageViewHolder.tips.setVisibility(View.GONE);
                }
                else if(messages.get(position).state==1) {
                    //发送中
                    myMessageViewHolder.state.setVisibility(View.VISIBLE);
                    loadSendingImage(myMessageViewHolder.state);
                    myMessageViewHolder.tips.setVisibility(View.GONE);
                }
                else if(messages.get(position).state==2) {
                    //发送失败
                    myMessageViewHolder.state.setVisibility(View.VISIBLE);
                    myMessageViewHolder.state.setImageDrawable(context.getResources().getDrawable(R.mipmap.chat_send_fail));
                    // The click passes the position this row was bound at to failClickListener, if
                    // one is set.
                    myMessageViewHolder.state.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(failClickListener!=null) {
                                failClickListener.onFailClick(position);
                            }
                        }
                    });
                    myMessageViewHolder.tips.setVisibility(View.GONE);
                }
                else if(messages.get(position).state==9001) {
                    //只显示提示语
                    myMessageViewHolder.state.setVisibility(View.GONE);
                    myMessageViewHolder.tips.setVisibility(View.VISIBLE);
                    myMessageViewHolder.tips.setText(messages.get(position).msg);
                }
                else {
                    // Any state other than 0, 1, 2 and 9001 lands here. The icon uses the same
                    // fail drawable as state 2, but tapping it reports nothing.
                    myMessageViewHolder.state.setVisibility(View.VISIBLE);
                    myMessageViewHolder.state.setImageDrawable(context.getResources().getDrawable(R.mipmap.chat_send_fail));
                    myMessageViewHolder.tips.setVisibility(View.VISIBLE);
                    myMessageViewHolder.tips.setText(messages.get(position).msg);
                }
                // This is the same time-header rule as for other users' rows: the first row always
                // shows it, and later rows show it only after a gap over 120000 ms.
                if(position>0) {
                    if((Long.valueOf(messages.get(position).addtime)-Long.valueOf(messages.get(position-1).addtime))>2*60*1000) {
                        myMessageViewHolder.addtime.setVisibility(View.VISIBLE);
                        setAddtimeText(messages.get(position).addtime,myMessageViewHolder.addtime);
                    }
                    else {
                        myMessageViewHolder.addtime.setVisibility(View.GONE);
                    }
                }
                else {
                    myMessageViewHolder.addtime.setVisibility(View.VISIBLE);
                    setAddtimeText(messages.get(position).addtime,myMessageViewHolder.addtime);
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType 1 builds the own-message holder on item_chat_mine, and 2 builds the other-user
        // holder on item_chat_other. Any other value also falls back to item_chat_mine, though
        // getItemViewType yields only 1 or 2.
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 2:  //他人消息
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_other, parent, false);
                holder = new OtherMessageViewHolder(view);
                break;
            case 1:  //自己
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_mine, parent, false);
                holder = new MyMessageViewHolder(view);
                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_chat_mine, parent, false);
                holder = new MyMessageViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * The fields are package-private so that ChatAdapter$MyMessageViewHolder_ViewBinding, in the
     * same package, can assign them during ButterKnife.bind.
     */
    class MyMessageViewHolder extends RecyclerView.ViewHolder {
        TextView addtime;
        ImageView state;
        TextView content;
        CircleImageView userimg;
        TextView tips;

        public MyMessageViewHolder(View view) {
            super(view);
            // ButterKnife.bind finds the _ViewBinding class for this holder and runs its
            // constructor, which throws if any of the five views is missing from the layout.
            ButterKnife.bind(this,view);
        }
    }

    class OtherMessageViewHolder extends RecyclerView.ViewHolder {

        TextView addtime;
        TextView content;
        CircleImageView userimg;

        public OtherMessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Receives the adapter position of a state-2 row whose fail icon was tapped.
     */
    public interface OnFailClickListener {
        public void onFailClick(int position);
    }

    public void setOnFailClickListener(OnFailClickListener failClickListener) {
        this.failClickListener = failClickListener;
    }

    //显示发送中的加载图，加载失败时显示错误图标
    private void loadSendingImage(ImageView imageView) {
        // Center-crops the image, shows the platform's notify-error drawable if loading fails,
        // skips the disk cache and gives the request high priority.
        RequestOptions errorPlaceholderOptions = new RequestOptions()
                .centerCrop()
                .error(android.R.drawable.stat_notify_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(context)
                .load(R.mipmap.chat_sending);
        // Both callbacks return false, which tells Glide to carry on as usual, so the loaded image
        // or the error drawable is still set on the view.
        drawableRequestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

        });
        drawableRequestBuilder.apply(errorPlaceholderOptions)
                .into(imageView);
    }

    /**
     * Builds the header text from a millisecond addtime string. It formats both the message time
     * and the current time with Utils.formatDateTime and splits each on '/'. Field 0 is treated as
     * the year, field 1 as the month, and the part of field 2 before the first space as the day.
     * The same date gives just the time, another day in the same year adds month and day, and
     * another year adds year, month and day. Any exception is caught, and the TextView then keeps
     * its earlier text.
     */
    private void setAddtimeText(String addtime,TextView textView) {
        try {
            String datetime = Utils.formatDateTime(Long.valueOf(addtime));
            String[] datetimeSplit = datetime.split("/");
            //当前年月日
            String[] currentData = Utils.formatDateTime(System.currentTimeMillis()).split("/");
            if(datetimeSplit[0].equals(currentData[0])) {   //同年
                // Month and day must both match; cutting field 2 at the first space keeps the time
                // of day out of the comparison.
                if(datetimeSplit[1].equals(currentData[1])&&(datetimeSplit[2].split(" ")[0]).equals(currentData[2].split(" ")[0])) {  //同天
                    String time = Utils.formatTime(Utils.parseDateTime(datetime));
                    textView.setText(time);
                }
                else {  //非同天
                    String time = Utils.formatTime(Utils.parseDateTime(datetime));
                    textView.setText(datetimeSplit[1]+context.getString(R.string.chat_month)+datetimeSplit[2].split(" ")[0]+context.getString(R.string.chat_day)+"  "+time);
                }
            }
            else {  //非同年
                String time = Utils.formatTime(Utils.parseDateTime(datetime));
                textView.setText(datetimeSplit[0]+context.getString(R.string.chat_year)+datetimeSplit[1]+context.getString(R.string.chat_month)+datetimeSplit[2].split(" ")[0]+context.getString(R.string.chat_day)+"  "+time);
            }
        }catch (Exception e) {
        }
    }
}
