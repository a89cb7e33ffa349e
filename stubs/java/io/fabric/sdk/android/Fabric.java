package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the crash-reporting SDK, which no package registry serves: starting it with its
 * kits does nothing, and nothing is sent anywhere.
 */
public class Fabric {

    /**
     * Empty here, unlike Fabric.
     */
    public static void with(Context context, Kit... kits) {
    }
}
