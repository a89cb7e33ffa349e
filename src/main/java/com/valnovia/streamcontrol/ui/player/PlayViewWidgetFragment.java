/*
 * Drives a compact player widget that shows title, time bar, album art and transport buttons for
 * the current playback. State arrives through local broadcasts: a full status message replaces
 * every field and redraws through fillMetadata, a time tick only moves the time bar, and a toggle
 * message shows the loading spinner. Clicks on the art or metadata area switch the host activity
 * to the play screen, while other clicks, touches and long clicks go to the superclass. The
 * DeviceManager player callbacks are left empty, so updates come only from the broadcasts.
 */
package com.valnovia.streamcontrol.ui.player;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.StreamControlApp;
import com.valnovia.streamcontrol.data.ClientViewEnum;
import com.valnovia.streamcontrol.data.TrackControls;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;
import com.valnovia.streamcontrol.helper.StreamControlBroadcastReceiver;
import com.valnovia.streamcontrol.ui.contentbrowsing.BrowseActivityParent;
import com.valnovia.streamcontrol.ui.contentbrowsing.ContentBrowseActivity;

import java.util.Arrays;
import java.util.List;

public class PlayViewWidgetFragment extends AbstractPlayViewFragment implements
        DeviceManager.DeviceManagerPlayerCallback {

    private String _source = "";
    private View _view;

    /**
     * Alpha given to buttons that are disabled.
     */
    private float disabledAlpha = 0.4f;

    private String _title;
    private String _metaAlbumartUri;
    private int _playTime;
    private int _trackTime;
    private PlayState _playState;
    private TrackControls _availableControls;

    /**
     * The fragment itself handles clicks, touches and long clicks on the transport buttons; the
     * superclass supplies most of that handling.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._view = inflater.inflate(R.layout.play_view_widget, container, false);
        _view.findViewById(R.id.play_pause_button).setOnClickListener(this);
        _view.findViewById(R.id.stop_button).setOnClickListener(this);
        _view.findViewById(R.id.previous_rewind_button).setOnClickListener(this);
        _view.findViewById(R.id.next_forward_button).setOnClickListener(this);
        _view.findViewById(R.id.album_art).setOnClickListener(this);
        _view.findViewById(R.id.art_meta_layout).setOnClickListener(this);
        _view.findViewById(R.id.previous_rewind_button).setOnClickListener(this);
        _view.findViewById(R.id.previous_rewind_button).setOnTouchListener(this);
        _view.findViewById(R.id.previous_rewind_button).setOnLongClickListener(this);
        _view.findViewById(R.id.next_forward_button).setOnClickListener(this);
        _view.findViewById(R.id.next_forward_button).setOnTouchListener(this);
        _view.findViewById(R.id.next_forward_button).setOnLongClickListener(this);

        return _view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // State is restored only on recreation (savedInstanceState non-null).
        if (_playStatusBundle != null && savedInstanceState != null) {
            // _source is not among the restored keys, so it keeps its current value, initially
            // empty, and the stop button stays enabled.
            this._metaAlbumartUri = _playStatusBundle.getString("metaAlbumartUri");
            this._availableControls = (TrackControls) _playStatusBundle
                    .getSerializable("availableControls");
            this._title = _playStatusBundle.getString("title");
            this._playTime = _playStatusBundle.getInt("playTime");
            this._trackTime = _playStatusBundle.getInt("trackTime");
            this._liveStream = _playStatusBundle.getBoolean("liveStream");
            this._playState = PlayState.swigToEnum(_playStatusBundle.getInt("playState"));
            fillMetadata();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        Log.d("PlayViewWidget", "onClick");

        // Tapping the album art or the metadata area opens the full play screen; the cast requires
        // the host to be a ContentBrowseActivity.
        switch (v.getId()) {
        case R.id.album_art:
        case R.id.art_meta_layout:
            ((ContentBrowseActivity) getActivity()).setClientView(ClientViewEnum.eClientViewPlayScreen);
            break;
        default:
            super.onClick(v);
            break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return super.onLongClick(v);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    /**
     * A full status broadcast replaces every displayed field and then redraws the whole widget.
     */
    private StreamControlBroadcastReceiver _receivePlayStatus = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            if (intent.getExtras() != null) {
                Bundle msg = intent.getExtras();
                _metaAlbumartUri = msg.getString("metaAlbumartUri");
                _availableControls = (TrackControls) msg.getSerializable("availableControls");
                _title = msg.getString("title");
                _playTime = msg.getInt("playTime");
                _trackTime = msg.getInt("trackTime");
                _liveStream = msg.getBoolean("liveStream");
                _playState = PlayState.swigToEnum(msg.getInt("playState"));
                _source = msg.getString("source");
                fillMetadata();
            }
        }
    };

    /**
     * A time tick hides the spinner and sets only the progress; the maximum stays as set by the
     * last full status.
     */
    private StreamControlBroadcastReceiver _receivePlayTimeChanged = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            setProgressVisible(false);
            if (intent.getExtras() != null) {
                Bundle msg = intent.getExtras();

                _playTime = msg.getInt("playTime");
                ProgressBar timeBar = (ProgressBar) _view.findViewById(R.id.time_bar);
                timeBar.setProgress(_playTime);
            }
        }
    };

    /**
     * Shows the spinner; the next time tick, or a full status with play or pause, hides it again.
     */
    private StreamControlBroadcastReceiver _receiveProgressToggle = new StreamControlBroadcastReceiver() {
        @Override
        protected void onReceiveFinished(Intent intent) {
            setProgressVisible(true);
        }
    };

    /**
     * Left empty; changes reach this widget through the broadcasts instead.
     */
    @Override
    public void onPlayStatusChanged(PlayStatus status) {
    }

    @Override
    public void onPlayTimeChanged(int time) {
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    public void onMaxVolumeChanged(int maxVolume) {
    }

    @Override
    public void onMuteChanged(boolean mute) {
    }

    @Override
    public void onRepeatChanged(RepeatMode repeat) {
    }

    @Override
    public void onShuffleChanged(RandomMode shuffle) {
    }

    /**
     * Resolved once, when the fragment instance is created.
     */
    private DeviceManager _currentDeviceManager = DeviceContainer.instance().getCurrentDevice();

    @Override
    public void registerReceivers() {
        // Unregistering first means repeated calls leave each receiver registered only once.
        unregisterReceivers();
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(
                _receivePlayStatus, new IntentFilter("play_status_changed"));
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(
                _receivePlayTimeChanged, new IntentFilter("play_time_changed"));
        LocalBroadcastManager.getInstance(StreamControlApp.getAppContext()).registerReceiver(
                _receiveProgressToggle, new IntentFilter("play_progress_toggle"));
    }

    @Override
    public void unregisterReceivers() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_receivePlayStatus);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(
                _receivePlayTimeChanged);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(_receiveProgressToggle);
    }

    /**
     * Redraws every part of the widget from the fields set by the broadcasts or the restored
     * bundle.
     */
    private void fillMetadata() {
        TextView metaTitleInfoView = (TextView) _view.findViewById(R.id.title_info);
        if (!_title.isEmpty()) {
            metaTitleInfoView.setVisibility(View.VISIBLE);
            metaTitleInfoView.setText(_title);
        } else {
            metaTitleInfoView.setVisibility(View.GONE);
        }

        ProgressBar time = (ProgressBar) _view.findViewById(R.id.time_bar);
        // Live streams hide the bar with INVISIBLE, keeping its space; otherwise a track of 240
        // with play time 60 shows the bar a quarter full.
        if (!_liveStream) {
            time.setVisibility(View.VISIBLE);
            time.setMax(_trackTime);
            time.setProgress(_playTime);
        } else {
            time.setVisibility(View.INVISIBLE);
        }

        ImageButton stopButton = (ImageButton) _view.findViewById(R.id.stop_button);
        // These inputs get a disabled, faded stop button; matching is exact and case sensitive.
        List<String> sourcesWithoutStop = Arrays.asList("COAX 1", "COAX 2", "OPT 1", "OPT 2",
                "Balanced AES/EBU", "bluetooth");
        // Any other source enables it again.
        if (sourcesWithoutStop.contains(_source)) {
            stopButton.setEnabled(false);
            stopButton.setAlpha(disabledAlpha);
        } else {
            stopButton.setEnabled(true);
            stopButton.setAlpha(1f);
        }

        final ImageView albumArt = (ImageView) _view.findViewById(R.id.album_art);
        // A cache hit is shown at once; a miss shows the placeholder and starts a load whose
        // callback reads the cache again.
        if (_metaAlbumartUri != null && !_metaAlbumartUri.isEmpty() && getActivity() != null) {
            Bitmap aa = ((ContentBrowseActivity) getActivity())
                    .getBitmapFromMemCache(_metaAlbumartUri);
            if (aa != null) {
                albumArt.setImageBitmap(aa);
            } else {
                ((ContentBrowseActivity) getActivity()).loadBitmap(_metaAlbumartUri,
                        new BrowseActivityParent.CacheImageCallback() {
                            @Override
                            public void onCacheImageFinished() {
                                // The callback looks up the URI current at that moment, so a track
                                // change during the load shows the new track's cached art.
                                if (_metaAlbumartUri != null && getActivity() != null) {
                                    Bitmap aa = ((ContentBrowseActivity) getActivity())
                                            .getBitmapFromMemCache(_metaAlbumartUri);
                                    if (aa != null) {
                                        albumArt.setImageBitmap(aa);
                                    }
                                }
                            }
                        });
                albumArt.setImageResource(R.drawable.ic_playeralbumartwork);
            }
        } else {
            albumArt.setImageResource(R.drawable.ic_playeralbumartwork);
        }

        ImageButton playPauseButton = (ImageButton) _view.findViewById(R.id.play_pause_button);
        ImageButton prevButton = (ImageButton) _view.findViewById(R.id.previous_rewind_button);
        ImageButton nextButton = (ImageButton) _view.findViewById(R.id.next_forward_button);

        // Play/pause is hidden entirely when pausing is not offered; otherwise it shows pause
        // while playing and play in every other state.
        if (_availableControls.isPausable()) {
            playPauseButton.setVisibility(View.VISIBLE);

            if (_playState == PlayState.ePlayStatePlay) {
                playPauseButton.setImageResource(R.drawable.selector_pause);
            } else {
                playPauseButton.setImageResource(R.drawable.selector_play);
            }
        } else {
            playPauseButton.setVisibility(View.GONE);
        }

        // Long presses are handled only while the button is available; the listener is removed
        // otherwise.
        if (_availableControls.isPreviousAvailable()) {
            prevButton.setEnabled(true);
            prevButton.setAlpha(1f);
            prevButton.setOnLongClickListener(this);
        } else {
            prevButton.setEnabled(false);
            prevButton.setAlpha(disabledAlpha);
            prevButton.setOnLongClickListener(null);
        }

        if (_availableControls.isNextAvailable()) {
            nextButton.setEnabled(true);
            nextButton.setAlpha(1f);
            nextButton.setOnLongClickListener(this);
        } else {
            nextButton.setEnabled(false);
            nextButton.setAlpha(disabledAlpha);
            nextButton.setOnLongClickListener(null);
        }

        // Playing or paused hides the spinner; other states leave it as it was.
        if (_playState == PlayState.ePlayStatePlay || _playState == PlayState.ePlayStatePause) {
            setProgressVisible(false);
        }

    }

    /**
     * Hidden uses GONE, so the spinner takes no layout space.
     */
    private void setProgressVisible(boolean visible) {
        if (visible) {
            _view.findViewById(R.id.progress_play_view).setVisibility(View.VISIBLE);
        } else {
            _view.findViewById(R.id.progress_play_view).setVisibility(View.GONE);
        }
    }

}
