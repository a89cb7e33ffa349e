package com.valnovia.streamcontrol;

import android.widget.ListView;

import com.valnovia.streamcontrol.ui.devicebrowsing.DeviceOverviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

/**
 * Not a test: the README's start command runs it, and the test run leaves it out. It starts the
 * app's launcher screen in Robolectric, with a stand-in player listening on a port of this
 * machine and announced over mDNS, and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInPlayers players = new StandInPlayers();
        // Wi-Fi is connected before the screen starts.
        StandInPlayers.setWifiConnected(true);
        ServerSocket player = players.start();
        JmDNS announcer = JmDNS.create(InetAddress.getLoopbackAddress());
        announcer.registerService(ServiceInfo.create("_sueGrouping._tcp.local.", "Living Room", player.getLocalPort(), "stand-in player"));

        final DeviceOverviewActivity activity = Robolectric.buildActivity(DeviceOverviewActivity.class).setup().get();
        print("The app started", activity);
        // The wait allows for discovery announcements, which can take many seconds.
        boolean found = StandInPlayers.waitFor(30000, new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) activity.findViewById(android.R.id.list)).getCount() > 0;
            }
        });
        print(found ? "The stand-in player was found" : "No player was found within 30 s", activity);

        // The announcer is closed first; stopAll then closes the player and resets the app's
        // singletons.
        announcer.close();
        players.stopAll();
    }

    private static void print(String when, DeviceOverviewActivity activity) {
        System.out.println();
        System.out.println("== " + when + "; the screen shows:");
        System.out.println("   title: " + activity.getTitle());
        for (String text : StandInPlayers.visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("   " + text);
        }
    }
}
