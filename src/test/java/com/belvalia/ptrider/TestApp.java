package com.belvalia.ptrider;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.utils.Consts;
import com.belvalia.ptrider.activity.MyApplication;
import com.belvalia.ptrider.server.ApiServer;

import com.belvalia.ptrider.untils.MyCountDownTimer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * The host's part under Robolectric, for the tests and the start alike: the API stand-in on a free port of this
 * machine (the app's one setting points at it), a fresh process for the app's singletons, and ARouter's route cache
 * filled from the class path as a device's dex index would be, before MyApplication.onCreate runs ARouter.init.
 */
public class TestApp extends MyApplication {

    public static ApiServer server;

    @Override
    public void onCreate() {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("ptrider.api", server.baseUrl());
        } else {
            server.reset();
        }
        freshProcess();
        try {
            ARouter.getInstance().destroy();
        } catch (InitException firstStart) {
            // not initialised yet in this sandbox
        }
        seedRouteCache(this);
        super.onCreate();
    }

    /** A new process starts with empty singletons: drop the ones an earlier test in this sandbox left behind. */
    public static void freshProcess() {
        String[] singletons = {"com.belvalia.ptrider.networking.DataSource", "com.belvalia.ptrider.networking.MWTimer",
                "com.belvalia.ptrider.untils.MBProgressHUD", "com.umeng.socialize.UMShareAPI"};
        try {
            for (String name : singletons) {
                Class<?> type = Class.forName(name);
                for (Field field : type.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                        field.setAccessible(true);
                        if (Modifier.isFinal(field.getModifiers())) {
                            java.lang.reflect.Constructor<?> create = type.getDeclaredConstructor();
                            create.setAccessible(true);
                            Object fresh = create.newInstance();
                            for (Field state : type.getDeclaredFields()) {
                                if (!Modifier.isStatic(state.getModifiers())) {
                                    state.setAccessible(true);
                                    state.set(field.get(null), state.get(fresh));
                                }
                            }
                        } else {
                            field.set(null, null);
                        }
                    }
                }
            }
            // ButterKnife's click debounce is re-enabled by a message that an earlier test's looper may have dropped.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            MyCountDownTimer.FLAG_FIRST_IN = true;
            MyCountDownTimer.curMillis = 0;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What ARouter stores after scanning the dex files of a device: the route classes and the app's version. */
    static void seedRouteCache(Context context) {
        Set<String> names = new HashSet<>();
        String dir = Consts.ROUTE_ROOT_PAKCAGE.replace('.', '/');
        try {
            Enumeration<URL> roots = TestApp.class.getClassLoader().getResources(dir);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("jar".equals(url.getProtocol())) {
                    Enumeration<JarEntry> entries = ((JarURLConnection) url.openConnection()).getJarFile().entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        if (name.startsWith(dir + "/") && name.endsWith(".class") && name.indexOf('/', dir.length() + 1) < 0) {
                            names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                        }
                    }
                } else {
                    for (String file : new File(url.toURI()).list()) {
                        if (file.endsWith(".class")) {
                            names.add(Consts.ROUTE_ROOT_PAKCAGE + "." + file.substring(0, file.length() - 6));
                        }
                    }
                }
            }
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                    .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
                    .putString(Consts.LAST_VERSION_NAME, info.versionName)
                    .putInt(Consts.LAST_VERSION_CODE, info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException("cannot list the route tables", e);
        }
    }
}
