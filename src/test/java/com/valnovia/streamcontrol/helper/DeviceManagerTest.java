package com.valnovia.streamcontrol.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.RowEntryVector;
import com.valnovia.streamcontrol.data.DeviceRowEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

    @Test
    public void connectsBrowsesPlaysAndSetsVolume() throws Exception {
        ServerSocket player = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        DeviceManager device = new DeviceManager(new DeviceRowEntry(player.getInetAddress().getHostAddress(), player.getLocalPort(), "Kitchen", "uuid-kitchen"));
        assertTrue(device.connect());
        assertEquals(6, device.browser().getNumItems());
        assertTrue(device.browser().browseItem(1));
        RowEntryVector rows = device.browser().getItems(0, 20);
        assertEquals(20, rows.size());
        assertEquals("Track 1", rows.get(0).get_name());
        assertTrue(device.streamControlRemoteBrowserManager().playItem(2));
        assertTrue(device.browser().setVolume(42));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(42, device.getCurrentVolume());
        assertEquals(PlayState.ePlayStatePlay.swigValue(), device.getPlayStatusBundle().getInt("playState"));
        assertEquals("Track 3", device.getPlayStatusBundle().getString("title"));
        player.close();
        assertFalse(device.ping());
    }
}
