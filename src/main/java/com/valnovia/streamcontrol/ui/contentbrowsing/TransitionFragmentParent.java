package com.valnovia.streamcontrol.ui.contentbrowsing;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;

import com.valnovia.remotebrowser.RowEntryVector;
import com.valnovia.streamcontrol.data.BrowseRowEntry;
import com.valnovia.streamcontrol.helper.DeviceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Base of the fragments that show a device's rows: the browse view and the context menu. It holds
 * the rows and browse state, and runs runRefreshList periodically to load rows as they come into
 * view.
 */
public abstract class TransitionFragmentParent extends Fragment implements DeviceManager.DeviceManagerUtilsCallback {

    /**
     * The hosting activity must implement this; onAttach casts it without a check.
     */
    public interface Callbacks {
        void onBrowseItemSelected(BrowseRowEntry entry);
        void closeContextMenu();
    }

    private static final String TAG = "TransitionFragmentParent";
    /**
     * The delay is counted from the end of one refresh to the start of the next.
     */
    private static final int REFRESH_INTERVAL_MS = 500;

    protected DeviceManager _currentDeviceManager;
    protected List<BrowseRowEntry> _items = new ArrayList<BrowseRowEntry>();
    protected boolean _paused = false;
    protected int _currDepth = 0;
    protected int _numItems = 0;
    protected boolean _itemClicked = false;
    protected boolean _initialBrowseFinished = false;
    protected int _browserUpdateNr = 0;
    protected Callbacks _callbacks;

    private ScheduledExecutorService _scheduler;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _callbacks = (Callbacks) activity;
    }

    /**
     * A call while the scheduler already runs does nothing, so only one refresh loop exists. With
     * a fixed delay a slow refresh never overlaps the next one.
     */
    protected synchronized void startScheduler() {
        if (_scheduler == null) {
            _scheduler = Executors.newSingleThreadScheduledExecutor();
            _scheduler.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    // An exception that escapes run would cancel every later run of the scheduled
                    // task.
                    try {
                        runRefreshList();
                    } catch (RuntimeException e) {
                        // The rows may change under a running refresh; the next run starts over.
                        Log.w(TAG, "refresh failed: " + e);
                    }
                }
            }, REFRESH_INTERVAL_MS, REFRESH_INTERVAL_MS, TimeUnit.MILLISECONDS);
        }
    }

    protected synchronized void shutdownScheduler() {
        if (_scheduler != null) {
            // This interrupts a running refresh. A shut-down executor cannot be restarted, so the
            // field is cleared and startScheduler builds a new one.
            _scheduler.shutdownNow();
            _scheduler = null;
        }
    }

    /**
     * Puts a copy of each row at startIdx onwards, replacing the placeholders there.
     */
    protected void addItems(List<BrowseRowEntry> list, RowEntryVector rows, int startIdx) {
        // Rows past the end are appended. Example: with size 30, startIdx 28 and 5 rows, two rows
        // are replaced, three are added, and the size becomes 33.
        for (int i = 0; i < rows.size(); ++i) {
            BrowseRowEntry entry = new BrowseRowEntry(rows.get(i));
            if (startIdx + i < list.size()) {
                list.set(startIdx + i, entry);
            } else {
                list.add(entry);
            }
        }
    }

    /**
     * Pads the list with placeholders up to numItems rows.
     */
    protected void addDirtyItems(List<BrowseRowEntry> list, int numItems) {
        // The list never shrinks; a numItems at or below its size leaves it as it is.
        while (list.size() < numItems) {
            list.add(new BrowseRowEntry());
        }
    }

    protected abstract void runRefreshList();

    protected abstract void onItemClick(AbsListView listView, View view, int position, long id);

    protected abstract boolean movePlaylistItems(int[] items, int plId);

    protected abstract void openContextMenuForItem(int position);

    public abstract void registerReceivers();

    public abstract void unregisterReceivers();
}
