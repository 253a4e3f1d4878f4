package com.belvalia.ptrider.networking;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small helpers: picked pictures to files and Base64, dp to px, screen width, keyboard.
 * MyApplication gives it the application Context through init.
 */
public class Methods {
    private static final Methods instance = new Methods();
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Methods getInstance() {
        return instance;
    }

    private static Resources resources() {
        return appContext != null ? appContext.getResources() : Resources.getSystem();
    }

    /**
     * A file path for a picked picture: file:// gives its path, content:// is copied into the
     * cache dir first. "" when it cannot be read.
     */
    public static String getFilePathForN(Uri uri) {
        if (uri == null) return "";
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (appContext == null) return "";
        File file = new File(appContext.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return "";
            byte[] b = new byte[8192];
            int n;
            while ((n = in.read(b)) > 0) {
                out.write(b, 0, n);
            }
        } catch (IOException | SecurityException e) {
            return "";
        }
        return file.getAbsolutePath();
    }

    /** The picture at path as JPEG, Base64 without line breaks; "" for an empty or undecodable path. */
    public static String bitmapToString(String path) {
        if (path == null || path.length() == 0) return "";
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) return "";
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * resources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth() {
        return resources().getDisplayMetrics().widthPixels;
    }

    public void hideKeyBoard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
