package com.valnovia.streamcontrol.ui.contentbrowsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.StandInPlayers;
import com.valnovia.streamcontrol.data.DeviceRowEntry;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ContentBrowseTest {

    private final StandInPlayers _players = new StandInPlayers();
    private DeviceManager _device;
    private ContentBrowseActivity _activity;

    @Before
    public void setUp() throws Exception {
        StandInPlayers.setWifiConnected(true);
        ServerSocket player = _players.start();
        DeviceContainer.instance().add(new DeviceRowEntry(StandInPlayers.address(player), player.getLocalPort(), "Kitchen", "uuid-kitchen"));
        _device = DeviceContainer.instance().get("uuid-kitchen");
        DeviceContainer.instance().connectAll();
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return _device.isConnected();
            }
        }));
        DeviceContainer.instance().setCurrentDevice(_device);
        _activity = Robolectric.buildActivity(ContentBrowseActivity.class, new Intent().putExtra("title", "Kitchen")).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        _players.stopAll();
    }

    private boolean waitForRows(final AbsListView view, final int count) throws Exception {
        return StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return view.getAdapter() != null && view.getAdapter().getCount() == count;
            }
        });
    }

    @Test
    public void showsTheTopLevelAsAGridAndAFolderAsAList() throws Exception {
        GridView grid = (GridView) _activity.findViewById(R.id.gridview);
        assertTrue(waitForRows(grid, 4));
        System.out.println(StandInPlayers.visibleTexts(_activity.getWindow().getDecorView()));
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        final ListView list = (ListView) _activity.findViewById(android.R.id.list);
        assertTrue(waitForRows(list, 30));
        StandInPlayers.waitFor(3000, new Callable<Boolean>() { public Boolean call() { return false; } });
        System.out.println(StandInPlayers.visibleTexts(_activity.getWindow().getDecorView()));
        assertEquals(1, _device.browser().getCurrentDepth());
    }
}
