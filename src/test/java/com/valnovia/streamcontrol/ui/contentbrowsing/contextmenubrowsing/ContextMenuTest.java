/*
 * Drives the context menu screen through Robolectric against players run by StandInPlayers. setUp
 * opens the Kitchen browse screen, browses item 2 and waits for its 30 tracks. It then clicks the
 * first row's menu button and builds ContextMenuActivity from the intent that click recorded. The
 * tests act on that menu through click and assertMenu, which poll the menu list, because entries
 * arrive from the player asynchronously. The current device from DeviceContainer is kept so tests
 * can read its browser's context menu depth and play state; tearDown stops all players.
 */
package com.valnovia.streamcontrol.ui.contentbrowsing.contextmenubrowsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valnovia.remotebrowser.PlayState;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.StandInPlayers;
import com.valnovia.streamcontrol.data.BrowseRowEntry;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;
import com.valnovia.streamcontrol.ui.contentbrowsing.ContentBrowseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * A track's context menu, opened from its row's menu button in the browse screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ContextMenuTest {

    /**
     * Runs the players the screens connect to; tearDown ends them with stopAll.
     */
    private final StandInPlayers _players = new StandInPlayers();
    /**
     * Device current once the browse screen is open; tests read its context menu depth and play
     * status bundle.
     */
    private DeviceManager _device;
    private ActivityController<ContextMenuActivity> _controller;
    private ContextMenuActivity _menu;

    @Before
    public void setUp() throws Exception {
        ActivityController<ContentBrowseActivity> browse = _players.openBrowseScreen("Kitchen");
        _device = DeviceContainer.instance().getCurrentDevice();
        // Browsing item 2 loads the track list whose first row is Track 1, as the end of setUp
        // checks. The wait needs 30 entries and at least one laid-out child, since the menu button
        // is taken from child 0.
        _device.browser().browseItem(2);
        final ListView tracks = (ListView) browse.get().findViewById(android.R.id.list);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return tracks.isShown() && tracks.getAdapter().getCount() == 30 && tracks.getChildCount() > 0;
            }
        }));
        tracks.getChildAt(0).findViewById(R.id.context_menu_button).performClick();
        StandInPlayers.idleMainLooper();
        // Robolectric records the started intent instead of launching the activity, so the menu
        // activity is built by hand from that same intent.
        Intent opened = shadowOf(browse.get()).getNextStartedActivity();
        assertEquals(ContextMenuActivity.class.getName(), opened.getComponent().getClassName());
        // The browse screen is paused as it would be when another activity comes in front of it.
        browse.pause();
        _controller = Robolectric.buildActivity(ContextMenuActivity.class, opened).setup();
        _menu = _controller.get();
        // The menu's top level has three entries, the first Play now, and its title names the
        // track it was opened for.
        assertMenu(3, "Play now");
        assertEquals("Track 1", ((TextView) _menu.findViewById(R.id.context_menu_title)).getText().toString());
    }

    @After
    public void tearDown() throws Exception {
        _players.stopAll();
    }

    private ListView list() {
        return (ListView) _menu.findViewById(android.R.id.list);
    }

    /**
     * Polls for up to 5 s until the menu holds count entries and its first entry is not dirty and
     * is named first. The expected name doubles as the failure message.
     */
    private void assertMenu(final int count, final String first) throws Exception {
        assertTrue(first, StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return list().getAdapter().getCount() == count && !((BrowseRowEntry) list().getAdapter().getItem(0)).get_dirty()
                        && ((BrowseRowEntry) list().getAdapter().getItem(0)).get_name().equals(first);
            }
        }));
    }

    /**
     * Builds a fresh row view from the adapter, so any position can be clicked whether or not the
     * list has laid it out; the position is also passed as the id. Idling the main looper runs the
     * work the click posts.
     */
    private void click(int position) {
        list().performItemClick(list().getAdapter().getView(position, null, list()), position, position);
        StandInPlayers.idleMainLooper();
    }

    @Test
    public void entersTheSubmenuEditsGoesBackAndInvokes() throws Exception {
        // Entry 2 opens a two-entry submenu whose first entry shows the rating; clicking that
        // entry opens a text dialog.
        click(2);
        assertMenu(2, "Rating: 0");
        click(0);
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rating).getView()).setText("4");
        rating.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming 4 in the dialog shows up as the submenu's first entry changing from Rating: 0
        // to Rating: 4.
        assertMenu(2, "Rating: 4");

        _menu.findViewById(R.id.context_menu_back_button).performClick();
        assertMenu(3, "Play now");

        // Entry 1 of the top level is an action: invoking it finishes the menu and leaves the
        // browser at depth -1, out of any context menu.
        click(1);
        assertTrue(_menu.isFinishing());
        assertEquals(-1, _device.browser().getCurrentContextMenuDepth());
    }

    @Test
    public void showsOneListAfterAPause() throws Exception {
        _controller.pause().resume();
        StandInPlayers.idleMainLooper();
        // After a pause and resume the container must hold exactly one list, not a second one
        // added on resume.
        assertEquals(1, ((ViewGroup) _menu.findViewById(R.id.browse_fragment_container)).getChildCount());
        assertMenu(3, "Play now");
    }

    @Test
    public void closesFromTheButtonTheBackgroundAndBackAtTheTop() throws Exception {
        _menu.findViewById(R.id.context_menu_close_button).performClick();
        assertTrue(_menu.isFinishing());
        assertEquals(-1, _device.browser().getCurrentContextMenuDepth());

        // Each further menu is entered on the browser first, so the activity started with an empty
        // intent has a menu to show. A tap on the background and the back key must each close it
        // as the close button did.
        _device.browser().browseIntoContextMenu(0);
        ContextMenuActivity second = Robolectric.buildActivity(ContextMenuActivity.class, new Intent()).setup().get();
        second.findViewById(R.id.context_menu_backgroud).performClick();
        assertTrue(second.isFinishing());

        _device.browser().browseIntoContextMenu(0);
        ContextMenuActivity third = Robolectric.buildActivity(ContextMenuActivity.class, new Intent()).setup().get();
        third.onBackPressed();
        assertTrue(third.isFinishing());
        assertEquals(-1, _device.browser().getCurrentContextMenuDepth());
    }

    @Test
    public void showsPlayerMessagesOneAtATimeAndStopsOnAPlaybackError() throws Exception {
        // Entry 0 is Play now; the submenu is entered only once the player reports playing.
        click(0);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return _device.getPlayStatusBundle().getInt("playState") == PlayState.ePlayStatePlay.swigValue();
            }
        }));
        click(2);
        assertMenu(2, "Rating: 0");
        // While playing, submenu entry 1 asks whether to stop playback. A second click while that
        // dialog shows opens no new one: the latest dialog is still the same object.
        click(1);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(first.isShowing());
        assertTrue(shadowOf(first).getMessage().toString().contains("Do you want to stop the playback?"));
        click(1);
        assertSame(first, ShadowAlertDialog.getLatestAlertDialog());

        // Declining the first message brings up the next, a different dialog.
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        StandInPlayers.idleMainLooper();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());

        // Confirming the second message stops the player, and the dialog is gone once the play
        // state reads stop.
        second.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return _device.getPlayStatusBundle().getInt("playState") == PlayState.ePlayStateStop.swigValue();
            }
        }));
        assertFalse(second.isShowing());
    }
}
