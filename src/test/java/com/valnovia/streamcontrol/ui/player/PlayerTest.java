package com.valnovia.streamcontrol.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.StandInPlayers;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;
import com.valnovia.streamcontrol.ui.contentbrowsing.ContentBrowseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/**
 * The mini player and the full player of the browse screen, with a track of the stand-in player
 * playing.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /**
     * setUp and tearDown use the same instance: it opens the screen before each test and stops
     * every player after it.
     */
    private final StandInPlayers _players = new StandInPlayers();
    private DeviceManager _device;
    private ContentBrowseActivity _activity;

    @Before
    public void setUp() throws Exception {
        // get() blocks until the activity exists, and only then is the current device read, so
        // _device is whichever device DeviceContainer holds at that moment.
        _activity = _players.openBrowseScreen("Kitchen").get();
        _device = DeviceContainer.instance().getCurrentDevice();
    }

    @After
    public void tearDown() throws Exception {
        _players.stopAll();
    }

    /**
     * The row index is also the child index in the ListView, so track must be below the number of
     * rows on screen; clicking before any rows exist would pass a null view.
     */
    private void play(int folder, int track) throws Exception {
        _device.browser().browseItem(folder);
        final ListView tracks = (ListView) _activity.findViewById(android.R.id.list);
        // Waiting for a shown list with children keeps the click from landing on the previous
        // screen's list while the browse is still running.
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return tracks.isShown() && tracks.getChildCount() > 0;
            }
        }));
        tracks.performItemClick(tracks.getChildAt(track), track, track);
    }

    private void assertShown(final int id, final String text) throws Exception {
        // The view is looked up again on every poll, so a view that is replaced while the screen
        // changes is still found. The text must match exactly.
        assertTrue(text, StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                TextView view = (TextView) _activity.findViewById(id);
                return view.isShown() && view.getText().toString().equals(text);
            }
        }));
    }

    private void assertState(final String key, final int value) throws Exception {
        // Expected values are the swigValue of the play, repeat and random enums, compared against
        // the int stored in the play status bundle.
        assertTrue(key + " " + value, StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return _device.getPlayStatusBundle().getInt(key) == value;
            }
        }));
    }

    private void click(int id) {
        _activity.findViewById(id).performClick();
        // Runs the work that the click listener posted, so the next assertion sees its effects.
        StandInPlayers.idleMainLooper();
    }

    @Test
    public void miniPlayerShowsTheTrackAndItsButtonsControlThePlayer() throws Exception {
        play(2, 0);
        assertShown(R.id.title_info, "Track 1");
        // The bar's maximum is the track length in seconds: 180 s is 3 × 60, which the full player
        // shows as "03:00".
        assertEquals(180, ((ProgressBar) _activity.findViewById(R.id.time_bar)).getMax());

        click(R.id.play_pause_button);
        assertState("playState", PlayState.ePlayStatePause.swigValue());
        click(R.id.play_pause_button);
        assertState("playState", PlayState.ePlayStatePlay.swigValue());
        click(R.id.next_forward_button);
        assertShown(R.id.title_info, "Track 2");
        click(R.id.previous_rewind_button);
        assertShown(R.id.title_info, "Track 1");

        View next = _activity.findViewById(R.id.next_forward_button);
        // A long press on next starts a forward scan (ScanInc); it lasts until the finger lifts.
        assertTrue(next.performLongClick());
        assertState("playState", PlayState.ePlayStateScanInc.swigValue());
        long now = SystemClock.uptimeMillis();
        // A bare ACTION_UP at (0, 0), with both down time and event time set to now, stands in for
        // the finger lifting, which returns the player to Play.
        next.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertState("playState", PlayState.ePlayStatePlay.swigValue());

        click(R.id.stop_button);
        assertState("playState", PlayState.ePlayStateStop.swigValue());

        click(R.id.album_art);
        assertShown(R.id.artist_info, "Artist 1");
    }

    @Test
    public void fullPlayerSeeksSetsVolumeMutesRepeatsShufflesAndShowsInfo() throws Exception {
        play(2, 0);
        assertShown(R.id.title_info, "Track 1");
        // Tapping the art and metadata area of the mini player opens the full player.
        click(R.id.art_meta_layout);
        assertShown(R.id.artist_info, "Artist 1");
        assertShown(R.id.album_info, "Album 1");
        assertShown(R.id.text_time_full, "03:00");

        click(R.id.info_button);
        assertShown(R.id.format, "Format: FLAC");
        click(R.id.info_close_button);
        // Closing the box leaves it INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, _activity.findViewById(R.id.infobox_view).getVisibility());

        SeekBar time = (SeekBar) _activity.findViewById(R.id.time_bar);
        time.setProgress(120);
        // setProgress alone does not seek. Only the listener's stop-tracking call sends the
        // position, 120 s, which is shown as "02:00".
        shadowOf(time).getOnSeekBarChangeListener().onStopTrackingTouch(time);
        assertShown(R.id.text_time, "02:00");

        SeekBar volume = (SeekBar) _activity.findViewById(R.id.volume_bar);
        SeekBar.OnSeekBarChangeListener slider = shadowOf(volume).getOnSeekBarChangeListener();
        // Replays a drag in order, start, change to 55 by the user, then stop, and then waits
        // until the device reports 55.
        slider.onStartTrackingTouch(volume);
        slider.onProgressChanged(volume, 55, true);
        slider.onStopTrackingTouch(volume);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return _device.getCurrentVolume() == 55;
            }
        }));

        click(R.id.mute_button);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return _device.getMute();
            }
        }));

        // Each click moves repeat one step, and this order is expected: One, All, None.
        int[] cycle = { RepeatMode.eRepeatOne.swigValue(), RepeatMode.eRepeatAll.swigValue(), RepeatMode.eRepeatNone.swigValue() };
        for (int repeat : cycle) {
            click(R.id.repeat_button);
            assertState("repeat", repeat);
        }
        click(R.id.shuffle_button);
        assertState("random", RandomMode.eRandomEnabled.swigValue());
        click(R.id.shuffle_button);
        assertState("random", RandomMode.eRandomDisabled.swigValue());

        click(R.id.playqueue_button);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                ListView queue = (ListView) _activity.findViewById(android.R.id.list);
                // The list can be null, or the old list, while the queue screen opens, so the
                // check needs 30 rows and the browser title "Play queue".
                return queue != null && queue.isShown() && queue.getAdapter().getCount() == 30
                        && _device.browser().getCurrentTitle().equals("Play queue");
            }
        }));
    }

    @Test
    public void buttonsOffForAStreamOrAnInputWithoutStopComeBackAfterwards() throws Exception {
        play(3, 0);
        assertShown(R.id.title_info, "Live Radio");
        // The lookup goes through container_play_widget so that it finds the mini player's button.
        // The same view is checked again after the next track starts.
        View next = _activity.findViewById(R.id.container_play_widget).findViewById(R.id.next_forward_button);
        // 0.4 is the dimmed alpha for a control that is off, here next during a live stream.
        assertEquals(0.4f, next.getAlpha(), 0.01f);
        goHome();
        play(2, 0);
        assertShown(R.id.title_info, "Track 1");
        assertEquals(1f, next.getAlpha(), 0.01f);

        goHome();
        _device.browser().browseItem(5);
        assertStop(R.id.container_play_widget, true);
        // The quoted source names go straight into item 0. With bluetooth, stop is off, and with
        // usb or network it comes back.
        _device.browser().setItem(0, "\"bluetooth\"");
        assertStop(R.id.container_play_widget, false);
        _device.browser().setItem(0, "\"usb\"");
        assertStop(R.id.container_play_widget, true);

        // The same switching is checked in the full player, inside container_browse.
        click(R.id.album_art);
        _device.browser().setItem(0, "\"bluetooth\"");
        assertStop(R.id.container_browse, false);
        _device.browser().setItem(0, "\"network\"");
        assertStop(R.id.container_browse, true);
    }

    private void goHome() throws Exception {
        _device.browser().goHome();
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return _activity.findViewById(R.id.gridview).isShown();
            }
        }));
    }

    /** Waits until the stop button of the player in the container is on, or dimmed and off. */
    private void assertStop(final int container, final boolean on) throws Exception {
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                View stop = _activity.findViewById(container).findViewById(R.id.stop_button);
                // Both enabled state and alpha must agree, and alpha is compared exactly to 1f or
                // 0.4f, with no tolerance.
                return stop != null && stop.isEnabled() == on && stop.getAlpha() == (on ? 1f : 0.4f);
            }
        }));
    }

    @Test
    public void theVolumeBarKeepsTheVolumeWhenTheMaximumChanges() throws Exception {
        // Opens the full player so that volume_bar is the shown bar.
        click(R.id.album_art);
        final SeekBar volume = (SeekBar) _activity.findViewById(R.id.volume_bar);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return volume.isShown();
            }
        }));
        _device.browser().setVolume(40);
        assertTrue(StandInPlayers.waitFor(5000, new Callable<Boolean>() {
            public Boolean call() {
                return volume.getProgress() == 40;
            }
        }));
        // The player reports a new maximum, as it does when it connects.
        LocalBroadcastManager.getInstance(_activity).sendBroadcast(new Intent("maxVolume_changed").putExtra("maxVolume", 80));
        // Local broadcasts are delivered through the main looper, so idling it runs the receiver
        // before the asserts. Progress must stay at 40 when the maximum becomes 80.
        StandInPlayers.idleMainLooper();
        assertEquals(80, volume.getMax());
        assertEquals(40, volume.getProgress());
    }

    @Test
    public void liveStreamDimsShuffleAndRepeatAndHidesTheTotalTime() throws Exception {
        play(3, 0);
        assertShown(R.id.title_info, "Live Radio");
        click(R.id.album_art);
        assertShown(R.id.title_info, "Live Radio");
        // During a live stream the full player dims shuffle and repeat, and it removes the total
        // time from the layout.
        assertEquals(0.4f, _activity.findViewById(R.id.shuffle_button).getAlpha(), 0.01f);
        assertEquals(0.4f, _activity.findViewById(R.id.repeat_button).getAlpha(), 0.01f);
        assertEquals(View.GONE, _activity.findViewById(R.id.text_time_full).getVisibility());
    }
}
