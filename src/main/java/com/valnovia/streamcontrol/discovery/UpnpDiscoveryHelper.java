/*
 * Discovers UPnP devices whose friendly name contains "stream" by binding to the Cling Android
 * UPnP service and listening to its device registry, then reports each one as a DeviceRowEntry to
 * the callbacks passed to the superclass. Binding is asynchronous: until onServiceConnected stores
 * upnpService, startDiscovery, stopDiscovery and restartDiscovery do nothing. On connect, the
 * listener is attached, devices already in the registry are replayed, and a network search starts.
 * Registry additions and removals flow through DiscoveryRegistryListener to _callbacks, with
 * removals keyed by friendly name.
 */
package com.valnovia.streamcontrol.discovery;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.util.Log;

import com.valnovia.streamcontrol.data.DeviceRowEntry;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.android.AndroidUpnpServiceConfiguration;
import org.teleal.cling.android.AndroidUpnpServiceImpl;
import org.teleal.cling.model.meta.Device;
import org.teleal.cling.model.meta.RemoteDevice;
import org.teleal.cling.model.meta.RemoteDeviceIdentity;
import org.teleal.cling.model.types.ServiceType;
import org.teleal.cling.model.types.UDAServiceType;
import org.teleal.cling.registry.DefaultRegistryListener;
import org.teleal.cling.registry.Registry;

import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

public class UpnpDiscoveryHelper extends AbstractDiscoveryHelper {

    /**
     * Null until the binding completes and again after a disconnect; every discovery method checks
     * it first.
     */
    private AndroidUpnpService upnpService;
    private ServiceConnection conn = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            upnpService = (AndroidUpnpService)service;
            upnpService.getRegistry().addListener(listener);
            Log.i(TAG, "upnp service connected");

            // Replays devices the registry already knew before the listener was attached, so they
            // are reported without waiting for the search.
            Collection<Device> devices = upnpService.getRegistry().getDevices();
            for (Iterator it = devices.iterator(); it.hasNext();) {
                Device device = (Device)it.next();
                listener.deviceAdded(device);
                Log.i(TAG, "upnp onServiceConnected device added: " + device.getDisplayString() + "\n" + device.getDetails().getFriendlyName() + device.getIdentity().getUdn().toString());
            }

