/*
 * Shows one love letter from a list handed over by the caller and lets the user step backwards and
 * forwards through that list. initViews reads the list and the start index from the intent and
 * fetches that letter. Each arrow click in onItemClick moves position, recolours the arrows and
 * fetches again through loadLetter, which fills the sender, receiver and content views and sets
 * the letter's background image on the root layout. The position field is shared by the arrow
 * colouring and the loading. On destroy a sticky refresh message is posted on EventBus for the
 * list screen.
 */
package com.elneza.lovers.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.bean.EventBusMessage;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.LoveLetterBean;
import com.elneza.lovers.network.entity.LoveLetterDetailBean;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.widget.dialog.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class LoveLetterDetailActivity extends BaseActivity {

    TextView mTitleTv;

    TextView mSenderTv;

    TextView mReceiverTv;

    TextView mLetterContentTv;

    RelativeLayout mRootRl;

    TextView mBeforeTv;

    TextView mNextTv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_letter_detail;
    }

    private LoadingDialog loadingDialog;
    /**
     * Letters passed by the caller under "letter_data"; position indexes into it, so it must stay
     * within 0 to size-1 whenever loadLetter is called with an element's code.
     */
    private List<LoveLetterBean> letterList;
    /**
     * Index of the letter on screen, starting from the "current_position" extra (0 if absent) and
     * changed only by the before and next arrows.
     */
    private int position;


    /**
     * Fetches one letter's detail by its code on the IO scheduler and applies it on the main
     * thread. A null or empty code returns before the loading dialog is shown, so nothing needs
     * dismissing.
     */
    private void loadLetter(String letterCode){

        if (TextUtils.isEmpty(letterCode)){
            return;
        }

        loadingDialog.show(getSupportFragmentManager());

        Map<String,Object> params = new HashMap<>();
        params.put("letterCode",letterCode);

        RequestBody requestBody = JSONUtils.createRequestBody(params);
        RetrofitHelper.createLoveLetterService().getLoveLetterDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loveLetterDetailEntity -> {

                    // A response that arrives after finish() is dropped, so the views and dialog
                    // are left alone.
                    if (isFinishing()) {
                        return;
                    }

                    loadingDialog.dismiss();

                    // Only busCode "0" counts as success; any other code just dismisses the dialog
                    // and keeps the previous letter's text on screen.
                    if ("0".equals(loveLetterDetailEntity.getBusCode())) {

                        LoveLetterDetailBean letterDetailBean = loveLetterDetailEntity.getLetter();

                        if (letterDetailBean != null){

                            mReceiverTv.setText(letterDetailBean.getRecipient());
                            mSenderTv.setText(letterDetailBean.getSender());
                            mLetterContentTv.setText(letterDetailBean.getDatas());

                            // Glide delivers the decoded drawable to this target instead of to an
                            // ImageView, so the image becomes the background of the whole root
                            // layout.
                            SimpleTarget imageViewTarget = new SimpleTarget<Drawable>() {

                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    mRootRl.setBackground(resource);
                                }
                            };

                            // A letter without a bg entry gets no new load, so the background of
                            // the previously shown letter stays.
                            if (letterDetailBean != null && letterDetailBean.getBg() != null){
                                Glide.with(context).load(new GlideUrl(letterDetailBean.getBg().getBgImg())).into(imageViewTarget);
                            }
                        }
                    }
                }, throwable -> {
                    // Once the bindings are cleared mNextTv is null, and the error path then
                    // returns without touching the dialog.
                    if (this.mNextTv == null) {
                        return;
                    }

                    loadingDialog.dismiss();

                });
    }

    @Override
    protected void initViews() {
        // Created before loadLetter runs, because loadLetter shows this dialog at its start.
        loadingDialog = new LoadingDialog();

        if (getIntent() != null){
            letterList = (List<LoveLetterBean>) getIntent().getSerializableExtra("letter_data");
            position = getIntent().getIntExtra("current_position",0);
            // The start index must be valid for the passed list, because its letter code is
            // fetched immediately.
            loadLetter(letterList.get(position).getLetterCode());
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucentStatus(LoveLetterDetailActivity.this);
        mTitleTv.setText("信件详情");

        // On the first letter the before arrow is greyed and next is darkened, since only forward
        // moves are possible.
        if (position == 0){
            mBeforeTv.setTextColor(Color.parseColor("#a1aebc"));
            mNextTv.setTextColor(Color.parseColor("#18162a"));
        }

        // With a one-letter list both checks hold, so both arrows end grey.
        if (this.letterList != null && position == this.letterList.size() -1){
            mNextTv.setTextColor(Color.parseColor("#a1aebc"));
            // On the last letter next is grey and before is dark, unless that last letter is also
            // the first, as the comment above describes.
            mBeforeTv.setTextColor(Color.parseColor(position == 0 ? "#a1aebc" : "#18162a"));
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null){
            loadingDialog.dismiss();
        }
        // asks the letter list to reload
        EventBus.getDefault().postSticky(new EventBusMessage(EventBusMessage.LOVE_LETTER_REFRESH,""));
        super.onDestroy();
    }

    /**
     * Click handler wired by the view binding: the write button opens the writing screen, and the
     * arrows move one letter and reload.
     */
    public void onItemClick(View view){

        switch (view.getId()){

            case R.id.tv_write_letter:
                Intent intent = new Intent();
                intent.setClass(LoveLetterDetailActivity.this, LoveLetterWriteActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_before:
                // Next is darkened only when a step back is taken.
                if ( (position - 1) >=0 ){
                    mNextTv.setTextColor(Color.parseColor("#18162a"));
                    position--;

                    // Example: stepping from 1 to 0 greys before, while stepping from 3 to 2 keeps
                    // it dark.
                    if (position == 0){
                        mBeforeTv.setTextColor(Color.parseColor("#a1aebc"));
                    }else {
                        mBeforeTv.setTextColor(Color.parseColor("#18162a"));
                    }

                    loadLetter(letterList.get(position).getLetterCode());
                }
                break;

            case R.id.tv_next:
                // Steps only when a later letter exists. Example with 5 letters: position 3
                // becomes 4, the last index, so next turns grey.
                if (this.position < this.letterList.size() - 1){
                    position++;
                    if (position >= (this.letterList.size() - 1)){
                        mNextTv.setTextColor(Color.parseColor("#a1aebc"));
                    }
                    loadLetter(letterList.get(position).getLetterCode());
                    // After any forward step position is at least 1, so before is always made
                    // dark.
                    mBeforeTv.setTextColor(Color.parseColor("#18162a"));
                }
                break;
        }
    }

}
