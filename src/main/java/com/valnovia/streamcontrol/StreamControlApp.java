/*
 * Sets up the process-wide Application: it turns on Crashlytics crash reporting, keeps the
 * application context in a static field for the static helpers, and hooks the shared wifi manager
 * in as a broadcast receiver and callback subscriber. It also swaps the default MONOSPACE font.
 * The static helpers below read _context, so they only work once onCreate has run.
 */
package com.valnovia.streamcontrol;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.wifi.WifiManager;

import com.crashlytics.android.Crashlytics;
import com.valnovia.streamcontrol.helper.FontsOverride;
import com.valnovia.streamcontrol.helper.StreamControlWifiManager;

import io.fabric.sdk.android.Fabric;

import java.util.Arrays;
import java.util.List;

public class StreamControlApp extends Application implements StreamControlWifiManager.StreamControlWifiManagerCallback {

    private static Context _context;
    /**
     * Taken from the singleton, so this is the same object that Discovery asks about connectivity.
     */
    private StreamControlWifiManager _wifiReceiver = StreamControlWifiManager.instance();

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Set before anything else can call getAppContext; before this line the static getters see
        // null.
        _context = getApplicationContext();

        _wifiReceiver.subscribeCallback(this);

        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

        // The manager gets supplicant connection changes and network state changes only.
        registerReceiver(_wifiReceiver, filter);

        FontsOverride.setDefaultFont(this, "MONOSPACE", "DINLig-Numero.otf");
    }

    @Override
    public void onWifiStateChanged(boolean connected) {
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Context getAppContext() {
        return _context;
    }

    public static boolean isTabletMode() {
        int screenLayout = _context.getResources().getConfiguration().screenLayout;
        // Only the size bits are compared, so LARGE and XLARGE count as tablet while SMALL and
        // NORMAL do not.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            return true;
        }

        return false;
    }

    public static List<String> getAcceptedClientManufacturers() {
        String[] manufacturers = _context.getResources().getStringArray(R.array.manufacturers);
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on the
        // result throws UnsupportedOperationException.
        return Arrays.asList(manufacturers);
    }

    public static int getOrientation() {
        return getAppContext().getResources().getConfiguration().orientation;
    }
}
