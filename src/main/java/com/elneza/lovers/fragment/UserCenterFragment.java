/*
 * Shows the user's avatar and nickname from preferences and sends taps on its rows to profile
 * editing, sharing, app-market rating, feedback and settings. onCreateView binds the views, then
 * registers with EventBus so that a posted UserBean reloads the avatar and nickname; onDestroy
 * unregisters. Sharing fetches an anniversary from the server and fills an inflated anniversary
 * card. It renders the card to a screen-sized bitmap, posts it as a sticky event and then starts
 * ShareActivity. onResume and onPause report the page to the analytics agent, and the status bar
 * is set to light mode on the first resume and whenever the fragment is shown again.
 */
package com.elneza.lovers.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.EasyPhotos;
import com.elneza.lovers.R;
import com.elneza.lovers.activity.SettingActivity;
import com.elneza.lovers.activity.ShareActivity;
import com.elneza.lovers.activity.UserInfoUpdateActivity;
import com.elneza.lovers.application.LoversApplication;
import com.elneza.lovers.bean.ShareBean;
import com.elneza.lovers.bean.UserBean;
import com.elneza.lovers.network.RetrofitHelper;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.DateUtils;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.utils.SystemUtils;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.widget.NoPaddingTextview;
import com.umeng.analytics.MobclickAgent;
import com.yzq.zxinglibrary.encode.CodeCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCenterFragment extends Fragment {
    /**
     * Lets onResume apply the light status bar only once; after that, onHiddenChanged handles it
     * when the fragment becomes visible.
     */
    private boolean isFirstResume = true;
    /**
     * Assigned by the view binding during onCreateView and cleared on unbind; null before binding,
     * which HeaderChange checks.
     */
    CircleImageView myHead;
    TextView myName;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static UserCenterFragment newInstance() {
        Bundle bundle = new Bundle();
        final UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Posts an empty JSON body to the anniversary detail endpoint on the IO scheduler and handles
     * the result on the main thread. A request error shows a toast; an unusable response ends
     * silently with nothing shared.
     */
    private void shareAnniversary(){
        final HashMap<String, Object> params = new HashMap<>();
        RequestBody requestBody = JSONUtils.createRequestBody(params);
        RetrofitHelper.createAnniversaryService()
                .getAnniversaryDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(entity -> {
                            // The response may arrive after the host activity is gone, and
                            // inflating views or starting an activity then would fail, so the
                            // result is dropped.
                            if(getActivity() == null || getActivity().isFinishing())
                                return;
                            // A missing anniversary or title, or -1 in date type, day count or
                            // target day, means there is nothing to draw, so the share is skipped.
                            if (entity == null
                                    || !entity.check()
                                    || entity.getAnniversary() == null
                                    || entity.getAnniversary().getDateType() == -1
                                    || entity.getAnniversary().getDayNum() == -1
                                    || entity.getAnniversary().getTitle() == null
                                    || entity.getAnniversary().getTargetDay() == -1)
                                return;
                            // Inflated with no parent, so the card is never attached to the
                            // screen; viewToBitmap gives it its size.
                            LayoutInflater layoutInflater = getLayoutInflater();
                            View itemView = layoutInflater.inflate(R.layout.layout_anniversary_list
                                    , null, false);
                            View share = itemView.findViewById(R.id.share_layout);
                            fillAnniversaryView(share, entity.getAnniversary().getTitle(), entity.getAnniversary().getDayNum(), entity.getAnniversary().getDateType(), entity.getAnniversary().getTargetDay());
                            ShareBean shareBean = new ShareBean();
                            shareBean.setBgType(ShareBean.BLUETYPE);
                            // The bitmap travels inside the event rather than as an Intent extra,
                            // measured at the full screen width and height.
                            shareBean.setShareBitmap(viewToBitmap(share, LoversApplication.getScreenWidth(), LoversApplication.getScreenHeight()));
                            // Posted as sticky before startActivity so that ShareActivity can
                            // still receive the bean after it starts and registers.
                            EventBus.getDefault().postSticky(shareBean);
                            startActivity(new Intent(getContext(), ShareActivity.class));
                        }, throwable -> {
                            ToastUtil.showToast("请检查网络后再重试");
                        });
    }

    /**
     * Restyles the list-item card for sharing. It hides the edit controls, applies the share
     * backgrounds, writes the title, day count and start date in white, and adds a QR code.
     * targetDay is a timestamp that DateUtils formats and converts to a weekday.
     */
    private void fillAnniversaryView(View share, String title, int dayNum, int dateType,
                                    Long targetDay) {
        share.findViewById(R.id.remove).setVisibility(View.GONE);
        share.findViewById(R.id.divide_line).setVisibility(View.GONE);
        share.findViewById(R.id.delete).setVisibility(View.GONE);
        share.findViewById(R.id.layout).setBackgroundResource(R.drawable.pinkbg_r45);
        share.setBackgroundResource(R.drawable.part_userinfo_bg);
        ((ImageView) share.findViewById(R.id.bg)).setImageResource(R.drawable.bg_anniver_share);
        TextView anniText = share.findViewById(R.id.anniv_text);
        anniText.setTextColor(getResources().getColor(R.color.white));
        anniText.setText(title);

        TextView startText = share.findViewById(R.id.start);
        startText.setTextColor(getResources().getColor(R.color.white));
        startText.setText("已经");

        NoPaddingTextview numText = share.findViewById(R.id.num);
        numText.setTextColor(getResources().getColor(R.color.white));
        // Concatenation turns the int count into a String before display.
        numText.setText("" + dayNum);

        TextView startdateText = share.findViewById(R.id.startdate);
        startdateText.setTextColor(getResources().getColor(R.color.white));
        StringBuilder stringBuilder = new StringBuilder();
        String targetText = "";
        // dateType 0 shows the formatted date as is. Any other value also goes through
        // Utils.getChineseDate.
        if (dateType == 0) {
            targetText = DateUtils.formatDate(targetDay + "");
        } else {
            targetText = DateUtils.formatDate(targetDay + "");
            targetText = Utils.getChineseDate(targetText);
        }
        // Builds the line as a label, two spaces, the date text, two spaces, then the weekday of
        // targetDay.
        targetText = stringBuilder.append("起始日  ")
                .append(targetText)
                .append("  ")
                .append(DateUtils.getWeekText(DateUtils.toDate(targetDay)))
                .toString();
        startdateText.setText(targetText);

        TextView endText = share.findViewById(R.id.end);
        endText.setTextColor(getResources().getColor(R.color.white));

        ImageView qrcode = share.findViewById(R.id.qrcode);
        // Encodes a fixed share page address into a 100 by 100 QR bitmap.
        Bitmap bitmap = CodeCreator.createQRCode("https://share.example/loverShare.html", 100, 100, null);
        qrcode.setImageBitmap(bitmap);
    }

    /**
     * The view is not attached to any window, so it is measured with EXACTLY specs and laid out at
     * the origin before drawing; without this it has no size. On a 1080x1920 screen the card is
     * forced to exactly 1080 by 1920 pixels.
     */
    public Bitmap viewToBitmap(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return EasyPhotos.createBitmapFromView(view);
    }

    /**
     * Runs on the main thread for any posted UserBean. The bean itself is ignored: the avatar URL
     * and nickname are read again from preferences, so these must already hold the new values when
     * the event is posted. The null check skips events that arrive before binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void HeaderChange(UserBean userBean){
        if(myHead != null){
            Glide.with(this)
                    .load(new GlideUrl(SPUtils.getPreferenceString("header", "")))
                    .into(myHead);
            myName.setText(SPUtils.getPreferenceString("nick", ""));
        }
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Binding must come before the Glide load and setText below, which use the bound fields.
        ButterKnife.bind(this, view);
        Glide.with(this)
        .load(new GlideUrl(SPUtils.getPreferenceString("header", "")))
        .into(myHead);
        myName.setText(SPUtils.getPreferenceString("nick", ""));
        // Registered only after the fields are bound, so HeaderChange finds them set.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked first so that an instance whose view was never created, and so never registered,
        // is not unregistered.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Receives clicks forwarded by the view binding. The name, arrow line and arrow rows all open
     * profile editing; ids not listed here do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_name:
            case R.id.arrow_line:
            case R.id.arrow:
                startActivity(new Intent(getContext(), UserInfoUpdateActivity.class));
                break;
            case R.id.share:
                shareAnniversary();
                break;
            case R.id.rate:
                SystemUtils.openAppMarket(getContext());
                break;
            case R.id.feekback:
                FeedbackAPI.openFeedbackActivity();
                break;
            case R.id.setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the light status bar is applied
        // again here each time the fragment becomes visible.
        if(!hidden)
            StatusBarUtil.setLightMode(getActivity(), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onPageStart in onResume under the same page name.
        MobclickAgent.onPageEnd("UserCenterScreen");
    }


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserCenterScreen");
        if(isFirstResume) {
            StatusBarUtil.setLightMode(getActivity(), true);
            isFirstResume = false;
        }
    }
}
