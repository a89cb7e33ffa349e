package com.valnovia.streamupnpbrowserobserver;

import com.valnovia.streamupnpbrowser.StreamUPnPBrowser;
import com.valnovia.streamupnpbrowser.StreamUPnPBrowserObserver;

/**
 * Singleton wrapper that is itself the native browser's observer; it hands its own instance to the
 * browser it creates, so browser events arrive here.
 */
public class StreamUPnPBrowserManager extends StreamUPnPBrowserObserver {
    private static final String TAG = "StreamUPnPBrowserManager";

    /**
     * The class which observes for events of the controller
     */
    public static interface Observer {
        /**
         * Called whenever server's number of entries has changed
         *
         * @param numItems number of items as reported by the server
         */
        void onNumItemsChanged(int numItems);

        /**
         * Called if changes happen in the container shown in the UI.
         */
        void onViewChanged();

        /**
         * Called when the server list has changed.
         */
        void onServerListChanged();

        /**
         * Called when the client gets disconnected.
         */
        void onClientDisconnected();
    }

    private Observer mObserver;

    static {
        // Libraries load in dependency order before any native call; failures of gnustl_shared or
        // StreamUPnPLib are not caught and abort class initialization.
        System.loadLibrary("gnustl_shared");
        try {
            System.loadLibrary("Neptune");
        } catch (UnsatisfiedLinkError e) {
            // A failure here is only printed, so a missing library surfaces later as a link error
            // on the first native call that needs it.
            System.out.println ("Error while loading libNeptune.so - " + e);
        }
        try {
            System.loadLibrary("Platinum");
        } catch (UnsatisfiedLinkError e) {
            System.out.println ("Error while loading libPlatinum.so - " + e);
        }
        System.loadLibrary("StreamUPnPLib");
    }

    protected StreamUPnPBrowser mBrowser;

    protected StreamUPnPBrowserManager() {
        // Passes this before the constructor returns, so the browser may see a partly built
        // manager.
        mBrowser = StreamUPnPBrowser.createBrowser(this);
    }
    
    /**
     * Sets a callback for changes in the controller
     * 
     * @param observer the observer to notify
     */
    public void setObserver(Observer observer) {
        // Replaces any earlier observer; null is accepted as is.
        mObserver = observer;
    }

    private static StreamUPnPBrowserManager mInstance = null;

    public static StreamUPnPBrowserManager instance() {
        // Lazy creation without synchronization: two threads racing here can each build a manager
        // and a native browser.
        if(mInstance == null){
            mInstance = new StreamUPnPBrowserManager();
        }
        return mInstance;
    }

    // ****************
    // Public Interface
    // ****************

    /**
     * Returns the UPnP browser.
     *
     * @return the UPnP browser.
     */
    public StreamUPnPBrowser browser() {
        return mBrowser;
    }

    // The browser's events, handed on to the observer set.

    @Override
    public void onNumItemsChanged(int numItems) {
        if (mObserver != null) mObserver.onNumItemsChanged(numItems);
    }

    @Override
    public void onViewChanged() {
        if (mObserver != null) mObserver.onViewChanged();
    }

    @Override
    public void onServerListChanged() {
        if (mObserver != null) mObserver.onServerListChanged();
    }

    @Override
    public void onClientDisconnected() {
        if (mObserver != null) mObserver.onClientDisconnected();
    }

}
