/*
 * Wraps a native browser object known only by its address in swigCPtr and forwards each public
 * operation to a static native method in StreamUPnPBrowserWrapperJNI, passing that address plus
 * this wrapper. createBrowser is the public way to get one, and later calls reuse the address
 * until delete sets it to 0. Vectors from listServers and getItems are wrapped as owning their
 * native memory. A browser from createBrowser is not owned, so its delete only forgets the
 * address.
 */
package com.valnovia.streamupnpbrowser;

public class StreamUPnPBrowser {
  /**
   * Native object address; 0 once delete has run, after which every method hands 0 to native code.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StreamUPnPBrowser(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StreamUPnPBrowser obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads cannot both free the same object. Ownership is cleared before the
   * native free, so a second call skips it, and the address is zeroed whether or not the object
   * was owned.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPBrowserWrapperJNI.delete_StreamUPnPBrowser(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The observer goes over as both its address and its wrapper, and a null observer sends address
   * 0. A 0 result from native code gives null instead of a wrapper.
   */
  public static StreamUPnPBrowser createBrowser(StreamUPnPBrowserObserver observer) {
    long cPtr = StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_createBrowser(StreamUPnPBrowserObserver.getCPtr(observer), observer);
    return (cPtr == 0) ? null : new StreamUPnPBrowser(cPtr, false);
  }

  public ServerVector listServers() {
    // Passing true makes the ServerVector free its native vector on its own delete.
    return new ServerVector(StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_listServers(swigCPtr, this), true);
  }

  public boolean ping(String ipAddress) {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_ping(swigCPtr, this, ipAddress);
  }

  public String getServerFriendlyName(String ipAddress) {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_getServerFriendlyName(swigCPtr, this, ipAddress);
  }

  public boolean connect(int serverIndex) {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_connect(swigCPtr, this, serverIndex);
  }

  public boolean disconnect(boolean forceDisconnect) {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_disconnect(swigCPtr, this, forceDisconnect);
  }

  public boolean cancel() {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_cancel(swigCPtr, this);
  }

  public ConnectionState getConnectionState() {
    return ConnectionState.swigToEnum(StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_getConnectionState(swigCPtr, this));
  }

  public int getNumItems() {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_getNumItems(swigCPtr, this);
  }

  public RowEntryVector getItems(int startIndex, int numItems) {
    // Both arguments go to native code unchanged, and the returned RowEntryVector owns its memory.
    return new RowEntryVector(StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_getItems(swigCPtr, this, startIndex, numItems), true);
  }

  public boolean browseItem(int index) {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_browseItem(swigCPtr, this, index);
  }

  public boolean browseCancel() {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_browseCancel(swigCPtr, this);
  }

  public boolean browseParent() {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_browseParent(swigCPtr, this);
  }

  public boolean goHome() {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_goHome(swigCPtr, this);
  }

  public String getCurrentTitle() {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_getCurrentTitle(swigCPtr, this);
  }

  public String getCurrentPath() {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_getCurrentPath(swigCPtr, this);
  }

  public boolean isProcessing() {
    return StreamUPnPBrowserWrapperJNI.StreamUPnPBrowser_isProcessing(swigCPtr, this);
  }

}
