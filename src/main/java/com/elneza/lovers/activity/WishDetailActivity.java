/*
 * Detail screen for one wish, whose id comes from the "wid" intent extra. initViews loads the
 * detail, which fills the title, creation time, author avatar, optional image and completion
 * label, and stores imageUrl and completeStatus for later clicks. Clicks on the complete label,
 * edit and delete views all arrive in onItemClick. Toggling completion and deleting call the wish
 * service and post WISH_LIST_REFRESH on EventBus so the list screen reloads. Editing opens
 * WishAddDialog with the values currently shown.
 */
package com.elneza.lovers.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.bean.EventBusMessage;
import com.elneza.lovers.dialog.WishAddDialog;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.WishDetailBean;
import com.bumptech.glide.load.model.GlideUrl;
import com.elneza.lovers.utils.DateUtils;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.StatusBarUtil;
import com.elneza.lovers.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class WishDetailActivity extends BaseActivity {

	/**
	 * The view fields are package-visible so WishDetailActivity_ViewBinding can assign them.
	 */
	CircleImageView mAvatarImg;

	TextView mTitleTv;

	TextView mCreateTimeTv;

	TextView mCompleteTv;

	ImageView mDetailImg;

	private String wishId;

	/**
	 * Both are set only by loadWishDetail and stay null until its response arrives.
	 */
	private String imageUrl, completeStatus;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wish_detail;
	}

	@Override
	protected void initViews() {
		if (getIntent() != null) {
			// A missing extra leaves wishId null, and that null is what every later request sends
			// as "wid".
			wishId = getIntent().getStringExtra("wid");
			loadWishDetail();
		}
	}

	@Override
	protected void initData() {
		StatusBarUtil.setTranslucentStatus(this);
	}

	@Override
	protected void initListeners() {

	}

	/**
	 * Receives clicks from the binding's listeners; any other view id is ignored.
	 */
	public void onItemClick(View v) {
		switch (v.getId()) {
			case R.id.tv_complete:
				toggleComplete();
				break;
			case R.id.txt_edit:
				openEditDialog();
				break;
			case R.id.txt_delete:
				deleteWish(wishId);
				break;
		}
	}

	/**
	 * Expects completeStatus from loadWishDetail and does nothing before it has come. "0" and "1"
	 * swap the label and style; any other value leaves the label alone but is still sent. The
	 * label changes before the server answers, and only busCode "0" notifies the list.
	 */
	private void toggleComplete() {
		if(completeStatus == null) return;
		if(completeStatus.equals("0")) {
			mCompleteTv.setText("已完成");
			mCompleteTv.setTextColor(Color.parseColor("#FF77A7"));
			mCompleteTv.setBackgroundResource(R.drawable.select_complete_bg);
			completeStatus = String.valueOf(1);
		}else if(completeStatus.equals("1")) {
			mCompleteTv.setText("完成");
			mCompleteTv.setTextColor(Color.parseColor("#ffffff"));
			mCompleteTv.setBackgroundResource(R.drawable.unselect_complete_bg);
			completeStatus = String.valueOf(0);
		}
		Map<String, Object> params = new HashMap<>();
		params.put("wid", wishId);
		// For example, a stored "0" becomes "1" just above, so the request carries complete "1"
		// together with the wish id.
		params.put("complete", completeStatus);
		RequestBody body = JSONUtils.createRequestBody(params);
		RetrofitHelper.createWishService().completeWish(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(entity -> {
					if(isFinishing()) return;
					if (entity.getBusCode().equals("0")) {
						EventBus.getDefault().post(new EventBusMessage(EventBusMessage.WISH_LIST_REFRESH, ""));
					}
				}, throwable -> {

				});
	}

	/**
	 * The title is taken from what the screen shows, and imageUrl is null if the detail has not
	 * loaded yet.
	 */
	private void openEditDialog() {
		Intent intent = new Intent();
		intent.setClass(context, WishAddDialog.class);
		intent.putExtra("wid", wishId);
		intent.putExtra("title", mTitleTv.getText().toString());
		intent.putExtra("image", imageUrl);
		intent.putExtra("dialog_title", "编辑愿望清单");
		startActivity(intent);
	}

	private void loadWishDetail() {
		Map<String, Object> params = new HashMap<>();
		params.put("wid", wishId);

		RequestBody body = JSONUtils.createRequestBody(params);
		RetrofitHelper.createWishService().getWishDetail(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(entity -> {
					if(isFinishing()) return;
					// The constant comes first, so a null busCode simply skips the update.
					if ("0".equals(entity.getBusCode())) {
						WishDetailBean bean = entity.getWish();
						if (bean != null) {
							mTitleTv.setText(bean.getTitle());

							imageUrl = bean.getImg();
							// createTime must be a numeric millisecond string; a non-numeric value
							// throws inside the subscriber, and RxJava routes that to the error
							// handler with its toast.
							mCreateTimeTv.setText(DateUtils.formatDate(Long.parseLong(bean.getCreateTime())));
							Glide.with(context)
									.load(new GlideUrl(bean.getMem().getHeader()))
									.into(mAvatarImg);
							// The detail image loads only when a URL is present; otherwise the
							// ImageView keeps whatever the layout gave it.
							if(!TextUtils.isEmpty(bean.getImg())) Glide.with(context)
									.load(new GlideUrl(bean.getImg()))
									.into(mDetailImg);
							completeStatus = bean.getComplete();
							// Uses the same two styles as toggleComplete; a status other than "0"
							// or "1" leaves the label as laid out.
							if(completeStatus.equals("1")) {
								mCompleteTv.setText("已完成");
								mCompleteTv.setTextColor(Color.parseColor("#FF77A7"));
								mCompleteTv.setBackgroundResource(R.drawable.select_complete_bg);
							}else if(completeStatus.equals("0")) {
								mCompleteTv.setText("完成");
								mCompleteTv.setTextColor(Color.parseColor("#ffffff"));
								mCompleteTv.setBackgroundResource(R.drawable.unselect_complete_bg);
							}
						}
					}
				}, throwable -> ToastUtil.showToast("加载失败"));
	}

	/**
	 * Sends the stored user id together with the given wid; a failed request only shows a toast
	 * and keeps the screen open.
	 */
	public void deleteWish(String wid) {
		Map<String, Object> params = new HashMap<>();
		params.put("uid", SPUtils.getUserId());
		params.put("wid", wid);
		RequestBody body = JSONUtils.createRequestBody(params);
		RetrofitHelper.createWishService().removeWish(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(entity -> {
					if(isFinishing()) return;
					// The screen closes only when busCode is "0". Message id 1000 makes
					// WishListActivity reload.
					if ("0".equals(entity.getBusCode())) {
						EventBus.getDefault().post(new EventBusMessage(EventBusMessage.WISH_LIST_REFRESH, ""));
						this.finish();
					}
				}, throwable -> ToastUtil.showToast("删除失败"));
	}

}
