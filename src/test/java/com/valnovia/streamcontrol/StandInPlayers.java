package com.valnovia.streamcontrol;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valnovia.streamcontrol.data.DeviceRowEntry;
import com.valnovia.streamcontrol.discovery.Discovery;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;
import com.valnovia.streamcontrol.helper.StreamControlWifiManager;
import com.valnovia.streamcontrol.ui.contentbrowsing.ContentBrowseActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test support: stand-in players (something listening on a loopback port), the Wi-Fi state, waiting
 * on the main looper, what a screen shows, and a fresh app state for each test.
 */
public class StandInPlayers {

    /**
     * Every socket opened here, closed by stopAll.
     */
    private final List<ServerSocket> _players = new ArrayList<ServerSocket>();

    /** Opens a listening port for a new stand-in player. */
    public ServerSocket start() throws IOException {
        // Port 0 lets the system pick a free port, which getLocalPort reports. The socket is bound
        // to loopback only, with a backlog of 50.
        ServerSocket player = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        _players.add(player);
        return player;
    }

    public static String address(ServerSocket player) {
        return player.getInetAddress().getHostAddress();
    }

    /** Adds a device for the player, connects it and makes it the current device. */
    public static DeviceManager connectCurrentDevice(ServerSocket player, String name) throws Exception {
        // The uuid "uuid-" + name is the key that get looks up, so names must differ within one
        // test.
        DeviceContainer.instance().add(new DeviceRowEntry(address(player), player.getLocalPort(), name, "uuid-" + name));
        final DeviceManager device = DeviceContainer.instance().get("uuid-" + name);
        DeviceContainer.instance().connectAll();
        // Connecting does not finish within connectAll, so this polls for up to 5 s.
        if (!waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return device.isConnected();
            }
        })) {
            throw new AssertionError("not connected to " + name);
        }
        DeviceContainer.instance().setCurrentDevice(device);
        return device;
    }

    /** Opens the browse screen of a new stand-in player, which becomes the current device. */
    public ActivityController<ContentBrowseActivity> openBrowseScreen(String name) throws Exception {
        // Wi-Fi is on and the device is connected and current before the screen is built.
        setWifiConnected(true);
        connectCurrentDevice(start(), name);
        // The "title" extra carries the player's name.
        return Robolectric.buildActivity(ContentBrowseActivity.class, new Intent().putExtra("title", name)).setup();
    }

    /** Closes the players and forgets the app's singletons, so the next test starts afresh. */
    public void stopAll() throws Exception {
        for (ServerSocket player : _players) {
            player.close();
        }
        // Discovery is stopped before its instance is dropped, so it does not keep running unseen.
        Field discovery = Discovery.class.getDeclaredField("_instance");
        discovery.setAccessible(true);
        if (discovery.get(null) != null) {
            ((Discovery) discovery.get(null)).stopDiscovery();
        }
        // Clearing each _instance field drops this test's devices, discovery and Wi-Fi state
        // before the next test.
        for (Class<?> singleton : new Class<?>[] { Discovery.class, DeviceContainer.class, StreamControlWifiManager.class }) {
            Field instance = singleton.getDeclaredField("_instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Sets the Wi-Fi state as the system reports it, and broadcasts the change. */
    @SuppressWarnings("deprecation")
    public static void setWifiConnected(boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Arguments: detailed state, network type, subtype 0, available, state.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // The players are on this machine, so the app's Wi-Fi address is the loopback address.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        // Idling afterwards lets the receivers handle the broadcast before this returns.
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
        idleMainLooper();
    }

    public static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds, for at
     * most timeoutMs.
     */
    public static boolean waitFor(long timeoutMs, Callable<Boolean> condition) throws Exception {
        // The condition is always checked once more after the time is up. With 5000 ms that gives
        // 101 checks and 100 sleeps of 50 ms; with 0 it gives one check and no sleep.
        for (long waited = 0; ; waited += 50) {
            idleMainLooper();
            if (condition.call()) {
                return true;
            }
            if (waited >= timeoutMs) {
                return false;
            }
            Thread.sleep(50);
            // The looper's clock is moved on as far as the real sleep, so delayed messages come
            // due as they would on a device.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts of the visible text views under view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<String>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible hides its children as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
