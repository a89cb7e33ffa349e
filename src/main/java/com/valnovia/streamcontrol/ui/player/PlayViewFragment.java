/*
 * Drives the player screen for the current device. It shows track metadata, play time, volume,
 * mute, repeat and shuffle state, and turns button, slider and seek-bar input into calls on the
 * device's remote browser manager. State arrives in two ways: onViewCreated copies a snapshot from
 * _playStatusBundle, and the local broadcast receivers attached by registerReceivers overwrite the
 * fields as status, time, volume and mode changes come in. Every full redraw goes through
 * fillMetadata, which rebuilds all controls from the fields and downloads album art when the
 * artwork URI or instance counter changes. The instance is retained, so a configuration change
 * re-inflates the layout and rebinds views through setupView while the fields keep their values.
 */
package com.valnovia.streamcontrol.ui.player;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnovia.remotebrowser.MimeType;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.StreamControlApp;
import com.valnovia.streamcontrol.data.TrackControls;
import com.valnovia.streamcontrol.helper.CurrentTaskExecutor;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;
import com.valnovia.streamcontrol.helper.StreamControlBroadcastReceiver;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

/**
 * Implements DeviceManagerPlayerCallback, but of those callbacks only onMaxVolumeChanged keeps a
 * value; the screen itself is updated by the broadcast receivers declared below.
 */
public class PlayViewFragment extends AbstractPlayViewFragment implements DeviceManager.DeviceManagerPlayerCallback {
    private static final String TAG = "PlayViewFragment";

    private View _view;

    private MimeType _mimeType = MimeType.eMimeType_Unknown;
    private String _metaAlbum = "";
    /**
     * _metaAlbumartUri is the artwork URI from the latest status, while _currentMetaAlbumartUri is
     * set only when a download finishes. fillMetadata starts a new load while the two differ.
     */
    private String _metaAlbumartUri = "";
    private String _currentMetaAlbumartUri = "";
    private String _metaArtist = "";
    private String _metaType = "";
    /**
     * Drawable from the last finished download, null if that download failed; fillMetadata
     * reapplies it when no new load is needed, such as after the layout has been re-inflated.
     */
    private Drawable _currentAlbumArt;

    private TextView _metaTitleInfoView;
    private TextView _metaArtistInfoView;
    private TextView _metaAlbumInfoView;
    private TextView _metaFormatView;
    private TextView _metaSampleRateView;
    private TextView _metaBitrateView;
    private TextView _metaFileSizeView;
    private TextView _metaYearView;
    private TextView _metaGenreView;
    private View _infoBoxView;
    private View _controlContainer;

    /**
     * Decides whether play/pause, previous, next and seeking are offered; replaced on every
     * status, and set to a fresh TrackControls(0) when the status lacks the entry or holds null.
     */
    private TrackControls _availableControls = new TrackControls(0);
    // metadata related members
    private String _title = "";
    private String _codec = "";

    private String _metaFileSize = "";
    private String _metaYear = "";
    private String _metaGenre = "";
    private int _metaBitrate = 0;
    private int _metaSampleRate = 0;

    // other information related members
    private int _playTime = 0;
    /**
     * Target of the last seek made on the time bar. While _seek2TimeSet is true, play time
     * broadcasts outside the window from this value to five above it are ignored, so the thumb
     * does not jump back before the device has caught up.
     */
    private int _seek2TimeValue = 0;
    private boolean _seek2TimeSet = false;
    private int _trackTime = 0;
    private int _volume = 0;
    private int _maxVolume = 0;
    /**
     * _instance comes from each status broadcast, _instancePrevious from the snapshot and from the
     * last artwork decision; whenever _instance is larger, fillMetadata reloads artwork even for
     * an unchanged URI.
     */
    private int _instance = 0;
    private int _instancePrevious = 0;
    private boolean _mute = false;
    private PlayState _playState = PlayState.ePlayStateUndefined;
    private RandomMode _random = RandomMode.eRandomDisabled;
    private RepeatMode _repeat = RepeatMode.eRepeatUndefined;

    private String _source = "";

