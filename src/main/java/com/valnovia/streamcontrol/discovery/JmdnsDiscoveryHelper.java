/*
 * Watches one mDNS service type on the Wi-Fi network and reports its devices to the
 * DeviceAddedCallbacks. startDiscovery takes a Wi-Fi multicast lock and registers this object as
 * listener. serviceAdded asks for the details, serviceResolved records them in _found and reports
 * a DeviceRowEntry, and serviceRemoved drops the entry. stopDiscovery undoes all of this.
 * refreshDiscovery replays _found, so each call must follow a start for there to be anything to
 * replay.
 */
package com.valnovia.streamcontrol.discovery;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.valnovia.streamcontrol.data.DeviceRowEntry;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;

/**
 * Discovery through JmDNS of one full mDNS service type. A device's service name is both its name
 * and its UUID.
 */
public class JmdnsDiscoveryHelper extends AbstractDiscoveryHelper implements ServiceListener {

    private static final String TAG = "JmdnsDiscoveryHelper";

    private JmDNS _jmdns;
    private WifiManager.MulticastLock _multicastLock;
    // The services found so far, by name.
    private final Map<String, ServiceInfo> _found = new ConcurrentHashMap<String, ServiceInfo>();

    public JmdnsDiscoveryHelper(Context context, String serviceType, Discovery.DeviceAddedCallbacks callbacks) {
        super(context, serviceType, callbacks);
    }

    @Override
    public synchronized void startDiscovery() {
        // A started helper is left as is; calling start twice never takes a second lock.
        if (_jmdns != null) {
            return;
        }
        WifiManager wifiManager = (WifiManager) _context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        _multicastLock = wifiManager.createMulticastLock(TAG);
        // Android filters incoming multicast packets unless a multicast lock is held, so mDNS
        // replies would not arrive without it. The lock is released in stopDiscovery or when
        // creation fails.
        _multicastLock.acquire();
        try {
            _jmdns = JmDNS.create(wifiAddress(wifiManager));
            _jmdns.addServiceListener(_serviceType, this);
        } catch (IOException e) {
            Log.e(TAG, "discovery of " + _serviceType + " not started", e);
            // Leaving _jmdns null lets a later start or refresh try again, and releasing the lock
            // here keeps it held only while discovery runs.
            _jmdns = null;
            _multicastLock.release();
        }
    }

    /**
     * The Wi-Fi address, or null (JmDNS then picks the host's address) where Wi-Fi reports none.
     */
    @SuppressWarnings("deprecation")
    private static InetAddress wifiAddress(WifiManager wifiManager) throws UnknownHostException {
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        if (ip == 0) {
            return null;
        }
        return InetAddress.getByAddress(new byte[] { (byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24) });
    }

    @Override
    public synchronized void stopDiscovery() {
        // Stopping a helper that never started, or one already stopped, does nothing, so the lock
        // is never released twice.
        if (_jmdns == null) {
            return;
        }
        _jmdns.removeServiceListener(_serviceType, this);
        try {
            _jmdns.close();
        } catch (IOException e) {
            Log.w(TAG, "discovery of " + _serviceType + " not closed cleanly", e);
        }
        _jmdns = null;
        // Clearing the cache means a refresh after a restart reports only devices that resolve
        // again.
        _found.clear();
        _multicastLock.release();
    }

    @Override
    public void restartDiscovery() {
        stopDiscovery();
        startDiscovery();
    }

    /**
     * Reports every device found so far again, so one cleared from the list comes back.
     */
    public void refreshDiscovery() {
        boolean started;
        synchronized (this) {
            // Only the check is locked; startDiscovery takes the lock itself.
            started = _jmdns != null;
        }
        if (!started) {
            startDiscovery();
        }
        // The map is concurrent, so this loop may run while listener threads add or remove
        // services.
        for (ServiceInfo info : _found.values()) {
            deviceResolved(info);
        }
    }

    @Override
    public void serviceAdded(ServiceEvent event) {
        Log.d(TAG, "service added: " + event.getName());
        // Only asks for the address and port; the answer comes back later through serviceResolved.
        event.getDNS().requestServiceInfo(event.getType(), event.getName());
    }

    @Override
    public void serviceRemoved(ServiceEvent event) {
        Log.d(TAG, "service removed: " + event.getName());
        // The cache entry goes first, so a refresh running at the same time cannot bring the
        // device back.
        _found.remove(event.getName());
        _callbacks.onDeviceRemoved(event.getName());
    }

    @Override
    public void serviceResolved(ServiceEvent event) {
        // Cached before reporting, so refreshDiscovery can report this device again later.
        _found.put(event.getName(), event.getInfo());
        deviceResolved(event.getInfo());
    }

    private void deviceResolved(ServiceInfo info) {
        String[] addresses = info.getHostAddresses();
        // A service that resolved without any address is kept in _found but not reported; a later
        // refresh tries it again.
        if (addresses.length == 0) {
            return;
        }
        // Only the first address is used, and the service name serves as both name and UUID.
        DeviceRowEntry entry = new DeviceRowEntry(addresses[0], info.getPort(), info.getName(), info.getName());
        // Devices announced for grouping support multiroom.
        entry.setMultiroomSupported(Discovery.TypeStreamApiGroupping.equals(_serviceType));
        _callbacks.onDeviceAdded(entry);
    }
}
