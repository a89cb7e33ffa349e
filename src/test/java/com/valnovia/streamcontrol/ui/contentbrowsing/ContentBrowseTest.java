/*
 * Drives ContentBrowseActivity under Robolectric against a loopback player. setUp opens the
 * "Kitchen" browse screen and keeps its device, and tearDown closes the players and resets the
 * singletons. Rows load in the background and device replies arrive through the main looper, so
 * checks poll with waitFor. Each test starts from the 4-row top grid, and a grid click opens a
 * folder in the list view. Helpers read rows from the adapter, click through it, and hand drag
 * events straight to a row's listener by reflection.
 */
package com.valnovia.streamcontrol.ui.contentbrowsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.view.DragEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;

import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.StandInPlayers;
import com.valnovia.streamcontrol.data.BrowseRowEntry;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ContentBrowseTest {

    private final StandInPlayers _players = new StandInPlayers();
    /**
     * The current device after setUp, used to read its play status.
     */
    private DeviceManager _device;
    private ActivityController<ContentBrowseActivity> _controller;
    private ContentBrowseActivity _activity;

    @Before
    public void setUp() throws Exception {
        _controller = _players.openBrowseScreen("Kitchen");
        _activity = _controller.get();
        _device = DeviceContainer.instance().getCurrentDevice();
    }

    @After
    public void tearDown() throws Exception {
        _players.stopAll();
    }

    private GridView grid() {
        return (GridView) _activity.findViewById(R.id.gridview);
    }

    private ListView list() {
        return (ListView) _activity.findViewById(android.R.id.list);
    }

    /**
     * Reads from the adapter, so unloaded placeholder rows are returned too.
     */
    private static BrowseRowEntry row(AbsListView view, int position) {
        return (BrowseRowEntry) view.getAdapter().getItem(position);
    }

    private static void click(AbsListView view, int position) {
        // Clicks with a freshly built row view rather than an on-screen child, then runs the
        // looper so work posted by the click handler happens.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        StandInPlayers.idleMainLooper();
    }

    /** Waits until the view shows count rows, the first named first. */
    private static void assertRows(final AbsListView view, final int count, final String first) throws Exception {
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                // isShown tells the grid and list apart, since only the one on screen passes; the
                // check polls for up to 5 s.
                return view.isShown() && view.getAdapter().getCount() == count && row(view, 0).get_name().equals(first);
            }
        }));
    }

    private void openFolder(int gridPosition, int count, String first) throws Exception {
        // Always starts from the loaded top grid before clicking.
        assertRows(grid(), 4, "Search");
        click(grid(), gridPosition);
        assertRows(list(), count, first);
    }

    @Test
    public void browsesTheGridFoldersLazilyAndBack() throws Exception {
        assertRows(grid(), 4, "Search");
        assertEquals(View.GONE, _activity.findViewById(R.id.search_bar).getVisibility());
        assertEquals("Music", row(grid(), 1).get_name());
        assertEquals("Settings", row(grid(), 3).get_name());

        // Grid position 3 is the device's row 5, past the hidden header and playlists.
        click(grid(), 3);
        // The Settings folder opens as a list of 8 rows.
        assertRows(list(), 8, "Source: USB");
        _activity.onBackPressed();
        assertRows(grid(), 4, "Search");
        click(grid(), 1);
        assertRows(list(), 30, "Track 1");
        assertEquals(View.VISIBLE, _activity.findViewById(R.id.search_bar).getVisibility());
        // The Music folder reports 30 rows, but row 29 is still a placeholder until it is scrolled
        // into view.
        assertTrue(row(list(), 29).get_dirty());

        // Selecting the last row brings it into view, and the periodic refresh then loads its
        // data.
        list().setSelection(29);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return !row(list(), 29).get_dirty();
            }
        }));
        assertEquals("Track 30", row(list(), 29).get_name());

        _activity.onBackPressed();
        assertRows(grid(), 4, "Search");
    }

    @Test
    public void keepsTheGridThroughARotationAndPausesWithoutAConnection() throws Exception {
        assertRows(grid(), 4, "Search");
        Configuration rotated = new Configuration(_activity.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Swaps the width and height so the new configuration is really landscape.
        rotated.screenWidthDp = rotated.screenHeightDp;
        rotated.screenHeightDp = _activity.getResources().getConfiguration().screenWidthDp;
        // The screen handles the change itself, as the manifest says, and keeps its fragments.
        _controller.configurationChange(rotated);
        StandInPlayers.idleMainLooper();
        assertRows(grid(), 4, "Search");

        // Without Wi-Fi a browse screen that resumes only reconnects, and it pauses all the same.
        StandInPlayers.setWifiConnected(false);
        // A second screen built with no Wi-Fi only has to set up and pause without throwing.
        Robolectric.buildActivity(ContentBrowseActivity.class).setup().pause();
    }

    @Test
    public void loadsAndCachesAlbumArt() throws Exception {
        // A file URL to a drawable in the source tree, which loadBitmap reads from disk.
        final String url = new File("src/main/res/drawable/ic_browse_folder.png").toURI().toString();
        final boolean[] loaded = new boolean[1];
        _activity.loadBitmap(url, new BrowseActivityParent.CacheImageCallback() {
            public void onCacheImageFinished() {
                loaded[0] = true;
            }
        });
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return loaded[0];
            }
        }));
        // The bitmap is now in the memory cache; 64 is the width the test expects for that file.
        assertEquals(64, _activity.getBitmapFromMemCache(url).getWidth());
    }

    @Test
    public void playsATrackAndRunsAQuery() throws Exception {
        openFolder(1, 30, "Track 1");
        // Clicking list row 2 plays the third track, which the play status then shows as its
        // title.
        click(list(), 2);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return "Track 3".equals(_device.getPlayStatusBundle().getString("title"));
            }
        }));

        _activity.onBackPressed();
        assertRows(grid(), 4, "Search");
        // Grid row 0 is Search, which opens a dialog whose text field holds the query.
        click(grid(), 0);
        AlertDialog query = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(query).getView()).setText("track 2");
        query.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertRows(list(), 11, "Track 2");
    }

    private AlertDialog clickSetting(int position) {
        // If the row opens no dialog, this returns the dialog shown before.
        click(list(), position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void assertSetting(final int position, final String name) throws Exception {
        // The setting's expected name is the failure message, so a failed wait names the setting.
        assertTrue(name, StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return row(list(), position).get_name().equals(name);
            }
        }));
    }

    @Test
    public void editsEachKindOfSetting() throws Exception {
        openFolder(3, 8, "Source: USB");

        // Row 0 opens a choice list; choosing item 1 switches the source to Network.
        shadowOf(clickSetting(0)).clickOnItem(1);
        assertSetting(0, "Source: Network");

        // Clicking the checkbox row toggles it, which the edit data later shows as "true".
        click(list(), 1);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return row(list(), 1).get_editData().equals("true");
            }
        }));

        // In each entry, text[0] is the row position, text[2] the text typed into its dialog and
        // text[3] the name expected afterwards. The password row keeps the name "Password" because
        // its value is never shown; the wait below checks that its edit data took the typed value.
        String[][] texts = { { "2", "Name: Living room", "Kitchen", "Name: Kitchen" }, { "3", "Standby timer: 20", "45", "Standby timer: 45" },
                { "4", null, "10.0.0.7", "IP address: 10.0.0.7" }, { "5", "Password", "secret", "Password" } };
        for (String[] text : texts) {
            int position = Integer.parseInt(text[0]);
            AlertDialog dialog = clickSetting(position);
            EditText field = (EditText) shadowOf(dialog).getView();
            field.setText(text[2]);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertSetting(position, text[3]);
        }
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return row(list(), 5).get_editData().equals("secret");
            }
        }));

        AlertDialog slider = clickSetting(6);
        SeekBar bar = (SeekBar) shadowOf(slider).getView().findViewById(R.id.alert_seekbar_slider);
        // The slider has 20 steps; setting 13 leads the device to report "Balance: 1.5".
        assertEquals(20, bar.getMax());
        bar.setProgress(13);
        slider.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertSetting(6, "Balance: 1.5");

        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(list(), 7);
        // Row 7 opens no dialog and its name stays unchanged.
        assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Firmware: 1.0", row(list(), 7).get_name());
    }

    @Test
    public void movesAPlayQueueRowByDragAndDrop() throws Exception {
        // Playing track 1 and then opening the play queue gives a 30-row list.
        openFolder(1, 30, "Track 1");
        click(list(), 0);
        _activity.browsePlayqueue();
        assertRows(list(), 30, "Track 1");
        // Waits until rows are laid out, so on-screen children 0 and 2 exist.
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return list().getChildCount() > 3;
            }
        }));

        View dragged = list().getChildAt(0);
        list().getOnItemLongClickListener().onItemLongClick(list(), dragged, 0, 0);
        // The drop on child 2 carries local state 0, so the adapter asks to move row 0 to position
        // 2. Track 2 then comes first and Track 1 sits at position 2.
        drop(list().getChildAt(2), dragEvent(DragEvent.ACTION_DROP, 0));
        assertRows(list(), 30, "Track 2");
        assertEquals("Track 1", row(list(), 2).get_name());
    }

    /** Hands a drag event to the view's drag listener, as the system does. */
    private static void drop(View view, DragEvent event) throws Exception {
        // Android keeps a view's listeners in a private ListenerInfo object. Reflection reads its
        // mOnDragListener and calls it directly, and the assertion requires that listener to
        // report the drop as handled.
        Method listenerInfo = View.class.getDeclaredMethod("getListenerInfo");
        listenerInfo.setAccessible(true);
        Object info = listenerInfo.invoke(view);
        Field listener = info.getClass().getDeclaredField("mOnDragListener");
        listener.setAccessible(true);
        assertTrue(((View.OnDragListener) listener.get(info)).onDrag(view, event));
    }

    /** A drag event as the system delivers it to a view. */
    private static DragEvent dragEvent(int action, Object localState) throws Exception {
        // Picks the obtain overload with the most parameters.
        Method obtain = null;
        for (Method method : DragEvent.class.getDeclaredMethods()) {
            if (method.getName().equals("obtain") && (obtain == null || method.getParameterCount() > obtain.getParameterCount())) {
                obtain = method;
            }
        }
        Class<?>[] types = obtain.getParameterTypes();
        Object[] args = new Object[types.length];
        boolean actionSet = false;
        // The first int parameter gets the action and any later ints get 0; floats get 0, booleans
        // false and Object parameters the local state, while parameters of other types stay null.
        for (int i = 0; i < types.length; ++i) {
            if (types[i] == int.class) {
                args[i] = actionSet ? 0 : action;
                actionSet = true;
            } else if (types[i] == float.class) {
                args[i] = 0f;
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == Object.class) {
                args[i] = localState;
            }
        }
        obtain.setAccessible(true);
        return (DragEvent) obtain.invoke(null, args);
    }
}
