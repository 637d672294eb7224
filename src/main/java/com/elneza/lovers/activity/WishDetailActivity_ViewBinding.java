/*
 * Binds WishDetailActivity's five view fields from the source view and wires the complete label,
 * edit and delete views to the activity's onItemClick through debouncing click listeners. The
 * constructor does the lookups, and unbind reverses them, clearing the fields and listeners before
 * the base binding's unbind runs. Required-view lookups take a description string that names the
 * field or method being bound.
 */
package com.elneza.lovers.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elneza.lovers.R;
import com.elneza.lovers.base.BaseActivity_ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public class WishDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Non-null from construction until unbind; null marks the binding as cleared.
	 */
	private WishDetailActivity target;

	/**
	 * The clickable views are kept only so unbind can detach their listeners.
	 */
	private View completeView;
	private View editView;
	private View deleteView;

	@UiThread
	public WishDetailActivity_ViewBinding(final WishDetailActivity target,
										  View source) {
		super(target, source);
		this.target = target;
		target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.img_avatar,
				"field 'mAvatarImg'", CircleImageView.class);
		target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'",
				TextView.class);
		target.mCreateTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_create_time,
				"field 'mCreateTimeTv'", TextView.class);
		// Looked up once as a plain View so the same instance serves as both the mCompleteTv field
		// and the click source; castView then checks its type.
		View view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mCompleteTv' and method 'onItemClick'");
		target.mCompleteTv = Utils.castView(view, R.id.tv_complete, "field 'mCompleteTv'", TextView.class);
		this.completeView = view;
		// DebouncingOnClickListener drops rapid repeat clicks, so one fast double tap does not
		// send two toggle or delete requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
											@Override
											public void doClick(View v) {
												target.onItemClick(v);
											}
										});
		target.mDetailImg = Utils.findRequiredViewAsType(source, R.id.img_detail, "field 'mDetailImg'",
				ImageView.class);
		// Edit and delete have no fields in the activity; they are bound only for their click
		// listeners.
		view = Utils.findRequiredView(source, R.id.txt_edit,
				"method 'onItemClick'");
		this.editView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onItemClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.txt_delete,
				"method 'onItemClick'");
		this.deleteView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onItemClick(v);
			}
		});
	}

	@Override
	public void unbind() {
		WishDetailActivity target = this.target;
		// Calling unbind a second time throws instead of doing nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mAvatarImg = null;
		target.mTitleTv = null;
		target.mCreateTimeTv = null;
		target.mCompleteTv = null;
		target.mDetailImg = null;

		this.completeView.setOnClickListener(null);
		this.completeView = null;
		this.editView.setOnClickListener(null);
		this.editView = null;
		this.deleteView.setOnClickListener(null);
		this.deleteView = null;

		// The base binding is cleared last, after this class's fields and listeners.
		super.unbind();
	}
}
