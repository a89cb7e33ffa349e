/*
 * Builds the rows of a device list, one per DeviceManager, each showing name, IP address, a volume
 * slider, a mute button and a dimming overlay for standby. The view type comes from the device's
 * parent and child links, but every type is drawn with the same row layout. While a slider is
 * dragged, the owner's RegisterReceiverCallback is told to stop listening, volume updates go
 * through a per-row CurrentTaskExecutor, and on release the final level is sent on a new thread
 * before listening resumes.
 */
package com.valnovia.streamcontrol.ui.devicebrowsing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnovia.remotebrowser.StandbyState;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.data.DeviceRowEntry;
import com.valnovia.streamcontrol.helper.CurrentTaskExecutor;
import com.valnovia.streamcontrol.helper.DeviceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over DeviceManager items; the row layout is inflated in getView and wired to the
 * device's browser for volume and mute.
 */
public class DeviceOverviewAdapter extends ArrayAdapter<DeviceManager> {

    private List<DeviceManager> _adapterDevices = new ArrayList<DeviceManager>();
    private Context _context;
    private static final String TAG = "DeviceAdapter";
    private static boolean userAction = false;
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RECEIVER = 1;
    public static final int TYPE_UNGROUPED = 2;
    private StandbyState _standbyState;
    public static final int TYPE_MAX_COUNT = 3;
    private RegisterReceiverCallback registerReceivers;
    protected int cord_start_y = -1;
    protected int cord_end_y = -1;

    public DeviceOverviewAdapter(Context context, int textViewResourceId, List<DeviceManager> objects,
            RegisterReceiverCallback registerReceivers) {
        super(context, textViewResourceId, objects);
        this._context = context;
        // The same list is handed to the superclass, so getItem and _adapterDevices read the same
        // entries.
        this._adapterDevices = objects;
        this.registerReceivers = registerReceivers;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end get -1, which is outside the three declared types.
        if (position >= getCount())
            return -1;

        DeviceManager device = getItem(position);

        // Parent is checked first, so a device with both a parent and a child counts as
        // TYPE_RECEIVER.
        return device.hasParent() ? TYPE_RECEIVER : (device.hasChild() ? TYPE_SOURCE : TYPE_UNGROUPED);
    }

