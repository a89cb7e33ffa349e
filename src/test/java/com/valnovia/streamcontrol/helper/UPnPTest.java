/*
 * Creates files in Robolectric's public Music directory, starts the server singleton and browses
 * it through the browser manager's browser. Both observers append to _events, so each step checks
 * which callbacks fired and in what order. The test covers finding the Music folder's server,
 * connecting, going into a subfolder and back, going home, and the entry disappearing when the
 * server stops.
 */
package com.valnovia.streamcontrol.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.os.Environment;

import com.valnovia.streamupnpbrowser.RowEntryVector;
import com.valnovia.streamupnpbrowser.ServerVector;
import com.valnovia.streamupnpbrowser.StreamUPnPBrowser;
import com.valnovia.streamupnpbrowserobserver.StreamUPnPBrowserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The UPnP media server over the Music folder, and the UPnP browser browsing it, as a caller uses
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class UPnPTest {

    /**
     * The observer callbacks in the order they fired; it is cleared before each step that is
     * checked.
     */
    private final List<String> _events = new ArrayList<String>();

    private static List<String> names(RowEntryVector rows) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < rows.size(); ++i) {
            names.add(rows.get(i).get_name());
        }
        return names;
    }

    /**
     * Returns -1 when no server serves that path; the test also uses this to check removal after
     * stop.
     */
    private int indexOf(ServerVector servers, String path) {
        for (int i = 0; i < servers.size(); ++i) {
            if (servers.get(i).get_path().equals(path)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void servesTheMusicFolderWhichTheBrowserBrowses() throws Exception {
        // Marks external storage as mounted so the public Music directory can be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File music = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC);
        new File(music, "Live").mkdirs();
        // The files are created as b.flac then a.mp3, so the expected listing Live, a.mp3, b.flac
        // does not follow creation order.
        assertTrue(new File(music, "b.flac").createNewFile());
        assertTrue(new File(music, "a.mp3").createNewFile());
        assertTrue(new File(music, "Live/c.mp3").createNewFile());

        StreamControlUPnPServerManager server = StreamControlUPnPServerManager.instance();
        server.setObserver(new StreamControlUPnPServerManager.StreamUPnPServerObserver() {
            public void onServerStarted() {
                _events.add("started");
            }

            public void onServerStopped() {
                _events.add("stopped");
            }
        });
        StreamUPnPBrowserManager.instance().setObserver(new StreamUPnPBrowserManager.Observer() {
            public void onNumItemsChanged(int numItems) {
                _events.add("items " + numItems);
            }

            public void onViewChanged() {
                _events.add("view");
            }

            public void onServerListChanged() {
                _events.add("servers");
            }

            public void onClientDisconnected() {
                _events.add("disconnected");
            }
        });

        assertTrue(server.start());
        assertTrue(server.isUPnPServerRunning());
        assertTrue(server.server().getBoundIps().size() > 0);
        // Starting fires the server's own event first, then the browser's server-list change.
        assertEquals(List.of("started", "servers"), _events);

        StreamUPnPBrowser browser = StreamUPnPBrowserManager.instance().browser();
        ServerVector servers = browser.listServers();
        int index = indexOf(servers, music.getAbsolutePath());
        // The server name ends with the Android release, and its key is 40 lowercase hex
        // characters.
        assertTrue(servers.get(index).get_name().endsWith(" - v" + Build.VERSION.RELEASE));
        assertTrue(servers.get(index).get_key().matches("[0-9a-f]{40}"));

        _events.clear();
        assertTrue(browser.connect(index));
        // Connecting reports a view change and then 3 items: the Live folder and the two top-level
        // files, but not Live/c.mp3.
        assertEquals(List.of("view", "items 3"), _events);
        assertEquals(List.of("Live", "a.mp3", "b.flac"), names(browser.getItems(0, 10)));
        assertTrue(browser.browseItem(0));
        assertEquals("Live", browser.getCurrentTitle());
        assertEquals("/Live", browser.getCurrentPath());
        assertEquals(List.of("c.mp3"), names(browser.getItems(0, 10)));
        // Item 0 inside Live is a file, which cannot be browsed into.
        assertFalse(browser.browseItem(0));
        assertTrue(browser.browseParent());
        // Going back up restores the 3 top-level items.
        assertEquals(3, browser.getNumItems());
        assertTrue(browser.browseItem(0));
        assertTrue(browser.goHome());
        // goHome from inside Live returns to the root path.
        assertEquals("/", browser.getCurrentPath());

        _events.clear();
        assertTrue(server.stop());
        // Stopping mirrors starting: the server event first, then the server-list change, and the
        // folder's server is then gone from the list.
        assertEquals(List.of("stopped", "servers"), _events);
        assertEquals(-1, indexOf(browser.listServers(), music.getAbsolutePath()));
    }
}
