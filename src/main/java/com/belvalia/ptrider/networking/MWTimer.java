package com.belvalia.ptrider.networking;

import android.os.Handler;
import android.os.Looper;

import com.belvalia.ptrider.fragment.tabbar.HomeFragment;

/**
 * The one repeating tick of the app: it refreshes the home page's unread message count.
 * startTimer() (re)starts it, so a second start replaces the first schedule.
 */
public class MWTimer {
    private static final MWTimer instance = new MWTimer();
    private static final long PERIOD = 60000;

    /** The home page whose badge the tick refreshes; MainActivity sets it. */
    public HomeFragment homeFragment;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            getInstance().tick();
        }
    };

    public static MWTimer getInstance() {
        return instance;
    }

    public void startTimer() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, PERIOD);
    }

    private void tick() {
        if (homeFragment != null && homeFragment.getView() != null) {
            homeFragment.messageNetworking();
        }
        handler.postDelayed(tick, PERIOD);
    }
}
