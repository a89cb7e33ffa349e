/*
 * Loads the native libraries when the class is first used, then gives the app one shared UPnP
 * server object with this manager as its observer.
 */
package com.valnovia.streamupnpserverobserver;

import com.valnovia.streamupnpserver.StreamUPnPServer;
import com.valnovia.streamupnpserver.StreamUPnPServerObserver;

public class StreamUPnPServerManager extends StreamUPnPServerObserver {

    private static final String TAG = "StreamUPnPServerManager";

    static {
         // Load libGnuStl
        System.loadLibrary("gnustl_shared");
        // Load libNeptune               
        try {
                // A failure to load this library or the next one is only printed, so class loading
                // goes on; a failure to load the first or last library is thrown.
                System.loadLibrary("Neptune");
        } catch (UnsatisfiedLinkError ex) {
            System.out.println("Error while loading libNeptune.so - " + ex);          
        }
        // Load libPlatinum        
        try {
            System.loadLibrary("Platinum");
        } catch (UnsatisfiedLinkError ex) {
            System.out.println("Error while loading libPlatinum.so - " + ex);          
        }  
        // Load libStreamUPnPLib.so
        System.loadLibrary("StreamUPnPLib");
    }
	
	private static StreamUPnPServerManager mInstance = null;
	protected StreamUPnPServer mServer;
	
	protected StreamUPnPServerManager() {
		// Hands this manager, as the observer, to the server factory.
		this.mServer = StreamUPnPServer.createServer(this);
	}
	
	public static StreamUPnPServerManager instance() {
		// The first call builds the manager and its server; later calls return that same object.
		if (mInstance == null) {
			mInstance = new StreamUPnPServerManager();
		}
		return mInstance;
	}
	
	public StreamUPnPServer server()
	{
		return mServer;
	}
}
