/*
 * Sets the device overview layout as its content when created and adds no behaviour of its own.
 */
package com.valnovia.streamcontrol.ui.devicebrowsing;

import android.app.Activity;
import android.os.Bundle;

import com.valnovia.streamcontrol.R;

/**
 * The launcher screen: hosts the device overview.
 */
public class DeviceOverviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_overview);
    }
}
