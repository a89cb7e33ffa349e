/*
 * Java peer of a native observer. The public constructor creates the native object, marks it owned
 * and links it to this instance. The four callback methods call their native versions unless a
 * subclass overrides them. swigReleaseOwnership and swigTakeOwnership move ownership by updating
 * the Java flag and the native side together.
 */
package com.valnovia.streamupnpbrowser;

public class StreamUPnPBrowserObserver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StreamUPnPBrowserObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StreamUPnPBrowserObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPBrowserWrapperJNI.delete_StreamUPnPBrowserObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clearing ownership first makes delete drop the address without freeing the native object.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    StreamUPnPBrowserWrapperJNI.StreamUPnPBrowserObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    StreamUPnPBrowserWrapperJNI.StreamUPnPBrowserObserver_change_ownership(this, swigCPtr, true);
  }

  public StreamUPnPBrowserObserver() {
    this(StreamUPnPBrowserWrapperJNI.new_StreamUPnPBrowserObserver(), true);
    // Runs after this(...), so swigCPtr and swigCMemOwn already hold the new object's address and
    // true. The last argument is passed as weak_global.
    StreamUPnPBrowserWrapperJNI.StreamUPnPBrowserObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onClientDisconnected() {
    StreamUPnPBrowserWrapperJNI.StreamUPnPBrowserObserver_onClientDisconnected(swigCPtr, this);
  }

  public void onViewChanged() {
    StreamUPnPBrowserWrapperJNI.StreamUPnPBrowserObserver_onViewChanged(swigCPtr, this);
  }

  public void onNumItemsChanged(int numItems) {
    StreamUPnPBrowserWrapperJNI.StreamUPnPBrowserObserver_onNumItemsChanged(swigCPtr, this, numItems);
  }

  public void onServerListChanged() {
    StreamUPnPBrowserWrapperJNI.StreamUPnPBrowserObserver_onServerListChanged(swigCPtr, this);
  }

}
