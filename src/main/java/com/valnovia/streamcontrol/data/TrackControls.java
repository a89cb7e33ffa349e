/*
 * Holds the mask as a Serializable value so it can travel in a Bundle. Each query ANDs the mask
 * with a flag value fetched from the native library at call time, so a flag is reported whenever
 * any of its bits are set in the mask.
 */
package com.valnovia.streamcontrol.data;

import com.valnovia.remotebrowser.RemoteBrowserWrapperJNI;

import java.io.Serializable;

/**
 * The controls a track offers, read from the eControl bits of PlayStatus.get_availableControls().
 */
public class TrackControls implements Serializable {

    /**
     * Only the long mask is serialized.
     */
    private static final long serialVersionUID = 1L;

    private final long _controls;

    public TrackControls(long controls) {
        _controls = controls;
    }

    public boolean isPausable() {
        return (_controls & RemoteBrowserWrapperJNI.eControlPause_get()) != 0;
    }

    public boolean isPreviousAvailable() {
        return (_controls & RemoteBrowserWrapperJNI.eControlPrevious_get()) != 0;
    }

    public boolean isNextAvailable() {
        return (_controls & RemoteBrowserWrapperJNI.eControlNext_get()) != 0;
    }

    public boolean isSeekTimeAvailable() {
        return (_controls & RemoteBrowserWrapperJNI.eControlSeekTime_get()) != 0;
    }
}
