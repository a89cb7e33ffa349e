/*
 * Singleton that runs two JmDNS browsers, one for the grouping service type and one for the device
 * service type. Both feed one shared callback: a found device has its group source UUID fetched
 * and is then added to DeviceContainer, and a lost device is removed by UUID. Start, restart and
 * refresh only reach the helpers while wifi is connected, but stop always does. group and ungroup
 * send remote commands through a device's browser and record the new source UUID on the entry.
 */
package com.valnovia.streamcontrol.discovery;

import android.content.Context;
import android.util.Log;

import com.valnovia.streamcontrol.StreamControlApp;
import com.valnovia.streamcontrol.data.DeviceRowEntry;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.StreamControlRemoteBrowserManager;
import com.valnovia.streamcontrol.helper.StreamControlWifiManager;

public class Discovery {
    interface DeviceAddedCallbacks {
        void onDeviceAdded(DeviceRowEntry entry);
        void onDeviceRemoved(String uuid);
    }

    static final String TypeStreamApiGroupping = "_sueGrouping._tcp.local.";
    private static final String TypeStreamApiS800Device = "_sueS800Device._tcp.local.";
    private static final String TAG = "Discovery";

    private JmdnsDiscoveryHelper _jmdnsHelperGroupping;
    private JmdnsDiscoveryHelper _jmdnsHelperS800Device;
    private AbstractDiscoveryHelper _upnpHelper;
    private boolean _isRunning = false;

    private static final boolean enableUPnPDiscovery = false;
    private static Discovery _instance = null;
    private Context _context;

    /**
     * Shared by both JmDNS helpers, so devices of either service type land in the same container.
     */
    private DeviceAddedCallbacks _callbacks = new DeviceAddedCallbacks() {
        @Override
        public void onDeviceAdded(DeviceRowEntry entry) {
            Log.d(TAG, "entry onDeviceAdded: " + entry.getName() + " " + entry.getUUID() + " " + entry.getIpAddress());
            addEntry(entry);
        }

        @Override
        public void onDeviceRemoved(String uuid) {
            Log.d(TAG, "entry onDeviceRemoved: " + uuid);
            removeEntry(uuid);
        }
    };

    //@formatter:off
    public static Discovery instance() {
        // The first call builds the instance and its helpers, and later calls return that same
        // object. The constructor reads StreamControlApp's context, so the Application must
        // already be created.
        if (_instance == null) {
            _instance = new Discovery();
            _instance.initializeHelpers();
        }
        return _instance;
    }
    //@formatter:on

    public Discovery() {
        _context = StreamControlApp.getAppContext();
    }

    /**
     * Must run before start, stop, restart or refresh, because those methods dereference both
     * helper fields without checks.
     */
    public void initializeHelpers() {

        _jmdnsHelperGroupping = new JmdnsDiscoveryHelper(_context, TypeStreamApiGroupping, _callbacks);
        _jmdnsHelperS800Device = new JmdnsDiscoveryHelper(_context, TypeStreamApiS800Device, _callbacks);
    }

    public void startDiscovery() {
        // Set even when wifi is down and no helper starts, so isRunning reports that discovery was
        // requested, not that it is active.
        _isRunning = true;

        Log.d(TAG, "before startDiscovery()");

        if (StreamControlWifiManager.instance().isConnected()) {
            _jmdnsHelperGroupping.startDiscovery();
            _jmdnsHelperS800Device.startDiscovery();
        }

        Log.d(TAG, "after startDiscovery()");
    }

    /**
     * Unlike the other controls, this ignores wifi state.
     */
    public void stopDiscovery() {
        _jmdnsHelperGroupping.stopDiscovery();
        _jmdnsHelperS800Device.stopDiscovery();

        _isRunning = false;
    }

    public void restartDiscovery() {
        if (StreamControlWifiManager.instance().isConnected()) {
            _jmdnsHelperGroupping.restartDiscovery();
            _jmdnsHelperS800Device.restartDiscovery();
        }
    }

    public void refreshDiscovery() {
        if (StreamControlWifiManager.instance().isConnected()) {
            _jmdnsHelperGroupping.refreshDiscovery();
            _jmdnsHelperS800Device.refreshDiscovery();
        }
    }

    public boolean isRunning() {
        return _isRunning;
    }

    /**
     * Makes receiver follow source: the receiver's own playback is stopped, then the source
     * device is told to group the receiver.
     */
    public void group(DeviceRowEntry receiver, DeviceRowEntry source) {
        // Both devices must support multiroom, otherwise only errors are logged and nothing
        // changes.
        if (receiver.getMultiroomSupported() && source.getMultiroomSupported()) {
            Log.d(TAG, "GroupTest add: " + receiver.getName() + " to: " + source.getName());

            try {
                // Done before the source call. If that second lookup throws, the receiver stays
                // stopped while its source UUID stays unchanged.
                DeviceContainer.instance().get(receiver.getUUID()).browser().stop();

                DeviceContainer.instance().get(source.getUUID()).browser().group(receiver.getIpAddress(),
                        receiver.getPort(),
                        source.getUUID(),
                        source.getIpAddress(),
                        source.getName());

                // The source UUID is set only after the remote calls, so it stays unchanged if a
                // device is missing.
                receiver.setSourceUUID(source.getUUID());
                DeviceContainer.instance().update(receiver);

            } catch (NullPointerException ex) {
                Log.w(TAG, "npe: DeviceManager of the device: " + receiver.getUUID() + " or " + source.getUUID());
            }
        } else {
            Log.e(TAG, "Error when grouping: multiroom is not supported.");
            Log.e(TAG, "Error when grouping: " + receiver.getName() + " multiroom: " + receiver.getMultiroomSupported());
            Log.e(TAG, "Error when grouping: " + source.getName() + " multiroom: " + source.getMultiroomSupported());
        }
    }

    public void ungroup(DeviceRowEntry device) {
        if (device.getMultiroomSupported()) {
            try {
                DeviceContainer.instance().get(device.getUUID()).browser().ungroup(device.getIpAddress(), device.getPort());

                // Source UUID equal to the device's own UUID marks it as standalone, mirroring
                // group, which sets it to the source's UUID.
                device.setSourceUUID(device.getUUID());
                DeviceContainer.instance().update(device);

            } catch (NullPointerException ex) {
                Log.w(TAG, "npe: DeviceManager of the device: " + device.getName() + " (" + device.getUUID() + ")");
            }
        } else {
            Log.e(TAG, "Error when ungrouping: multiroom is not supported.");
            Log.e(TAG, "Error when ungrouping: " + device.getName() + " multiroom: " + device.getMultiroomSupported());
        }
    }

    public static String getFriendlyName(String ipAddress) {
        return "TODO";
    }

    public static String getGroupSourceUUID(DeviceRowEntry dre) {
        // Builds a new manager on each call and asks the device at its own IP and port for its
        // group source.
        StreamControlRemoteBrowserManager streamControlRemoteBrowserManager = new StreamControlRemoteBrowserManager();
        return streamControlRemoteBrowserManager.browser().getGroup(dre.getIpAddress(), dre.getPort());
    }

    private void addEntry(DeviceRowEntry item) {
        // Fetched before the add so the container already has the group relationship when the
        // entry first appears.
        String sourceUUID = getGroupSourceUUID(item);

        Log.d(TAG, "addEntryJmDNS entry name: " + item.getName() + " uuid: " + item.getUUID() + " parent uuid: " + sourceUUID);

        item.setSourceUUID(sourceUUID);

        DeviceContainer.instance().add(item);
    }

    private void removeEntry(String uuid) {
        DeviceContainer.instance().remove(uuid);
    }
}
