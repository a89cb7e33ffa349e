/*
 * Wraps one RemoteBrowser in both directions. Commands go out through thin methods that call the
 * browser and return its boolean result unchanged. Events come back through the overridden
 * observer methods, and each is passed to the DeviceManager given at construction. The native
 * libraries are loaded when the class is first initialised, before any constructor can create a
 * browser.
 */
package com.valnovia.streamcontrol.helper;

import com.valnovia.remotebrowser.Message;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RemoteBrowser;
import com.valnovia.remotebrowser.RemoteBrowserObserver;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.remotebrowser.ViewType;

/**
 * Observer of one RemoteBrowser. It creates the browser with itself as the observer and hands
 * every event on to the DeviceManager that owns it. The native side holds this observer only
 * weakly, so the owner must keep it referenced.
 */
public class StreamControlRemoteBrowserManager extends RemoteBrowserObserver {

    static {
        // The remote browser library needs the C++ runtime it was built against.
        System.loadLibrary("gnustl_shared");
        // Loaded after the C++ runtime it links against, so that runtime is already in the
        // process.
        System.loadLibrary("RemoteBrowserLib");
    }

    /**
     * Null when built by the no-argument constructor; every callback checks it before forwarding.
     */
    private final DeviceManager _deviceManager;
    /**
     * Set once in the constructor. The command methods call it without a null check; isBrowserSet
     * reports whether creation returned an object.
     */
    private final RemoteBrowser _browser;

    /**
     * A browser without an owner, for one-off queries such as a device's group.
     */
    public StreamControlRemoteBrowserManager() {
        // With a null owner every event the browser reports is dropped, so this form only serves
        // direct calls through browser().
        this(null);
    }

    public StreamControlRemoteBrowserManager(DeviceManager deviceManager) {
        super();
        // The owner is assigned before the browser is created with this as observer, so events
        // reported during or right after creation already reach it.
        _deviceManager = deviceManager;
        _browser = RemoteBrowser.createRemoteBrowser(this);
    }

    /**
     * Gives callers the browser itself for calls this class does not wrap.
     */
    public RemoteBrowser browser() {
        return _browser;
    }

    public boolean isBrowserSet() {
        return _browser != null;
    }

    public boolean refresh() {
        return _browser.refresh();
    }

    /**
     * The device announces an available update by itself through onUpdateAvailableChanged, so
     * there is nothing to ask it here.
     */
    public void checkFirmwareUpdate() {
    }

    public boolean playItem(int index) {
        return _browser.playItem(index);
    }

    public boolean browseItem(int index) {
        return _browser.browseItem(index);
    }

    public boolean invokeQuery(int index, String query) {
        return _browser.invokeQuery(index, query);
    }

    public boolean browseIntoContextMenu(int index) {
        return _browser.browseIntoContextMenu(index);
    }

    public boolean browseContextMenuItem(int index) {
        return _browser.browseContextMenuItem(index);
    }

    public boolean browseContextMenuParent() {
        return _browser.browseContextMenuParent();
    }

    public boolean getMessage(Message message) {
        return _browser.getMessage(message);
    }

    public boolean confirmMessage(Message message) {
        return _browser.confirmMessage(message);
    }

    public boolean cancelMessage(Message message) {
        return _browser.cancelMessage(message);
    }

    public boolean stop() {
        return _browser.stop();
    }

    public boolean setMute(boolean mute) {
        return _browser.setMute(mute);
    }

    public boolean setRepeat(RepeatMode mode) {
        return _browser.setRepeat(mode);
    }

    public boolean setShuffle(RandomMode mode) {
        return _browser.setShuffle(mode);
    }

    public boolean setSeek2Time(int seconds) {
        return _browser.setSeek2Time(seconds);
    }

    /**
     * Passes the state to the browser's setStandbyState and returns its result.
     */
    public boolean setStandbyChanged(StandbyState state) {
        return _browser.setStandbyState(state);
    }

    /**
     * Each override below forwards its event with the arguments unchanged to the owner, or drops
     * it when there is no owner.
     */
    @Override
    public void onClientDisconnected() {
        if (_deviceManager != null) _deviceManager.onClientDisconnected();
    }

    @Override
    public void onViewTypeChanged(ViewType type) {
        if (_deviceManager != null) _deviceManager.onViewTypeChanged(type);
    }

    @Override
    public void onViewChanged() {
        if (_deviceManager != null) _deviceManager.onViewChanged();
    }

    @Override
    public void onContextMenuViewChanged() {
        if (_deviceManager != null) _deviceManager.onContextMenuViewChanged();
    }

    @Override
    public void onUpdateAvailableChanged() {
        if (_deviceManager != null) _deviceManager.onUpdateAvailableChanged();
    }

    @Override
    public void onNumItemsChanged(int numItems) {
        if (_deviceManager != null) _deviceManager.onNumItemsChanged(numItems);
    }

    @Override
    public void onPlayStatusChanged(PlayStatus playStatus) {
        if (_deviceManager != null) _deviceManager.onPlayStatusChanged(playStatus);
    }

    @Override
    public void onPlayTimeChanged(int playTime) {
        if (_deviceManager != null) _deviceManager.onPlayTimeChanged(playTime);
    }

    @Override
    public void onVolumeChanged(int volume) {
        if (_deviceManager != null) _deviceManager.onVolumeChanged(volume);
    }

    @Override
    public void onMaxVolumeChanged(int maxVolume) {
        if (_deviceManager != null) _deviceManager.onMaxVolumeChanged(maxVolume);
    }

    @Override
    public void onMuteChanged(boolean mute) {
        if (_deviceManager != null) _deviceManager.onMuteChanged(mute);
    }

    @Override
    public void onStandbyChanged(StandbyState state) {
        if (_deviceManager != null) _deviceManager.onStandbyChanged(state);
    }

    @Override
    public void onRepeatChanged(RepeatMode mode) {
        if (_deviceManager != null) _deviceManager.onRepeatChanged(mode);
    }

    @Override
    public void onShuffleChanged(RandomMode mode) {
        if (_deviceManager != null) _deviceManager.onShuffleChanged(mode);
    }
}
