/*
 * Base dialog fragment that subclasses complete by naming a layout and binding its views in
 * convert. Size, margin, gravity, dim, cancel and animation settings live in fields, are written
 * to the state bundle and read back in onCreate, so a recreated dialog keeps them. onStart applies
 * them to the window. Setters return this for chaining and take effect if called before onStart,
 * including from inside convert.
 */
package com.elneza.lovers.widget.dialog;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elneza.lovers.R;
import com.elneza.lovers.utils.Utils;
import com.elneza.lovers.widget.dialog.base.ViewHolder;

public abstract class BaseDialogNoAnim extends DialogFragment {

    /**
     * Width and height are in dp: width 0 means screen width minus the margin on both sides, -1
     * means wrap content, and height 0 means wrap content.
     */
    private int margin, width, height, gravity;

    @StyleRes
    private int animStyle; //动画样式资源

    @LayoutRes
    protected int layoutId;//布局layoutId
    private float dimAmount = 0.5f; //背景透明度，取值0-1，0表示完全透明，1表示完全昏暗
    private boolean outCancel = true; //是否触摸外面取消dialog

    public abstract void convert(ViewHolder holder, BaseDialogNoAnim baseDialog);

    public abstract int getLayoutId();

    /**
     * 设置外部是否可以点击取消
     */
    public BaseDialogNoAnim setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    /**
     * 设置动画样式
     */
    public BaseDialogNoAnim setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * dialog的高度（单位dp），等于0为WRAP_CONTENT
     */
    public BaseDialogNoAnim setHeight(int height) {
        this.height = height;
        return this;
    }

    /**
     * 未指定宽度时，dialog左右两边与屏幕的间距（单位dp） 在布局里面写的margin值无效，只能通过此方式间接设置
     */
    public BaseDialogNoAnim setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every subclass gets the same no-title style and theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LoadingDialogStyle);

        // Taken from the subclass first, then replaced by the saved value when the fragment is
        // being restored.
        layoutId = getLayoutId();

        if (savedInstanceState != null) {
            margin = savedInstanceState.getInt("margin");
            width = savedInstanceState.getInt("width");
            height = savedInstanceState.getInt("height");
            dimAmount = savedInstanceState.getFloat("dim_amount");
            gravity = savedInstanceState.getInt("position");
            outCancel = savedInstanceState.getBoolean("out_cancel");
            animStyle = savedInstanceState.getInt("anim_style");
            layoutId = savedInstanceState.getInt("layout_id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // convert runs here, before onStart, so setters called inside it still reach
        // applyWindowParams.
        View view = inflater.inflate(layoutId, container, false);
        convert(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("margin", margin);
        outState.putInt("width", width);
        outState.putInt("height", height);
        outState.putFloat("dim_amount", dimAmount);
        outState.putInt("position", gravity);
        outState.putBoolean("out_cancel", outCancel);
        outState.putInt("anim_style", animStyle);
        outState.putInt("layout_id", layoutId);
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowParams();
    }

    /**
     * 重置dialog的windows参数
     */
    private void applyWindowParams() {
        // getDialog is expected to be non-null at this point; only the window is checked.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = dimAmount;//背景灰度
            params.gravity = gravity;//位置
            if (params.gravity == Gravity.BOTTOM) {
                if (animStyle == 0) {
                    animStyle = R.style.dialog_anim;
                }
            } else {
                if (animStyle == 0) {
                    animStyle = R.style.dialog_anim;
                }
            }
            if (width == 0) {
                //默认宽度
                params.width = Utils.getScreenWidth(getContext()) - (int) Utils.dpToPx(margin, getContext()) * 2;
            } else if (width == -1) {
                //wrap_content
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.width = (int) Utils.dpToPx(width, getContext());//宽度
            }
            if (height == 0) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            } else {
                params.height = (int) Utils.dpToPx(height, getContext());//高度
            }
            window.setAttributes(params);
        }
        //是否点击外部取消dialog
        setCancelable(outCancel);
    }

    /**
     * Adds this fragment under a tag built from the current time, committing with state loss
     * allowed; any exception is swallowed and this is returned anyway.
     */
    public BaseDialogNoAnim show(FragmentManager fm) {
        try {
            FragmentTransaction ft = fm.beginTransaction();
            if (this.isAdded()) {
                // Removed at once, so this is no longer added (nor tagged) when it is added again.
                ft.remove(this).commitNowAllowingStateLoss();
                ft = fm.beginTransaction();
            }
            ft.add(this, String.valueOf(System.currentTimeMillis()));
            ft.commitAllowingStateLoss();
        } catch (Exception e) {

        }
        return this;
    }
}
