package com.valnovia.streamcontrol.ui.devicebrowsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ListFragment;
import android.widget.ListView;

import com.valnovia.streamcontrol.StandInPlayers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceOverviewTest {

    private final StandInPlayers _players = new StandInPlayers();
    private JmDNS _announcer;

    @Before
    public void setUp() throws Exception {
        StandInPlayers.setWifiConnected(true);
        _announcer = JmDNS.create(InetAddress.getLoopbackAddress());
    }

    @After
    public void tearDown() throws Exception {
        _announcer.close();
        _players.stopAll();
    }

    @Test
    public void startsOnTheOverviewAndListsAnAnnouncedPlayer() throws Exception {
        ServerSocket player = _players.start();
        _announcer.registerService(ServiceInfo.create("_sueGrouping._tcp.local.", "Living Room", player.getLocalPort(), "stand-in player"));

        ActivityController<DeviceOverviewActivity> controller = Robolectric.buildActivity(DeviceOverviewActivity.class).setup();
        DeviceOverviewActivity activity = controller.get();
        final ListView list = ((ListFragment) activity.getFragmentManager().findFragmentById(com.valnovia.streamcontrol.R.id.deviceoverview_fragment)).getListView();

        assertTrue(StandInPlayers.waitFor(20000, new Callable<Boolean>() {
            public Boolean call() {
                return list.getCount() == 1;
            }
        }));
        System.out.println("Screen: " + activity.getTitle() + " " + StandInPlayers.visibleTexts(activity.getWindow().getDecorView()));
    }
}
