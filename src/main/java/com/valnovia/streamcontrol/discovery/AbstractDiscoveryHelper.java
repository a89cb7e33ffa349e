/*
 * Base for discovery helpers: it holds the context, the service type to browse and the callbacks
 * that each subclass reports found and lost devices to.
 */
package com.valnovia.streamcontrol.discovery;

import android.content.Context;

public abstract class AbstractDiscoveryHelper {
    protected String _serviceType;
    protected Context _context;
    protected Discovery.DeviceAddedCallbacks _callbacks;

    public AbstractDiscoveryHelper(Context context, String serviceType, Discovery.DeviceAddedCallbacks callbacks) {
        _serviceType = serviceType;
        _callbacks = callbacks;
        _context = context;
    }

    public abstract void startDiscovery();
    public abstract void stopDiscovery();
    public abstract void restartDiscovery();
}
