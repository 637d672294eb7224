/*
 * Home screen showing the couple's day count, three counters with unread badges, both avatars and
 * moods, and a custom background. Every resume requests the home data and the mood list; showing
 * the fragment again requests the home data only. A successful response is drawn and then cached
 * through CacheUtils, and a failed one redraws the last cached copy. fillHomeData also stores
 * profile fields as preferences and saves the downloaded background to a file recorded as bgPath,
 * which initViews reads to show the previous background before any response arrives.
 */
package com.elneza.lovers.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.elneza.lovers.R;
import com.elneza.lovers.adapter.HomeAdapter;
import com.elneza.lovers.adapter.HomeMoodAdapter;
import com.elneza.lovers.dialog.BackgroundSelectDialog;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.HomeAdapterEntity;
import com.elneza.lovers.network.entity.HomeDataEntity;
import com.elneza.lovers.network.entity.MoodInfo;
import com.elneza.lovers.network.entity.MoodListEntity;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.CacheUtils;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.utils.FileUtils;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.widget.decoration.HorizontalLinearLayoutDecoration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

public class HomeFragment extends Fragment {
    /**
     * Limits the light-mode status bar call in onResume to the first resume; onHiddenChanged
     * repeats it each time the fragment is shown.
     */
    private boolean isFirstLoad = true;
    /**
     * The view fields below are filled by HomeFragment_ViewBinding and set back to null by its
     * unbind.
     */
    RecyclerView rvBglist;
    ImageView imgTriangleBg;
    RecyclerView recyclerView;
    CircleImageView myHead;
    ImageView myEmoticon;
    CircleImageView loverHead;
    ImageView loverEmoticon;
    TextView loveDays;
    ImageView homeBg;
    LinearLayout llMoodlist;
    View moodBg;

