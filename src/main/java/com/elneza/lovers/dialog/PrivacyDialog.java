/*
 * Wraps a plain Dialog that asks the user to accept the user agreement and privacy policy. Two
 * links open WebViewActivity pages, and the cancel and confirm buttons dismiss the dialog before
 * calling their optional listeners. Callers build it, set the listeners and then call show.
 */
package com.elneza.lovers.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.elneza.lovers.R;
import com.elneza.lovers.activity.WebViewActivity;

/**
 * Not a Dialog itself; show and dismiss forward to the wrapped instance.
 */
public class PrivacyDialog {
    private Dialog dialog;
    private Context context;
    private TextView messageText, confirmButton, cancelButton;

    private OnCancelClickListener cancelListener;
    private OnConfirmClickListener confirmListener;

    public interface OnCancelClickListener {
        void onCancel();
    }

    public interface OnConfirmClickListener {
        void onConfirm();
    }

    public PrivacyDialog(Context context) {
        this.context = context;

        if (dialog == null) {
            dialog = new Dialog(context, R.style.ConfirmDialogStyle);
        }

        View view = View.inflate(context, R.layout.dialog_privacy, null);
        cancelButton = view.findViewById(R.id.privacy_cancel);
        confirmButton = view.findViewById(R.id.privacy_confirm);
        messageText = view.findViewById(R.id.privacy_message);

        // user agreement link
        view.findViewById(R.id.user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WebViewActivity receives the page address under "url" and its heading under
                // "title".
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://web.app.example/userAgreement.html");
                intent.putExtra("title", "用户协议");
                context.startActivity(intent);
            }
        });

        // privacy policy link
        view.findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "https://web.app.example/privacy.html");
                intent.putExtra("title", "隐私策略");
                context.startActivity(intent);
            }
        });

        // Dismisses first and then calls the listener if one is set; with no listener, the tap
        // only closes the dialog.
        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();

            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });

        confirmButton.setOnClickListener(v -> {
            dialog.dismiss();

            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });

        dialog.setContentView(view);
        // Touching outside does not close it, but the back key does, and that path calls neither
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
    }

    /**
     * Listeners are read only when a button is tapped, so they may be set before or after show.
     */
    public void setOnCancelClickListener(OnCancelClickListener listener) {
        this.cancelListener = listener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.confirmListener = listener;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Forwards to the wrapped dialog, which the constructor creates.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
}
