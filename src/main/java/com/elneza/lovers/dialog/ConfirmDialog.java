/*
 * Two-button confirmation dialog. The constructor keeps the message and the button labels, and
 * onCreate inflates the layout, fills in the texts and sizes the window. Taps on either button go
 * to the ClickListenerInterface supplied through setClickListener.
 */
package com.elneza.lovers.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.application.LoversApplication;
import com.elneza.lovers.utils.Utils;

public class ConfirmDialog extends Dialog {
    private String contentText;
    private String confirmText;
    private String cancelText;
    private Context context;
    private ClickListenerInterface clickListener;


    /**
     * Labels are taken in the order content, cancel, confirm. The context must be an Activity,
     * since initView casts it to read the display metrics.
     */
    public ConfirmDialog(Context context,String contentText, String cancelText,String confirmText) {
        super(context, R.style.ConfirmDialogStyle);
        this.context = context;
        this.contentText = contentText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initView();
    }

    public void initView() {


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        setContentView(view);

        TextView content = view.findViewById(R.id.content);
        TextView confirm = view.findViewById(R.id.confirm);
        TextView cancel = view.findViewById(R.id.cancel);
        content.setText(contentText);
        confirm.setText(confirmText);
        cancel.setText(cancelText);
        confirm.setOnClickListener(new clickListener());
        cancel.setOnClickListener(new clickListener());
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        // The height is 161 times the screen density, so 483 px at density 3. The width is the
        // screen width less Utils.dpToPx(86).
        float wd = d.density;

        lp.width = LoversApplication.getScreenWidth() - (int) Utils.dpToPx(86.0F, LoversApplication.getContext());
        lp.height = (int) (wd * 161.0F);
        dialogWindow.setAttributes(lp);

    }

    /**
     * Must be called before the user taps a button, because the click handler calls the listener
     * without a null check.
     */
    public void setClickListener(ClickListenerInterface clickListenerInterface) {
        this.clickListener = clickListenerInterface;
    }

    /**
     * One listener class serves both buttons and switches on the view id.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // cancel button
                case R.id.cancel:
                    clickListener.onCancel();
                    break;
                // confirm button
                case R.id.confirm:
                    // Confirm disables itself before notifying, so repeated taps cannot call
                    // onConfirm twice. Cancel stays clickable.
                    v.setClickable(false);
                    clickListener.onConfirm();
                    break;
                default:
            }
        }
    }

    public interface ClickListenerInterface {

        void onCancel();

        void onConfirm();
    }
}