    @Override
    public int getViewTypeCount() {
        // Matches the three type constants 0, 1 and 2.
        return TYPE_MAX_COUNT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Out of range positions yield no view.
        if (position >= _adapterDevices.size())
            return null;

        final DeviceManager device = _adapterDevices.get(position);
        DeviceRowEntry entry = device.getDeviceRowEntry();
        View rowView = null;
        // TYPE_RECEIVER and -1 have no case of their own and fall into default, so all types
        // render the same layout.
        final int deviceType = getItemViewType(position);
        switch (deviceType) {
        case TYPE_SOURCE:
        case TYPE_UNGROUPED:
        default:
            // With no row entry, rowView stays null and null is returned.
            if (entry != null) {
                LayoutInflater inflater = (LayoutInflater) _context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // convertView is not reused; each call inflates a fresh row, so listeners and
                // per-row state start anew.
                rowView = inflater.inflate(R.layout.row_device, null);

                TextView deviceNameFriendly = (TextView) rowView.findViewById(R.id.device_name_friendly_text_view);
                TextView deviceName = (TextView) rowView.findViewById(R.id.device_name_text_view);
                ImageButton deviceButton = (ImageButton) rowView.findViewById(R.id.device_image_button);
                final SeekBar volumeSeekBar = (SeekBar) rowView.findViewById(R.id.device_row_volume_bar);
                // 100 is the default range; a positive device maximum replaces it, e.g. a maximum
                // of 30 makes the slider run 0 to 30.
                volumeSeekBar.setMax(100);
                final ImageButton muteButton = (ImageButton) rowView.findViewById(R.id.device_row_mute_button);
                // The button carries its row position as a string.
                deviceButton.setTag(Integer.toString(position));
                deviceNameFriendly.setText(entry.getName());
                deviceName.setText(entry.getIpAddress());
                // A negative current volume leaves the slider disabled and skips the mute button
                // wiring.
                if (volumeSeekBar != null && device.getCurrentVolume() >= 0) {
                    {
                        if (device.getMaxVolume() > 0) {
                            volumeSeekBar.setMax(device.getMaxVolume());
                        }
                        // mute and volume belong to this row: its listeners read and write them.
                        final boolean[] mute = { device.getMute() };
                        // The real level is remembered, also while muted, so unmuting can
                        // restore it.
                        final int[] volume = { device.getCurrentVolume() };
                        if (mute[0]) {
                            // While muted the slider sits at 0.
                            volumeSeekBar.setProgress(0);
                        } else {
                            volumeSeekBar.setProgress(device.getCurrentVolume());
                        }
                        volumeSeekBar
                                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                    // One executor per slider listener, so each row schedules its
                                    // own volume tasks.
                                    private CurrentTaskExecutor executor = new CurrentTaskExecutor();

                                    @Override
                                    public void onProgressChanged(final SeekBar seekBar, int progress,
                                            boolean fromUser) {
                                        // setProgress calls from the mute button arrive with
                                        // fromUser false, so muting to 0 never overwrites
                                        // volume[0] or sends a volume.
                                        if (fromUser) {
                                            // Repeated callbacks with an unchanged value are
                                            // dropped.
                                            if (volume[0] != progress) {
                                                volume[0] = progress;

                                                // The task reads volume[0] when it runs, so it sends
                                                // the latest level rather than the one at scheduling
                                                // time.
                                                executor.setCurrTask(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        device.browser().setVolume(volume[0]);
                                                    }
                                                });
                                                Log.d("DeviceOverviewVolumeSlider",
                                                        "onProgressChanged(): current value is " + volume[0]);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onStartTrackingTouch(SeekBar seekBar) {
                                        Log.d("DeviceOverviewVolumeSlider",
                                                "onStartTrackingTouch(): current value is " + volume[0]);
                                        // Listening stops for the whole drag and is restored only
                                        // in onStopTrackingTouch.
                                        registerReceivers.unregisterReceivers();
                                        executor.startExecution(50);
                                    }

                                    @Override
                                    public void onStopTrackingTouch(SeekBar seekBar) {
                                        Log.d("DeviceOverviewVolumeSlider",
                                                "onStopTrackingTouch(): current value is " + volume[0]);
                                        executor.stopExecution();
                                        // The final level is sent off the UI thread, and receivers
                                        // are registered again only after that call returns.
                                        Thread task = new Thread(new Runnable() {
                                            @Override
                                            public void run() {

                                                device.browser().setVolume(volume[0]);
                                                registerReceivers.registerReceivers();
                                            }
                                        });
                                        task.start();
                                    }

                                });

                        // The button's selected state mirrors the mute flag.
                        muteButton.setSelected(mute[0]);
                        muteButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mute[0] = !mute[0];
                                muteButton.setSelected(mute[0]);

                                if (mute[0]) {
                                    // Only the display changes here. volume keeps the previous
                                    // level so the unmute branch can restore it.
                                    volumeSeekBar.setProgress(0);
                                } else {
                                    volumeSeekBar.setProgress(volume[0]);
                                }
                                // The display is updated before the mute state is sent to the
                                // device.
                                device.browser().setMute(mute[0]);
                            }
                        });

                        volumeSeekBar.setEnabled(true);
                    }
                } else {
                    volumeSeekBar.setEnabled(false);
                }

                RelativeLayout shadow = (RelativeLayout) rowView.findViewById(R.id.row_device_shadow);
                // Only the standby state dims the row; every other state leaves the overlay fully
                // transparent.
                if (device.getStandbyState() == StandbyState.eStandbyStateStandby) {
                    shadow.setAlpha(0.5f);
                } else {
                    shadow.setAlpha(0f);
                }
            }
        }
        return rowView;
    }

    /**
     * Static, so the value is shared by every adapter instance.
     */
    public static boolean isUserAction() {
        return userAction;
    }

    /**
     * Implemented by the owner; the slider calls unregisterReceivers at touch start and
     * registerReceivers after the final volume is sent.
     */
    interface RegisterReceiverCallback {
        void registerReceivers();

        void unregisterReceivers();
    }

    // refreshes the rows when the broadcast arrives
    private final BroadcastReceiver _receiveVolumeChanged = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            notifyDataSetChanged();
        }
    };

}
