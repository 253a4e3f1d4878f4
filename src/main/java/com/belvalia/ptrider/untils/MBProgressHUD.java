package com.belvalia.ptrider.untils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * The app's loading spinner (one at a time) and short messages.
 */
public class MBProgressHUD {
    private static final MBProgressHUD instance = new MBProgressHUD();
    private ProgressDialog dialog;

    public static MBProgressHUD getInstance() {
        return instance;
    }

    /** Shows a modal spinner; a spinner still up is replaced. */
    public void showLoading(Context context) {
        dismissLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage("加载中...");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void dismissLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public void MBHUDShow(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
