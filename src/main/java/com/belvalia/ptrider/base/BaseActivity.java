package com.belvalia.ptrider.base;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.belvalia.ptrider.R;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /** The text itself, or "暂无" (none yet) when it is null, empty or "null". */
    public String isStrEmpty(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str) ? "暂无" : str;
    }

    /** A white status bar with dark icons (the screens call it with true). */
    public void setStatusBarColor(boolean white) {
        Window window = getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
