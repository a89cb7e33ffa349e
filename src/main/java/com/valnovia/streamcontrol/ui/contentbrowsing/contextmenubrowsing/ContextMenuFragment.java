/*
 * Shows a remote device's context menu as a list in a child list fragment, fills that list from
 * the device browser, and turns taps into value edits, playback, queries or deeper browsing on the
 * device. updateContextMenu clears the shared item list and fills it with placeholder rows for the
 * reported count. It then runs a background browse task whose result is used only if its update
 * number still matches the latest request, copies the rows into the child fragment and restarts a
 * refresh scheduler. runRefreshList loads album art for visible rows and fetches up to 20 real
 * entries from the first visible dirty row. Device messages are queued and shown as one dialog at
 * a time. onPause saves the child's rows into _items and removes it, and onResume builds a new
 * child from them.
 */
package com.valnovia.streamcontrol.ui.contentbrowsing.contextmenubrowsing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnovia.remotebrowser.Alert;
import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.EnumValueVector;
import com.valnovia.remotebrowser.Message;
import com.valnovia.remotebrowser.RowEditType;
import com.valnovia.remotebrowser.RowEntryVector;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.data.BrowseRowEntry;
import com.valnovia.streamcontrol.helper.ContentBrowseTask;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;
import com.valnovia.streamcontrol.ui.StreamAlertDialogBuilder;
import com.valnovia.streamcontrol.ui.contentbrowsing.BrowseActivityParent;
import com.valnovia.streamcontrol.ui.contentbrowsing.ContentBrowseActivity;
import com.valnovia.streamcontrol.ui.contentbrowsing.ContentBrowseListFragment;
import com.valnovia.streamcontrol.ui.contentbrowsing.ContentBrowseListInterface;
import com.valnovia.streamcontrol.ui.contentbrowsing.TransitionFragmentParent;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.NoSuchElementException;
import java.util.Queue;

public class ContextMenuFragment extends TransitionFragmentParent {

    /**
     * Device whose browser and remote browser manager every action here goes through; it is
     * resolved once in onCreate, and only the receiver, pause and configuration paths check it for
     * null.
     */
    private DeviceManager _currentDeviceManager;
    /**
     * Child fragment that displays the rows. A new instance is created in onResume and
     * onConfigurationChanged, and its item list is what the adapter shows and what runRefreshList
     * and onItemClick index into.
     */
    private ContentBrowseListFragment _contextMenuFragment;
    /**
     * True from the moment a queued message is taken until its dialog is dismissed or the message
     * is skipped; while it is true, onMessage only enqueues.
     */
    private boolean _messageDialogShowing = false;
    /**
     * Device messages waiting to be shown, in arrival order; it is emptied when a network error is
     * acknowledged or playback is stopped from an error dialog.
     */
    private Queue<Message> _messageQueue = new LinkedList<Message>();

    private Menu _menu;
    private final String TAG = "ContextMenuFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The device must be resolved before updateContextMenu, which calls its browser without a
        // null check.
        _currentDeviceManager = DeviceContainer.instance().getCurrentDevice();
        // updateContextMenu clears and refills this list with placeholders; onResume later hands
        // it to the child fragment.
        _items = new ArrayList<BrowseRowEntry>();
        updateContextMenu();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks that the next onResume must restart the scheduler itself, since no new initial
        // browse will restart it.
        _paused = true;
        // _items is rebuilt from the child's current rows, so rows already fetched by
        // runRefreshList survive the pause and reappear in the child that onResume creates.
        _items.clear();
        unregisterReceivers();
        // Stopped before the child is removed, so runRefreshList does not read a list view that is
        // no longer attached.
        shutdownScheduler();
        if (_currentDeviceManager != null) {
            _items.addAll(_contextMenuFragment.getItemList());
            // Removed because onResume always adds a fresh child to the same container.
            getChildFragmentManager().beginTransaction().remove(_contextMenuFragment).commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new child is built around _items on every resume, pairing with the removal in onPause.
        _contextMenuFragment = new ContentBrowseListFragment(this, _items);

        getChildFragmentManager().beginTransaction()
                .add(R.id.browse_fragment_container, _contextMenuFragment).commit();

        // The empty view is shown only when there are no rows at all; placeholder rows count as
        // rows.
        _contextMenuFragment.setShowEmpty(_items.isEmpty());

        setHasOptionsMenu(true);
        setRetainInstance(true);
        registerReceivers();
        // On the first resume the scheduler is not started here; the browse callback in
        // updateContextMenu starts it once the initial rows arrive.
        if (_paused) {
            startScheduler();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_browse_transition, container, false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // While paused, nothing is rebuilt, because onResume will create a new child anyway.
        if (!_paused) {
            unregisterReceivers();
            // The replacement child takes the current child's rows, so rows fetched so far are
            // kept across the change; commitAllowingStateLoss lets the swap run even after state
            // has been saved.
            _contextMenuFragment = new ContentBrowseListFragment(this, _contextMenuFragment.getItemList());
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.browse_fragment_container, _contextMenuFragment).commitAllowingStateLoss();
            _contextMenuFragment.setShowEmpty(_items.isEmpty());
            registerReceivers();
        }
    }