    /**
     * Copies a full play status from the broadcast extras into the fields and redraws through
     * fillMetadata; an intent without extras changes nothing. File size and year are cleared
     * rather than read here, so they show only while the snapshot from onViewCreated is the latest
     * data.
     */
    private StreamControlBroadcastReceiver _receivePlayStatus = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            if (intent.getExtras() != null) {
                Bundle msg = intent.getExtras();

                if (msg.containsKey("availableControls") && msg.getSerializable("availableControls") != null) {
                    _availableControls = (TrackControls)msg.getSerializable("availableControls");
                } else {
                    _availableControls = new TrackControls(0);
                }

                _metaAlbum = getStringFromBundleSafe(msg, "metaAlbum");
                _metaAlbumartUri = getStringFromBundleSafe(msg, "metaAlbumartUri");
                _metaArtist = getStringFromBundleSafe(msg, "metaArtist");
                _metaType = getStringFromBundleSafe(msg, "metaType");
                _title = getStringFromBundleSafe(msg, "title");
                _codec = getStringFromBundleSafe(msg, "codec");
                _metaFileSize = "";
                _metaYear = "";
                _metaGenre = getStringFromBundleSafe(msg, "metaGenre");
                // Bundle.getInt gives 0 for a missing key, and fillMetadata hides the bitrate and
                // sample rate lines when they are 0.
                _metaBitrate = msg.getInt("bitrate");
                _playTime = msg.getInt("playTime");
                _metaSampleRate = msg.getInt("samplerate");
                _trackTime = msg.getInt("trackTime");
                _liveStream = msg.getBoolean("liveStream");
                _mimeType = MimeType.swigToEnum(msg.getInt("mimeType"));
                _playState = PlayState.swigToEnum(msg.getInt("playState"));
                _random = RandomMode.swigToEnum(msg.getInt("random"));
                _repeat = RepeatMode.swigToEnum(msg.getInt("repeat"));
                // Only _instance moves here; _instancePrevious keeps its value until fillMetadata
                // compares the two and decides on reloading the artwork.
                _instance = msg.getInt("instance");

                _source = getStringFromBundleSafe(msg, "source");

                fillMetadata();
            }
        }
    };

    /**
     * Moves the time bar and elapsed-time text on each play time broadcast, unless a recent seek
     * is still waiting for the device to report a time near its target.
     */
    private StreamControlBroadcastReceiver _receivePlayTimeChanged = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            // Runs on every tick, with or without extras, so the first time report after a seek or
            // a progress toggle hides the busy indicator again.
            setProgressVisible(false);
            if (intent.getExtras() != null) {
                Bundle msg = intent.getExtras();
                _playTime = msg.getInt("playTime");
                // Example: after seeking to 90, a report of 88 is skipped, 92 is shown and clears
                // the flag, and 96 would be skipped since the window ends at 95. With no seek
                // pending every report is shown.
                if ((_seek2TimeSet &&
                        _playTime >= _seek2TimeValue &&
                        _playTime <= (_seek2TimeValue + 5)) ||
                        !_seek2TimeSet) {
                    SeekBar progressBar = (SeekBar) _view.findViewById(R.id.time_bar);
                    progressBar.setProgress(_playTime);
                    TextView text = (TextView) _view.findViewById(R.id.text_time);
                    text.setText(intToTimeString(_playTime));
                    // Once one report lands in the window, later reports are shown unfiltered
                    // again.
                    _seek2TimeSet = false;
                }
            }
        }
    };

    /**
     * Moves the volume bar to the reported level. The volume slider unregisters this receiver
     * while it is being dragged, so device reports cannot pull the thumb away from the finger.
     */
    private StreamControlBroadcastReceiver _receiveVolumeChanged = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            if (intent.getExtras() != null) {
                Bundle msg = intent.getExtras();
                _volume = msg.getInt("volume");
                setVolume(_volume);
            }
        }
    };

    /**
     * Rescales the volume bar to the device's maximum and then puts the stored volume back on it.
     */
    private StreamControlBroadcastReceiver _receiveMaxVolumeChanged = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            if (intent.getExtras() != null) {
                Bundle msg = intent.getExtras();
                _maxVolume = msg.getInt("maxVolume");
                // A zero or negative maximum leaves the current scale in place, which is 100 from
                // setupView or the last positive maximum.
                if (_maxVolume > 0) {
                    SeekBar volumeBar = (SeekBar)_view.findViewById(R.id.volume_bar);
                    volumeBar.setMax(_maxVolume);
                }
                // The bar shows the current volume on the new scale.
                setVolume(_volume);
            }
        }
    };

    /**
     * Mirrors the device mute state; while muted the bar shows 0, but _volume keeps the real level
     * for when mute ends.
     */
    private StreamControlBroadcastReceiver _receiveMuteChanged = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            if (intent.getExtras() != null) {
                Bundle msg = intent.getExtras();
                _mute = msg.getBoolean("mute");
                setMute(_mute);
            }
        }
    };

    /**
     * Stores the shuffle mode read from the "shuffle" key and redraws its button. Pressing the
     * shuffle button changes the image only through this receiver or a later full status.
     */
    private StreamControlBroadcastReceiver _receiveShuffleChanged = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            if (intent.getExtras() != null) {
                Bundle msg = intent.getExtras();
                _random = RandomMode.swigToEnum(msg.getInt("shuffle"));
                setShuffle(_random);
            }
        }
    };

    /**
     * Stores the repeat mode and redraws its button. Like shuffle, a press on the repeat button
     * changes the image only through this receiver or a later full status.
     */
    private StreamControlBroadcastReceiver _receiveRepeatChanged = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            if (intent.getExtras() != null) {
                Bundle msg = intent.getExtras();
                _repeat = RepeatMode.swigToEnum(msg.getInt("repeat"));
                setRepeat(_repeat);
            }
        }
    };


    /**
     * Shows the busy indicator; the next play time broadcast, or a redraw in play or pause state,
     * hides it again.
     */
    private StreamControlBroadcastReceiver _receiveProgressToggle = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            setProgressVisible(true);
        }
    };

    private DeviceManager _currentDeviceManager = DeviceContainer.instance().getCurrentDevice();

    /**
     * Shared by the three volume slider callbacks: started when a drag begins, given the newest
     * send task on each move, and stopped when the drag ends.
     */
    private CurrentTaskExecutor executor = new CurrentTaskExecutor();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned view to the
        // container itself.
        _view = inflater.inflate(R.layout.play_view, container, false);

        setupView();

        // Keeps this instance, and so every cached status field, across activity recreation;
        // onConfigurationChanged relies on that when it rebuilds the layout.
        setRetainInstance(true);
        setHasOptionsMenu(true);

        return _view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The hosting activity must implement Callbacks; any other activity fails here with
        // IllegalStateException, before _callbacks could be used by the play queue button.
        if (!(activity instanceof Callbacks)) {
            throw new IllegalStateException(getResources().getString(R.string.ex_illegal_state));
        }
        _callbacks = (Callbacks) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restores the state captured in _playStatusBundle. Unlike the status receiver, this
        // snapshot also carries file size, year, volume and maximum volume.
        if (_playStatusBundle != null) {
            if (_playStatusBundle.containsKey("availableControls") && _playStatusBundle.getSerializable("availableControls") != null) {
                _availableControls = (TrackControls)_playStatusBundle.getSerializable("availableControls");
            } else {
                _availableControls = new TrackControls(0);
            }

            _mimeType = MimeType.swigToEnum(_playStatusBundle.getInt("mimeType"));
            _metaAlbum = getStringFromBundleSafe(_playStatusBundle, "metaAlbum");
            _metaAlbumartUri = getStringFromBundleSafe(_playStatusBundle, "metaAlbumartUri");
            _metaArtist = getStringFromBundleSafe(_playStatusBundle, "metaArtist");
            _metaType = getStringFromBundleSafe(_playStatusBundle, "metaType");
            _title = getStringFromBundleSafe(_playStatusBundle, "title");
            _codec = getStringFromBundleSafe(_playStatusBundle, "codec");
            _metaFileSize = getStringFromBundleSafe(_playStatusBundle, "fileSize");
            _metaYear = getStringFromBundleSafe(_playStatusBundle, "year");
            _metaGenre = getStringFromBundleSafe(_playStatusBundle, "metaGenre");
            _metaBitrate = _playStatusBundle.getInt("bitrate");
            _playTime = _playStatusBundle.getInt("playTime");
            _metaSampleRate = _playStatusBundle.getInt("samplerate");
            // Read into _instancePrevious rather than _instance, so a later status with a higher
            // instance triggers an artwork reload.
            _instancePrevious = _playStatusBundle.getInt("instance");
            _trackTime = _playStatusBundle.getInt("trackTime");
            _volume = _playStatusBundle.getInt("volume");
            _maxVolume = _playStatusBundle.getInt("maxVolume");
            _liveStream = _playStatusBundle.getBoolean("liveStream");
            _playState = PlayState.swigToEnum(_playStatusBundle.getInt("playState"));
            _random = RandomMode.swigToEnum(_playStatusBundle.getInt("random"));
            _repeat = RepeatMode.swigToEnum(_playStatusBundle.getInt("repeat"));

            _source = getStringFromBundleSafe(_playStatusBundle, "source");

            // fillMetadata is posted to the main looper, so it runs after this callback returns
            // and the view is in place.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    fillMetadata();
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Builds a fresh layout so resources for the new configuration apply. setupView must run
        // on the new _view before it is shown, because every cached view reference and listener
        // still points at the old layout.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        _view = inflater.inflate(R.layout.play_view, null);
        setupView();
        // getView still returns the root created in onCreateView, so the new layout becomes that
        // root's only child instead of replacing it.
        ViewGroup rootView = (ViewGroup) getView();
        rootView.removeAllViews();
        rootView.addView(_view);

        // Without a snapshot there is nothing to redraw, so the fresh layout stays in its defaults
        // until the next broadcast.
        if (_playStatusBundle != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    fillMetadata();
                }
            });
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    private void setupView(){
        // Consuming every touch on the root keeps the activity underneath from reacting to taps on
        // the player.
        _view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //prevent activity to process touch inputs itself
                return true;
            }
        });

        _metaTitleInfoView = (TextView) _view.findViewById(R.id.title_info);
        _metaArtistInfoView = (TextView) _view.findViewById(R.id.artist_info);
        _metaAlbumInfoView = (TextView) _view.findViewById(R.id.album_info);
        _infoBoxView = _view.findViewById(R.id.infobox_view);
        _metaSampleRateView = (TextView) _view.findViewById(R.id.sample_rate);
        _metaBitrateView = (TextView) _view.findViewById(R.id.bitrate);
        _metaFormatView = (TextView) _view.findViewById(R.id.format);
        _metaFileSizeView = (TextView) _view.findViewById(R.id.file_size);
        _metaYearView = (TextView) _view.findViewById(R.id.year);
        _metaGenreView = (TextView) _view.findViewById(R.id.genre);
        _controlContainer = _view.findViewById(R.id.controll_container);

        // Plain clicks come to onClick. The previous and next buttons also get touch and
        // long-click listeners, which this class passes to its superclass.
        _view.findViewById(R.id.play_pause_button).setOnClickListener(this);
        _view.findViewById(R.id.stop_button).setOnClickListener(this);
        _view.findViewById(R.id.mute_button).setOnClickListener(this);
        _view.findViewById(R.id.repeat_button).setOnClickListener(this);
        _view.findViewById(R.id.shuffle_button).setOnClickListener(this);
        _view.findViewById(R.id.previous_rewind_button).setOnClickListener(this);
        _view.findViewById(R.id.previous_rewind_button).setOnTouchListener(this);
        _view.findViewById(R.id.previous_rewind_button).setOnLongClickListener(this);
        _view.findViewById(R.id.next_forward_button).setOnClickListener(this);
        _view.findViewById(R.id.next_forward_button).setOnTouchListener(this);
        _view.findViewById(R.id.next_forward_button).setOnLongClickListener(this);
        _view.findViewById(R.id.playqueue_button).setOnClickListener(this);
        _view.findViewById(R.id.info_button).setOnClickListener(this);
        _view.findViewById(R.id.info_close_button).setOnClickListener(this);

        SeekBar volumeBar = (SeekBar) _view.findViewById(R.id.volume_bar);
        // Default scale until a positive maximum arrives from the max volume broadcast.
        volumeBar.setMax(100);
        volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d("PlayViewFragmentVolumeSlider", "onStopTrackingTouch(): current value is " + _volume);
                executor.stopExecution();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DeviceContainer.instance().getCurrentDevice().browser().setVolume(_volume);
                        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveVolumeChanged, new IntentFilter("volume_changed"));
                    }
                }).start();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveVolumeChanged);
                Log.d("PlayViewFragmentVolumeSlider", "onStartTrackingTouch(): current value is " + _volume);
                executor.startExecution(50);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags that actually change the level count; programmatic setProgress
                // calls from the receivers pass fromUser as false and are ignored.
                if (fromUser && _volume != progress) {
                    _volume = progress;
                    // The task reads _volume when it runs rather than when it is created, so it
                    // always sends the newest level reached by the drag.
                    executor.setCurrTask(new Runnable() {
                        @Override
                        public void run() {
                            DeviceContainer.instance().getCurrentDevice().browser().setVolume(_volume);
                        }
                    });
                    Log.d("PlayViewFragmentVolumeSlider", "onProgressChanged(): current value is " + _volume);
                }
            }
        });

        SeekBar timebar = (SeekBar) _view.findViewById(R.id.time_bar);
        timebar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setProgressVisible(true);
                DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setSeek2Time(seekBar.getProgress());
                _seek2TimeValue = seekBar.getProgress();
                _seek2TimeSet = true;
            }
        });

        timebar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // consume the touch when seeking is not available
                return !_availableControls.isSeekTimeAvailable();
            }
        });

        // Applies the stored mute state to the new mute button and volume bar, which matters after
        // a configuration change has re-inflated them.
        setMute(_mute);

        LayoutTransition lt = new LayoutTransition();
        // The layout transition is enabled only on releases newer than Ice Cream Sandwich MR1,
        // with transition type 5 as given.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            lt.enableTransitionType(5);
            ((ViewGroup)_view).setLayoutTransition(lt);
        }
    }

    /**
     * Formats seconds as zero-padded minutes and seconds: 125 gives "02:05", 600 gives "10:00",
     * and -1 gives "00:00". Minutes are not wrapped into hours, so 3700 gives "61:40".
     */
    private String intToTimeString(int time) {
        String minSecTime;
        if (time == -1) {
            minSecTime = "00:00";
        } else {
            int min = time / 60;
            int sec = time % 60;
            String minString;
            if (min < 10) {
                minString = "0" + Integer.toString(min);
            } else {
                minString = Integer.toString(min);
            }
            minSecTime = minString + ":" + ((sec < 10)? ("0" + Integer.toString(sec)) : Integer.toString(sec));
        }
        return minSecTime;
    }

    /**
     * Returns an empty string for a missing key or a null value, so fillMetadata can call isEmpty
     * on every string field without null checks.
     */
    private String getStringFromBundleSafe(Bundle bndl, String key){
        return bndl.containsKey(key) && bndl.getString(key) != null ? bndl.getString(key) : "";
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The button and volume bar update at once, the inverted state goes to the device, and
        // only then is _mute flipped. A later mute broadcast overwrites it with the device's
        // value.
        if (id == R.id.mute_button){
            setMute(!_mute);
            DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setMute(!_mute);
            _mute = !_mute;
        } else if (id == R.id.repeat_button){
            // Asks the device for the next repeat mode in the cycle None, One, All, None. Any
            // other value, including undefined, starts again at None. _repeat itself is left for
            // the repeat broadcast to update.
            switch(_repeat) {
                case eRepeatNone:
                    DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setRepeat(RepeatMode.eRepeatOne);
                    break;
                case eRepeatOne:
                    DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setRepeat(RepeatMode.eRepeatAll);
                    break;
                default:
                    DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setRepeat(RepeatMode.eRepeatNone);
                    break;
            }
        } else if (id == R.id.shuffle_button){
            // Toggles shuffle: disabled asks for enabled, and every other mode asks for disabled.
            switch(_random) {
                case eRandomDisabled:
                    DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setShuffle(RandomMode.eRandomEnabled);
                    break;
                default:	// All fall through
                    DeviceContainer.instance().getCurrentDevice().streamControlRemoteBrowserManager().setShuffle(RandomMode.eRandomDisabled);
                    break;
            }
        } else if (id == R.id.info_button) {
            // The info box and the control container swap places; INVISIBLE keeps each one's space
            // in the layout, so nothing shifts.
            _infoBoxView.setVisibility(View.VISIBLE);
            _controlContainer.setVisibility(View.INVISIBLE);
        } else if (id == R.id.playqueue_button) {
            _callbacks.browsePlayqueue();
        }else if (id == R.id.info_close_button) {
            _infoBoxView.setVisibility(View.INVISIBLE);
            _controlContainer.setVisibility(View.VISIBLE);
        } else {
            // Play/pause, stop, previous and next fall through to the superclass here.
            super.onClick(v);
        }
    }

    /**
     * Long clicks and touches on the previous and next buttons go straight to the superclass;
     * these overrides add nothing to that handling.
     */
    @Override
    public boolean onLongClick(View v) {
        return super.onLongClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v,event);
    }

    @Override
    public void registerReceivers() {
        unregisterReceivers();
        // The action strings must match the ones the status senders broadcast exactly, or the
        // receiver never fires.
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receivePlayStatus, new IntentFilter("play_status_changed"));
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receivePlayTimeChanged, new IntentFilter("play_time_changed"));
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveVolumeChanged, new IntentFilter("volume_changed"));
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveMaxVolumeChanged, new IntentFilter("maxVolume_changed"));
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveMuteChanged, new IntentFilter("mute_changed"));
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveShuffleChanged, new IntentFilter("shuffle_changed"));
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveRepeatChanged, new IntentFilter("repeat_changed"));
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(_receiveProgressToggle, new IntentFilter("play_progress_toggle"));
    }

    @Override
    public void unregisterReceivers() {
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receivePlayStatus);
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receivePlayTimeChanged);
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveVolumeChanged);
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveMaxVolumeChanged);
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveMuteChanged);
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveShuffleChanged);
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveRepeatChanged);
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).unregisterReceiver(_receiveProgressToggle);
    }

    /**
     * Draws the mute state only: selected button plus an empty bar when muted, otherwise the
     * stored _volume. Neither _mute nor _volume is changed.
     */
    private void setMute(boolean mute) {
        ImageButton muteButton = (ImageButton)_view.findViewById(R.id.mute_button);
        muteButton.setSelected(mute);
        SeekBar volumeBar = (SeekBar)_view.findViewById(R.id.volume_bar);
        if (mute) {
            volumeBar.setProgress(0);
        } else {
            volumeBar.setProgress(_volume);
        }
    }

    /**
     * Undefined or any other mode falls to the default and shows the same repeat-one image as
     * eRepeatOne.
     */
    private void setRepeat(RepeatMode mode) {
        ImageButton repeatButton = (ImageButton)_view.findViewById(R.id.repeat_button);
        switch(mode) {
            case eRepeatNone:
                repeatButton.setImageResource(R.drawable.selector_repeat);
                break;
            case eRepeatOne:
                repeatButton.setImageResource(R.drawable.selector_repeat_one);
                break;
            case eRepeatAll:
                repeatButton.setImageResource(R.drawable.selector_repeat_selected);
                break;
            default:	// All fall through
                repeatButton.setImageResource(R.drawable.selector_repeat_one);
                break;
        }
    }

    /**
     * Only eRandomDisabled shows the disabled image; every other mode shows shuffle as enabled.
     */
    private void setShuffle(RandomMode mode) {
        ImageButton shuffleButton = (ImageButton)_view.findViewById(R.id.shuffle_button);
        switch(mode) {
            case eRandomDisabled:
                shuffleButton.setImageResource(R.drawable.selector_shuffle_disabled);
                break;
            default:	// All fall through
                shuffleButton.setImageResource(R.drawable.selector_shuffle_enabled);
                break;
        }
    }

    /**
     * SeekBar keeps the progress within its range, so a level above the current maximum shows as a
     * full bar.
     */
    private void setVolume(int volume) {
        SeekBar volumeBar = (SeekBar)_view.findViewById(R.id.volume_bar);
        volumeBar.setProgress(volume);
    }

    /**
     * Checks both the view and the indicator, so calls that arrive before inflation, or on a
     * layout without the indicator, do nothing.
     */
    private void setProgressVisible(boolean visible) {
        if (_view != null && _view.findViewById(R.id.progress_play_view) != null) {
            if (visible) {
                _view.findViewById(R.id.progress_play_view).setVisibility(View.VISIBLE);
            } else {
                _view.findViewById(R.id.progress_play_view).setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null drawable, for example from a failed download, clears the image.
     */
    private void setAlbumArt(Drawable albumArtImage) {
        ImageView albumArt = (ImageView)_view.findViewById(R.id.album_art);
        if (albumArt != null) {
            albumArt.setImageDrawable(albumArtImage);
        }
    }

    /**
     * Redraws the whole screen from the fields: control availability, metadata lines, the time
     * bar, mode buttons, volume and album art. Each redraw leaves the views in the same state for
     * the same fields, except for the artwork load, which happens once per change of URI or
     * instance.
     */
    private void fillMetadata() {
        // Does nothing before onCreateView has inflated the layout.
        if (_view != null) {
            ImageButton playPauseButton = (ImageButton) _view.findViewById(R.id.play_pause_button);
            ImageButton stopButton = (ImageButton) _view.findViewById(R.id.stop_button);
            ImageButton nextButton = (ImageButton) _view.findViewById(R.id.next_forward_button);
            ImageButton prevButton = (ImageButton) _view.findViewById(R.id.previous_rewind_button);
            ImageButton shuffleButton = (ImageButton) _view.findViewById(R.id.shuffle_button);
            ImageButton repeatButton = (ImageButton) _view.findViewById(R.id.repeat_button);

            // Live streams have no end time and no playlist order, so the total time is hidden and
            // shuffle and repeat are disabled and dimmed to alpha 0.4.
            if (!_liveStream) {
                _view.findViewById(R.id.text_of).setVisibility(View.VISIBLE);
                _view.findViewById(R.id.text_time_full).setVisibility(View.VISIBLE);

                shuffleButton.setEnabled(true);
                repeatButton.setEnabled(true);
                shuffleButton.setAlpha(1f);
                repeatButton.setAlpha(1f);
            } else {
                shuffleButton.setEnabled(false);
                repeatButton.setEnabled(false);
                shuffleButton.setAlpha(0.4f);
                repeatButton.setAlpha(0.4f);

                _view.findViewById(R.id.text_of).setVisibility(View.GONE);
                _view.findViewById(R.id.text_time_full).setVisibility(View.GONE);
            }

            // Sources in this list do not offer stop, so the button is disabled and dimmed. The
            // match is exact and case-sensitive against _source; for example "Bluetooth" would not
            // match.
            List<String> sourcesWithoutStop = Arrays.asList("COAX 1", "COAX 2", "OPT 1", "OPT 2", "Balanced AES/EBU", "bluetooth");
            if (sourcesWithoutStop.contains(_source))
            {
                stopButton.setEnabled(false);
                stopButton.setAlpha(0.4f);
            } else {
                stopButton.setEnabled(true);
                stopButton.setAlpha(1f);
            }

            // Update play/pause button
            if (_availableControls.isPausable()) {
                // A pausable track shows pause while playing and play in any other state; when
                // pausing is not offered, the button is removed from the layout.
                if (_playState == PlayState.ePlayStatePlay){
                    playPauseButton.setImageResource(R.drawable.selector_pause);
                } else {
                    playPauseButton.setImageResource(R.drawable.selector_play);
                }
                playPauseButton.setVisibility(View.VISIBLE);
            } else {
                playPauseButton.setVisibility(View.GONE);
            }
            // Update previous/rewind button
            if (_availableControls.isPreviousAvailable()) {
                prevButton.setEnabled(true);
                prevButton.setAlpha(1f);
                // The long-click listener is removed too, because a disabled button could still
                // pass a long click on to the superclass.
                prevButton.setOnLongClickListener(this);
            } else {
                prevButton.setEnabled(false);
                prevButton.setAlpha(0.4f);
                prevButton.setOnLongClickListener(null);
            }
            // Update next/forward button
            if (_availableControls.isNextAvailable()) {
                nextButton.setEnabled(true);
                nextButton.setAlpha(1f);
                nextButton.setOnLongClickListener(this);
            } else {
                nextButton.setEnabled(false);
                nextButton.setAlpha(0.4f);
                nextButton.setOnLongClickListener(null);
            }

            RelativeLayout metadataLayout = (RelativeLayout) _view.findViewById(R.id.metadata_layout);
            // Shows the metadata block only when at least one of album, artist and type is
            // present.
            if (_metaAlbum.isEmpty() && _metaArtist.isEmpty() && _metaType.isEmpty()) {
                metadataLayout.setVisibility(View.GONE);
            } else {
                metadataLayout.setVisibility(View.VISIBLE);
            }

            if (!_title.isEmpty()) {
                _metaTitleInfoView.setVisibility(View.VISIBLE);
                _metaTitleInfoView.setText(_title);
            } else {
                _metaTitleInfoView.setVisibility(View.INVISIBLE);
            }

            if (!_metaArtist.isEmpty()) {
                _metaArtistInfoView.setText(_metaArtist);
            }

            if (!_metaAlbum.isEmpty()) {
                _metaAlbumInfoView.setVisibility(View.VISIBLE);
                _metaAlbumInfoView.setText(_metaAlbum);
            } else {
                _metaAlbumInfoView.setVisibility(View.GONE);
            }

            // Example: a sample rate of 44100 is shown as 44.10 kHz. Zero, also the value of a
            // missing key, hides the line.
            if (_metaSampleRate != 0) {
                _metaSampleRateView.setVisibility(View.VISIBLE);
                _metaSampleRateView.setText(String.format("Sample rate: %.2f kHz", _metaSampleRate / 1000.0));
            } else {
                _metaSampleRateView.setVisibility(View.GONE);
            }

            // Example: a bitrate of 320000 is shown with the value 320.00. Zero hides the line.
            if (_metaBitrate != 0) {
                _metaBitrateView.setVisibility(View.VISIBLE);
                _metaBitrateView.setText(String.format("Bitrate: %.2f kpbs", _metaBitrate / 1000.0));
            } else {
                _metaBitrateView.setVisibility(View.GONE);
            }

            if (!_codec.isEmpty()) {
                _metaFormatView.setVisibility(View.VISIBLE);
                _metaFormatView.setText("Format: " + _codec);
            } else {
                _metaFormatView.setVisibility(View.GONE);
            }

            // File size and year are filled only from the onViewCreated snapshot, since each
            // status broadcast clears them.
            if (!_metaFileSize.isEmpty()) {
                _metaFileSizeView.setVisibility(View.VISIBLE);
                _metaFileSizeView.setText("File size: " + _metaFileSize);
            } else {
                _metaFileSizeView.setVisibility(View.GONE);
            }

            if (!_metaYear.isEmpty()) {
                _metaYearView.setVisibility(View.VISIBLE);
                _metaYearView.setText("Year: " + _metaYear);
            } else {
                _metaYearView.setVisibility(View.GONE);
            }

            if (!_metaGenre.isEmpty()) {
                _metaGenreView.setVisibility(View.VISIBLE);
                _metaGenreView.setText("Genre: " + _metaGenre);
            } else {
                _metaGenreView.setVisibility(View.GONE);
            }

            SeekBar timeBar = (SeekBar) _view.findViewById(R.id.time_bar);
            LinearLayout timeBarLayout = (LinearLayout) _view.findViewById(R.id.seekbar_layout);
            // The bar's range is the track length in seconds, with the same units as the play time
            // and the seek target. A bluetooth source keeps the bar visible but disabled.
            if (!_liveStream) {
                timeBarLayout.setVisibility(View.VISIBLE);
                timeBar.setMax(_trackTime);
                timeBar.setProgress(_playTime);
                // bluetooth does surely not support seek any time
                if (_source.equals("bluetooth")){
                    timeBar.setEnabled(false);
                } else {
                    timeBar.setEnabled(true);
                }

            } else {
                // INVISIBLE rather than GONE keeps the bar's height, so the controls below stay in
                // place for live streams.
                timeBarLayout.setVisibility(View.INVISIBLE);
                timeBar.setMax(0);
            }

            if (_view.findViewById(R.id.text_time_full) != null) {
                TextView trackTime = (TextView) _view.findViewById(R.id.text_time_full);
                if (!_liveStream) {
                    trackTime.setText(intToTimeString(_trackTime));
                    _view.findViewById(R.id.text_of).setVisibility(View.VISIBLE);
                    trackTime.setVisibility(View.VISIBLE);
                }
            }

            TextView playTime = (TextView) _view.findViewById(R.id.text_time);
            playTime.setText(intToTimeString(_playTime));

            if (metadataLayout != null && (!_metaAlbum.isEmpty() || !_metaArtist.isEmpty() || !_metaType.isEmpty())) {
                metadataLayout.setVisibility(View.VISIBLE);
            }

            // A status in play or pause means the device has settled, so the busy indicator is
            // hidden.
            if (_playState == PlayState.ePlayStatePlay || _playState == PlayState.ePlayStatePause) {
                setProgressVisible(false);
            }

            // Reapplies the mode images and volume level so a redraw after re-inflation shows the
            // stored state.
            setShuffle(_random);
            setRepeat(_repeat);
            setVolume(_volume);

            // Update artwork (if required)
            if (!_currentMetaAlbumartUri.equals(_metaAlbumartUri) || _instance > _instancePrevious) {
                // Reached when the artwork URI differs from the last completed download or the
                // instance counter has risen. Recording the instance right away stops the same
                // instance from starting a second load.
                _instancePrevious = _instance;

                // A URI that does not begin with "http", including an empty one, gets the
                // placeholder artwork instead of a download; https URIs also pass this test.
                if (!_metaAlbumartUri.startsWith("http")) {
                    if (getActivity() != null) {
                        // Skipped while the fragment has no activity.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ImageView albumArt = (ImageView) _view.findViewById(R.id.album_art);
                                albumArt.setImageResource(R.drawable.ic_playeralbumartwork);
                            }
                        });
                    }
                } else {
                    // Downloads and decodes the image off the main thread; onPostExecute then
                    // applies it on the main thread.
                    new AsyncTask<Void, Void, Drawable>() {
                        @Override
                        protected Drawable doInBackground(Void... params) {
                            Drawable albumArtDrawable = null;
                            try {
                                InputStream albumArtStream = (InputStream) new URL(_metaAlbumartUri).getContent();
                                try {
                                    // createFromStream gives null when the data cannot be decoded,
                                    // and the stream is closed in either case.
                                    albumArtDrawable = Drawable.createFromStream(albumArtStream, "albumArt");
                                } finally {
                                    albumArtStream.close();
                                }
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            return albumArtDrawable;
                        }

                        @Override
                        protected void onPostExecute(Drawable result) {
                            // The URI is recorded only after the load completes, so calls to
                            // fillMetadata during the download see a mismatch and start another
                            // load.
                            setAlbumArt(result);
                            _currentMetaAlbumartUri = _metaAlbumartUri;
                            _currentAlbumArt = result;
                        }
                    }.execute();
                }
            } else {
                // Nothing changed, so the cached drawable is put back on the possibly new
                // ImageView; if there is no URI or no cache, the image is left as it is.
                if (!_metaAlbumartUri.isEmpty() && _currentAlbumArt != null) {
                    setAlbumArt(_currentAlbumArt);
                }
            }
        }
    }

    /**
     * Returns the source name from the latest status or snapshot, or an empty string before either
     * has arrived.
     */
    public String get_source() {
        return _source;
    }

    /**
     * These player callbacks are empty; the same information reaches the screen through the
     * broadcast receivers.
     */
    @Override
    public void onPlayStatusChanged(PlayStatus playstatus) {}
    @Override
    public void onPlayTimeChanged(int playtime) {}
    @Override
    public void onVolumeChanged(int volume) {}
    /**
     * Records the maximum without touching the volume bar; the bar is rescaled only by the max
     * volume broadcast.
     */
    @Override
    public void onMaxVolumeChanged(int maxvolume) {_maxVolume = maxvolume;}
    @Override
    public void onMuteChanged(boolean mute) {}
    @Override
    public void onRepeatChanged(RepeatMode repeat) {}
    @Override
    public void onShuffleChanged(RandomMode random) {}
}
