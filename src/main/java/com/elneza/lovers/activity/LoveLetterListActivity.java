/*
 * Shows the user's love letters as a paged list with pull-to-refresh and load-more, and opens a
 * letter's detail or the writing screen. letterList accumulates the pages. A refresh, a new intent
 * or a LOVE_LETTER_REFRESH event resets page to 1 and clears the list, while load-more increments
 * page, and loadLetters appends each page before handing the whole list to the adapter. The same
 * list and the tapped index go in the intent for the detail screen. EventBus registration and the
 * sticky subscriber let the detail screen's exit message trigger a reload.
 */
package com.elneza.lovers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneza.lovers.R;
import com.elneza.lovers.adapter.LoveLetterAdapter;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.base.adapter.BaseListAdapter;
import com.elneza.lovers.bean.EventBusMessage;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.LoveLetterBean;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.widget.EmptyLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoveLetterListActivity extends BaseActivity {

    RecyclerView mRecyclerView;

    View mNoDataView;

    CircleImageView mMyAvatarImg;

    CircleImageView mOtherAvatarImg;

    TextView mTitleTv;

    ImageView mAddView;

    SmartRefreshLayout mSmartRefreshLayout;

    EmptyLayout mEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_letter_list;
    }

    private LoveLetterAdapter adapter;

    /**
     * 1-based page number sent to the server; every full reload resets it to 1 before calling
     * loadLetters.
     */
    private int page;

    private final int pageSize = 20;

    /**
     * Every letter loaded so far across pages; adapter positions index into it, and openDetail
     * passes it on whole.
     */
    private List<LoveLetterBean> letterList;

    /**
     * Requests page number page with 20 items and, on success, appends the result to letterList;
     * callers reset page and clear the list first when they want a fresh reload.
     */
    private void loadLetters(){
        Map<String,Object> params = new HashMap<>();
        params.put("page",page);
        params.put("pageSize",pageSize);

        RequestBody requestBody = JSONUtils.createRequestBody(params);
        RetrofitHelper.createLoveLetterService().getLoveLetterList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loveLetterEntity -> {

                    if(isFinishing()){
                        return;
                    }

                    if (loveLetterEntity.getBusCode().equals("0")){

                        // The error cover is hidden as soon as the server answers with busCode
                        // "0", even when the page is empty.
                        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

                        letterList.addAll(loveLetterEntity.getLetterList());

                        // An empty result while the list is still empty shows the no-data view
                        // with both partners' avatars, read from the "header" and "otherHeader"
                        // preferences. An empty later page leaves the existing items shown.
                        if (letterList != null && letterList.size() > 0){
                            adapter.setItems(letterList);
                            mAddView.setVisibility(View.VISIBLE);
                            mNoDataView.setVisibility(View.GONE);
                        }else {
                            mNoDataView.setVisibility(View.VISIBLE);
                            mAddView.setVisibility(View.GONE);

                            Glide.with(this).load(new GlideUrl(SPUtils.getPreferenceString("header","")))
                                    .into(mMyAvatarImg);

                            Glide.with(this).load(new GlideUrl(SPUtils.getPreferenceString("otherHeader","")))
                                    .into(mOtherAvatarImg);
                        }

                        // Both gestures are ended on each outcome, since the same call serves
                        // refresh and load-more.
                        mSmartRefreshLayout.finishRefresh();
                        mSmartRefreshLayout.finishLoadMore();
                    } else {
                        // A non-zero busCode shows the network-error cover; tapping it calls
                        // loadLetters again with the current page.
                        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        // finishRefresh(false) marks the refresh as failed rather than successful.
                        mSmartRefreshLayout.finishRefresh(false);
                        mSmartRefreshLayout.finishLoadMore();
                    }
                }, throwable -> {

                    if (isFinishing()){
                        return;
                    }

                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mSmartRefreshLayout.finishRefresh(false);
                    mSmartRefreshLayout.finishLoadMore();

                });
    }

    /**
     * Returns early without a bound recycler, which leaves adapter null for the success path of
     * loadLetters.
     */
    private void initRecyclerView(){
        if (this.mRecyclerView == null){
            return;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        this.mRecyclerView.setLayoutManager(linearLayoutManager);

        this.adapter = new LoveLetterAdapter();
        this.mRecyclerView.setAdapter(this.adapter);

        // A tap opens the detail screen at the tapped index, which matches letterList because the
        // adapter holds that same list.
        this.adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                openDetail(position);
            }
        });
    }

    /**
     * Passes the whole list and the index so the detail screen can step through neighbouring
     * letters without another list request. The cast holds because letterList is the ArrayList
     * created in initViews.
     */
    public void openDetail(int position){

        Intent intent = new Intent();
        intent.setClass(context,LoveLetterDetailActivity.class);
        intent.putExtra("current_position",position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("letter_data", (Serializable) letterList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Page numbering starts at 1.
        this.page = 1;
        letterList = new ArrayList<>();
        loadLetters();
        // A reload asked for before this screen opened is the load above.
        EventBus.getDefault().removeStickyEvent(EventBusMessage.class);
        // From here on onEventMessage receives refresh messages while this screen exists,
        // including while it is in the back stack.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        setStatusBarColor(this, R.color.colorF9, true, 0.0F);

        mTitleTv.setText(getResources().getText(R.string.love_letter));

        initRecyclerView();

        this.mSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(context));
        this.mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down reloads from page 1 and drops pages loaded earlier.
                page = 1;
                letterList.clear();
                loadLetters();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page: after pages 1 and 2 the next request is page
                // 3, and its items are appended.
                page++;
                loadLetters();
            }
        });

        mEmptyLayout.setRootBg(R.color.welcome_bg_color);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadLetters();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sticky and delivered on the main thread, so a refresh posted by the detail screen reaches
     * this screen and reloads the list from page 1.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventBusMessage event) {
        if (event.getMsgId() == EventBusMessage.LOVE_LETTER_REFRESH){
            page = 1;
            letterList.clear();
            loadLetters();
            // Removing the sticky message keeps a later registration from reloading again for the
            // same message.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    public void onItemClick(View view){

        switch (view.getId()){

            // Both the back and the add buttons open the writing screen.
            case R.id.btn_back:
            case R.id.btn_add:
                Intent intent = new Intent();
                intent.setClass(LoveLetterListActivity.this, LoveLetterWriteActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * A new intent for this existing screen reloads the list from page 1.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        page = 1;
        letterList.clear();
        loadLetters();
    }
}
