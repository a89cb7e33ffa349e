package com.valnovia.streamupnpserver;

/**
 * Passes native server events on to Java. The constructor creates a native observer and links it
 * to this object with director_connect; the static SwigDirector methods in
 * StreamUPnPServerWrapperJNI call onServerStarted and onServerStopped on it, so a subclass
 * overrides those two methods to receive the events.
 */
public class StreamUPnPServerObserver {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected StreamUPnPServerObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StreamUPnPServerObserver obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPServerWrapperJNI.delete_StreamUPnPServerObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first, so the delete that follows only zeroes the address and never calls
   * delete_StreamUPnPServerObserver.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Both ownership methods update the Java flag and pass the same choice to the native side, which
   * keeps the two in agreement about who frees the object.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    StreamUPnPServerWrapperJNI.StreamUPnPServerObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    StreamUPnPServerWrapperJNI.StreamUPnPServerObserver_change_ownership(this, swigCPtr, true);
  }

  public StreamUPnPServerObserver() {
    this(StreamUPnPServerWrapperJNI.new_StreamUPnPServerObserver(), true);
    StreamUPnPServerWrapperJNI.StreamUPnPServerObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onServerStarted() {
    StreamUPnPServerWrapperJNI.StreamUPnPServerObserver_onServerStarted(swigCPtr, this);
  }

  public void onServerStopped() {
    StreamUPnPServerWrapperJNI.StreamUPnPServerObserver_onServerStopped(swigCPtr, this);
  }

}
