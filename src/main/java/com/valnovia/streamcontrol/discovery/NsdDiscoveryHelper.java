/*
 * Discovery helper built on Android's NsdManager, which acts as its own discovery listener and
 * resolve listener. Found services are resolved, each resolved service becomes a DeviceRowEntry
 * passed to onDeviceAdded, and lost services are reported by service name. It browses the fixed
 * SERVICE_TYPE over DNS-SD. Restart is a stop followed by a start that runs from
 * onDiscoveryStopped, driven by the _restarting flag.
 */
package com.valnovia.streamcontrol.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.util.Log;

import com.valnovia.streamcontrol.data.DeviceRowEntry;

public class NsdDiscoveryHelper extends AbstractDiscoveryHelper implements NsdManager.DiscoveryListener, NsdManager.ResolveListener {

    interface NsdCallbacks {
    }

    public static final String TAG = "NsdHelper";
    public static final String SERVICE_TYPE = "_sueGrouping._tcp.";
    private NsdManager _nsdManager;
    /**
     * True only between restartDiscovery and the next onDiscoveryStopped callback.
     */
    private boolean _restarting = false;

    //@formatter:off
    public NsdDiscoveryHelper(Context context, String serviceType,  Discovery.DeviceAddedCallbacks callbacks) {
        super(context, serviceType, callbacks);
        _nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    @Override
    public void startDiscovery() {
        // The same listener object is passed to stopServiceDiscovery later, which NsdManager needs
        // in order to match the running discovery.
        _nsdManager.discoverServices(
                SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, this);
    }

    @Override
    public void stopDiscovery() {
        _nsdManager.stopServiceDiscovery(this);
    }

    @Override
    public void onDiscoveryStarted(String regType) {
        Log.d(TAG, "Service discovery started");
    }

    @Override
    public void onServiceFound(NsdServiceInfo service) {
        Log.i(TAG, "Service discovery success " + service.getServiceName() + " port " + service.getPort());
        // Resolution is requested before the type check, so a service of another type is still
        // resolved and added. The check below only logs it.
        _nsdManager.resolveService(service, this);

        if (!service.getServiceType().equals(SERVICE_TYPE)) {
            Log.d(TAG, "Unknown Service Type: " + service.getServiceType());
        }
    }

    @Override
    public void onServiceLost(NsdServiceInfo service) {
        Log.e(TAG, "service lost" + service);
        // The service name is passed where the callback expects a UUID, and Discovery removes the
        // container entry by that value.
        _callbacks.onDeviceRemoved(service.getServiceName());
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        Log.i(TAG, "Discovery stopped: " + serviceType);
        // A plain stopDiscovery leaves the flag false, so discovery stays stopped. Only the
        // restart path starts it again.
        if (_restarting) {
            _restarting = false;
            startDiscovery();
        }
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Log.e(TAG, "Discovery failed: Error code:" + errorCode);
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Log.e(TAG, "Discovery failed: Error code:" + errorCode);
    }

    @Override
    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // FAILURE_ALREADY_ACTIVE means a resolve is already in progress, so the same service is
        // resubmitted at once. Any other code drops the service, and no entry is added for it.
        if (errorCode == NsdManager.FAILURE_ALREADY_ACTIVE) {
            Log.i(TAG,"error code: " + errorCode + " resolve service already active");
            _nsdManager.resolveService(serviceInfo, this);
        }
        else {
            Log.e(TAG + ".ResolveListener", "something bad happened - error code: " + errorCode);
        }
    }

    @Override
    public void onServiceResolved(NsdServiceInfo serviceInfo) {
        Log.i(TAG, "service resolved successful - IP: " + serviceInfo.getHost() + ", Port: " + serviceInfo.getPort());

        // getHost gives an InetAddress, and getHostAddress turns it into its textual IP form for
        // the entry and the name lookup.
        String ipAddress = serviceInfo.getHost().getHostAddress();
        DeviceRowEntry dre = new DeviceRowEntry(ipAddress, serviceInfo.getPort(), Discovery.getFriendlyName(ipAddress), serviceInfo.getServiceName());
        _callbacks.onDeviceAdded(dre);
    }

    @Override
    public void restartDiscovery() {
        // NsdManager frees the listener only once discovery has stopped, so it starts again from
        // onDiscoveryStopped.
        _restarting = true;
        stopDiscovery();
    }
}
