package io.fabric.sdk.android;

/**
 * Stand-in for the crash-reporting SDK, which no package registry serves: a kit that Fabric
 * starts. It reports nothing anywhere.
 */
public abstract class Kit {
}
