/*
 * Lists the streaming devices found on the network and opens a chosen one for content browsing. A
 * scheduled background task refreshes or restarts discovery and pings every device every 30
 * seconds, while the shared DeviceContainer reports list changes through onDeviceListChanged,
 * which copies a sorted, grouped snapshot into the adapter's list on the UI thread. Tapping a row
 * shows a progress dialog, sets _openDeviceRunning and asks the device whether it is reachable;
 * the connection callbacks then connect, launch ContentBrowseActivity or report the failure.
 * _openDeviceRunning also gates the refresh task, further clicks and the dialog's dismiss handler,
 * so code paths clear it before dismissing the dialog. A second scheduled executor animates the
 * refresh icon by cycling eight rotated drawables.
 */
package com.valnovia.streamcontrol.ui.devicebrowsing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valnovia.remotebrowser.Alert;
import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.Message;
import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.StreamControlApp;
import com.valnovia.streamcontrol.data.DeviceRowEntry;
import com.valnovia.streamcontrol.discovery.Discovery;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;
import com.valnovia.streamcontrol.helper.StreamControlWifiManager;
import com.valnovia.streamcontrol.ui.StreamAlertDialogBuilder;
import com.valnovia.streamcontrol.ui.contentbrowsing.ContentBrowseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Acts as listener for device list changes, connection results, per-device events, wifi changes,
 * the adapter's receiver registration and progress dialog dismissal.
 */