    /**
     * Backs HomeAdapter; fillHomeData refills its lists in place, so the adapter keeps holding the
     * same object.
     */
    private HomeAdapterEntity homeEntity = new HomeAdapterEntity();
    private HomeAdapter homeAdapter;
    private HomeMoodAdapter moodAdapter;
    /**
     * Shared with HomeMoodAdapter; updateMoods clears and refills this same list, and onMoodClick
     * indexes it by adapter position.
     */
    private List<MoodInfo> moodList = new ArrayList<>();
    /**
     * Collects the subscriptions made by loadHomeData and loadMoodList.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen here, because onActivityCreated then calls initViews, which uses the
        // bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so every bound view is already set.
        initViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("HomeScreen");
        if (isFirstLoad) {
            StatusBarUtil.setLightMode(getActivity(), false);
            isFirstLoad = false;
        }
        // Both loads run on every resume, so returning to this screen refreshes the counters and
        // the moods.
        loadHomeData();
        loadMoodList();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HomeScreen");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Loads still running must not keep the fragment and its views.
        disposables.clear();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Any open mood picker is closed whether the fragment is being hidden or shown.
        setMoodVisible(false);
        if (!hidden) {
            StatusBarUtil.setLightMode(getActivity(), false);
            // Only the home data reloads here; the mood list keeps its last contents until the
            // next resume.
            loadHomeData();
        }
    }

    /**
     * HomeFragment_ViewBinding routes clicks on my_head, lover_head and home_bg here; only home_bg
     * has a case, so taps on either avatar do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_bg:
                // Starts BackgroundSelectDialog as an Activity through an explicit Intent.
                startActivity(new Intent(getContext(), BackgroundSelectDialog.class));
                break;
        }
    }

    //下载首页数据
    private void loadHomeData() {
        HashMap<String, Object> body = new HashMap<>();
        // The stored queryTime is sent only when it is nonzero. For example, a stored 0 (the
        // default) gives the body {}, while a stored T gives {queryTime: T}.
        if ((Long) SPUtils.getPreferenceValue("queryTime", new Long(0)) != null
                && (Long) SPUtils.getPreferenceValue("queryTime", new Long(0)) != 0)
            body.put("queryTime", SPUtils.getPreferenceValue("queryTime", new Long(0)));
        // The current time is saved before the request runs, so the next call sends this call's
        // start time whether or not this request succeeds.
        SPUtils.putPreferenceValue("queryTime", System.currentTimeMillis());
        RequestBody requestBody = JSONUtils.createRequestBody(body);
        disposables.add(RetrofitHelper.createHomeService().getHomeData(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    // A response that arrives after the activity is gone or finishing is dropped
                    // before any view is touched.
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    if (data != null && data.check()) {
                        try {
                            // The cache is written only if fillHomeData returns normally; an
                            // exception skips saveHomeData and is swallowed.
                            fillHomeData(data);
                            CacheUtils.saveHomeData(data);
                        } catch (Exception e) {
                        }
                    }
                }, (throwable) -> {
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    try {
                        // On a network error the cached copy is drawn instead; if that is null,
                        // fillHomeData throws and the catch ignores it.
                        fillHomeData(CacheUtils.getHomeData());
                    } catch (Exception e) {
                    }
                }));
    }

    //下载心情数据
    private void loadMoodList() {
        // The mood list request sends an empty JSON body.
        HashMap<String, Object> body = new HashMap<>();
        RequestBody requestBody = JSONUtils.createRequestBody(body);
        disposables.add(RetrofitHelper.createMoodService().getMoodList(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    if (data != null && data.check()) {
                        try {
                            // As with the home data, the cache is saved only after updateMoods
                            // accepts the entity.
                            updateMoods(data);
                            CacheUtils.saveHomeMoodData(data);
                        } catch (Exception e) {
                        }
                    }
                }, (throwable) -> {
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    try {
                        // Falls back to the cached mood list; a null entity makes updateMoods
                        // throw, leaving the current list unchanged.
                        updateMoods(CacheUtils.getHomeMoodData());
                    } catch (Exception e) {
                    }
                }));
    }

    private void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Horizontal row for the counter items, spaced by a 4dp decoration converted to pixels.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new HorizontalLinearLayoutDecoration((int) Utils.dpToPx(4.0F, getContext())));
        homeAdapter = new HomeAdapter(getActivity(), homeEntity);
        recyclerView.setAdapter(homeAdapter);

        // The mood picker shows four moods per row.
        rvBglist.setLayoutManager(new GridLayoutManager(getContext(), 4));
        moodAdapter = new HomeMoodAdapter(getContext(), moodList);
        rvBglist.setAdapter(moodAdapter);
        myEmoticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMoodVisible(true);
            }
        });
        moodBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMoodVisible(false);
            }
        });
        moodAdapter.setListener(new HomeMoodAdapter.MoodCheckout() {
            @Override
            public void onMoodClick(int position, String mid) {
                // position indexes moodList, the list the adapter shows. The chosen image appears
                // in myEmoticon before the server replies, and it stays there even if uploadMood
                // fails.
                Glide.with(getContext()).load(new GlideUrl(moodList.get(position).getImg())).into(myEmoticon);
                uploadMood(mid);
            }
        });

        //初始化背景
        try {
            // bgPath names the file saved by the last background download in fillHomeData; an
            // empty value means none has been saved yet.
            String path = SPUtils.getPreferenceString("bgPath", "");
            if (!TextUtils.isEmpty(path)) {
                // The same file serves as the placeholder, so it shows without waiting for Glide.
                // Any exception leaves the layout's default background.
                RequestBuilder requestBuilder = Glide.with(getContext()).load(Drawable.createFromPath(path)).dontAnimate()
                        .placeholder(Drawable.createFromPath(path));
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(homeBg);
            }
        } catch (Exception e) {
        }
        //计算背景图高度
        homeBg.post(new Runnable() {
            @Override
            public void run() {
                int bgWidth = homeBg.getMeasuredWidth();
                int bgHeight = homeBg.getMeasuredHeight();
                SPUtils.putPreferenceValue("bgWidth", bgWidth);
                SPUtils.putPreferenceValue("bgHeight", bgHeight);
            }
        });
    }


    /**
     * ----------------------------------Mood部分-------------------------------------------
     */

    // 展示/隐藏 心情列表
    private void setMoodVisible(boolean visible) {
        // The list, the triangle image and moodBg always switch together; a tap on moodBg calls
        // this with false.
        if (visible) {
            llMoodlist.setVisibility(View.VISIBLE);
            imgTriangleBg.setVisibility(View.VISIBLE);
            moodBg.setVisibility(View.VISIBLE);
        } else {
            llMoodlist.setVisibility(View.GONE);
            imgTriangleBg.setVisibility(View.GONE);
            moodBg.setVisibility(View.GONE);
        }
    }

    /**
     * Throwing on a null entity or null list makes the callers skip caching. The list is replaced
     * in place so that moodAdapter sees the new items.
     */
    private void updateMoods(MoodListEntity entity) throws Exception {
        if (entity == null || entity.getMoods() == null)
            throw new Exception();
        moodList.clear();
        moodList.addAll(entity.getMoods());
        moodAdapter.notifyDataSetChanged();
    }

