/*
 * Shows one anniversary that arrives as a sticky EventBus event. initData(AnniversaryBean) fills
 * the header, the colour theme and the delete button from that event, while initViews and initData
 * set up the share icon and a QR code image. From here the user can share, edit or delete the
 * entry. Sharing hides the back, share and edit controls, waits briefly, captures the page into a
 * bitmap and hands it to ShareActivity through a sticky event; onResume shows the controls again.
 * Editing passes the entry to AnniversaryAddDialog as a sticky event, and a successful delete
 * broadcasts a REMOVE event and closes the screen.
 */
package com.elneza.lovers.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.elneza.lovers.R;
import com.elneza.lovers.base.RefreshBaseActivity;
import com.elneza.lovers.bean.AnniversaryBean;
import com.elneza.lovers.bean.ShareBean;
import com.elneza.lovers.dialog.AnniversaryAddDialog;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.AnniversaryInfo;
import com.elneza.lovers.utils.DateUtils;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.widget.NoPaddingTextview;
import com.yzq.zxinglibrary.encode.CodeCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnniversaryDetailedActivity extends RefreshBaseActivity {
    TextView anniversaryHeadTitle;
    TextView anniversaryHeadTag;
    RelativeLayout tagBg;
    NoPaddingTextview anniversaryHeadNum;
    TextView anniversaryHeadDay;
    TextView anniversaryHeadDaynum;
    ImageView mImgRightone;
    ImageView mImgDetaLine;
    LinearLayout rlIconLayout;
    ImageButton btEdit;
    ImageButton btDelete;
    View rootBg;
    LinearLayout llEditLayout;
    LinearLayout tagLayout;
    ImageButton imgBack;

    ImageView detaCode;

    /**
     * Two labels indexed by showType in initData(AnniversaryBean); index 0 is also used for any
     * negative day count.
     */
    private String[] dayStatusLabels;
    /**
     * Set only by initData(AnniversaryBean), and onClick reads it, so share, edit and delete
     * expect a DETAILED event to have arrived first.
     */
    private AnniversaryInfo anniversary;


    private Bitmap qrBitmap;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anniversary_detailed;
    }

    @Override
    public void setStatusBarColor(Activity activity, int statusColor, boolean fontIconDark, float statusBarAlpha) {
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setLightMode(this, true);
    }

    /**
     * Picks either the red or the blue set of backgrounds, divider line and text colour;
     * initData(AnniversaryBean) passes true when showType is 0.
     */
    public void applyTheme(boolean isTargetDay) {
        if (isTargetDay) {
            tagBg.setBackgroundResource(R.drawable.detailed_red_tagbg);
            rootBg.setBackgroundResource(R.drawable.detailed_red_bg);
            mImgDetaLine.setImageResource(R.drawable.detailed_red_line);
            anniversaryHeadTitle.setTextColor(getResources().getColor(R.color.login_text2));
            anniversaryHeadTag.setTextColor(getResources().getColor(R.color.login_text2));
            anniversaryHeadNum.setTextColor(getResources().getColor(R.color.login_text2));
            anniversaryHeadDay.setTextColor(getResources().getColor(R.color.login_text2));
            anniversaryHeadDaynum.setTextColor(getResources().getColor(R.color.login_text2));
        } else {
            tagBg.setBackgroundResource(R.drawable.detailed_bg_bluetag);
            rootBg.setBackgroundResource(R.drawable.detailed_blue_bg);
            mImgDetaLine.setImageResource(R.drawable.detailed_blue_line);
            anniversaryHeadTitle.setTextColor(getResources().getColor(R.color.detailed_text));
            anniversaryHeadTag.setTextColor(getResources().getColor(R.color.detailed_text));
            anniversaryHeadNum.setTextColor(getResources().getColor(R.color.detailed_text));
            anniversaryHeadDay.setTextColor(getResources().getColor(R.color.detailed_text));
            anniversaryHeadDaynum.setTextColor(getResources().getColor(R.color.detailed_text));
        }
    }

    @Override
    protected void initViews() {
        dayStatusLabels = new String[]{"还有", "已经"};
        mImgRightone.setVisibility(View.VISIBLE);
        mImgRightone.setBackgroundResource(R.drawable.share);
        // Built once here and shown in detaCode by initData().
        qrBitmap = CodeCreator.createQRCode("https://share.example/loverShare.html", 100, 100, null);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        setStatusBarEnabled(true);
        imgBack.setImageDrawable(getResources().getDrawable(R.drawable.leftback_white_bg));
        // Registering here makes EventBus deliver an already posted sticky AnniversaryBean to
        // initData(AnniversaryBean) at once; onDestroy unregisters.
        EventBus.getDefault().register(this);
        Glide.with(this).load(qrBitmap).into(detaCode);
    }

    /**
     * One instance is reused across shares: onClick sets its bgType, and the handler adds the
     * bitmap before posting it sticky.
     */
    private ShareBean shareBean = new ShareBean();

    // Captures the page as a bitmap after the controls were hidden, then opens the share screen
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            shareBean.setShareBitmap(EasyPhotos.createBitmapFromView(findViewById(R.id.root_ly)));
            EventBus.getDefault().postSticky(shareBean);
            Intent intent = new Intent(AnniversaryDetailedActivity.this, ShareActivity.class);
            startActivity(intent);
        }
    };

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_right_one:
                // The background type follows showType, the same value that chose the red or blue
                // theme.
                shareBean.setBgType(anniversary.getShowType());
                // Hides the controls so the captured bitmap shows only the card. The 50 ms delay
                // gives the layout a chance to redraw without them before shareHandler captures
                // it, and onResume makes them visible again.
                imgBack.setVisibility(View.GONE);
                mImgRightone.setVisibility(View.GONE);
                llEditLayout.setVisibility(View.GONE);
                shareHandler.sendEmptyMessageDelayed(1, 50);
                break;
            case R.id.bt_edit:
                // The edit screen gets the entry from a sticky AnniversaryBean tagged ADD, so the
                // event is posted before that activity starts.
                Intent intent = new Intent(context, AnniversaryAddDialog.class);
                AnniversaryBean anniversaryBean = new AnniversaryBean(AnniversaryBean.ADD, anniversary);
                EventBus.getDefault().postSticky(anniversaryBean);
                context.startActivity(intent);
                break;
            case R.id.bt_delete:
                // A canDel of 1 allows deletion; initData(AnniversaryBean) hides this button when
                // canDel is 0.
                if (anniversary.getCanDel() == 1)
                    deleteAnniversary(anniversary.getAnnCode());
                break;
            default:
                break;
        }
    }

    @Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
    public void initData(AnniversaryBean bean) {
        // Only DETAILED events are handled; beans with other tags are left alone and stay sticky.
        if (bean.TAG == AnniversaryBean.DETAILED) {
            // AnniversaryBean is assignable to AnniversaryInfo, so the event object itself is kept
            // as the current entry.
            anniversary = bean;
            applyTheme(this.anniversary.getShowType() == 0);
            anniversaryHeadTitle.setText(bean.getTitle());
            // A negative dayNum always gets label 0; otherwise showType chooses the label, so it
            // must be 0 or 1 to stay inside the two-entry array.
            if (bean.getDayNum() < 0)
                anniversaryHeadTag.setText(dayStatusLabels[0]);
            else
                anniversaryHeadTag.setText(dayStatusLabels[bean.getShowType()]);
            // Shows the day count without its sign, for example a dayNum of -12 appears as 12 and
            // 30 as 30.
            anniversaryHeadNum.setText(bean.getDayNum() < 0 ? Math.abs(bean.getDayNum()) + "" : bean.getDayNum() + "");
            String showTxt = "";
            // A showType of 0 shows the target day and any other value the start day
            // (specificTime); the same test picks the date and the weekday below.
            showTxt += (bean.getShowType() == 0 ? "目标日  " : "起始日  ");
            String result = bean.getShowType() == 0 ? DateUtils.formatDate("" + bean.getTargetDay()) : DateUtils.formatDate("" + bean.getSpecificTime());
            // A non-zero dateType passes the formatted date through Utils.getChineseDate; 0 keeps
            // it as formatted.
            showTxt += (bean.getDateType() != 0 ? Utils.getChineseDate(result) : result);
            // The weekday is that of the date shown.
            showTxt += "  " + DateUtils.getWeekText(DateUtils.toDate(bean.getShowType() == 0 ? bean.getTargetDay() : bean.getSpecificTime()));
            anniversaryHeadDaynum.setText(showTxt);
            if (anniversary.getCanDel() == 0) btDelete.setVisibility(View.GONE);
            else btDelete.setVisibility(View.VISIBLE);
            // Removing the sticky event stops it from being delivered again to a later
            // registration, such as the next detail screen.
            EventBus.getDefault().removeStickyEvent(bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Drops a pending capture message so handleMessage cannot call findViewById and
        // startActivity after the activity is destroyed.
        shareHandler.removeCallbacksAndMessages(null);
    }

    //删除纪念日
    private void deleteAnniversary(final String annCode) {
        // The request body is a JSON object with a single annCode key.
        Map<String, Object> params = new HashMap<>();
        params.put("annCode", annCode);
        RequestBody body = JSONUtils.createRequestBody(params);
        RetrofitHelper.createAnniversaryService().removeAnniversary(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteResult -> {
                    // The reply can arrive after the user has left, so a finishing activity
                    // ignores it.
                    if (isFinishing()) return;
                    // A null reply or a failed check leaves the screen open. A failed request is
                    // reported by a toast.
                    if (deleteResult != null && deleteResult.check()) {
                        // The REMOVE event tells subscribers that an entry was deleted before this
                        // screen closes.
                        EventBus.getDefault().post(new AnniversaryBean(AnniversaryBean.REMOVE));
                        finish();
                    }
                }, t -> ToastUtil.showToast("删除失败"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the controls that the share click in onClick hid before capturing the page.
        llEditLayout.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
        mImgRightone.setVisibility(View.VISIBLE);
    }
}
