/*
 * Builds a full-screen popup from pop_layout with two labelled options and a cancel button, placed
 * with bottom gravity. The caller supplies both labels and a position that is echoed back
 * unchanged. A listener set through setClickListener receives an option-specific callback and then
 * onOptionClick with 1 or 2. Option clicks leave the popup open, while cancel and the toggle in
 * showAtBottom dismiss it.
 */
package com.elneza.lovers.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.utils.Utils;

/**
 * 图片选择弹窗
 */
public class CameraChoosePopWindow extends PopupWindow {

    /**
     * Null until setClickListener runs. The handlers read it on every click, so it can be set or
     * replaced after construction.
     */
    private PopWindowClickListener clickListener;

    /**
     * context must be an Activity because it is cast for the window alpha calls; any other Context
     * throws ClassCastException.
     */
    public CameraChoosePopWindow(Context context, String one, String two, final int position) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_layout, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup receive key events such as back, which can then dismiss
        // it.
        setFocusable(true);
        // 0x80000000 is black at alpha 0x80, about 50% opacity, covering the window behind the
        // full-size popup.
        setBackgroundDrawable(new ColorDrawable(0x80000000));
        setAnimationStyle(R.style.bottom_pop_anim_style);
        setWindowAlpha((Activity) context, 1.0f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha((Activity) context, 1.0f);
            }
        });
        // Forces the option panel to 177dp converted to pixels for the current density.
        // requestLayout is needed because editing LayoutParams in place does not trigger a new
        // measure.
        contentView.findViewById(R.id.ll_screen).getLayoutParams().height = (int) Utils.dpToPx(177.0f, context);
        contentView.findViewById(R.id.ll_screen).requestLayout();
        TextView oneClick = contentView.findViewById(R.id.tv_new_score);
        TextView twoClick = contentView.findViewById(R.id.tv_list_score);
        TextView cancelClick = contentView.findViewById(R.id.cancel);

        oneClick.setText(one);
        twoClick.setText(two);

        contentView.findViewById(R.id.line03).setVisibility(View.VISIBLE);

        oneClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onFirstOptionClick(position);
                    // Both callbacks fire, option-specific first, so a listener that handles both
                    // would act twice for one tap.
                    clickListener.onOptionClick(1, position);
                }
            }
        });
        twoClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (clickListener != null) {
                    // The same pair of callbacks as the first option, with 2 passed to
                    // onOptionClick.
                    clickListener.onSecondOptionClick(position);
                    clickListener.onOptionClick(2, position);
                }
            }
        });
        cancelClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showAtBottom(View view) {
        // Acts as a toggle: if the popup is already showing, or no anchor is given, the call
        // dismisses instead of showing.
        if (isShowing() || view == null)
            dismiss();
        else {
            // The anchor only supplies the window token; with full-size width and height and zero
            // offsets, the popup covers the window.
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 设置窗口透明度
     */
    private void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow()
                .getAttributes();
        lp.alpha = alpha;
        // The alpha written into lp takes effect only once setAttributes pushes the params back to
        // the window.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void setClickListener(PopWindowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 支持监听窗口点击事件
     */
    public interface PopWindowClickListener {
        void onFirstOptionClick(int position);

        void onOptionClick(int optionNumber, int position);

        void onSecondOptionClick(int position);
    }
}