    private void uploadMood(String mid) {
        // The body carries only the chosen mood id, as {mid: <id>}.
        HashMap<String, Object> body = new HashMap<>();
        body.put("mid", mid);
        RequestBody requestBody = JSONUtils.createRequestBody(body);
        RetrofitHelper.createMoodService().editMood(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe((data) -> {
                    if (getActivity() == null || getActivity().isFinishing()) return;
                    if (data != null && data.check()) {
                        // A rejected update shows the server's message (check()), a failed
                        // request a toast of its own.
                        ToastUtil.showToast("更新心情成功");
                    }
                }, (throwable) -> {
                    ToastUtil.showToast("更新心情失败");
                });
    }


    /**
     * --------------------首页缓存----------------------------
     */

    private void fillHomeData(HomeDataEntity data) throws Exception {
        // A null entity throws, so callers skip caching and keep the current screen.
        if (data == null)
            throw new Exception();

        // Preferences are written before the view check below, so they update even after the views
        // are unbound.
        SPUtils.putPreferenceValue("togetherNum", data.getTogetherNum());
        SPUtils.putPreferenceValue("anniversaryNum", data.getAnniversaryNum());
        SPUtils.putPreferenceValue("letterNum", data.getLetterNum());
        SPUtils.putPreferenceValue("wishNum", data.getWishNum());
        if (data.getMem() != null) {
            SPUtils.putPreferenceValue("header", data.getMem().getHeader());
            SPUtils.putPreferenceValue("nick", data.getMem().getNick());
            SPUtils.putPreferenceValue("userId", data.getMem().getUid());
            SPUtils.putPreferenceValue("sex", data.getMem().getSex());
            // 友盟注册 别名
            PushAgent.getInstance(getContext()).addAlias(SPUtils.getUserId(), "lovers_user", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                }
            });
        }
        if (data.getBindMem() != null) {
            SPUtils.putPreferenceValue("otherHeader", data.getBindMem().getHeader());
            SPUtils.putPreferenceValue("otherNick", data.getBindMem().getNick());
            SPUtils.putPreferenceValue("otherMemberCode", data.getBindMem().getUid());
            SPUtils.putPreferenceValue("otherSex", data.getBindMem().getSex());
        }
        // 首页UI更新
        if (myHead != null) {
            loveDays.setText(data.getTogetherNum() + "");
            homeEntity.dataList.clear();
            homeEntity.unReadList.clear();
            // dataList and unReadList are filled in the same order (anniversary, letter, wish), so
            // indexes 0, 1 and 2 match across both lists.
            homeEntity.dataList.add(data.getAnniversaryNum());
            homeEntity.dataList.add(data.getLetterNum());
            homeEntity.dataList.add(data.getWishNum());
            homeEntity.unReadList.add(data.getUnreadAnnNum());
            homeEntity.unReadList.add(data.getUnreadLetterNum());
            homeEntity.unReadList.add(data.getUnreadWishNum());
            homeAdapter.notifyDataSetChanged();
            if (data.getMem() != null && data.getMem().getHeader() != null)
                Glide.with(this).load(new GlideUrl(data.getMem().getHeader())).dontAnimate().placeholder(myHead.getDrawable()).into(myHead);
            if (data.getBindMem() != null && data.getBindMem().getHeader() != null)
                Glide.with(this).load(new GlideUrl(data.getBindMem().getHeader())).dontAnimate().placeholder(loverHead.getDrawable()).into(loverHead);
            if (data.getMood() != null && data.getMood().getImg() != null)
                Glide.with(getContext()).load(new GlideUrl(data.getMood().getImg())).placeholder(myEmoticon.getDrawable()).into(myEmoticon);
            if (data.getBindMemMood() != null && data.getBindMemMood().getImg() != null)
                Glide.with(getContext()).load(new GlideUrl(data.getBindMemMood().getImg())).placeholder(loverEmoticon.getDrawable()).into(loverEmoticon);
            // A background needs both an image URL and a code. The bitmap is fetched first and
            // then written to a file.
            if (data.getMemBg() != null && data.getMemBg().getBgImg() != null && data.getMemBg().getBgCode() != null) {
                RequestBuilder<Bitmap> builder = Glide.with(getContext()).asBitmap();
                builder.load(new GlideUrl(data.getMemBg().getBgImg()));
                builder.into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The file name is the URL with each '/' replaced by '@!', for example
                        // 'a/b.png' becomes 'a@!b.png', so the same URL always maps to the same
                        // file.
                        String path = FileUtils.saveBitmap(FileUtils.getFileCacheDir(), data.getMemBg().getBgImg().replaceAll("/", "@!"), resource);
                        try {
                            // Redraws only when the path differs from the saved bgPath: the old
                            // file is the placeholder, the new bitmap cross-fades in, and then
                            // bgPath is updated. The same background again does nothing.
                            if (!path.equals(SPUtils.getPreferenceValue("bgPath", ""))) {
                                RequestBuilder< Drawable>  requestBuilder = Glide.with(getContext()).load(resource).dontAnimate()
                                        .placeholder(Drawable.createFromPath(SPUtils.getPreferenceString("bgPath", "")));
                                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                                requestBuilder.into(homeBg);
                                SPUtils.putPreferenceValue("bgPath", path);
                            }
                        } catch (Exception e) {
                            // If path is null, equals throws and this branch shows the bitmap
                            // without saving bgPath.
                            Glide.with(getContext()).load(resource).into(homeBg);
                        }
                    }
                });
            }
        }
    }

}
