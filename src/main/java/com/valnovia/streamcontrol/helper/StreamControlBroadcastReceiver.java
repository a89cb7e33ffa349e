package com.valnovia.streamcontrol.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A local broadcast receiver whose subclasses only handle the received intent.
 */
public abstract class StreamControlBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The context is dropped, so subclasses get only the intent.
        onReceiveFinished(intent);
    }

    /**
     * Called on the thread that delivers the broadcast, once for each intent received.
     */
    protected abstract void onReceiveFinished(Intent intent);
}
