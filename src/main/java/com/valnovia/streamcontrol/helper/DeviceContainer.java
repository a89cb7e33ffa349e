/*
 * Process-wide registry, created lazily by instance(). DeviceManagers are built in add when
 * discovery reports a new UUID and dropped by remove or clearAll. Any change to the list notifies
 * the single observer, which is called outside the lock on the caller's thread. connectAll and
 * disconnectAll act on a snapshot from getAll and set whether devices found later connect on their
 * own.
 */
package com.valnovia.streamcontrol.helper;

import com.valnovia.streamcontrol.data.DeviceRowEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The discovered devices, one DeviceManager per UUID, and the device the user opened.
 */
public class DeviceContainer {

    public interface DeviceEvents {
        void onDeviceListChanged();
    }

    /**
     * Created under the class lock in instance(), so every thread shares one container.
     */
    private static DeviceContainer _instance = null;

    /**
     * A LinkedHashMap keeps discovery order, which getAll returns before any sorting.
     */
    private final Map<String, DeviceManager> _devices = new LinkedHashMap<String, DeviceManager>();
    private DeviceManager _currentDevice;
    private DeviceEvents _observer;
    // While true, devices found later are connected too.
    private boolean _connectAll = false;

    public static synchronized DeviceContainer instance() {
        if (_instance == null) {
            _instance = new DeviceContainer();
        }
        return _instance;
    }

    public DeviceManager getCurrentDevice() {
        return _currentDevice;
    }

    /**
     * Not synchronized and not cleared by remove or clearAll, so a removed device can stay
     * current.
     */
    public void setCurrentDevice(DeviceManager device) {
        _currentDevice = device;
    }

    public synchronized DeviceManager get(String uuid) {
        return _devices.get(uuid);
    }

    public synchronized List<DeviceManager> getAll() {
        return new ArrayList<DeviceManager>(_devices.values());
    }

    public void setObserver(DeviceEvents observer) {
        _observer = observer;
    }

    /**
     * A device found again, for example under its second service type, keeps its manager, and the
     * observer hears of it again: it may have dropped the first report.
     */
    public void add(DeviceRowEntry entry) {
        DeviceManager device = null;
        synchronized (this) {
            // Only the first report of a UUID builds a manager; later reports keep it, even with a
            // different address.
            if (!_devices.containsKey(entry.getUUID())) {
                device = new DeviceManager(entry);
                _devices.put(entry.getUUID(), device);
            }
        }
        // Connecting happens outside the lock because connect blocks on the network.
        if (device != null && _connectAll) {
            device.connect();
        }
        // Notifies for every report, new or repeated.
        notifyObserver();
    }

    public void update(DeviceRowEntry entry) {
        // Reports for unknown UUIDs are ignored.
        if (get(entry.getUUID()) != null) {
            notifyObserver();
        }
    }

    public void remove(String uuid) {
        DeviceManager removed;
        synchronized (this) {
            removed = _devices.remove(uuid);
        }
        // Only a UUID that was really present triggers a notification.
        if (removed != null) {
            notifyObserver();
        }
    }

    public void remove(DeviceManager device) {
        remove(device.getDeviceRowEntry().getUUID());
    }

    public void pingAll() {
        for (DeviceManager device : getAll()) {
            device.ping();
        }
    }

    /**
     * _connectAll is set before the thread starts, so a device added while the loop runs connects
     * through add. The flag is not volatile, though, and the loop skips devices already connected.
     */
    public void connectAll() {
        _connectAll = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (DeviceManager device : getAll()) {
                    if (!device.isConnected()) {
                        device.connect();
                    }
                }
            }
        }).start();
    }

    /**
     * Runs on the caller's thread, so each disconnect blocks it in turn.
     */
    public void disconnectAll() {
        _connectAll = false;
        for (DeviceManager device : getAll()) {
            if (device.isConnected()) {
                device.disconnect();
            }
        }
    }

    /**
     * Empties the list; an opened device stays current for the screens that show it.
     */
    public synchronized void clearAll() {
        // Neither the observer nor the managers are told; the managers stay connected if they
        // were.
        _devices.clear();
    }

    /**
     * Sorted by name: each group source followed by its receivers, then every other device.
     */
    public List<DeviceManager> toSortedGroupedList() {
        List<DeviceManager> devices = getAll();
        // Case-insensitive name order, which every group and the tail keep.
        Collections.sort(devices, new Comparator<DeviceManager>() {
            @Override
            public int compare(DeviceManager a, DeviceManager b) {
                return a.getDeviceRowEntry().getName().compareToIgnoreCase(b.getDeviceRowEntry().getName());
            }
        });
        List<DeviceManager> sorted = new ArrayList<DeviceManager>();
        for (DeviceManager source : devices) {
            // A top-level source with at least one receiver. For example, with Alpha as a source,
            // Bravo following Alpha and Charlie standalone, the result is Alpha, Bravo, Charlie.
            if (!source.hasParent() && source.hasChild()) {
                sorted.add(source);
                for (DeviceManager receiver : devices) {
                    if (receiver.hasParent() && receiver.getDeviceRowEntry().getSourceUUID()
                            .equals(source.getDeviceRowEntry().getUUID())) {
                        sorted.add(receiver);
                    }
                }
            }
        }
        // Adds standalone devices, and receivers whose source is not a listed top-level source, in
        // name order. contains is a linear search, so this is quadratic in the number of devices.
        for (DeviceManager device : devices) {
            if (!sorted.contains(device)) {
                sorted.add(device);
            }
        }
        return sorted;
    }

    private void notifyObserver() {
        if (_observer != null) {
            _observer.onDeviceListChanged();
        }
    }
}
