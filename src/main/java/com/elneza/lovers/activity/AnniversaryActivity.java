/*
 * Lists anniversaries from the anniversary service and lets the user sort them by date added or by
 * distance, delete a row through the adapter's delete callback, and open AnniversaryAddDialog to
 * add one. loadAnniversaries is the one path that fills anniversaryList, the list shared with the
 * adapter. It runs at start, on pull-to-refresh, on a sort change, on a tap of the empty layout,
 * and on REMOVE or UPDATE events from EventBus. Edits arrive as AnniversaryBean events.
 * updateAnniversary sends them to the server and records pendingAnnCode, so that once fresh data
 * is in, a DETAILED event carries the updated row back. EventBus registration starts in initData
 * and ends in onDestroy.
 */
package com.elneza.lovers.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.adapter.AnniversaryAdapter;
import com.elneza.lovers.base.RefreshBaseActivity;
import com.elneza.lovers.bean.AnniversaryBean;
import com.elneza.lovers.dialog.AnniversaryAddDialog;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.AnniversaryInfo;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.widget.EmptyLayout;
import com.elneza.lovers.widget.ScrollItem.Controller;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnniversaryActivity extends RefreshBaseActivity implements View.OnClickListener {
    RecyclerView mAnniversaryList;
    ImageView mAnniversaryAdd;
    TextView rightsortTitle;
    ImageView rightsortSort;
    RelativeLayout title_item;
    EmptyLayout mEmptyLayout;
    SmartRefreshLayout mRefreshLayout;

    private AnniversaryAdapter adapter;
    private PopupWindow sortPopup;
    private String sortType = "occur";//排序方式，分别是add:新增，occur：距离
    private List<AnniversaryInfo> anniversaryList = new ArrayList<>();
    /**
     * Holds the annCode of the row being edited; an empty string means there is none. It is set by
     * updateAnniversary and cleared once a DETAILED event is posted for it or the edit fails. Only
     * one edit is tracked at a time, so a second edit replaces the first.
     */
    private String pendingAnnCode = "";  // 待更新的annCode

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anniversary;
    }

    @Override
    protected void initViews() {
        // The sort order is saved under annSort, so the last choice survives restarts. occur is
        // used when nothing is saved.
        sortType = SPUtils.getPreferenceString("annSort", "occur");
        loadAnniversaries();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void initData() {
        // Both @Subscribe methods below receive AnniversaryBean events only while the activity is
        // registered here.
        EventBus.getDefault().register(this);
        setStatusBarEnabled(true);
        rightsortTitle.setText(getResources().getString(R.string.setting_anniversary));
        title_item.setBackgroundColor(getResources().getColor(R.color.layout_bg));
        mAnniversaryAdd.setOnClickListener(this);
        rightsortSort.setOnClickListener(this);
        rightsortSort.setVisibility(View.VISIBLE);
        rightsortSort.setBackgroundResource(R.mipmap.anniversary_sort);
        adapter = new AnniversaryAdapter(this, anniversaryList);
        adapter.setDeleteListener(new AnniversaryAdapter.OnItemDeleted() {
            @Override
            public void onItemDeleted(int position) {
                //删除事件
                AnniversaryInfo annInfo = anniversaryList.get(position);
                deleteAnniversary(annInfo.getAnnCode(), position);
            }
        });
        mAnniversaryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //滑动分组组件关闭
                Controller.closeGroup(-1);
            }
        });
        mAnniversaryList.setLayoutManager(new LinearLayoutManager(this));
        mAnniversaryList.setAdapter(adapter);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.customwidget_aninvressary_sort_menu, null, false);
        // The popup is 100dp by 88dp. The final true makes it focusable, so it takes focus while
        // it is shown.
        sortPopup = new PopupWindow(popupView, (int) Utils.dpToPx(100, this), (int) Utils.dpToPx(88, this), true);
        TextView occurOption = sortPopup.getContentView().findViewById(R.id.occurOption);
        TextView addOption = sortPopup.getContentView().findViewById(R.id.addOption);
        // The two sort options run the same steps and differ only in the value they store and use,
        // add or occur.
        addOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopup.dismiss();
                anniversaryList.clear();
                SPUtils.putPreferenceValue("annSort", "add");
                sortType = "add";
                loadAnniversaries();
            }
        });
        occurOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sortPopup.dismiss();
                anniversaryList.clear();
                SPUtils.putPreferenceValue("annSort", "occur");
                sortType = "occur";
                loadAnniversaries();
            }
        });

        mEmptyLayout.setRootBg(R.color.layout_bg);
        mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAnniversaries();
            }
        });

        // finishRefresh runs as soon as the request has been subscribed, not when the response
        // arrives, because loadAnniversaries returns without waiting.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // 刷新数据
                try {
                    loadAnniversaries();
                } catch (Exception e) {

                } finally {
                    refreshlayout.finishRefresh();
                }
            }
        });

    }

    /**
     * 查询纪念日列表
     */
    public void loadAnniversaries() {
        SPUtils.putPreferenceValue("unRead0", "0");
        // The list is cleared before the request is sent, and the adapter told so. It is refilled
        // only when the response passes check() and has a non-null list.
        anniversaryList.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        Map<String, Object> params = new HashMap<>();
        // order carries the current sortType, either add or occur.
        params.put("order", sortType);
        RequestBody requestBody = JSONUtils.createRequestBody(params);
        RetrofitHelper.createAnniversaryService()
                .getAnniversaryList(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseDataEntity -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (baseDataEntity != null && baseDataEntity.check()) {
                        // If the list is null, the empty layout and the add button stay as they
                        // were, and the list stays empty after the clear above.
                        if (baseDataEntity.getAnnList() != null) {
                            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            anniversaryList.addAll(baseDataEntity.getAnnList());
                            adapter.notifyDataSetChanged();
                            // 检查是否有待更新的纪念日
                            if (!TextUtils.isEmpty(pendingAnnCode)) {
                                for (AnniversaryInfo ann : baseDataEntity.getAnnList()) {
                                    if (pendingAnnCode.equals(ann.getAnnCode())) {
                                        // 触发更新事件
                                        EventBus.getDefault().post(new AnniversaryBean(AnniversaryBean.DETAILED, ann));
                                        pendingAnnCode = "";
                                        break;
                                    }
                                }
                            }
                            mAnniversaryAdd.setVisibility(View.VISIBLE);
                        }
                    }

                }, e -> {
                    // On error the add button is hidden and the network-error layout is shown.
                    // Tapping that layout calls loadAnniversaries again.
                    if (isFinishing()) {
                        return;
                    }
                    mAnniversaryAdd.setVisibility(View.INVISIBLE);
                    mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                });
    }

    /**
     * The arguments are ignored; layout_bg and light mode are always used. The colour call is
     * skipped below Lollipop, while setLightMode always runs.
     */
    @Override
    public void setStatusBarColor(Activity activity, int colorId, boolean isTranslucentStatusBar, float darkPercent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 改变系统栏的颜色
            StatusBarUtil.setStatusBarColor(this, R.color.layout_bg, true);
        }
        // 改变系统栏的字体颜色
        StatusBarUtil.setLightMode(this, true);
    }

    /**
     * On a REMOVE event the list is reloaded and the event is taken out of EventBus's sticky
     * store, so later subscribers do not receive it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshList(AnniversaryBean mBean) {
        if (mBean.TAG == AnniversaryBean.REMOVE) {
            loadAnniversaries();
            EventBus.getDefault().removeStickyEvent(mBean);
        }
    }

    /**
     * A priority of 1 is above the default of 0, so among subscribers with the same thread mode
     * this one gets AnniversaryBean events first.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN) //优先级排列
    public void updateAnniversary(AnniversaryBean bean) {
        // UPDATE reloads the whole list. UPDATE_NO_REFRESH patches the matching row in place.
        if (bean.TAG == AnniversaryBean.UPDATE || bean.TAG == AnniversaryBean.UPDATE_NO_REFRESH) {
            // 记录待更新的annCode
            pendingAnnCode = bean.getAnnCode();
            // These fields are sent to editAnniversary. The bean's specific time is sent under the
            // key date.
            Map<String, Object> params = new HashMap<>();
            params.put("annCode", bean.getAnnCode());
            params.put("title", bean.getTitle());
            params.put("dateType", bean.getDateType());
            params.put("date", bean.getSpecificTime());
            params.put("showType", bean.getShowType());
            RequestBody requestBody = JSONUtils.createRequestBody(params);
            RetrofitHelper.createAnniversaryService()
                    .editAnniversary(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(baseDataEntity -> {
                        if (isFinishing()) {
                            return;
                        }
                        if (baseDataEntity != null && baseDataEntity.check()) {
                            // For UPDATE, pendingAnnCode stays set so that loadAnniversaries can
                            // post the DETAILED event built from the fresh row.
                            if (bean.TAG == AnniversaryBean.UPDATE) {
                                loadAnniversaries();
                            }else {
                                // 局部刷新
                                if (!TextUtils.isEmpty(pendingAnnCode)) {
                                    for (int i = 0; i < anniversaryList.size(); i++) {
                                        if (pendingAnnCode.equals(anniversaryList.get(i).getAnnCode())) {
                                            if(bean!=null){
                                                // 更新数据
                                                anniversaryList.get(i).setTitle(bean.getTitle());
                                                // dayNum and targetDay come from the server
                                                // response; the other fields come from the event.
                                                anniversaryList.get(i).setDayNum(baseDataEntity.getDayNum());
                                                anniversaryList.get(i).setSpecificTime(bean.getSpecificTime());
                                                anniversaryList.get(i).setDateType(bean.getDateType());
                                                anniversaryList.get(i).setShowType(bean.getShowType());
                                                anniversaryList.get(i).setTargetDay(baseDataEntity.getTargetDay());
                                                // 刷新列表
                                                adapter.notifyDataSetChanged();
                                                // 发送事件更新详情页
                                                EventBus.getDefault().post(new AnniversaryBean(AnniversaryBean.DETAILED, anniversaryList.get(i)));
                                                pendingAnnCode = "";
                                            }
                                            break;
                                        }
                                    }
                                }
                            }


                        }
                    }, e -> {
                        // A failed edit clears the pending code, so no later reload posts a
                        // DETAILED event for it.
                        pendingAnnCode = "";
                        ToastUtil.showToast("修改失败");
                    });
            // The sticky event is removed as soon as the request is sent, not when the request
            // finishes.
            EventBus.getDefault().removeStickyEvent(bean);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rightsort_sort:
                // measure(0, 0) passes unspecified specs, so the content view is measured at its
                // natural size before it is shown.
                sortPopup.getContentView().measure(0, 0);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // From KitKat on, the gravity overload places the popup against the end edge
                    // of the sort icon, 22dp lower. Older versions lack that overload, so the
                    // popup is shifted left by the icon width plus 22dp and down 62dp instead.
                    sortPopup.showAsDropDown(rightsortSort, 0, (int) Utils.dpToPx(22, this), Gravity.END);
                } else {
                    sortPopup.showAsDropDown(rightsortSort, -rightsortSort.getWidth() - (int) Utils.dpToPx(22, this), (int) Utils.dpToPx(62, this));
                }
                // Each call to dimWindow sets a new dismiss listener, and that listener puts the
                // window alpha back to 1.0.
                dimWindow();
                break;
            case R.id.mAnniversaryAdd:
                Intent intent = new Intent(this, AnniversaryAddDialog.class);
                startActivity(intent);
                break;
        }
    }

    private void dimWindow() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.7f;//0.0-1.0
        getWindow().setAttributes(params);
        sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * The row is removed locally only after the server confirms the delete. A transport error
     * shows a toast and leaves the list unchanged.
     */
    private void deleteAnniversary(String annCode, int position) {
        Map<String, Object> params = new HashMap<>();
        params.put("annCode", annCode);
        RequestBody requestBody = JSONUtils.createRequestBody(params);
        RetrofitHelper.createAnniversaryService()
                .removeAnniversary(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseDataEntity -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (baseDataEntity != null && baseDataEntity.check()) {
                        // The list may have been reloaded while the delete was in flight, so the
                        // position is checked against its current size and the row's annCode.
                        if (anniversaryList != null && position < anniversaryList.size() && adapter != null
                                && annCode.equals(anniversaryList.get(position).getAnnCode())) {
                            try {
                                anniversaryList.remove(position);
                                adapter.notifyItemRemoved(position + 1);
                                adapter.notifyItemRangeChanged(position, anniversaryList.size() + 1);
                            } catch (Exception e) {

                            }
                        }
                    }
                }, e -> ToastUtil.showToast("删除失败"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check covers the case where initData never registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Controller.clearAll();
    }


}
