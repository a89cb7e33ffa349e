/*
 * Wraps one discovered device. It owns a StreamControlRemoteBrowserManager, created with this
 * instance, through which the native RemoteBrowser is reached. Device events enter through the
 * package-private on... methods. Each one updates cached state (volume, maximum volume, mute,
 * standby and a Bundle copy of the play status), may send a local broadcast, and passes the event
 * to the registered callback lists. connect, disconnect and ping block, so connectAsync and
 * isAvailableForConnect run them on new threads. DeviceContainer keeps one instance per device
 * UUID, and hasChild and sendPlayerBroadcast read that container.
 */
package com.valnovia.streamcontrol.helper;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.valnovia.remotebrowser.Alert;
import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.IntVector;
import com.valnovia.remotebrowser.Message;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RemoteBrowser;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.remotebrowser.ViewType;
import com.valnovia.streamcontrol.StreamControlApp;
import com.valnovia.streamcontrol.data.DeviceRowEntry;
import com.valnovia.streamcontrol.data.TrackControls;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One discovered device. It owns the device's remote browser, connects and pings it, caches what
 * the device reports, and hands the device's events on to the registered callbacks (on the main
 * thread) and as local broadcasts.
 */
public class DeviceManager {

    public interface DeviceManagerBrowserCallback {
        void onViewChanged();
        void onNumItemsChanged(int numItems);
        void onViewTypeChanged(ViewType type);
    }

    public interface DeviceManagerPlayerCallback {
        void onPlayStatusChanged(PlayStatus status);
        void onPlayTimeChanged(int time);
        void onVolumeChanged(int volume);
        void onMaxVolumeChanged(int maxVolume);
        void onMuteChanged(boolean mute);
        void onRepeatChanged(RepeatMode repeat);
        void onShuffleChanged(RandomMode shuffle);
    }

    public interface DeviceManagerUtilsCallback {
        void onMessage(DeviceManager senderDevice, Message message);
        void onAlert(DeviceManager senderDevice, Alert alert);
        void onUpdateAvailableChanged(DeviceManager senderDevice);
        void onContextMenu(DeviceManager senderDevice, ContextMenu contextMenu);
        void onContextMenuViewChanged();
        void onClientDisconnected();
        void onShutdown();
    }

    public interface DeviceManagerConnectionCallback {
        void onConnectionAvailable();
        void onConnectionNotAvailable();
        void onConnectSuccess();
        void onConnectFailed();
        void onDisconnectSuccess();
        void onDisconnectFailed();
    }

    private static final String TAG = "DeviceManager";

    private final DeviceRowEntry _deviceRowEntry;
    private final StreamControlRemoteBrowserManager _remoteBrowserManager;
    /**
     * Posts callback work to the main thread when an event arrives on another thread.
     */
    private final Handler _mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write lists let a callback add or remove itself during a notify loop without
     * ConcurrentModificationException, and let events iterate from any thread.
     */
    private final List<DeviceManagerBrowserCallback> _browserCallbacks = new CopyOnWriteArrayList<DeviceManagerBrowserCallback>();
    private final List<DeviceManagerPlayerCallback> _playerCallbacks = new CopyOnWriteArrayList<DeviceManagerPlayerCallback>();
    private final List<DeviceManagerUtilsCallback> _utilsCallbacks = new CopyOnWriteArrayList<DeviceManagerUtilsCallback>();
    /**
     * One listener only; a new setConnectionCallback replaces the old one.
     */
    private DeviceManagerConnectionCallback _connectionCallback;

    /**
     * Volatile because events, pings and connects run on other threads while the UI reads these
     * values.
     */
    private volatile boolean _connected = false;
    // Failed pings in a row; a device that failed the last ping and fails again is dead.
    private volatile int _pingFailures = 0;
    /**
     * Stays -1 until the device first reports a volume.
     */
    private volatile int _currentVolume = -1;
    private volatile int _maxVolume = 0;
    private volatile boolean _mute = false;
    private volatile StandbyState _standbyState;
    /**
     * Read and written only in onViewTypeChanged, to tell when an open menu has closed.
     */
    private boolean _contextMenuOpen = false;
    private boolean _newPlaybackSelected = false;
    /**
     * Replaced whole in onPlayStatusChanged; single keys are patched under the object lock by the
     * time, repeat and shuffle events.
     */
    private Bundle _playStatus = new Bundle();

    public DeviceManager(DeviceRowEntry deviceRowEntry) {
        _deviceRowEntry = deviceRowEntry;
        _remoteBrowserManager = new StreamControlRemoteBrowserManager(this);
        // Set only now: the remote browser's enums need the library that the manager loads.
        _standbyState = StandbyState.eStandbyStateUndefined;
    }