            // Search asynchronously for all devices
            upnpService.getControlPoint().search();
        }

        public void onServiceDisconnected(ComponentName className) {
            // From here until the service reconnects, the public discovery methods become no-ops.
            upnpService = null;
            Log.i(TAG, "upnp service disconnected");
        }
    };

    /**
     * A single instance, so the removeListener call in stopDiscovery detaches the same object that
     * was added.
     */
    DiscoveryRegistryListener listener = new DiscoveryRegistryListener();

    private static final String TAG = "UpnpHelper";

    /**
     * Service subclass whose configuration runs registry maintenance every 7000 ms and limits the
     * registry to the SwitchPower service type.
     */
    protected class DiscoveryUpnpService extends AndroidUpnpServiceImpl {

        @Override
        protected AndroidUpnpServiceConfiguration createConfiguration(WifiManager wifiManager) {
            return new AndroidUpnpServiceConfiguration(wifiManager) {
                @Override
                public int getRegistryMaintenanceIntervalMillis() {
                    return 7000;
                }

                @Override
                public ServiceType[] getExclusiveServiceTypes() {
                    return new ServiceType[] {new UDAServiceType("SwitchPower")};
                }
            };
        }
    }

    private class DiscoveryRegistryListener extends DefaultRegistryListener {
        public void deviceAdded(Device device) {
            // Host, port and name below all depend on details and identity, so devices without
            // them are ignored.
            if(device.getDetails() == null || device.getIdentity() == null) return;
            String host;
            int port;
            if(device.getDetails().getBaseURL() != null) {
                host = device.getDetails().getBaseURL().getHost();
                port = device.getDetails().getBaseURL().getPort();
            } else {
                URL url = ((RemoteDeviceIdentity)device.getIdentity()).getDescriptorURL();
                host = url.getHost().toString();
                port = url.getPort();
            }
            // The friendly name serves as both identifier and display name, which is why
            // deviceRemoved reports removals by the same string.
            String smac = device.getDetails().getFriendlyName();
            String name = device.getDetails().getFriendlyName();

            // Case-insensitive match: "Kitchen STREAM" is reported, while "Office Light" is
            // silently dropped.
            if(smac.toLowerCase().contains("stream")) {
                Log.d(TAG, "device added: " + device.getDisplayString());

                DeviceRowEntry dev = new DeviceRowEntry(host, port, smac, name);
                // For an embedded device, the parent's serial number is recorded as the entry's
                // source UUID.
                if(device.getParentDevice() != null) {
                    Log.d(TAG, "device parent: " + device.getParentDevice().getDetails().getSerialNumber());
                    dev.setSourceUUID(device.getParentDevice().getDetails().getSerialNumber());
                }
                Log.d(TAG, "upnp DiscoveryRegistryListener device added: " + device.getDisplayString() + "\n" + device.getIdentity().getUdn().toString());
                _callbacks.onDeviceAdded(dev);
            }
        }

        public void deviceRemoved(Device device) {
            // Skipped like in deviceAdded: such a device was never added.
            if(device.getDetails() == null || device.getIdentity() == null) return;
            Log.i(TAG, "upnp device removed: " + device.getDisplayString() + " - " + device.getIdentity().getUdn().toString());
            // Removal is reported by the friendly name, the identifier that deviceAdded gave the
            // entry.
            _callbacks.onDeviceRemoved(device.getDetails().getFriendlyName());
        }

        @Override
        public void remoteDeviceAdded(Registry registry, RemoteDevice device) {
            Log.i(TAG, "remoteDeviceAdded() {");
            Log.i(TAG, "\tDisplayString:\t" + device.getDisplayString());
            Log.i(TAG, "\tFriendlyName:\t" + device.getDetails().getFriendlyName());
            Log.i(TAG, "\tUUID:\t\t" + device.getIdentity().getUdn().toString());

            if(device.getParentDevice() != null) {
                Log.d(TAG, "\tParent UUID: " + device.getParentDevice().getDetails().getSerialNumber());
            }

            Log.i(TAG, "}");
            deviceAdded(device);
        }

        @Override
        public void remoteDeviceRemoved(Registry registry, RemoteDevice device) {
            Log.i(TAG, "upnp remote device removed: " + device.getDisplayString() + " - " + device.getIdentity().getUdn().toString());
            deviceRemoved(device);
        }
    }

    @Override
    public void startDiscovery() {
        if(upnpService != null) {
            // stopDiscovery removed the listener; adding it again is harmless when it is there.
            upnpService.getRegistry().addListener(listener);
            // An empty registry triggers a fresh search whose results arrive through
            // remoteDeviceAdded; otherwise the known devices are replayed and no new search is
            // sent.
            if(upnpService.getRegistry().getDevices().size() == 0) {
                upnpService.getControlPoint().search();
            } else {
                Collection<Device> devices = upnpService.getRegistry().getDevices();
                for (Iterator it = devices.iterator(); it.hasNext(); ) {
                    Device device = (Device) it.next();
                    listener.deviceAdded(device);
                    Log.i(TAG, "upnp startDiscovery device added: " + device.getDisplayString() + " - " + device.getIdentity().getUdn().toString());
                }
            }
        }
    }

    @Override
    public void stopDiscovery() {
        if(upnpService != null) {
            // Only stops listening: the registry of the bound service keeps running, so
            // startDiscovery and restartDiscovery search it again.
            upnpService.getRegistry().removeListener(listener);
            Log.i(TAG, "upnp stopDiscovery");
        }
    }

    @Override
    public void restartDiscovery() {
        Log.i(TAG, "upnp restartDiscovery");
        stopDiscovery();
        startDiscovery();
    }

    public UpnpDiscoveryHelper(Context context, String serviceType, Discovery.DeviceAddedCallbacks callbacks) {
        super(context, serviceType, callbacks);
        // BIND_AUTO_CREATE starts the service if needed; discovery only begins once conn receives
        // the binder.
        context.bindService(new Intent(context, AndroidUpnpServiceImpl.class), conn, Context.BIND_AUTO_CREATE);
    }
}
