/*
 * Shows the user's wishes either as a card ViewPager with an "index/total" label or as a vertical
 * RecyclerView list, switched by the second right icon. A popup from the first right icon filters
 * by all, completed ("1") or not completed ("0"). Every load goes through loadWishes, which
 * requests the first 100 wishes for the given filter and refreshes both adapters and the
 * visibility for the current mode. EventBus registration happens in initViews and is undone in
 * onDestroy; a WISH_LIST_REFRESH message resets the filter and reloads. completeFilter holds the
 * last chosen filter, so retry, delete and completion updates reload the same subset.
 */
package com.elneza.lovers.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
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
import com.elneza.lovers.adapter.WishListAdapter;
import com.elneza.lovers.adapter.WishListRecyclerAdapter;
import com.elneza.lovers.application.LoversApplication;
import com.elneza.lovers.base.BaseActivity;
import com.elneza.lovers.base.adapter.BaseListAdapter;
import com.elneza.lovers.bean.EventBusMessage;
import com.elneza.lovers.dialog.WishAddDialog;
import com.elneza.lovers.network.RetrofitHelper;
import com.elneza.lovers.network.entity.WishDetailBean;
import com.elneza.lovers.utils.JSONUtils;
import com.elneza.lovers.utils.SPUtils;
import com.elneza.lovers.utils.ToastUtil;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.widget.EmptyLayout;
import com.elneza.lovers.widget.ZoomOutPageTransformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WishListActivity extends BaseActivity {

	EmptyLayout mEmptyLayout;
	ViewPager mViewPager;
	TextView mIndexTv;
	View mNoDataView;
	View mAddView;

	TextView mTitleTv;

	ImageView mRightOneImg;
	ImageView mRightTwoImg;

	RecyclerView mRecyclerView;

	/**
	 * Created in initListeners; the filter icon click and dimWindowForPopup both expect it to
	 * exist.
	 */
	private PopupWindow popupWindow;
	/**
	 * Index of the last selected card; it persists across reloads and reopens that card.
	 */
	private int currentPage;
	/**
	 * Replaced by the list from each non-empty response; its size is the total shown in the index
	 * label.
	 */
	private List<WishDetailBean> wishes;
	private WishListAdapter pagerAdapter;
	/**
	 * True means the pager and index label are visible; false means the RecyclerView is visible.
	 */
	private boolean isCardMode;
	/**
	 * "" means all wishes, "1" completed ones, "0" uncompleted ones.
	 */
	private String completeFilter;
	private WishListRecyclerAdapter recyclerAdapter;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_wish_list;
	}

	@Override
	protected void initViews() {
		wishes = new ArrayList<>();
		isCardMode = true;
		completeFilter = "";
		currentPage = 0;
		// Registration here pairs with the unregister call in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void initData() {
		setStatusBarColor(this, R.color.tricklebottom, true, 0.0F);
		mRightOneImg.setVisibility(View.VISIBLE);
		mRightTwoImg.setVisibility(View.VISIBLE);
		mRightOneImg.setBackgroundResource(R.mipmap.wish_list_mode);
		mRightTwoImg.setBackgroundResource(R.mipmap.ic_list_pink);
		mTitleTv.setText("愿望清单");

		// Keeps three cards on each side of the current one alive, so the zoom transformer can
		// animate neighbours without rebuilding them.
		mViewPager.setOffscreenPageLimit(3);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewPager
				.getLayoutParams();
		// Width is screen width minus 60dp, and height keeps a 318:508 ratio. For example, a
		// 1080px screen at density 3 gives 1080 - 180 = 900 wide and 900 * 508 / 318 = 1437 high,
		// using integer division.
		layoutParams.width = LoversApplication.getScreenWidth() - (int) Utils.dpToPx
				(60.0F, LoversApplication.getContext());
		layoutParams.height = (LoversApplication.getScreenWidth() - (int) Utils.dpToPx
				(60.0F, LoversApplication.getContext())) * 508 / 318;
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		mViewPager.setLayoutParams(layoutParams);
		mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				currentPage = position;
				// The label is 1-based: position 2 of 5 wishes shows "3/5".
				mIndexTv.setText(String.format("%d/%d", position + 1, wishes.size()));
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		initRecyclerView();
		loadWishes(completeFilter);

		mEmptyLayout.setRootBg(R.color.line_grey);
		// Tapping the empty or error layout retries with the current filter.
		mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadWishes(completeFilter);
			}
		});
	}

	@Override
	protected void initListeners() {

		// The popup is built once here; each option dismisses it, stores its filter and reloads
		// with that filter.
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View popupWindowView = inflater.inflate(R.layout.pop_wish_list, null, false);

		popupWindowView.findViewById(R.id.txt_all).setOnClickListener(v -> {
			popupWindow.dismiss();
			completeFilter = "";
			loadWishes("");
		});
		popupWindowView.findViewById(R.id.txt_complete).setOnClickListener(v -> {
			popupWindow.dismiss();
			completeFilter = "1";
			loadWishes("1");
		});
		popupWindowView.findViewById(R.id.txt_uncomplete).setOnClickListener(v -> {
			popupWindow.dismiss();
			completeFilter = "0";
			loadWishes("0");
		});
		popupWindow = new PopupWindow(popupWindowView, (int) Utils.dpToPx(100.0F,
				this), (int) Utils.dpToPx(132.0F, this), true);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onItemClick(View v) {
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.iv_add:
			// Both add views open WishAddDialog without extras, unlike the detail screen's edit,
			// which passes the wish id.
			case R.id.add://添加
				Intent intent = new Intent();
				intent.setClass(context, WishAddDialog.class);
				startActivity(intent);
				break;

			case R.id.iv_right_two:// switch between card and list view
				// Only visibility and the icon change; both adapters already hold the last loaded
				// data, so no reload is needed.
				if(isCardMode) {
					mRecyclerView.setVisibility(View.VISIBLE);
					mViewPager.setVisibility(View.GONE);
					mRightTwoImg.setBackgroundResource(R.mipmap.ic_card_pink);
					mIndexTv.setVisibility(View.GONE);
					isCardMode = false;
				}else {
					mRecyclerView.setVisibility(View.GONE);
					mViewPager.setVisibility(View.VISIBLE);
					isCardMode = true;
					mIndexTv.setVisibility(View.VISIBLE);
					mRightTwoImg.setBackgroundResource(R.mipmap.ic_list_pink);
				}
				break;
			case R.id.iv_right_one:
				int[] pos = new int[2];
				mRightOneImg.getLocationOnScreen(pos);
				popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED,
						View.MeasureSpec.UNSPECIFIED);
				// The showAsDropDown overload that takes a gravity needs API 19; older devices
				// instead shift the popup left by the icon width plus 22dp and down by 62dp.
				if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					popupWindow.showAsDropDown(mRightOneImg, 0, (int) Utils
							.dpToPx(22.0F, this), Gravity.END);
				} else {
					popupWindow.showAsDropDown(mRightOneImg, -mRightOneImg.getWidth() -
							(int) Utils.dpToPx(22.0F, this), (int) Utils.dpToPx(62.0F, this));
				}
				// Dims the window after the popup is shown; its dismiss listener restores the
				// alpha.
				dimWindowForPopup();
				break;
		}
	}

	@Subscribe
	public void onRefreshEvent(EventBusMessage msg) {
		// Only message 1000 triggers a reload, and it always loads all wishes, so the filter goes
		// back to all too.
		if (msg.getMsgId() == EventBusMessage.WISH_LIST_REFRESH) {
			completeFilter = "";
			loadWishes("");
		}
	}

	private void dimWindowForPopup() {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		// An alpha of 0.7 darkens the whole activity window behind the popup; each call replaces
		// the previous dismiss listener.
		params.alpha = 0.7f;
		getWindow().setAttributes(params);
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = getWindow().getAttributes();
				lp.alpha = 1.0f;
				getWindow().setAttributes(lp);
			}
		});
	}

	private void initRecyclerView() {

		if (mRecyclerView == null) return;
		LinearLayoutManager layoutManager = new LinearLayoutManager(context,
				RecyclerView.VERTICAL, false);
		mRecyclerView.setLayoutManager(layoutManager);
		recyclerAdapter = new WishListRecyclerAdapter();
		mRecyclerView.setAdapter(recyclerAdapter);
		recyclerAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, final int position) {
			}
		});

	}

	private void loadWishes(String isComplete) {
		// Clears the "unRead2" preference on every load, before the server answers.
		SPUtils.putPreferenceValue("unRead2", "0");
		Map<String, Object> params = new HashMap<>();
		params.put("uid", SPUtils.getUserId());
		// Only page 1 with a page size of 100 is requested, so at most the first 100 wishes are
		// shown.
		params.put("pageSize", "100");
		params.put("page", "1");
		params.put("complete", isComplete);

		RequestBody body = JSONUtils.createRequestBody(params);
		RetrofitHelper.createWishService().getWishList(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(entity -> {
							if (isFinishing()) return;
							if (entity != null && entity.getWishes() != null && entity.getWishes().size() > 0) {
								mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
								mNoDataView.setVisibility(View.GONE);
								mAddView.setVisibility(View.VISIBLE);

								if(mViewPager == null) return;
								wishes.clear();
								// After the clear, wishes points at the response's list, so the
								// index label counts the new items.
								wishes = entity.getWishes();
								pagerAdapter = new WishListAdapter(context, entity.getWishes());
								mViewPager.setAdapter(pagerAdapter);
								// Reopens the card that was selected before the reload.
								mViewPager.setCurrentItem(currentPage);

								if(isCardMode) {
									mViewPager.setVisibility(View.VISIBLE);
									mRecyclerView.setVisibility(View.GONE);
									mIndexTv.setVisibility(View.VISIBLE);
								}else {
									mRecyclerView.setVisibility(View.VISIBLE);
									mViewPager.setVisibility(View.GONE);
									mIndexTv.setVisibility(View.GONE);
								}
								// For example, currentPage 0 with 4 wishes gives "1/4".
								mIndexTv.setText((currentPage + 1) + "/" + wishes.size());

								if(entity.getWishes().size() > 0 && mViewPager != null) {
									// The list view gets the same wishes as the pager, so
									// switching modes shows identical data.
									recyclerAdapter.setItems(entity.getWishes());
								}
							} else {
								// An empty or null result hides both the pager and the list
								// whatever the mode, and shows the no-data view instead of the add
								// view.
								mNoDataView.setVisibility(View.VISIBLE);
								mAddView.setVisibility(View.GONE);
								mViewPager.setVisibility(View.GONE);
								mRecyclerView.setVisibility(View.GONE);
							}
						}, throwable -> {
							// Errors only switch the empty layout to its network-error state,
							// whose tap retries the load.
							mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
						}
				);
	}


	/**
	 * Sends the stored user id with the wish id and reloads with the current filter only when
	 * busCode is "0".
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
					if ("0".equals(entity.getBusCode())) {
						loadWishes(completeFilter);
					}
				}, throwable -> ToastUtil.showToast("删除失败"));
	}

	/**
	 * Only non-empty wid and complete values are put into the request; the bean's complete value
	 * is sent as given, and a "0" busCode reloads with the current filter.
	 */
	public void updateWishComplete(WishDetailBean bean) {
		Map<String, Object> params = new HashMap<>();
		if(!TextUtils.isEmpty(bean.getWid()))
			params.put("wid", bean.getWid());
		if(!TextUtils.isEmpty(bean.getComplete()))
			params.put("complete", bean.getComplete());
		RequestBody body = JSONUtils.createRequestBody(params);
		RetrofitHelper.createWishService().completeWish(body)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(entity -> {
					if(isFinishing()) return;
					if ("0".equals(entity.getBusCode())) {
						loadWishes(completeFilter);
					}
				}, throwable -> ToastUtil.showToast("修改失败"));
	}

}
