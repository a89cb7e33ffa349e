package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for the crash-reporting kit, which no package registry serves. It reports nothing.
 */
public class Crashlytics extends Kit {
}
