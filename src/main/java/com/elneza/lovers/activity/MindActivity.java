/*
 * Final step of sending a love letter. It reads the letter text, sender, receiver and background
 * code passed in the launching intent, lets the user pick a MindBean from a horizontal list, and
 * posts everything in one request. initViews fills the fields, builds the list, then loads the
 * entries; the first loaded item is preselected, and each tap on an item replaces mMindCode and
 * the preview image. The send button calls sendLetter only once mMindCode is set. A successful
 * send opens LoveLetterListActivity and closes this screen.
 */
package com.elneza.lovers.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneza.lovers.R;
import com.elneza.lovers.adapter.MindAdapter;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.base.adapter.BaseListAdapter;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.MindBean;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MindActivity extends BaseActivity {


    RecyclerView mRecyclerView;
    ImageView mMindImg;
    TextView mSendTv;
    TextView mReceiverTv;

    private MindAdapter mAdapter;
    private String mLetterContent;
    private String mReceiver;
    private String mSender;
    private String mBgCode;
    private List<MindBean> mMindBeans;
    private String mMindCode;

    /**
     * 发送情书
     */
    private void sendLetter() {
        Map<String, Object> paraMap = new HashMap<String, Object>();
        paraMap.put("datas", mLetterContent);
        paraMap.put("recipient", mReceiver);
        paraMap.put("sender", mSender);
        // A blank or missing background code is left out of the request rather than sent.
        if (!TextUtils.isEmpty(mBgCode)) {
            paraMap.put("bgCode", mBgCode);
        }
        paraMap.put("mindCode", mMindCode);
        RequestBody body = JSONUtils.createRequestBody(paraMap);
        RetrofitHelper.createLoveLetterService().editLoveLetter(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe((entity) -> {
                    if (isFinishing()) return;
                    // Only busCode "0" counts as success. Any other code keeps the user on this
                    // screen and says the letter was not sent.
                    if (entity.getBusCode().equals("0")) {
                        ToastUtil.showToast("发送成功");
                        startActivity(new Intent(this, LoveLetterListActivity.class));
                        finish();
                    } else {
                        ToastUtil.showToast("发送失败");
                    }
                }, throwable -> {
                    ToastUtil.showToast("发送失败");
                });
    }

    //加载心意列表
    private void loadMindList() {
        Map<String, Object> paraMap = new HashMap<String, Object>();
        // Asks for page 1 with a page size of 100; no further page is ever requested.
        paraMap.put("page", "1");
        paraMap.put("pageSize", "100");
        RequestBody body = JSONUtils.createRequestBody(paraMap);
        RetrofitHelper.createLoveLetterService().getMindList(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(entity -> {
                    if (isFinishing()) return;
                    // A null or empty list changes nothing and leaves mMindCode null, so the send
                    // button keeps refusing to send.
                    if (entity != null && entity.getMindList() != null && entity.getMindList().size() > 0) {
                        mMindBeans = entity.getMindList();
                        // The first entry is preselected, so a user who taps send without choosing
                        // still sends a mind code from the list.
                        mMindCode = mMindBeans.get(0).getMindCode();
                        Glide.with(context).load(new GlideUrl(mMindBeans.get(0).getImg())).into(mMindImg);
                        mAdapter.setItems(entity.getMindList());
                    }
                }, throwable -> {
                    ToastUtil.showToast("请检查网络后在试");
                });
    }

    private void setupRecyclerView() {
        if (mRecyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new MindAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mMindBeans, which holds the list from the same response the
                // adapter was given, so the tapped row and the stored code match.
                mMindCode = mMindBeans.get(position).getMindCode();
                Glide.with(context).load(new GlideUrl(mMindBeans.get(position).getImg())).into(mMindImg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mind;
    }

    @Override
    protected void initViews() {
        // The extras come from the launching screen. A missing extra leaves its field null, and
        // TextView shows null as empty text.
        if (getIntent() != null) {
            mLetterContent = getIntent().getStringExtra("letter_content");
            mReceiver = getIntent().getStringExtra("receiver");
            mSender = getIntent().getStringExtra("sender");
            mBgCode = getIntent().getStringExtra("letter_bg_code");
            mSendTv.setText(mSender);
            mReceiverTv.setText(mReceiver);
        }

        setupRecyclerView();
        loadMindList();
    }

    @Override
    protected void initData() {
        StatusBarUtil.setTranslucentStatus(this);
    }

    @Override
    protected void initListeners() {

    }

    public void onItemClick(View view) {
        switch (view.getId()) {
            case R.id.mind_send:
                // Example: tapping send before the list has loaded finds mMindCode null and only
                // shows a toast.
                if (TextUtils.isEmpty(mMindCode)) {
                    ToastUtil.showToast("还没有选择心意哦");
                } else {
                    sendLetter();
                }
                break;
        }
    }
}
