/*
 * Exercises the device overview screen, built with Robolectric, against players run by
 * StandInPlayers. Players reach the overview in two ways: announced over JmDNS on the loopback
 * address, or added as DeviceRowEntry objects straight to DeviceContainer. assertNames polls for
 * the list's device names in order, row waits for laid-out rows, and browseScreenOpened peeks at
 * the intent the overview started. Several tests replace a player's socket with a non-accepting
 * one, or close it, to make connects slow or fail. waitForTheFirstPing reads the fragment's
 * scheduled refresh so such changes land after its first round of pings. Wifi is set connected
 * before each test; tearDown closes the announcer and stops every player.
 */
package com.valnovia.streamcontrol.ui.devicebrowsing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.StandInPlayers;
import com.valnovia.streamcontrol.data.DeviceRowEntry;
import com.valnovia.streamcontrol.discovery.Discovery;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceOverviewTest {

    /**
     * Service type the announced players use; one test also registers a player under another type,
     * and it is listed too.
     */
    private static final String GROUPING = "_sueGrouping._tcp.local.";

    /**
     * Each start opens a player socket; its address and port go into an announcement or a device
     * entry.
     */
    private final StandInPlayers _players = new StandInPlayers();
    /**
     * Announces services on the loopback address; created in setUp and closed in tearDown.
     */
    private JmDNS _announcer;
    private ActivityController<DeviceOverviewActivity> _controller;
    private DeviceOverviewActivity _activity;

    @Before
    public void setUp() throws Exception {
        // Wifi starts connected, because one test turns it off to empty the list and the overview
        // is expected to list players.
        StandInPlayers.setWifiConnected(true);
        _announcer = JmDNS.create(InetAddress.getLoopbackAddress());
    }

    @After
    public void tearDown() throws Exception {
        _announcer.close();
        _players.stopAll();
    }

    private void start() {
        // setup creates, starts and resumes the overview, so the list and its listeners are live
        // once this returns.
        _controller = Robolectric.buildActivity(DeviceOverviewActivity.class).setup();
        _activity = _controller.get();
    }

    private ListView list() {
        return ((ListFragment) _activity.getFragmentManager().findFragmentById(R.id.deviceoverview_fragment)).getListView();
    }

    /**
     * Passes once the list holds exactly these names in this order, each read from its row's
     * DeviceManager; with no names it waits for an empty list. Rows come in name order, e.g.
     * Bedroom before Living Room, except where a group source is placed above its receivers.
     */
    private void assertNames(final String... names) throws Exception {
        assertTrue(String.join(",", names), StandInPlayers.waitFor(15000, new Callable<Boolean>() {
            public Boolean call() {
                if (list().getAdapter().getCount() != names.length) {
                    return false;
                }
                for (int i = 0; i < names.length; ++i) {
                    if (!((DeviceManager) list().getAdapter().getItem(i)).getDeviceRowEntry().getName().equals(names[i])) {
                        return false;
                    }
                }
                return true;
            }
        }));
    }

    private ServiceInfo announce(String name) throws Exception {
        // The announcement carries the new player's port, so whatever connects from it reaches
        // that player.
        ServiceInfo info = ServiceInfo.create(GROUPING, name, _players.start().getLocalPort(), "stand-in player");
        _announcer.registerService(info);
        return info;
    }

    private DeviceManager addDevice(ServerSocket player, String name) {
        // Bypasses discovery: the entry gets the player's address and port, the name passed for
        // both text fields, and multiroom support, and the container's DeviceManager for it is
        // returned.
        DeviceRowEntry entry = new DeviceRowEntry(StandInPlayers.address(player), player.getLocalPort(), name, name);
        entry.setMultiroomSupported(true);
        DeviceContainer.instance().add(entry);
        return DeviceContainer.instance().get(name);
    }

    private void refresh() {
        // clickMenuItem returns false if no item handled the click, which fails the test.
        assertTrue(shadowOf(_activity).clickMenuItem(R.id.action_refresh));
    }

    /**
     * The overview pings every player 2 s after it resumes and then every 30 s; past the first
     * ping, a test's own pings are the only ones for a while. The screen goes on meanwhile, so no
     * list change is left pending.
     */
    private void waitForTheFirstPing() throws Exception {
        // The fragment's executor is private, so it is read by reflection to learn when the first
        // scheduled refresh has run.
        Field refresh = DeviceOverviewFragment.class.getDeclaredField("_scheduledRefresh");
        refresh.setAccessible(true);
        // The refresh runs on one thread in the order its tasks fall due, so a task due after the
        // first refresh is done only once that refresh is, however late it ran.
        final Future<?> afterTheFirst = ((ScheduledExecutorService) refresh.get(_activity.getFragmentManager()
                .findFragmentById(R.id.deviceoverview_fragment))).schedule(new Runnable() {
            // The task does nothing; only its completion is watched.
            public void run() {
            }
        }, 2, TimeUnit.SECONDS);
        assertTrue(StandInPlayers.waitFor(15000, new Callable<Boolean>() {
            public Boolean call() {
                return afterTheFirst.isDone();
            }
        }));
    }

    /** Whether the overview has started the browse screen of the player with that name. */
    private boolean browseScreenOpened(String name) {
        // Peeking leaves the intent queued, so repeated polls see the same one and a later
        // getNextStartedActivity can still take it.
        Intent opened = shadowOf(_activity).peekNextStartedActivity();
        return opened != null && opened.getComponent().getClassName().equals(ContentBrowseActivity.class.getName())
                && name.equals(opened.getStringExtra("title"));
    }

    private View row(int position) throws Exception {
        // Rows exist only once the list has laid out children; this waits up to 5 s for at least
        // one before indexing.
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return list().getChildCount() > 0;
            }
        }));
        return list().getChildAt(position);
    }

    @Test
    public void startsOnTheOverviewAndFollowsAnnouncedPlayers() throws Exception {
        start();
        TextView empty = (TextView) _activity.findViewById(R.id.empty);
        // Before any player is known, the empty view shows the scanning text, the version label is
        // set and the refresh action has an icon.
        assertTrue(empty.isShown());
        assertEquals("Scanning for devices…", empty.getText().toString());
        assertEquals("V1.0", ((TextView) _activity.findViewById(R.id.version)).getText().toString());
        assertNotNull(shadowOf(_activity).getOptionsMenu().findItem(R.id.action_refresh).getIcon());

        // Announcing a second service adds its row in name order; unregistering Living Room's
        // service drops its row. Each row also shows its player's address.
        ServiceInfo livingRoom = announce("Living Room");
        assertNames("Living Room");
        assertTrue(StandInPlayers.visibleTexts(list()).contains(StandInPlayers.address(_players.start())));
        announce("Bedroom");
        assertNames("Bedroom", "Living Room");
        _announcer.unregisterService(livingRoom);
        assertNames("Bedroom");
    }

    @Test
    public void playersAnnouncedTogetherBeforeTheStartAllAppear() throws Exception {
        announce("One");
        announce("Two");
        // Registered under a type other than GROUPING; all three, announced before the overview
        // starts, must be listed.
        _announcer.registerService(ServiceInfo.create("_sueS800Device._tcp.local.", "Three", _players.start().getLocalPort(), "stand-in player"));
        start();
        assertNames("One", "Three", "Two");
    }

    @Test
    public void refreshBringsPlayersBackAndWifiLossEmptiesTheList() throws Exception {
        start();
        announce("Living Room");
        assertNames("Living Room");
        // Past the first ping, no scheduled ping runs for a while, so it is the refresh action
        // that brings the removed device back.
        waitForTheFirstPing();
        DeviceContainer.instance().remove("Living Room");
        assertNames();
        refresh();
        assertNames("Living Room");

        // Losing wifi empties the list; regaining it lists the announced player again.
        StandInPlayers.setWifiConnected(false);
        assertNames();
        StandInPlayers.setWifiConnected(true);
        assertNames("Living Room");
    }

    @Test
    public void rowControlsSetThePlayerAndFollowIt() throws Exception {
        start();
        final DeviceManager device = addDevice(_players.start(), "Kitchen");
        assertNames("Kitchen");
        // The slider is used only after the row's volume bar is enabled.
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return row(0).findViewById(R.id.device_row_volume_bar).isEnabled();
            }
        }));

        SeekBar volume = (SeekBar) row(0).findViewById(R.id.device_row_volume_bar);
        SeekBar.OnSeekBarChangeListener slider = shadowOf(volume).getOnSeekBarChangeListener();
        // A drag is replayed through the listener in Android's order: start tracking, a change
        // from the user, stop tracking. The player's volume then reads 50.
        slider.onStartTrackingTouch(volume);
        slider.onProgressChanged(volume, 50, true);
        slider.onStopTrackingTouch(volume);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return device.getCurrentVolume() == 50;
            }
        }));

        row(0).findViewById(R.id.device_row_mute_button).performClick();
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return device.getMute();
            }
        }));
        // The second click toggles mute back off.
        row(0).findViewById(R.id.device_row_mute_button).performClick();

        // Another controller of the same player changes it; the row follows.
        DeviceManager other = new DeviceManager(device.getDeviceRowEntry());
        // A second DeviceManager on the same entry opens its own connection to the player; the
        // test waits until it is connected before changing anything.
        other.connectAsync();
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return other.isConnected();
            }
        }));
        other.browser().setVolume(70);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return ((SeekBar) row(0).findViewById(R.id.device_row_volume_bar)).getProgress() == 70;
            }
        }));
        // Standby set through the other connection dims the row's shadow to half alpha.
        other.streamControlRemoteBrowserManager().setStandbyChanged(StandbyState.eStandbyStateStandby);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return row(0).findViewById(R.id.row_device_shadow).getAlpha() == 0.5f;
            }
        }));

        // Opening a player in standby wakes it.
        list().performItemClick(row(0), 0, 0);
        // The row is opened by a list item click; the player's standby state then reads online.
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return device.getStandbyState() == StandbyState.eStandbyStateOnline;
            }
        }));
    }

    @Test
    public void eachRowMutesAndRestoresItsOwnPlayer() throws Exception {
        start();
        final DeviceManager kitchen = addDevice(_players.start(), "Kitchen");
        final DeviceManager bedroom = addDevice(_players.start(), "Bedroom");
        // Name order puts Bedroom in row 0 and Kitchen in row 1.
        assertNames("Bedroom", "Kitchen");
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return kitchen.getCurrentVolume() >= 0 && bedroom.getCurrentVolume() >= 0;
            }
        }));
        // The last row's player is muted, and the first one's volume differs from it.
        kitchen.browser().setMute(true);
        bedroom.browser().setVolume(40);
        // A muted player's bar shows 0 instead of its volume, so Kitchen's row reads 0 while
        // Bedroom's row reads 40.
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return kitchen.getMute() && ((SeekBar) row(0).findViewById(R.id.device_row_volume_bar)).getProgress() == 40
                        && ((SeekBar) row(1).findViewById(R.id.device_row_volume_bar)).getProgress() == 0;
            }
        }));

        // Row 0's button acts only on Bedroom: muting and unmuting it brings its bar back to 40,
        // and Kitchen stays muted.
        row(0).findViewById(R.id.device_row_mute_button).performClick();
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return bedroom.getMute();
            }
        }));
        row(0).findViewById(R.id.device_row_mute_button).performClick();
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return !bedroom.getMute();
            }
        }));
        assertEquals(40, ((SeekBar) row(0).findViewById(R.id.device_row_volume_bar)).getProgress());
        assertTrue(kitchen.getMute());
    }

    @Test
    public void aClosedOverviewLeavesWifiAndListChangesToTheNextOne() throws Exception {
        start();
        // The first overview is fully destroyed before wifi drops and returns and a device is
        // added. The second overview must list that device and the one added after it.
        _controller.pause().stop().destroy();
        StandInPlayers.setWifiConnected(false);
        StandInPlayers.setWifiConnected(true);
        addDevice(_players.start(), "Kitchen");
        start();
        addDevice(_players.start(), "Bedroom");
        assertNames("Bedroom", "Kitchen");
    }

    @Test
    public void cancellingTheFirstOpenLetsAnotherPlayerOpen() throws Exception {
        start();
        ServerSocket player = _players.start();
        addDevice(player, "Kitchen");
        addDevice(_players.start(), "Bedroom");
        assertNames("Bedroom", "Kitchen");
        waitForTheFirstPing();
        // Kitchen's queue of unaccepted connections is full, so checking it takes two seconds.
        ServerSocket busy = new ServerSocket();
        player.close();
        busy.bind(player.getLocalSocketAddress(), 1);
        Socket first = new Socket(player.getInetAddress(), player.getLocalPort());
        Socket second = new Socket(player.getInetAddress(), player.getLocalPort());

        // Row 1 is Kitchen; opening it shows a loading dialog during the slow check. After
        // cancelling, tapping Bedroom must open Bedroom's browse screen within 1.5 s, before
        // Kitchen's two-second check would end.
        list().performItemClick(row(1), 1, 1);
        StandInPlayers.idleMainLooper();
        AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(loading.isShowing());
        loading.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        list().performItemClick(row(0), 0, 0);
        assertTrue(StandInPlayers.waitFor(1500, new Callable<Boolean>() {
            public Boolean call() {
                return browseScreenOpened("Bedroom");
            }
        }));
        // The client sockets and the busy socket are closed here; tearDown does not know them.
        first.close();
        second.close();
        busy.close();
    }

    @Test
    public void aFailedConnectOffersRetry() throws Exception {
        start();
        ServerSocket player = _players.start();
        final DeviceManager device = addDevice(player, "Kitchen");
        assertNames("Kitchen");
        waitForTheFirstPing();
        device.reset(true);
        // The player now takes one more connection, the availability check, and no further
        // one: its queue of two unaccepted connections is full once the check has connected.
        ServerSocket busy = new ServerSocket();
        player.close();
        busy.bind(player.getLocalSocketAddress(), 1);
        Socket waiting = new Socket(player.getInetAddress(), player.getLocalPort());

        // Opening Kitchen passes the availability check but cannot connect, so a Connection failed
        // dialog names the device.
        list().performItemClick(row(0), 0, 0);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                return dialog != null && dialog.isShowing() && shadowOf(dialog).getTitle().toString().equals("Connection failed");
            }
        }));
        AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Could not connect to the device (Kitchen)", shadowOf(failed).getMessage().toString());
        // The player listens again, and Retry connects to it.
        waiting.close();
        busy.close();
        ServerSocket again = new ServerSocket();
        again.bind(player.getLocalSocketAddress());
        // The positive button is Retry; the wait needs both a live connection and the started
        // browse screen.
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return device.isConnected() && browseScreenOpened("Kitchen");
            }
        }));
        again.close();
    }

    @Test
    public void tappingAPlayerOpensItsBrowseScreenAndUnreachableOnesRefreshOrGo() throws Exception {
        start();
        addDevice(_players.start(), "Kitchen");
        // Bedroom's entry stays, but its player's socket is closed after the first ping, which
        // still found it.
        ServerSocket gone = _players.start();
        addDevice(gone, "Bedroom");
        assertNames("Bedroom", "Kitchen");
        waitForTheFirstPing();
        gone.close();

        // Row 1 is Kitchen, which opens its browse screen and becomes the current device.
        list().performItemClick(row(1), 1, 1);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return browseScreenOpened("Kitchen");
            }
        }));
        assertEquals("Kitchen", DeviceContainer.instance().getCurrentDevice().getDeviceRowEntry().getName());
        // Back from the browse screen, whose return closes the loading dialog, the next player is
        // tapped.
        shadowOf(_activity).receiveResult(shadowOf(_activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        // Idling runs the handling of the result, after which the loading dialog is no longer
        // showing.
        StandInPlayers.idleMainLooper();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The first tap on unreachable Bedroom shows a not-responding toast and keeps its row. A
        // second tap reports it no longer available and removes the row.
        list().performItemClick(row(0), 0, 0);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return "The device is not responding".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertNames("Bedroom", "Kitchen");
        list().performItemClick(row(0), 0, 0);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return "The device is no longer available".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertNames("Kitchen");
    }

    @Test
    public void groupsAndUngroupsPlayers() throws Exception {
        start();
        DeviceManager kitchen = addDevice(_players.start(), "Kitchen");
        DeviceManager bedroom = addDevice(_players.start(), "Bedroom");
        DeviceManager attic = addDevice(_players.start(), "Attic");
        assertNames("Attic", "Bedroom", "Kitchen");

        // Grouping Attic under Kitchen puts the source first with its receiver right after, ahead
        // of ungrouped Bedroom. The adapter gives them source and receiver view types, and Attic's
        // group source reads Kitchen, the name addDevice passed for both text fields.
        Discovery.instance().group(attic.getDeviceRowEntry(), kitchen.getDeviceRowEntry());
        assertNames("Kitchen", "Attic", "Bedroom");
        assertEquals(DeviceOverviewAdapter.TYPE_SOURCE, list().getAdapter().getItemViewType(0));
        assertEquals(DeviceOverviewAdapter.TYPE_RECEIVER, list().getAdapter().getItemViewType(1));
        assertEquals("Kitchen", Discovery.getGroupSourceUUID(attic.getDeviceRowEntry()));

        // Ungrouping restores name order and sets the group source to an empty string; Bedroom,
        // never grouped, has no parent.
        Discovery.instance().ungroup(attic.getDeviceRowEntry());
        assertNames("Attic", "Bedroom", "Kitchen");
        assertEquals("", Discovery.getGroupSourceUUID(attic.getDeviceRowEntry()));
        assertFalse(bedroom.hasParent());
    }

    @Test
    public void resetsAPlayerThatReportsANetworkError() throws Exception {
        start();
        ServerSocket player = _players.start();
        final DeviceManager device = addDevice(player, "Kitchen");
        // The overview hears the messages of the players it lists when it resumes.
        _controller.pause().resume();
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return device.isConnected();
            }
        }));
        // With the player's socket closed, a refresh makes the overview meet the failure, and the
        // device then reads as not connected.
        player.close();
        refresh();
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return !device.isConnected();
            }
        }));
    }
}
