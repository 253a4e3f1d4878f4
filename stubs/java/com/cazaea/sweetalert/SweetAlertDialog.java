package com.cazaea.sweetalert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for SweetAlertDialog: a dialog with a warning mark, a title, a text, and a cancel button
 * (shown only after showCancelButton(true)) beside a confirm button. A button with no listener
 * dismisses the dialog; otherwise its listener is called and decides.
 */
public class SweetAlertDialog extends Dialog {

    public static final int NORMAL_TYPE = 0;
    public static final int WARNING_TYPE = 3;

    private final TextView mTitle;
    private final TextView mContent;
    private final Button mCancel;
    private final Button mConfirm;
    private OnSweetClickListener mCancelListener;
    private OnSweetClickListener mConfirmListener;

    public SweetAlertDialog(Context context, int alertType) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);

        TextView mark = new TextView(context);
        mark.setTextSize(32);
        mark.setText("!");
        mark.setTextColor(Color.rgb(0xF8, 0xBB, 0x86));
        // Only a text mark, and only for WARNING_TYPE; the library draws an animated icon for each
        // type.
        mark.setVisibility(alertType == WARNING_TYPE ? View.VISIBLE : View.GONE);
        root.addView(mark);

        mTitle = new TextView(context);
        mTitle.setTextSize(19);
        mTitle.setTextColor(Color.rgb(0x57, 0x57, 0x57));
        mTitle.setVisibility(View.GONE);
        root.addView(mTitle);
        mContent = new TextView(context);
        mContent.setTextSize(14);
        mContent.setGravity(Gravity.CENTER);
        mContent.setPadding(0, pad / 2, 0, pad);
        mContent.setVisibility(View.GONE);
        root.addView(mContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        mCancel = new Button(context);
        mCancel.setText("取消");
        mCancel.setVisibility(View.GONE);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(mCancelListener);
            }
        });
        buttons.addView(mCancel);
        mConfirm = new Button(context);
        mConfirm.setText("确定");
        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(mConfirmListener);
            }
        });
        buttons.addView(mConfirm);
        root.addView(buttons);
        setContentView(root);
    }

    private void click(OnSweetClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            // Dismisses at once, whereas the library's default dismissal plays a closing animation
            // first.
            dismiss();
        }
    }

    public SweetAlertDialog setTitleText(String text) {
        mTitle.setText(text);
        mTitle.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setContentText(String text) {
        mContent.setText(text);
        mContent.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetAlertDialog setCancelText(String text) {
        mCancel.setText(text);
        return this;
    }

    public SweetAlertDialog setConfirmText(String text) {
        mConfirm.setText(text);
        return this;
    }

    public SweetAlertDialog showCancelButton(boolean show) {
        mCancel.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        mCancelListener = listener;
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        mConfirmListener = listener;
        return this;
    }

    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog sweetAlertDialog);
    }
}
