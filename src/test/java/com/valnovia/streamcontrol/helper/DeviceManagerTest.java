/*
 * Drives a DeviceManager through its remote browser against a loopback socket from StandInPlayers.
 * Each test builds its own manager from the socket's address and port, outside DeviceContainer.
 * tearDown closes the sockets and resets the app singletons, so no state carries over between
 * tests.
 */
package com.valnovia.streamcontrol.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.RowEntryVector;
import com.valnovia.streamcontrol.StandInPlayers;
import com.valnovia.streamcontrol.data.DeviceRowEntry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/**
 * A device's manager, down through the remote browser to a stand-in player.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

    private final StandInPlayers _players = new StandInPlayers();

    @After
    public void tearDown() throws Exception {
        _players.stopAll();
    }

    private DeviceManager device(ServerSocket player) {
        return new DeviceManager(new DeviceRowEntry(StandInPlayers.address(player), player.getLocalPort(), "Kitchen", "uuid-kitchen"));
    }

    @Test
    public void connectsBrowsesPlaysAndSetsVolume() throws Exception {
        DeviceManager device = device(_players.start());
        // Before a connection the volume reads as -1.
        assertEquals(-1, device.getCurrentVolume());
        assertTrue(device.connect());
        assertEquals(6, device.browser().getNumItems());
        // Browsing into the third top-level item gives at least 20 rows, the first named "Track
        // 1".
        assertTrue(device.browser().browseItem(2));
        RowEntryVector rows = device.browser().getItems(0, 20);
        assertEquals(20, rows.size());
        assertEquals("Track 1", rows.get(0).get_name());

        assertTrue(device.streamControlRemoteBrowserManager().playItem(2));
        assertTrue(device.browser().setVolume(42));
        // The volume and play status reach the manager through the main looper, so it must run
        // before they are read.
        StandInPlayers.idleMainLooper();
        assertEquals(42, device.getCurrentVolume());
        assertEquals(PlayState.ePlayStatePlay.swigValue(), device.getPlayStatusBundle().getInt("playState"));
        // Item indexes are zero-based, so playing item 2 reports "Track 3".
        assertEquals("Track 3", device.getPlayStatusBundle().getString("title"));
    }

    @Test
    public void aPlayerNobodyListensForFailsPingAndIsDeadTheSecondTime() throws Exception {
        ServerSocket player = _players.start();
        DeviceManager device = device(player);
        assertTrue(device.ping());
        player.close();
        // Once the socket is closed, connect and ping fail. One failed ping does not mark the
        // device dead; the second one does.
        assertFalse(device.connect());
        assertFalse(device.ping());
        assertFalse(device.isDead());
        assertFalse(device.ping());
        assertTrue(device.isDead());
    }
}
