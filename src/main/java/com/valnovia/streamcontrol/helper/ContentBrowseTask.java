package com.valnovia.streamcontrol.helper;

import android.os.AsyncTask;
import android.os.SystemClock;

import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.RemoteBrowser;
import com.valnovia.remotebrowser.RowEntryVector;

/**
 * Fetches the first rows of the current view, or of the open context menu, off the main thread,
 * once the browser has finished processing. The result comes back on the main thread with the
 * update number the task was started with, so a caller can drop a superseded result.
 */
public class ContentBrowseTask extends AsyncTask<Void, Void, RowEntryVector> {

    public interface BrowseCallback {
        void onBrowseFinished(RowEntryVector rows, int browserUpdateNr);
        void onBrowseTimedOut();
    }

    /**
     * At most this many rows per fetch: a list of 7 fetches 7, a list of 50 the first 20.
     */
    private static final int BATCH_SIZE = 20;
    /**
     * Waiting stops after 10 s, measured from the start of doInBackground.
     */
    private static final long TIMEOUT_MS = 10000;

    private final BrowseCallback _callback;
    private final int _browserUpdateNr;
    private final boolean _contextMenu;

    public ContentBrowseTask(BrowseCallback callback, int browserUpdateNr, boolean contextMenu) {
        _callback = callback;
        _browserUpdateNr = browserUpdateNr;
        _contextMenu = contextMenu;
    }

    /**
     * Returns null when the browser is still processing after the timeout.
     */
    @Override
    protected RowEntryVector doInBackground(Void... params) {
        // The current device is read when the task runs, not when it was created.
        RemoteBrowser browser = DeviceContainer.instance().getCurrentDevice().browser();
        long deadline = SystemClock.uptimeMillis() + TIMEOUT_MS;
        while (browser.isProcessing()) {
            // The uptime clock does not move in deep sleep, so the wait is measured in awake time.
            if (SystemClock.uptimeMillis() > deadline) {
                return null;
            }
            // Polls every 50 ms while the browser is still processing.
            SystemClock.sleep(50);
        }
        if (_contextMenu) {
            // A fresh ContextMenu is filled by the browser to learn the menu's item count.
            ContextMenu contextMenu = new ContextMenu();
            browser.getContextMenu(contextMenu);
            return browser.getContextMenuItems(0, Math.min(BATCH_SIZE, contextMenu.get_numItems()));
        }
        return browser.getItems(0, Math.min(BATCH_SIZE, browser.getNumItems()));
    }

    @Override
    protected void onPostExecute(RowEntryVector rows) {
        // A null result counts as the timeout.
        if (rows == null) {
            _callback.onBrowseTimedOut();
        } else {
            _callback.onBrowseFinished(rows, _browserUpdateNr);
        }
    }
}
