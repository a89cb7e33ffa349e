/*
 * Turns Wi-Fi broadcasts into one connected flag and notifies subscribed callbacks when that flag
 * is first learned or changes. A single shared instance holds the flag and the subscriber list.
 * Until a broadcast arrives, isConnected asks the system afresh on every call.
 */
package com.valnovia.streamcontrol.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.valnovia.streamcontrol.StreamControlApp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives the Wi-Fi broadcasts and tells every subscriber when the connection comes or goes.
 */
public class StreamControlWifiManager extends BroadcastReceiver {

    public interface StreamControlWifiManagerCallback {
        void onWifiStateChanged(boolean connected);
    }

    private static StreamControlWifiManager _instance = null;

    /**
     * A copy-on-write list lets a callback subscribe or unsubscribe while onReceive is looping
     * over the callbacks, because the loop walks a snapshot.
     */
    private final List<StreamControlWifiManagerCallback> _callbacks = new CopyOnWriteArrayList<StreamControlWifiManagerCallback>();
    // Unknown until the first broadcast; until then the system is asked.
    private Boolean _connected = null;

    /**
     * Synchronized so that two threads calling this at the same time cannot create two instances.
     */
    public static synchronized StreamControlWifiManager instance() {
        if (_instance == null) {
            _instance = new StreamControlWifiManager();
        }
        return _instance;
    }

    public void subscribeCallback(StreamControlWifiManagerCallback callback) {
        // A callback subscribed twice is kept once, so it hears each change only once.
        if (!_callbacks.contains(callback)) {
            _callbacks.add(callback);
        }
    }

    public void unsubscribeCallback(StreamControlWifiManagerCallback callback) {
        _callbacks.remove(callback);
    }

    @SuppressWarnings("deprecation")
    public boolean isConnected() {
        // The system's answer is not stored, so _connected stays null and the first broadcast
        // always notifies.
        if (_connected == null) {
            ConnectivityManager manager = (ConnectivityManager) StreamControlApp.getAppContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return wifi != null && wifi.isConnected();
        }
        return _connected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected;
        // The supplicant action carries a boolean extra. Any other action is read from its network
        // info, and missing info counts as disconnected.
        if (WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION.equals(intent.getAction())) {
            connected = intent.getBooleanExtra(WifiManager.EXTRA_SUPPLICANT_CONNECTED, false);
        } else {
            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            connected = info != null && info.isConnected();
        }
        // Example: null then true notifies; true then true does not; true then false notifies.
        boolean changed = _connected == null || _connected != connected;
        _connected = connected;
        if (changed) {
            for (StreamControlWifiManagerCallback callback : _callbacks) {
                callback.onWifiStateChanged(connected);
            }
        }
    }
}
