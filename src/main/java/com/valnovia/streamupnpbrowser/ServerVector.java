/*
 * Handle to a native list of Server records: it is filled with add or set, read with get and sized
 * with size, capacity and reserve, each going through its pointer; wrappers from ServerVector()
 * and ServerVector(long) own the list.
 */
package com.valnovia.streamupnpbrowser;

public class ServerVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ServerVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ServerVector obj) {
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
        StreamUPnPBrowserWrapperJNI.delete_ServerVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ServerVector() {
    this(StreamUPnPBrowserWrapperJNI.new_ServerVector__SWIG_0(), true);
  }

  public ServerVector(long n) {
    this(StreamUPnPBrowserWrapperJNI.new_ServerVector__SWIG_1(n), true);
  }

  public long size() {
    return StreamUPnPBrowserWrapperJNI.ServerVector_size(swigCPtr, this);
  }

  public long capacity() {
    return StreamUPnPBrowserWrapperJNI.ServerVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    StreamUPnPBrowserWrapperJNI.ServerVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return StreamUPnPBrowserWrapperJNI.ServerVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    StreamUPnPBrowserWrapperJNI.ServerVector_clear(swigCPtr, this);
  }

  public void add(Server x) {
    StreamUPnPBrowserWrapperJNI.ServerVector_add(swigCPtr, this, Server.getCPtr(x), x);
  }

  /**
   * The index is an int though size() returns a long; the Server returned does not own its
   * pointer, so its delete releases nothing.
   */
  public Server get(int i) {
    return new Server(StreamUPnPBrowserWrapperJNI.ServerVector_get(swigCPtr, this, i), false);
  }

  /**
   * val is passed both as its pointer and as the object itself, a null val giving pointer 0.
   */
  public void set(int i, Server val) {
    StreamUPnPBrowserWrapperJNI.ServerVector_set(swigCPtr, this, i, Server.getCPtr(val), val);
  }

}
