/*
 * Binds the row views of WishListRecyclerAdapter.ViewHolder by resource id in the ButterKnife
 * generated-binding style, and clears them again on unbind. The constructor fills every field at
 * once; unbind may run only once per binding.
 */
package com.elneza.lovers.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elneza.lovers.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WishListRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private WishListRecyclerAdapter.ViewHolder target;

    @UiThread
    public WishListRecyclerAdapter$ViewHolder_ViewBinding(WishListRecyclerAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the source view or has another type.
        target.mAvatarImg = Utils.findRequiredViewAsType(source, R.id.wish_my_avatar_img, "field 'mAvatarImg'", CircleImageView.class);
        target.mWishTitleTv = Utils.findRequiredViewAsType(source, R.id.wish_title_tv, "field 'mWishTitleTv'", TextView.class);
        target.mWishTimeTv = Utils.findRequiredViewAsType(source, R.id.wish_time_tv, "field 'mWishTimeTv'", TextView.class);
        target.mCompleteImg = Utils.findRequiredViewAsType(source, R.id.wish_complete_img, "field 'mCompleteImg'", ImageView.class);
        target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.wish_delete_btn, "field 'mDeleteBtn'", Button.class);
        // The row container is looked up without a type cast, since the field is a plain View.
        target.mItemView = Utils.findRequiredView(source, R.id.wish_layout, "field 'mItemView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        WishListRecyclerAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAvatarImg = null;
        target.mWishTitleTv = null;
        target.mWishTimeTv = null;
        target.mCompleteImg = null;
        target.mDeleteBtn = null;
        target.mItemView = null;
    }
}