    public RemoteBrowser browser() {
        return _remoteBrowserManager.browser();
    }

    public StreamControlRemoteBrowserManager streamControlRemoteBrowserManager() {
        return _remoteBrowserManager;
    }

    public DeviceRowEntry getDeviceRowEntry() {
        return _deviceRowEntry;
    }

    public void addManagerBrowserCallback(DeviceManagerBrowserCallback callback) {
        _browserCallbacks.add(callback);
    }

    public void removeManagerBrowserCallback(DeviceManagerBrowserCallback callback) {
        _browserCallbacks.remove(callback);
    }

    public void addManagerPlayerCallback(DeviceManagerPlayerCallback callback) {
        _playerCallbacks.add(callback);
    }

    public void removeManagerPlayerCallback(DeviceManagerPlayerCallback callback) {
        _playerCallbacks.remove(callback);
    }

    public void addManagerUtilsCallback(DeviceManagerUtilsCallback callback) {
        _utilsCallbacks.add(callback);
    }

    public void removeManagerUtilsCallback(DeviceManagerUtilsCallback callback) {
        _utilsCallbacks.remove(callback);
    }

    public void setConnectionCallback(DeviceManagerConnectionCallback callback) {
        _connectionCallback = callback;
    }

    /**
     * Pings the device on a background thread and reports through onConnectionAvailable or
     * onConnectionNotAvailable.
     */
    public void isAvailableForConnect() {
        // The result goes to the connection callback on this background thread, not the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean alive = ping();
                if (_connectionCallback != null) {
                    if (alive) {
                        _connectionCallback.onConnectionAvailable();
                    } else {
                        _connectionCallback.onConnectionNotAvailable();
                    }
                }
            }
        }).start();
    }

    /**
     * Connects on a background thread and reports through onConnectSuccess or onConnectFailed.
     */
    public void connectAsync() {
        // onConnectSuccess or onConnectFailed also runs on the background thread, and nothing
        // stops two connect calls at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean connected = connect();
                if (_connectionCallback != null) {
                    if (connected) {
                        _connectionCallback.onConnectSuccess();
                    } else {
                        _connectionCallback.onConnectFailed();
                    }
                }
            }
        }).start();
    }

    /**
     * Blocks until the native connect returns and caches its result for isConnected.
     */
    boolean connect() {
        _connected = browser().connect(_deviceRowEntry.getIpAddress(), _deviceRowEntry.getPort());
        return _connected;
    }

    void disconnect() {
        // Marked disconnected before the native call, so isConnected is false while that call
        // runs.
        _connected = false;
        browser().disconnect(false, false);
    }

    boolean ping() {
        boolean alive = browser().ping(_deviceRowEntry.getIpAddress(), _deviceRowEntry.getPort());
        // Any successful ping resets the count. Two failures in a row give 2, which isDead treats
        // as dead, while fail, succeed, fail only reaches 1.
        _pingFailures = alive ? 0 : _pingFailures + 1;
        return alive;
    }

    public boolean isConnected() {
        return _connected;
    }

    /**
     * True when the device failed to answer twice in a row, where once only means it does not
     * respond at the moment.
     */
    public boolean isDead() {
        return _pingFailures > 1;
    }

    /**
     * Drops the connection and asks the device to reset its session.
     */
    public boolean reset(boolean resetSession) {
        _connected = false;
        // Returns the native disconnect result. The flag is cleared even if that call fails.
        return browser().disconnect(false, resetSession);
    }

    public StandbyState getStandbyState() {
        return _standbyState;
    }

    public int getCurrentVolume() {
        return _currentVolume;
    }

    public int getMaxVolume() {
        return _maxVolume;
    }

    public boolean getMute() {
        return _mute;
    }

    public boolean hasParent() {
        // A device whose source UUID is not its own follows another device; setSourceUUID keeps
        // the two equal for a standalone device.
        return !_deviceRowEntry.getSourceUUID().equals(_deviceRowEntry.getUUID());
    }

    public boolean hasChild() {
        // Scans every device in the container on each call, so grouping costs grow with the square
        // of the device count.
        for (DeviceManager device : DeviceContainer.instance().getAll()) {
            if (device != this && device.hasParent()
                    && device.getDeviceRowEntry().getSourceUUID().equals(_deviceRowEntry.getUUID())) {
                return true;
            }
        }
        return false;
    }

    public boolean movePlaylistItems(int[] items, int pos) {
        // The native call takes an IntVector, so the indices are copied in their given order.
        IntVector index = new IntVector();
        for (int item : items) {
            index.add(item);
        }
        return browser().movePlaylistItems(index, pos);
    }

    public void setNewPlaybackSelected(boolean newPlaybackSelected) {
        _newPlaybackSelected = newPlaybackSelected;
    }

    /**
     * The last play status the device reported, with its volume and maximum volume, in the keys of
     * the play_status_changed broadcast.
     */
    public synchronized Bundle getPlayStatusBundle() {
        // Returns a copy, so a caller can change the Bundle without touching the cache. The volume
        // values are added to the copy only.
        Bundle bundle = new Bundle(_playStatus);
        bundle.putInt("volume", _currentVolume);
        bundle.putInt("maxVolume", _maxVolume);
        return bundle;
    }

    public void showSubscribers() {
        Log.d(TAG, _deviceRowEntry.getName() + " browser callbacks: " + _browserCallbacks);
        Log.d(TAG, _deviceRowEntry.getName() + " player callbacks: " + _playerCallbacks);
        Log.d(TAG, _deviceRowEntry.getName() + " utils callbacks: " + _utilsCallbacks);
    }

    // Events from the remote browser. They may arrive on any thread; callbacks run on the main
    // thread, at once when the event arrives there.

    private void onMainThread(Runnable task) {
        // Running at once on the main thread keeps callbacks ahead of anything already queued
        // there.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            _mainHandler.post(task);
        }
    }

    private void sendBroadcast(Intent intent) {
        // Local broadcasts stay within the app.
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).sendBroadcast(intent);
    }

    void onClientDisconnected() {
        // Cleared first, so a callback that checks isConnected already sees false.
        _connected = false;
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerUtilsCallback callback : _utilsCallbacks) callback.onClientDisconnected();
            }
        });
    }

    void onViewTypeChanged(final ViewType type) {
        // Messages, alerts and context menus are read at once, while the device still holds them.
        if (type == ViewType.eTypeMessage) {
            final Message message = new Message();
            if (browser().getMessage(message)) {
                onMainThread(new Runnable() {
                    public void run() {
                        for (DeviceManagerUtilsCallback callback : _utilsCallbacks) callback.onMessage(DeviceManager.this, message);
                    }
                });
            }
        } else if (type == ViewType.eTypeAlert) {
            final Alert alert = new Alert();
            if (browser().getAlert(alert)) {
                onMainThread(new Runnable() {
                    public void run() {
                        for (DeviceManagerUtilsCallback callback : _utilsCallbacks) callback.onAlert(DeviceManager.this, alert);
                    }
                });
            }
        } else if (type == ViewType.eTypeContextMenu || _contextMenuOpen) {
            // A context menu opens, or the open one closed because the device left it for
            // another view; a closed menu is announced as null.
            _contextMenuOpen = type == ViewType.eTypeContextMenu;
            // A closing menu sends null to onContextMenu, so callbacks must accept a null menu.
            final ContextMenu contextMenu = _contextMenuOpen ? new ContextMenu() : null;
            if (contextMenu != null) {
                browser().getContextMenu(contextMenu);
            }
            onMainThread(new Runnable() {
                public void run() {
                    for (DeviceManagerUtilsCallback callback : _utilsCallbacks) callback.onContextMenu(DeviceManager.this, contextMenu);
                }
            });
        }
        // Browser callbacks hear of every view type, including messages, alerts and menus handled
        // above.
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerBrowserCallback callback : _browserCallbacks) callback.onViewTypeChanged(type);
            }
        });
    }

    void onViewChanged() {
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerBrowserCallback callback : _browserCallbacks) callback.onViewChanged();
            }
        });
    }

    void onNumItemsChanged(final int numItems) {
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerBrowserCallback callback : _browserCallbacks) callback.onNumItemsChanged(numItems);
            }
        });
    }

    void onContextMenuViewChanged() {
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerUtilsCallback callback : _utilsCallbacks) callback.onContextMenuViewChanged();
            }
        });
    }

    void onUpdateAvailableChanged() {
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerUtilsCallback callback : _utilsCallbacks) callback.onUpdateAvailableChanged(DeviceManager.this);
            }
        });
    }

    void onPlayStatusChanged(final PlayStatus playStatus) {
        // The PlayStatus is only lent for this call, so its fields are copied out here.
        Bundle status = new Bundle();
        // The mask is wrapped in TrackControls so it can travel as a Serializable.
        status.putSerializable("availableControls", new TrackControls(playStatus.get_availableControls()));
        status.putString("metaAlbum", playStatus.get_metaAlbum());
        status.putString("metaAlbumartUri", playStatus.get_metaAlbumartUrl());
        status.putString("metaArtist", playStatus.get_metaArtist());
        status.putString("metaType", playStatus.get_metaType());
        status.putString("title", playStatus.get_title());
        status.putString("codec", playStatus.get_codec());
        status.putString("metaGenre", playStatus.get_metaGenre());
        status.putInt("bitrate", playStatus.get_bitrate());
        status.putInt("playTime", playStatus.get_playTime());
        status.putInt("samplerate", playStatus.get_samplerate());
        status.putInt("trackTime", playStatus.get_trackTime());
        status.putBoolean("liveStream", playStatus.get_liveStream());
        // Enums are stored as their native values; swigToEnum turns them back.
        status.putInt("mimeType", playStatus.get_mimeType().swigValue());
        status.putInt("playState", playStatus.get_playState().swigValue());
        status.putInt("random", playStatus.get_random().swigValue());
        status.putInt("repeat", playStatus.get_repeat().swigValue());
        status.putInt("instance", playStatus.get_instance());
        status.putString("source", playStatus.get_source());
        // Swapped under the lock so getPlayStatusBundle never copies a half-filled bundle.
        synchronized (this) {
            _playStatus = status;
        }
        // Broadcast only while this is the current device, but the cache is updated for every
        // device.
        sendPlayerBroadcast(new Intent("play_status_changed").putExtras(status));
        // The callbacks get the lent PlayStatus itself, so they run only while it is still valid:
        // when the event arrives on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Off the main thread the player callbacks are skipped entirely for this event, though
            // the cache and broadcast are still updated.
            for (DeviceManagerPlayerCallback callback : _playerCallbacks) callback.onPlayStatusChanged(playStatus);
        }
    }

    void onPlayTimeChanged(final int playTime) {
        synchronized (this) {
            // Patches the cached bundle in place, so getPlayStatusBundle shows the latest time
            // without a new play status.
            _playStatus.putInt("playTime", playTime);
        }
        sendPlayerBroadcast(new Intent("play_time_changed").putExtra("playTime", playTime));
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerPlayerCallback callback : _playerCallbacks) callback.onPlayTimeChanged(playTime);
            }
        });
    }

    void onVolumeChanged(final int volume) {
        _currentVolume = volume;
        // Volume, maximum volume and mute are broadcast from every device, not only the current
        // one, so receivers must tell devices apart themselves.
        sendBroadcast(new Intent("volume_changed").putExtra("volume", volume));
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerPlayerCallback callback : _playerCallbacks) callback.onVolumeChanged(volume);
            }
        });
    }

    void onMaxVolumeChanged(final int maxVolume) {
        _maxVolume = maxVolume;
        sendBroadcast(new Intent("maxVolume_changed").putExtra("maxVolume", maxVolume));
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerPlayerCallback callback : _playerCallbacks) callback.onMaxVolumeChanged(maxVolume);
            }
        });
    }

    void onMuteChanged(final boolean mute) {
        _mute = mute;
        sendBroadcast(new Intent("mute_changed").putExtra("mute", mute));
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerPlayerCallback callback : _playerCallbacks) callback.onMuteChanged(mute);
            }
        });
    }

    void onStandbyChanged(StandbyState state) {
        // No callback list hears of standby; receivers read getStandbyState after the broadcast,
        // which carries no extras.
        _standbyState = state;
        sendBroadcast(new Intent("standbyState_changed"));
    }

    void onRepeatChanged(final RepeatMode mode) {
        synchronized (this) {
            _playStatus.putInt("repeat", mode.swigValue());
        }
        sendPlayerBroadcast(new Intent("repeat_changed").putExtra("repeat", mode.swigValue()));
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerPlayerCallback callback : _playerCallbacks) callback.onRepeatChanged(mode);
            }
        });
    }

    void onShuffleChanged(final RandomMode mode) {
        synchronized (this) {
            _playStatus.putInt("random", mode.swigValue());
        }
        // The broadcast extra is named shuffle while the cached bundle uses random for the same
        // value.
        sendPlayerBroadcast(new Intent("shuffle_changed").putExtra("shuffle", mode.swigValue()));
        onMainThread(new Runnable() {
            public void run() {
                for (DeviceManagerPlayerCallback callback : _playerCallbacks) callback.onShuffleChanged(mode);
            }
        });
    }

    /**
     * The player screens show whatever arrives, so only the device they show sends to them.
     */
    private void sendPlayerBroadcast(Intent intent) {
        // Compares by identity with the DeviceContainer's current device.
        if (DeviceContainer.instance().getCurrentDevice() == this) {
            sendBroadcast(intent);
        }
    }
}
