package com.belvalia.ptrider.networking;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.belvalia.ptrider.untils.XQLogger;

/**
 * A repeating tick started on login that logs the rider's last known location.
 * Restarting replaces the previous schedule.
 */
public class MWTimer {
    private static final MWTimer instance = new MWTimer();
    private static final long PERIOD = 60000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            logLocation();
            handler.postDelayed(this, PERIOD);
        }
    };

    public static MWTimer getInstance() {
        return instance;
    }

    public void startTimer() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    private void logLocation() {
        Context context = Methods.appContext();
        if (context == null
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location last = null;
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            }
            if (last != null) {
                XQLogger.d("XQ_log", "location " + last.getLatitude() + "," + last.getLongitude());
            }
        } catch (SecurityException e) {
            XQLogger.d("XQ_log", "location not permitted");
        }
    }
}
