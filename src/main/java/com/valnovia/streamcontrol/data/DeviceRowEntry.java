package com.valnovia.streamcontrol.data;

/**
 * One discovered device: where it is reached, its name, its UUID (the key of the device list)
 * and the UUID of the group source it follows.
 */
public class DeviceRowEntry {

    private final String _ipAddress;
    private final int _port;
    private final String _name;
    private final String _uuid;
    /**
     * Equal to _uuid for a standalone device; DeviceManager.hasParent compares the two.
     */
    private String _sourceUUID;
    private boolean _multiroomSupported = false;

    public DeviceRowEntry(String ipAddress, int port, String name, String uuid) {
        _ipAddress = ipAddress;
        _port = port;
        _name = name;
        _uuid = uuid;
        // Every device starts standalone, as its own source, until setSourceUUID names another.
        _sourceUUID = uuid;
    }

    public String getName() {
        return _name;
    }

    public String getUUID() {
        return _uuid;
    }

    public String getIpAddress() {
        return _ipAddress;
    }

    public int getPort() {
        return _port;
    }

    public boolean getMultiroomSupported() {
        return _multiroomSupported;
    }

    public void setMultiroomSupported(boolean multiroomSupported) {
        _multiroomSupported = multiroomSupported;
    }

    public String getSourceUUID() {
        return _sourceUUID;
    }

    /**
     * A device that follows no source reports no group; it then counts as its own source, that is
     * standalone.
     */
    public void setSourceUUID(String sourceUUID) {
        // Null or "" both fall back to the device's own UUID, so the source is never null.
        _sourceUUID = (sourceUUID == null || sourceUUID.isEmpty()) ? _uuid : sourceUUID;
    }
}
