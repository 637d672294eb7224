/*
 * Loading dialog that shows an image from the loading drawable above a message, falling back to
 * fixed text when no message is set. convert loads the image through Glide, fills the text and
 * sets height, margin and cancel options on the base class before onStart applies them to the
 * window. onDismiss runs the base dismissal first, then forwards to dismissListener when it is
 * non-null.
 */
package com.elneza.lovers.widget.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.elneza.lovers.R;
import com.elneza.lovers.widget.dialog.base.ViewHolder;

public class LoadingDialog extends BaseDialogNoAnim {
    private String message;
    private OnDismissListener dismissListener;

    public static LoadingDialog newInstance() {
        return new LoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    @Override
    public void convert(ViewHolder holder, BaseDialogNoAnim baseDialog) {

        ImageView imageView = holder.getView(R.id.loading_img);
        loadImage(imageView);

        // A null or empty message falls back to the default text.
        holder.setText(R.id.loading_text, TextUtils.isEmpty(message) ? "正在加载，请稍候..." : message);

        setAnimStyle(R.style.LoadingDialogStyle);
        // 232 dp tall with 53 dp side margins; width stays 0, so the base class derives it from
        // the screen width and margin.
        setHeight(232);
        setMargin(53);
        setOutCancel(true);

        // Back-press cancelling stays on through setOutCancel, while outside taps are turned off
        // here; getDialog is checked because it may return null.
        if (baseDialog.getDialog() != null){
            baseDialog.getDialog().setCanceledOnTouchOutside(false);
        }
    }

    private void loadImage(ImageView imageView) {
        // High priority, no disk cache, and a system error icon if loading fails.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(android.R.drawable.stat_notify_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // Both callbacks return false, so Glide still places the loaded drawable or the error
        // image itself.
        RequestListener requestListener = new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        };
        RequestBuilder<Drawable> builder = Glide.with(this)
                .load(R.drawable.loading);
        builder.listener(requestListener);
        builder.apply(requestOptions).into(imageView);
    }

    public LoadingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialog);
    }
}
