/*
 * Lets the user compose a love letter: receiver and sender start from stored nicknames, a
 * horizontal list offers backgrounds from the server, and the next-step button passes content,
 * sender, receiver and the chosen background code to MindActivity. Tapping a background only
 * records its code and image URL; the ok button applies the image to the root layout and cancel
 * clears the code. bgAdapter is created in initViews and used by initListeners and initData, so
 * initViews must run first.
 */
package com.elneza.lovers.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elneza.lovers.R;
import com.elneza.lovers.adapter.LetterBgAdapter;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.base.adapter.BaseListAdapter;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.BgBean;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.KeyboardUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class LoveLetterWriteActivity extends BaseActivity {

    RelativeLayout mRootRl;

    TextView mTitleTv;

    TextView mNextTv;

    EditText mReceiverEt;

    EditText mSenderEt;

    EditText mContentEt;

    RecyclerView mRecyclerView;

    View mBgListView;

    private LetterBgAdapter bgAdapter;

    /**
     * Latest background list from the server; it is null until the first successful response, and
     * taps in the picker are ignored until then.
     */
    private List<BgBean> bgList;

    /**
     * Code of the last tapped background, sent to MindActivity; it is null if none was tapped.
     */
    private String selectedBgCode;

    /**
     * Image URL of the last tapped background; it is applied only when ok is pressed.
     */
    private String selectedBgImg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_letter_write;
    }


    /**
     * Fetches up to 100 backgrounds in a single page. A non-zero busCode or an error changes
     * nothing, so the picker keeps whatever it showed.
     */
    private void loadBgList(){
        Map<String,Object> params = new HashMap<>();
        params.put("page","1");
        params.put("pageSize","100");

        RequestBody requestBody = JSONUtils.createRequestBody(params);
        RetrofitHelper.createLoveLetterService().getLoveLetterBackgroundList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loveLetterBgEntity -> {

                    if(isFinishing()){
                        return;
                    }

                    if (loveLetterBgEntity.getBusCode().equals("0")){
                        // Kept as well as given to the adapter, so the click listener can map a
                        // position to its code and URL.
                        bgList = loveLetterBgEntity.getBgList();
                        bgAdapter.setItems(loveLetterBgEntity.getBgList());
                    }
        }, throwable -> {});
    }

    @Override
    protected void initViews() {
        mTitleTv.setText("情书");
        // The receiver starts as the partner's nickname from the "otherNick" preference inside a
        // fixed greeting, and the sender starts as the "nick" preference.
        this.mReceiverEt.setText(String.format("亲爱的%s", SPUtils.getPreferenceString("otherNick", "")));
        this.mSenderEt.setText(SPUtils.getPreferenceString("nick",""));

        bgAdapter = new LetterBgAdapter();
        loadBgList();
    }

    @Override
    protected void initListeners() {
        this.bgAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // A tap before the list has loaded records nothing.
                if (bgList != null) {
                    selectedBgCode = bgList.get(position).getBgCode();
                    selectedBgImg = bgList.get(position).getBgImg();
                }
            }
        });
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucentStatus(LoveLetterWriteActivity.this);
        this.mNextTv.setVisibility(View.VISIBLE);
        this.mSenderEt.clearFocus();
        this.mReceiverEt.clearFocus();
        // Focus goes to the content field with the cursor placed after any existing text.
        this.mContentEt.requestFocus();
        this.mContentEt.setSelection(mContentEt.getText().length());

        initBgRecycler(this.mRecyclerView);
    }

    public void onItemClick(View view){

        switch (view.getId()){
            // Cancel hides the picker and clears the code, but selectedBgImg and any background
            // already applied stay.
            case R.id.btn_cancel:
                this.mBgListView.setVisibility(View.GONE);
                selectedBgCode = "";
                break;

            case R.id.btn_bg:
                // Hides the keyboard, then toggles the picker between shown and hidden.
                KeyboardUtils.hideKeyboard(LoveLetterWriteActivity.this);
                if (this.mBgListView.getVisibility() == View.VISIBLE){
                    this.mBgListView.setVisibility(View.GONE);
                }else {
                    this.mBgListView.setVisibility(View.VISIBLE);
                }

                break;

            case R.id.tv_next_step:
                // Only empty content is rejected, with a toast; sender and receiver may be empty.
                if (!TextUtils.isEmpty(this.mContentEt.getText().toString())){
                    Intent intent = new Intent();
                    intent.setClass(LoveLetterWriteActivity.this, MindActivity.class);
                    intent.putExtra("letter_content",this.mContentEt.getText().toString());
                    intent.putExtra("sender",this.mSenderEt.getText().toString());
                    intent.putExtra("receiver",this.mReceiverEt.getText().toString());
                    intent.putExtra("letter_bg_code",this.selectedBgCode);
                    startActivity(intent);
                }else {
                    ToastUtil.showToast("您还没写具体的情书内容哦");
                }
                break;
            case R.id.btn_ok:
                this.mBgListView.setVisibility(View.GONE);

                // Applies the last tapped image, so ok without any tap loads nothing.
                loadBackground(selectedBgImg);
                break;
        }
    }

    /**
     * Loads the URL through Glide into a target that sets the root background; nothing is loaded
     * while the list is null or when no URL was picked.
     */
    private void loadBackground(String url){

        SimpleTarget imageViewTarget = new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
               mRootRl.setBackground(resource);
            }
        };

        if (this.bgList != null && !TextUtils.isEmpty(url)){
            Glide.with(context).load(new GlideUrl(url)).into(imageViewTarget);
        }
    }

    private void initBgRecycler(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        // A horizontal layout, so the backgrounds scroll sideways in the picker.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bgAdapter);
    }
}