    @Override
    public void registerReceivers() {
        // The earlier registration is removed first, so each call ends with one add after one
        // remove when onResume and onConfigurationChanged both register.
        unregisterReceivers();
        if (_currentDeviceManager != null) {
            _currentDeviceManager.addManagerUtilsCallback(this);
        }
    }

    @Override
    public void unregisterReceivers() {
        if (_currentDeviceManager != null) {
            _currentDeviceManager.removeManagerUtilsCallback(this);
        }
    }

    @Override
    protected void runRefreshList() {
        final ContentBrowseListInterface currFrag = _contextMenuFragment;
        // Upper bound on the rows requested from the browser in one run.
        int maxBrowsingBatch = 20;
        AbsListView listView = currFrag.getListView();
        int firstItem = listView.getFirstVisiblePosition();
        int lastItem = listView.getLastVisiblePosition();

        // INVALID_POSITION means no rows are laid out yet, so nothing is loaded or fetched.
        if (lastItem != AbsListView.INVALID_POSITION) {

            // search for first dirty item
            boolean dirty = false;
            // Moves firstItem to the first dirty visible row. Example: rows 10 to 25 visible, rows
            // 10 to 14 loaded and row 15 dirty gives firstItem 15; with no dirty row firstItem
            // stays at the first visible row and no fetch happens.
            for (int i = firstItem; i < lastItem + 1; i++)
                if (currFrag.getItemList().get(i).get_dirty()) {
                    firstItem = i;
                    dirty = true;
                    break;
                }

            // Album art is requested from firstItem after the search above, so once a dirty row is
            // found, rows before it are skipped for this run.
            for (int i = firstItem; i < lastItem + 1; i++) {
                BrowseRowEntry rowEntry = currFrag.getItemList().get(i);
                if (rowEntry.get_mediaData().get_albumArtUri() != null && !rowEntry.get_mediaData().get_albumArtUri().isEmpty()) {
                    ((BrowseActivityParent) getActivity()).loadBitmap(rowEntry.get_mediaData().get_albumArtUri(), new BrowseActivityParent.CacheImageCallback() {

                        @Override
                        public void onCacheImageFinished() {
                            // Each cached image triggers an adapter refresh so the row redraws
                            // with its art.
                            if (currFrag != null)
                                currFrag.getBrowseAdapter().notifyDataSetChanged();
                        }
                    });
                }
            }

            // A fetch needs a dirty row, an idle browser and a finished initial browse;
            // onItemClick clears _initialBrowseFinished when it browses into an item, which stops
            // fetches until the next browse completes.
            if (dirty && !_currentDeviceManager.browser().isProcessing() && _initialBrowseFinished) {
                // Clamped so the request never runs past the last row. Example: 40 items and
                // firstItem 35 gives min(20, 5) = 5.
                int num = Math.min(maxBrowsingBatch, _numItems - firstItem);
                RowEntryVector entries = _currentDeviceManager.browser().getItems(firstItem, num);
                // A short result is dropped; those rows stay dirty, so a later run can request
                // them again.
                if (entries.size() == num) {
                    addItems(currFrag.getItemList(), entries, firstItem);
                    // The adapter change notice is posted to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            currFrag.getBrowseAdapter().notifyDataSetChanged();
                        }
                    });
                }
            }
        }
    }

    /**
     * When msg is null, fills a new Message with the manager's current message, then confirms or
     * cancels it, clears the showing flag and closes the dialog. Every caller in this class passes
     * null and false, so it cancels the manager's current message.
     */
    private void dismissDialog(Message msg, DialogInterface dialog, boolean confirm) {
        if (msg == null) {
            msg = new Message();
            _currentDeviceManager.streamControlRemoteBrowserManager().getMessage(msg);
        }

        if (confirm)
            _currentDeviceManager.streamControlRemoteBrowserManager().confirmMessage(msg);
        else
            _currentDeviceManager.streamControlRemoteBrowserManager().cancelMessage(msg);
        _messageDialogShowing = false;
        dialog.dismiss();
    }

    public void readMessageQueue() {
        Message msgTemp = null;
        try {
            // remove throws on an empty queue; the exception is caught so an empty queue just
            // leaves msgTemp null and nothing is shown.
            msgTemp = _messageQueue.remove();
        } catch (NoSuchElementException e) {
        }
        if (msgTemp != null) {
            final Message msg = msgTemp;
            // Set at once, so a message arriving before the dialog is up only joins the queue.
            _messageDialogShowing = true;
            Log.d(TAG, "onMessage captionText: " + msg.get_captionText() + " | messageText: " + msg.get_messageText());
            // The dialog is built and shown on the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    StreamAlertDialogBuilder alertDialogBuilder = new StreamAlertDialogBuilder(getActivity().getWindow().getContext());
                    alertDialogBuilder.removeTitle();
                    // This exact text builds no dialog: the flag is cleared and the next queued
                    // message is read instead.
                    if (!msg.get_messageText().equals("Ignoring in stopped state control command: stop")) {
                        String message = msg.get_captionText() + "\n" + msg.get_messageText();
                        DialogInterface.OnClickListener dialogClickListener;
                        // Network errors get a single OK button that empties the queue, so the
                        // remaining queued messages are never shown, and readMessageQueue is not
                        // called afterwards.
                        if (msg.get_captionText().contains("Network Error")) {
                            dialogClickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    _messageQueue.clear();
                                    // Cancels the shown message; dismissDialog then cancels the
                                    // message the manager currently reports.
                                    _currentDeviceManager.streamControlRemoteBrowserManager().cancelMessage(msg);
                                    dismissDialog(null, dialog, false);
                                }
                            };
                            alertDialogBuilder.setPositiveButton(getResources().getString(android.R.string.ok), dialogClickListener);
                            alertDialogBuilder.setMessage(message);
                        } else {
                            // For other messages, the button cancels the current message and then
                            // shows the next queued one, if any.
                            dialogClickListener = new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dismissDialog(null, dialog, false);
                                    readMessageQueue();
                                }
                            };
                            // Playback errors become a yes/no question: Yes empties the queue,
                            // cancels the message and stops playback; No acts like OK and moves on
                            // to the next message.
                            if (msg.get_messageText().contains("Playback Error")) {
                                message += "\nDo you want to stop the playback?";
                                alertDialogBuilder.setPositiveButton(getResources().getString(android.R.string.yes),
                                        new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                _messageQueue.clear();
                                                _currentDeviceManager.streamControlRemoteBrowserManager().cancelMessage(msg);
                                                _currentDeviceManager.streamControlRemoteBrowserManager().stop();
                                                dismissDialog(null, dialog, false);
                                            }
                                        });
                                alertDialogBuilder.setNegativeButton(getResources().getString(android.R.string.no), dialogClickListener);
                            } else {
                                alertDialogBuilder.setNegativeButton(getResources().getString(android.R.string.ok), dialogClickListener);
                            }
                            alertDialogBuilder.setMessage(message);
                        }

                        AlertDialog alertDialog = alertDialogBuilder.create();
                        // Also clears the flag when the dialog closes without a button, but the
                        // queue is not read then, so remaining messages wait until the next
                        // onMessage call.
                        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                _messageDialogShowing = false;
                            }
                        });
                        _messageDialogShowing = true;
                        alertDialog.show();
                    } else {
                        // The skipped message builds no dialog, so the next queued message is read
                        // at once.
                        _messageDialogShowing = false;
                        readMessageQueue();
                    }
                }
            });
        }
    }

    @Override
    public void onMessage(DeviceManager deviceManager, Message message) {
        Log.d(TAG, "onMessage() Sender: " + deviceManager.getDeviceRowEntry().getName());
        Log.d(TAG, "onMessage() Id: " + message.get_messageId());
        Log.d(TAG, "onMessage() Caption: " + message.get_captionText());
        Log.d(TAG, "onMessage() Message: " + message.get_messageText());

        // Always enqueued first; a new dialog starts only when none is pending, otherwise the
        // message waits for the current dialog's button handler to read the queue.
        _messageQueue.add(message);
        if (!_messageDialogShowing) {
            readMessageQueue();
        }
    }

    @Override
    public void onAlert(DeviceManager deviceManager, Alert alert) {
        //TODO implement onAlert(...) method
    }

    @Override
    public void onUpdateAvailableChanged(DeviceManager deviceManager) {

    }

    @Override
    public void onClientDisconnected() {
        //TODO implement onClientDisconnected() method
    }

    @Override
    public void onShutdown() {
        //TODO implement onShutdown() method
    }

    @Override
    public void onContextMenu(DeviceManager deviceManager, ContextMenu contextMenu) {
        // A non-null menu stores depth and count, sets the title on the UI thread and reloads the
        // rows; a null menu resets depth and count to -1, clears the rows and closes the activity.
        if (contextMenu != null) {
            _currDepth = contextMenu.get_depth();
            _numItems = contextMenu.get_numItems();
            final String title = contextMenu.get_title();

            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    TextView contextMenuTitle = (TextView) getActivity().findViewById(R.id.context_menu_title);
                    contextMenuTitle.setText(title);
                }
            });


            updateContextMenu();
        } else {
            _currDepth = -1;
            _numItems = -1;
            _items.clear();
            getActivity().finish();
        }
    }

    /**
     * Changes only the stored count, which bounds runRefreshList's batch and the fast-scroll
     * threshold; the rows themselves are not touched.
     */
    public void setNumItems(int numItems) {
        _numItems = numItems;
    }

    @Override
    public void onContextMenuViewChanged() {
        Log.d(TAG, "onContextMenuViewChanged callback");
        updateContextMenu();
    }

    public void updateContextMenu() {
        // Each reload gets a new number, so the result of an older browse task is ignored at the
        // check below. Example: two quick reloads raise it to 5 and then 6; when the task started
        // with 5 finishes, 5 differs from 6 and its rows are dropped.
        _browserUpdateNr++;
        _items.clear();
        ContextMenu contextMenu = new ContextMenu();
        _currentDeviceManager.browser().getContextMenu(contextMenu);
        _currentDeviceManager.browser().getCurrentContextMenuDepth();

        // A negative depth means the device has no context menu open, which closes the activity
        // like a null menu in onContextMenu.
        if (contextMenu != null && contextMenu.get_depth() >= 0) {
            _numItems = contextMenu.get_numItems();
            _currDepth = contextMenu.get_depth();
            Log.d(TAG, " KPR: numItems "+_numItems);
            // Placeholder rows for the reported count go in first, so the list has its full length
            // before any real entry arrives.
            addDirtyItems(_items, _numItems);
            new ContentBrowseTask(new ContentBrowseTask.BrowseCallback() {
                @Override
                public void onBrowseFinished(final RowEntryVector entries, int browserUpdateNr) {
                    Log.d(TAG, " remote_view_changed onBrowseFinished");
                    try {
                        // Results are used only if this is still the latest reload and the
                        // fragment is still attached to an activity.
                        if (browserUpdateNr == _browserUpdateNr && getActivity() != null) {
                            _currDepth = DeviceContainer.instance().getCurrentDevice().browser().getCurrentContextMenuDepth();

                            Log.d(TAG, " KPR: recieved "+entries.size()+" items!");

                            // Real entries are written into the rows starting at index 0.
                            addItems(_items, entries, 0);

                            Log.d(TAG, " KPR: added "+_items.size()+" items!");

                            // Enables batch fetching in runRefreshList for the remaining dirty
                            // rows.
                            _initialBrowseFinished = true;
                            // The child's list is refilled with the contents of _items rather than
                            // replaced, so its adapter keeps working on the same list object.
                            _contextMenuFragment.getItemList().clear();
                            _contextMenuFragment.getItemList().addAll(_items);
                            getActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    _contextMenuFragment.getBrowseAdapter().notifyDataSetChanged();
                                    getActivity().setProgressBarIndeterminateVisibility(false);
                                }
                            });      
                            _contextMenuFragment.setShowEmpty(_items.isEmpty());
                            Log.d(TAG, " remote_view_changed fragments replaced");                     

                            // Restarted so that refreshing starts right after each completed
                            // reload, including the first one, which onResume does not start.
                            shutdownScheduler();
                            startScheduler();

                            // only make the list fast scrollable if it is large
                            try {
                                // Fast scrolling is enabled only for menus with more than 50 rows.
                                if(_numItems > 50) {
                                    _contextMenuFragment.getListView().setFastScrollEnabled(true);
                                } else {
                                    _contextMenuFragment.getListView().setFastScrollEnabled(false);    
                                }
                            } catch (IllegalStateException e) {
                                Log.e(TAG, "IllegalStateException: " + e.getMessage());
                            }
                        }
                    } catch (Exception e) {
                        StringWriter sw = new StringWriter();
                        PrintWriter pw = new PrintWriter(sw);
                        e.printStackTrace(pw);
                        Log.e("Error", sw.toString());
                    }
                }

                @Override
                public void onBrowseTimedOut() {
                    if (getActivity() != null) {
                        ((BrowseActivityParent) getActivity()).tearDown(true);
                    }
                }
            }, _browserUpdateNr, true).execute();
        } else {
            _currDepth = -1;
            _numItems = -1;
            _items.clear();
            getActivity().finish();
        }
    }

    @Override
    protected boolean movePlaylistItems(int[] selectedIds, int dropPosition) {
        return false;
    }

    @Override
    protected void openContextMenuForItem(int position) {
        _currentDeviceManager.streamControlRemoteBrowserManager().browseIntoContextMenu(position);
    }

    @Override
    protected void onItemClick(AbsListView l, View v, int position, long id) {
        // Taps are ignored while another tap is being handled or while the browser is busy.
        if (!_itemClicked && !_currentDeviceManager.browser().isProcessing() && position <= _contextMenuFragment.getItemList().size()) {
            BrowseRowEntry rowEntry = _contextMenuFragment.getItemList().get(position);
            final int index = position;
            // A row is skipped only when it is both dirty and named "empty"; any other row goes
            // on.
            if (!rowEntry.get_name().equals("empty") || !rowEntry.get_dirty()) {
                // Disabled rows and header rows do nothing when tapped.
                if (!rowEntry.isDisabled() && !rowEntry.isHeader()) {
                    // Value rows that are not editable return here, before the progress bar is
                    // shown or the click flag is set.
                    switch (rowEntry.get_editType()) {
                        case eEditTypeCheckBox:
                        case eEditTypePassword:
                        case eEditTypeString:
                        case eEditTypeSlider:
                        case eEditTypeIPAddress:
                        case eEditTypeNumber:
                        case eEditTypeRadioBox:
                            if (!rowEntry.isEditable())
                                return;
                            break;
                        default:
                            break;
                    }
                    // Blocks further taps while this one is handled; each branch below clears it
                    // again.
                    _itemClicked = true;
                    ProgressBar bar = (ProgressBar) v.findViewById(R.id.browse_progress_bar);
                    // The tapped row's progress bar is handed to the adapter so
                    // hideItemProgressBar can hide it later.
                    _contextMenuFragment.getBrowseAdapter().changeProgressBar(bar);
                    switch (rowEntry.get_editType()) {
                        case eEditTypeCheckBox:
                            if (rowEntry.isEditable()) {
                                CheckBox checkBox = (CheckBox) v.findViewById(R.id.browse_checkbox);
                                // The checkbox is flipped in the view, and its new state is sent
                                // to the device as the string "true" or "false".
                                checkBox.setChecked(!checkBox.isChecked());
                                _currentDeviceManager.browser().setContextMenuItem(index, String.valueOf(checkBox.isChecked()));

                            }
                            _itemClicked = false;
                            hideItemProgressBar();
                            break;
                        case eEditTypePassword:
                        case eEditTypeString:
                        case eEditTypeSlider:
                        case eEditTypeIPAddress:
                        case eEditTypeNumber:

                            // Always true here, because non-editable value rows already returned
                            // above.
                            if (rowEntry.isEditable()) {
                                Log.e(this.getClass().getName(), "edit type: " + rowEntry.get_editType().toString());

                                Log.e(this.getClass().getName(), "editData: " + rowEntry.get_editData());

                                final StreamAlertDialogBuilder alertDialogBuilder = new StreamAlertDialogBuilder(getActivity());
                                // The dialog title drops ": " plus the current value from the row
                                // name. Example: name "Volume: 12" with data "12" gives "Volume".
                                alertDialogBuilder.setTitle(rowEntry.get_name().replace(": " + rowEntry.get_editData(), ""));
                                alertDialogBuilder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        hideItemProgressBar();
                                        dialog.cancel();
                                    }
                                });

                                // The seek bar counts in steps. Example: min 0, max 10, step 0.5
                                // gives stepFactor 2 and a bar maximum of 20; a current value of
                                // 3.5 starts at progress 7, and progress 13 shows 6.5.
                                if (rowEntry.get_editType() == RowEditType.eEditTypeSlider) {
                                    final double min = rowEntry.get_editSlider().get_min();
                                    final double max = rowEntry.get_editSlider().get_max();
                                    final double step = rowEntry.get_editSlider().get_step();
                                    // Non-numeric edit data makes parseDouble throw
                                    // NumberFormatException.
                                    final double currVal = Double.parseDouble(rowEntry.get_editData());
                                    final double stepFactor = 1 / step;
                                    LayoutInflater inflater = getActivity().getLayoutInflater();
                                    View viewLayout = inflater.inflate(R.layout.layout_alert_seekbar, (ViewGroup) getActivity().findViewById(R.id.layout_alert_seekbar_root));
                                    final TextView seekvalue = (TextView) viewLayout.findViewById(R.id.alert_seekbar_seekvalue);
                                    final SeekBar slider = (SeekBar) viewLayout.findViewById(R.id.alert_seekbar_slider);
                                    slider.setMax((int) ((max - min) * stepFactor));
                                    slider.setProgress((int) ((currVal - min) * stepFactor));
                                    seekvalue.setText(String.valueOf(currVal));
                                    slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                                        @Override
                                        public void onStopTrackingTouch(SeekBar seekBar) {
                                        }

                                        @Override
                                        public void onStartTrackingTouch(SeekBar seekBar) {
                                        }

                                        @Override
                                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                                            // Converts the step count back to a value for display;
                                            // this text is what Yes sends.
                                            seekvalue.setText(String.valueOf((double) progress / stepFactor + min));
                                        }
                                    });
                                    alertDialogBuilder.setView(viewLayout);

                                    alertDialogBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            _currentDeviceManager.browser().setContextMenuItem(index, seekvalue.getText().toString());
                                            hideItemProgressBar();
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            hideItemProgressBar();
                                        }
                                    });

                                } else {
                                    // The text field starts with the row's current value.
                                    alertDialogBuilder.setEditText(rowEntry.get_editData());
                                    alertDialogBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            _currentDeviceManager.browser().setContextMenuItem(index,
                                                    alertDialogBuilder.getEditTextValue().toString());
                                            hideItemProgressBar();
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            hideItemProgressBar();
                                        }
                                    });

                                }
                                alertDialogBuilder.create().show();
                            } else {
                                hideItemProgressBar();
                            }
                            // Cleared as soon as the dialog is shown, so other rows can be tapped
                            // while it is open.
                            _itemClicked = false;
                            break;
                        case eEditTypeRadioBox:

                            // Option titles are collected for the list; the preselected option is
                            // the one whose value equals the row's selected value, index 0 when
                            // none matches, and the last match when several do.
                            final EnumValueVector values = rowEntry.get_editEnum().get_values();
                            int selectedValue = 0;
                            int valueCnt = (int) values.size();
                            CharSequence[] valueStrings = new CharSequence[valueCnt];
                            String selectedValueString = rowEntry.get_editEnum().get_selected();
                            for (int x = 0; x < valueCnt; x++) {
                                valueStrings[x] = values.get(x).get_title();
                                if (values.get(x).get_value().compareTo(selectedValueString) == 0)
                                    selectedValue = x;
                            }
                            StreamAlertDialogBuilder radioBoxAlertBuilder = new StreamAlertDialogBuilder(this.getActivity());

                            String radioBoxTitle = rowEntry.get_name();
                            // The title drops everything from the last colon. Example: "Mode:
                            // Auto" gives "Mode"; a name whose only colon is at index 0 is kept
                            // whole.
                            if (rowEntry.get_name().lastIndexOf(":") > 0)
                                radioBoxTitle = rowEntry.get_name().substring(0, rowEntry.get_name().lastIndexOf(":"));

                            DialogInterface.OnClickListener radioBoxClickListener = new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Choosing an option sends its JSON value at once and closes
                                    // the dialog without a confirm button.
                                    _currentDeviceManager.browser().setContextMenuItem(index, values.get(which).get_valueJson());
                                    dialog.dismiss();
                                }
                            };

                            // use a checked single list item layout instead of the default one
                            ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getActivity(), R.layout.custom_single_checked_item, valueStrings);

                            radioBoxAlertBuilder.setTitle(radioBoxTitle)
                                    .setSingleChoiceItems(adapter, selectedValue, radioBoxClickListener);

                            // create alert dialog
                            AlertDialog radioBoxAlertDialog = radioBoxAlertBuilder.create();
                            radioBoxAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    hideItemProgressBar();
                                }
                            });

                            // show it
                            radioBoxAlertDialog.show();
                            _itemClicked = false;
                            break;
                        default:

                            // Playable rows start playback by position; browsable or invokable
                            // rows are reported to the callbacks and then either ask for a query
                            // or browse into the row.
                            if (rowEntry.isPlayable()) {
                                _currentDeviceManager.setNewPlaybackSelected(true);
                                _currentDeviceManager.streamControlRemoteBrowserManager().playItem(position);
                            } else if (rowEntry.isBrowsable() || rowEntry.isInvokable()) {
                                _callbacks.onBrowseItemSelected(rowEntry);
                                if (rowEntry.isQuery()) {
                                    final StreamAlertDialogBuilder alertDialogBuilder = new StreamAlertDialogBuilder(getActivity());
                                    alertDialogBuilder.setTitle(rowEntry.get_name());
                                    alertDialogBuilder.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            hideItemProgressBar();
                                            dialog.cancel();
                                        }
                                    });
                                    // Queries start with an empty text field.
                                    alertDialogBuilder.setEditText("");

                                    alertDialogBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Sends the typed text as the query for this row.
                                            _currentDeviceManager.streamControlRemoteBrowserManager().invokeQuery(index, alertDialogBuilder.getEditTextValue().toString());
                                            hideItemProgressBar();
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            hideItemProgressBar();
                                        }
                                    });
                                    alertDialog.show();
                                } else {
                                    _currentDeviceManager.streamControlRemoteBrowserManager().browseContextMenuItem(position);
                                    // Invokable rows close the activity right after the device is
                                    // told to browse into them.
                                    if (rowEntry.isInvokable()) {
                                        _itemClicked = false;
                                        Log.d(TAG, "FINISH!!!!!!!!!!!!!!");
                                        getActivity().finish();
                                    }
                                }
                                // Stops runRefreshList from fetching until the next browse
                                // completes and sets this flag again.
                                _initialBrowseFinished = false;
                            } else {
                                // Rows that are neither playable nor browsable nor invokable just
                                // hide the row progress bar.
                                hideItemProgressBar();
                            }
                            _itemClicked = false;
                            break;
                    }
                }
            }
        }
    }

    public void hideItemProgressBar() {
        // Both checks guard against calls from dialog listeners before a child fragment or its
        // adapter exists.
        if (_contextMenuFragment != null && _contextMenuFragment.getBrowseAdapter() != null) {
            _contextMenuFragment.getBrowseAdapter().setProgressBarVisibility(View.GONE);
        }
    }
}
