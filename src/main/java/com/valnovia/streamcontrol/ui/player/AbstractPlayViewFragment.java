/*
 * Base for the player fragments. onCreate copies the current device's play status bundle, if a
 * device exists, and the abstract receiver hooks are registered and unregistered around the
 * resumed state. Subclasses attach this object as the click, long-click and touch listener of the
 * transport buttons. Clicks send a command to the current device and then broadcast
 * play_progress_toggle. A long press starts a scan and records whether it started, and the touch
 * listener ends the scan on release or cancel.
 */
package com.valnovia.streamcontrol.ui.player;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;

import com.valnovia.remotebrowser.RemoteBrowser;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.StreamControlApp;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;

/**
 * Base of the player views. It starts from the current device's last play status, listens while
 * resumed, and handles the transport buttons: play/pause, stop, previous and next, where a long
 * press on previous or next scans until the button is released.
 */
public abstract class AbstractPlayViewFragment extends Fragment implements View.OnClickListener,
        View.OnLongClickListener, View.OnTouchListener {

    public interface Callbacks {
        void browsePlayqueue();
    }

    protected Callbacks _callbacks;
    /**
     * Stays null if there was no current device when the fragment was created.
     */
    protected Bundle _playStatusBundle;
    protected boolean _liveStream;

    /**
     * True only between a long press the browser accepted and the next release or cancel.
     */
    private boolean _scanning = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceManager device = DeviceContainer.instance().getCurrentDevice();
        if (device != null) {
            _playStatusBundle = device.getPlayStatusBundle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        registerReceivers();
    }

    @Override
    public void onPause() {
        // Unregisters before calling super, mirroring the order in onResume.
        unregisterReceivers();
        super.onPause();
    }

    /**
     * Looks up the current device on every call, so commands follow a device switch; a current
     * device must exist.
     */
    private RemoteBrowser browser() {
        return DeviceContainer.instance().getCurrentDevice().browser();
    }

    /**
     * A transport command shows the views' spinner until the device reports back.
     */
    private void sendProgressToggle() {
        // LocalBroadcastManager delivers this only within the app process; receivers must filter
        // on this exact action string.
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).sendBroadcast(new Intent("play_progress_toggle"));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play_pause_button) {
            browser().pause();
        } else if (id == R.id.stop_button) {
            // Stop goes through the device's manager rather than the browser.
            DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().stop();
        } else if (id == R.id.previous_rewind_button) {
            browser().previous();
        } else if (id == R.id.next_forward_button) {
            browser().next();
        } else {
            // Views with other ids send no command and no toggle.
            return;
        }
        sendProgressToggle();
    }

    @Override
    public boolean onLongClick(View v) {
        int id = v.getId();
        if (id == R.id.previous_rewind_button) {
            // The result decides whether the release later sends stopScan; a refused scan leaves
            // the flag false.
            _scanning = browser().fastRewind();
        } else if (id == R.id.next_forward_button) {
            _scanning = browser().fastForward();
        } else {
            return false;
        }
        // Returning true consumes the long press, so the platform does not also deliver a click;
        // other ids return false.
        return true;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (_scanning && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            _scanning = false;
            browser().stopScan();
        }
        // Always returns false so the click and long-click handling still receives every event.
        return false;
    }

    public abstract void registerReceivers();

    public abstract void unregisterReceivers();
}