public class DeviceOverviewFragment extends ListFragment implements
        DeviceContainer.DeviceEvents,
        DeviceManager.DeviceManagerConnectionCallback,
        DeviceManager.DeviceManagerUtilsCallback,
        StreamControlWifiManager.StreamControlWifiManagerCallback,
        DeviceOverviewAdapter.RegisterReceiverCallback,
        DialogInterface.OnDismissListener {

    private static final String TAG = "DeviceOverviewFragment";

    /**
     * Shared discovery singleton, started in onCreate and refreshed or restarted by the refresh
     * task.
     */
    private Discovery _discovery;
    private DeviceOverviewAdapter _adapterDevices;
    /**
     * Backing list shared with the adapter by reference, so it is only cleared or refilled in
     * place on the UI thread, followed by notifyDataSetChanged; click positions index into it.
     */
    private List<DeviceManager> _deviceManagers = new ArrayList<DeviceManager>();
    /**
     * Keeps at most one snapshot copy pending: set on the calling thread, cleared on the UI thread
     * once the copy is done.
     */
    private boolean _mergeDevicesRunning = false;
    /**
     * True from a row click or a retry until the open succeeds, fails or is canceled; while set,
     * refresh runs and clicks are skipped and a dialog dismissal counts as a cancel.
     */
    private boolean _openDeviceRunning = false;
    private DeviceManager _deviceSelected;
    private AlertDialog.Builder _dialogBuilder;
    /**
     * Set when ContentBrowseActivity is launched so that onPause keeps connections open and
     * onResume does not reconnect; onResume clears it again.
     */
    private boolean _contentBrowseStarted = false;
    private ScheduledExecutorService _scheduledRefresh;
    /**
     * Set on a wifi reconnect so the next refresh run restarts discovery instead of just
     * refreshing it, once per change.
     */
    private boolean _wifichanged = false;
    private ProgressDialog progressDialog;
    /**
     * Set when the user cancels the progress dialog so onConnectionNotAvailable skips the
     * no-response toast one time.
     */
    private boolean _progressDialogCanceled = false;
    private ScheduledExecutorService _loadingRefresh;
    private Menu _menu;
    private MenuItem _refreshMenuItem;
    private TextView _emptyView;
    /**
     * Frame interval in milliseconds; the counter runs from 1 to 16, about 15 frames or close to
     * two turns of eight frames, roughly 1.9 s of spinning.
     */
    static int _rotationDelay = 125;
    /**
     * Frame counter; its value modulo 8 picks the drawable, and it is incremented on the UI thread
     * after each frame.
     */
    private int _rotationPosition = 0;
    /**
     * Whether the spinner executor is active; read and written only inside the synchronized start
     * and stop methods, which makes both repeat-safe.
     */
    private boolean _loading = false;

    /**
     * Runs on the _scheduledRefresh thread, first after the requested delay and then 30 seconds
     * after each run ends.
     */
    private Runnable _refreshTask = new Runnable() {
        public void run() {

            // The whole run, ping included, is skipped; the next attempt comes one full period
            // later.
            if (DeviceOverviewAdapter.isUserAction() || _openDeviceRunning) {
                // discovery task shouldn't run while a user event is being handled
                // or when connecting to a device.
                return;
            }

            toggleRefresh();
            // A pending wifi change is consumed here, so only the first run after it restarts
            // discovery.
            if (_wifichanged) {
                Log.d(TAG, "wifi state changed, restarting discovery...");
                _discovery.restartDiscovery();
                _wifichanged = false;
            } else {
                _discovery.refreshDiscovery();
            }
            // Every device is pinged after the discovery step on each run that is not skipped.
            DeviceContainer.instance().pingAll();
        }
    };

    /**
     * Runs on the _loadingRefresh thread every _rotationDelay milliseconds.
     */
    private Runnable _loadingCircleUpdate = new Runnable() {
        public void run() {
            rotate45Degree();
            // The counter is advanced on the UI thread, so this check may see the value of the
            // previous frame.
            if (_rotationPosition >= 16) {
                stopLoadingCircle();
            }
        }
    };

    private AdapterView.OnItemClickListener _listItemClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Clicks are dropped while an open is running and for positions past the list, which
            // can happen if the list was cleared after the row was drawn.
            if (_openDeviceRunning || position >= _deviceManagers.size()) {
                Log.d(TAG, "onItemClick openDeviceRunning -> returning");
                return;
            }

            // _deviceSelected is updated even for receiver rows, before the row type is checked.
            _deviceSelected = _deviceManagers.get(position);
            if (_adapterDevices.getItemViewType(position) == DeviceOverviewAdapter.TYPE_RECEIVER) {
                // receiver rows are not opened
                return;
            }

            Log.d(TAG, "onItemClick IsConnected: " + _deviceSelected.isConnected());

            // Shown only for an open that really starts.
            showProgressDialog(getResources().getString(R.string.info_loading));

            // From here on the refresh task and further clicks are blocked until a connection
            // callback or a cancel clears the flag.
            _openDeviceRunning = true;

            if (_deviceSelected.getStandbyState() == StandbyState.eStandbyStateStandby) {
                // wake the device up before checking the connection
                _deviceSelected.streamControlRemoteBrowserManager().setStandbyChanged(StandbyState.eStandbyStateOnline);
            }

            // The answer arrives through onConnectionAvailable or onConnectionNotAvailable.
            tryToConnect();
        }
    };

    /**
     * Each filter matches a single local broadcast action string.
     */
    private final IntentFilter _receiveVolumeChangedFilter = new IntentFilter("volume_changed");
    private final IntentFilter _receiveMaxVolumeChangedFilter = new IntentFilter("maxVolume_changed");
    private final IntentFilter _receiveMuteChangedFilter = new IntentFilter("mute_changed");
    private final IntentFilter _receiveStandbyStateChangedFilter = new IntentFilter("standbyState_changed");

    /**
     * Any matching broadcast just redraws the rows from the device managers; the intent's contents
     * are not read.
     */
    private final BroadcastReceiver _receiveVolumeChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            _adapterDevices.notifyDataSetChanged();
        }
    };

    private final BroadcastReceiver _receiveStandbyStateChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            _adapterDevices.notifyDataSetChanged();
        }
    };

    /**
     * The wifi singleton holds this fragment from construction until onDestroy unsubscribes it;
     * with a retained instance this spans activity recreations.
     */
    public DeviceOverviewFragment() {
        super();
        StreamControlWifiManager.instance().subscribeCallback(this);
    }

    /**
     * No executor is created without wifi, so periodic refreshes wait until
     * onWifiStateChanged(true); firstDelay is in seconds, e.g. 0 from the menu, 1 after wifi
     * returns, 2 on resume.
     */
    public void startRefreshTask(int firstDelay) {
        if (StreamControlWifiManager.instance().isConnected()) {
            _scheduledRefresh = Executors.newSingleThreadScheduledExecutor();
            _scheduledRefresh.scheduleWithFixedDelay(_refreshTask, firstDelay, 30, TimeUnit.SECONDS);
        }
    }

    /**
     * shutdownNow interrupts a running refresh and leaves the executor unusable, which is why
     * startRefreshTask always builds a new one; discovery is stopped as well.
     */
    public void stopRefreshTask() {
        if (_scheduledRefresh != null) {
            _scheduledRefresh.shutdownNow();
        }
        if (_discovery.isRunning()) {
            _discovery.stopDiscovery();
        }
    }

    /**
     * Runs once per retained instance, so the adapter, the device list and discovery survive
     * activity recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate");

        getActivity().setTitle("Mark Levinson \u2116519");

        setHasOptionsMenu(true); // set Options menu in the ActionBar

        _discovery = Discovery.instance();
        // The adapter is given this fragment's list object, so the in-place clear and addAll
        // elsewhere show up without a new adapter.
        _adapterDevices = new DeviceOverviewAdapter(getActivity(), R.id.deviceoverview_fragment, _deviceManagers, this);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        setListAdapter(_adapterDevices);

        // Discovery starts right away; the periodic refresh only begins in onResume.
        _discovery.startDiscovery();

        setRetainInstance(true);
    }

    /**
     * Devices are disconnected unless the pause comes from launching content browsing, which needs
     * the current connection; all executors and listener registrations stop so no callbacks arrive
     * while paused.
     */
    @Override
    public void onPause() {
        if (!_contentBrowseStarted) {
            DeviceContainer.instance().disconnectAll();
        }
        stopRefreshTask();
        stopLoadingCircle();
        unregisterReceivers();
        unregisterDeviceEvents();

        super.onPause();
    }

    /**
     * Reconnects only when not returning from content browsing, then resets the flag so the next
     * pause disconnects again; the first refresh runs two seconds later.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!_contentBrowseStarted) {
            DeviceContainer.instance().connectAll();
        }
        _contentBrowseStarted = false;

        Log.d(TAG, "onResume");

        registerDeviceEvents();
        registerReceivers();
        refreshDeviceList(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissProgressDialog();
        // The singletons let go of this fragment, which has no activity any more.
        StreamControlWifiManager.instance().unsubscribeCallback(this);
        DeviceContainer.instance().setObserver(null);
    }

    // clear the device list
    private void clearDeviceList() {
        unregisterReceivers();
        unregisterDeviceEvents();

        // the fragment may not be attached to an activity
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    DeviceContainer.instance().clearAll();
                    _deviceManagers.clear();
                    _adapterDevices.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }

    /**
     * Result of the content browse activity; the request code is not checked. Any list change made
     * during browsing is applied unless the result is RESULT_CANCELED.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        dismissProgressDialog();

        if (DeviceContainer.instance().getCurrentDevice() != null) {
            DeviceContainer.instance().getCurrentDevice().showSubscribers();
        }

        if (resultCode != Activity.RESULT_CANCELED) {
            updateDeviceList();
        }
    }

    /**
     * The empty view shows the scanning text until the adapter has rows; the footer shows "V" plus
     * the version name, and the label stays unchanged when the name is null, empty or the package
     * lookup fails.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stream_list_view, container, false);

        _emptyView = (TextView) view.findViewById(R.id.empty);
        _emptyView.setText(R.string.device_scanning);
        RelativeLayout footer = (RelativeLayout) view.findViewById(R.id.footer);
        footer.setVisibility(View.VISIBLE);
        TextView version = (TextView) view.findViewById(R.id.version);

        PackageInfo pInfo = null;
        try {
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            if (pInfo.versionName != null && !pInfo.versionName.isEmpty()) {
                version.setText( "V" + pInfo.versionName );
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * The empty view and the click listener are attached once the list view exists.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getListView().setEmptyView(_emptyView);
        getListView().setEnabled(true);
        getListView().setHapticFeedbackEnabled(false);
        getListView().setOnItemClickListener(_listItemClickListener);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * The fragment is registered as connection callback before the reachability check so its
     * answer reaches this fragment; callers must have set _deviceSelected first.
     */
    public void tryToConnect() {
        _deviceSelected.setConnectionCallback(this);
        _deviceSelected.isAvailableForConnect();
    }

    /**
     * _menu and _refreshMenuItem are set only here, and toggleRefresh does nothing before that, so
     * the spinner cannot start without a menu item to draw on.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        _menu = menu;
        inflater.inflate(R.menu.device_overview_menu, menu);
        _refreshMenuItem = menu.findItem(R.id.action_refresh);
        _refreshMenuItem.setIcon(R.drawable.ic_loadingcircle);
        // toggle Refresh for first use
        toggleRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;

        if (item.getItemId() == R.id.action_refresh) {
            refreshDeviceList(0);
            handled = true;
        } else
            handled = super.onOptionsItemSelected(item);

        return handled;
    }

    /**
     * The order matters: start the spinner, become the container's observer so list changes
     * arrive, then replace the refresh executor so only one exists; stopping it also stops
     * discovery, which the next run restarts or refreshes.
     */
    public void refreshDeviceList(int firstDelay) {
        toggleRefresh();
        DeviceContainer.instance().setObserver(this);
        stopRefreshTask();
        startRefreshTask(firstDelay);
    }

    private void showWifiDialog() {
        _dialogBuilder = new StreamAlertDialogBuilder(getActivity());
        _dialogBuilder.setTitle(R.string.title_wifi_error);
        _dialogBuilder.setMessage(getResources().getString(R.string.info_wifi_off) + "\n"
                + getResources().getString(R.string.info_turn_wifi_on));
        _dialogBuilder.setPositiveButton(getResources().getString(android.R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        _dialogBuilder.setNegativeButton(getResources().getString(android.R.string.no),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        _dialogBuilder.show();
    }

    /**
     * The flag allows a single launch even if both connectToDevice and onConnectSuccess get this
     * far; the device name is passed as the title extra and the result returns in
     * onActivityResult.
     */
    private void startContentBrowseActivity(DeviceRowEntry device) {
        if (!_contentBrowseStarted) {
            _contentBrowseStarted = true;
            Intent newDeviceIntent = new Intent(getActivity().getApplicationContext(), ContentBrowseActivity.class);
            newDeviceIntent.putExtra("title", device.getName());
            startActivityForResult(newDeviceIntent, 1);
        }
    }

    /**
     * Called when the device answered the reachability check. If already connected, the progress
     * dialog stays up and is dismissed in onActivityResult; the flag is cleared first so that
     * dismissal is not taken as a cancel.
     */
    private void connectToDevice() {
        Log.d(TAG, "connectToDevice, connected: " + _deviceSelected.isConnected());

        if (_deviceSelected.isConnected()) {
            _openDeviceRunning = false;
            DeviceContainer.instance().setCurrentDevice(_deviceSelected);
            startContentBrowseActivity(_deviceSelected.getDeviceRowEntry());
        } else {
            // _openDeviceRunning stays set; the outcome arrives in onConnectSuccess or
            // onConnectFailed.
            _deviceSelected.connectAsync();
        }
    }

    /**
     * Only ever starts the spinner, never stops it; it returns without effect when detached or
     * before the menu exists.
     */
    private void toggleRefresh() {

        if (getActivity() == null || _menu == null)
            return;

        startLoadingCircle();
    }

    /**
     * Synchronized with startLoadingCircle because it is called from the spinner thread and from
     * lifecycle code; the _loading check keeps it from touching an executor that was never
     * created.
     */
    private synchronized void stopLoadingCircle() {

        if (!_loading)
            return;

        _loading = false;
        _loadingRefresh.shutdownNow();

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // Restores the still icon once the animation ends.
                _refreshMenuItem.setIcon(R.drawable.ic_loadingcircle);
            }
        });
    }

    /**
     * Counting restarts at 1 and a new executor is built each time, since a shut-down one cannot
     * be rescheduled.
     */
    private synchronized void startLoadingCircle() {

        if (_loading)
            return;

        _loading = true;
        _rotationPosition = 1;

        _loadingRefresh = Executors.newSingleThreadScheduledExecutor();
        _loadingRefresh.scheduleWithFixedDelay(_loadingCircleUpdate, _rotationDelay, _rotationDelay, TimeUnit.MILLISECONDS);
    }

    private void rotate45Degree() {
        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                // For example, position 9 gives 9 % 8 = 1 and shows rotated_loading_icon1;
                // position 16 gives 0.
                switch (_rotationPosition % 8) {
                    case 0:
                        _refreshMenuItem.setIcon(R.drawable.rotated_loading_icon0);
                        break;
                    case 1:
                        _refreshMenuItem.setIcon(R.drawable.rotated_loading_icon1);
                        break;
                    case 2:
                        _refreshMenuItem.setIcon(R.drawable.rotated_loading_icon2);
                        break;
                    case 3:
                        _refreshMenuItem.setIcon(R.drawable.rotated_loading_icon3);
                        break;
                    case 4:
                        _refreshMenuItem.setIcon(R.drawable.rotated_loading_icon4);
                        break;
                    case 5:
                        _refreshMenuItem.setIcon(R.drawable.rotated_loading_icon5);
                        break;
                    case 6:
                        _refreshMenuItem.setIcon(R.drawable.rotated_loading_icon6);
                        break;
                    case 7:
                        _refreshMenuItem.setIcon(R.drawable.rotated_loading_icon7);
                        break;

                }
                _rotationPosition++;
            }
        });
    }

    /**
     * Any earlier dialog is dismissed first. Back and outside touches are disabled, so the Cancel
     * button is the user's only way out, and its dismissal reaches onDismiss.
     */
    private void showProgressDialog(final String text) {

        dismissProgressDialog();

        getActivity().runOnUiThread(new Runnable() {
            public void run() {

                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(text);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setOnDismissListener(DeviceOverviewFragment.this);
                progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.action_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                progressDialog.show();
            }
        });
    }

    /**
     * Marks the cancel so onConnectionNotAvailable skips the no-response toast; that method also
     * clears the open flag again and refreshes the list.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d(TAG, "ON DISMISS");
        // onDismiss also fires for dismissals done by the code itself. It is treated as a user
        // cancel only while an open is still running; the device being opened is reset.
        if (_openDeviceRunning) {
            Log.d(TAG, "ON reseting connected device");
            _deviceSelected.reset(true);
            _openDeviceRunning = false;
            _progressDialogCanceled = true;
            onConnectionNotAvailable();
        }
    }

    /**
     * Only a dialog that is still showing is dismissed, and the dismissal is posted to the UI
     * thread.
     */
    private void dismissProgressDialog() {

        if (progressDialog != null && progressDialog.isShowing())
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                }
            });
    }

    @Override
    public void onConnectionAvailable() {
        Log.d(TAG, "device is alive");
        connectToDevice();
    }

    /**
     * A dead device is removed from the container and reported; otherwise the no-response toast is
     * shown unless the user canceled, and the list refresh restarts immediately. Toasts are posted
     * to the main looper since this callback can come from other threads.
     */
    @Override
    public void onConnectionNotAvailable() {
        // Cleared before the dismissal, which onDismiss would otherwise take for a user's cancel.
        _openDeviceRunning = false;
        dismissProgressDialog();
        Log.d(TAG, "onConnectionNotAvailable: device is not responding " + _deviceSelected.getDeviceRowEntry().getName());
        if (_deviceSelected.isDead()) {
            Log.d(TAG, "onConnectionNotAvailable: device is dead");
            DeviceContainer.instance().remove(_deviceSelected);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.info_device_dead), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            if (!_progressDialogCanceled) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.info_device_noresponse), Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                _progressDialogCanceled = false;
            }
            refreshDeviceList(0);
        }
    }

    /**
     * A success that arrives after the user canceled finds the flag cleared and is ignored.
     */
    @Override
    public void onConnectSuccess() {
        Log.d(TAG, "onConnectSuccess");
        if (_openDeviceRunning) {
            // Cleared before the dismissal, which onDismiss would otherwise take for a cancel.
            _openDeviceRunning = false;
            dismissProgressDialog();
            DeviceContainer.instance().setCurrentDevice(_deviceSelected);
            startContentBrowseActivity(_deviceSelected.getDeviceRowEntry());
        }
    }

    /**
     * The failure dialog's retry sets the flag again and repeats the reachability check, this time
     * without a progress dialog; the spinner and discovery are restarted in the background.
     */
    @Override
    public void onConnectFailed() {
        Log.d(TAG, "onConnectFailed");
        _openDeviceRunning = false;
        dismissProgressDialog();

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                String deviceName = "";
                if( _deviceSelected != null ){
                    deviceName = " (" + _deviceSelected.getDeviceRowEntry().getName() + ")";
                }

                _dialogBuilder = new StreamAlertDialogBuilder(getActivity());
                _dialogBuilder.setTitle(R.string.title_connection_failed);
                _dialogBuilder.setMessage(getResources().getString(R.string.info_connection_failed) + deviceName );
                _dialogBuilder.setPositiveButton(getResources().getString(R.string.action_retry),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            _openDeviceRunning = true;
                            tryToConnect();
                        }
                    });
                _dialogBuilder.setNegativeButton(getResources().getString(android.R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    _dialogBuilder.show();
            }
        });

        toggleRefresh();
        _discovery.startDiscovery();
    }

    @Override
    public void onDisconnectSuccess() {
    }

    @Override
    public void onDisconnectFailed() {
    }

    /**
     * The snapshot is taken on the calling thread and copied on the UI thread; an update skipped
     * during a user action is not retried here and waits for the next list change or activity
     * result.
     */
    private void updateDeviceList() {

        if (_mergeDevicesRunning || DeviceOverviewAdapter.isUserAction()) {
            Log.d(TAG, "mergeDevicesRunning, exiting");
            return;
        }
        _mergeDevicesRunning = true;

        final List<DeviceManager> sortedDevices = DeviceContainer.instance().toSortedGroupedList();

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                _deviceManagers.clear();
                _deviceManagers.addAll(sortedDevices);
                _adapterDevices.notifyDataSetChanged();
                _mergeDevicesRunning = false;
            }
        });
    }

    /**
     * Only devices in the container right now are covered; devices added later receive this
     * fragment only at the next registration in onResume.
     */
    public void registerDeviceEvents() {
        for (final DeviceManager dm : DeviceContainer.instance().getAll()) {
            dm.addManagerUtilsCallback(this);
        }
    }

    public void unregisterDeviceEvents() {
        for (final DeviceManager dm : DeviceContainer.instance().getAll()) {
            dm.removeManagerUtilsCallback(this);
        }
    }

    /**
     * Unregistering first keeps repeated calls, from onResume and from the adapter, from adding a
     * receiver twice and getting each broadcast twice.
     */
    @Override
    public void registerReceivers() {
        unregisterReceivers();
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveVolumeChanged, _receiveVolumeChangedFilter);
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveStandbyStateChanged, _receiveStandbyStateChangedFilter);
    }

    @Override
    public void unregisterReceivers() {
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveVolumeChanged);
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveStandbyStateChanged);
    }

    /**
     * Called by the device container once this fragment is its observer.
     */
    @Override
    public void onDeviceListChanged() {
        Log.d(TAG, "onDeviceListChanged");
        updateDeviceList();
    }

    /**
     * Every message is logged; only the "Network Error" id triggers an action.
     */
    @Override
    public void onMessage(DeviceManager senderDevice, Message message) {
        Log.d(TAG, "onMessage() Sender: " + senderDevice.getDeviceRowEntry().getName());
        Log.d(TAG, "onMessage() Id: " + message.get_messageId());
        Log.d(TAG, "onMessage() Caption: " + message.get_captionText());
        Log.d(TAG, "onMessage() Message: " + message.get_messageText());

        // reset the sending device on a "Network Error" message
        if (message.get_messageId().equals("Network Error")) {
            senderDevice.reset(true);
        }
    }

    /**
     * Alerts are only logged.
     */
    @Override
    public void onAlert(DeviceManager senderDevice, Alert alert) {
        Log.d(TAG, "onAlert() Sender: " + senderDevice.getDeviceRowEntry().getName());
        Log.d(TAG, "onAlert() Id: " + alert.get_alertId());
        Log.d(TAG, "onAlert() Caption: " + alert.get_captionText());
    }

    @Override
    public void onContextMenuViewChanged() {

    }

    /**
     * Only logs the sending device.
     */
    @Override
    public void onUpdateAvailableChanged(DeviceManager senderDevice) {
        Log.d(TAG, "onPopup() Sender: " + senderDevice.getDeviceRowEntry().getName());
    }

    @Override
    public void onShutdown() {

    }

    /**
     * Context menus are only logged.
     */
    @Override
    public void onContextMenu(DeviceManager senderDevice, ContextMenu contextMenu) {
        Log.d(TAG, "onAlert() Sender: " + senderDevice.getDeviceRowEntry().getName());
        Log.d(TAG, "onAlert() Title: " + contextMenu.get_title());
        Log.d(TAG, "onAlert() Depth: " + contextMenu.get_depth());
        Log.d(TAG, "onAlert() numItems: " + contextMenu.get_numItems());
    }

    @Override
    public void onClientDisconnected() {

    }

    /**
     * On reconnect, the next refresh runs after one second and restarts discovery; on loss,
     * refreshing and discovery stop and the list is emptied until wifi returns.
     */
    @Override
    public void onWifiStateChanged(boolean connected) {
        if (connected) {
            _wifichanged = true;
            refreshDeviceList(1);
        } else {
            stopRefreshTask();
            clearDeviceList();
        }
    }
}
