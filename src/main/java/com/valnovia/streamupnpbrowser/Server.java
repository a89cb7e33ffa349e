/*
 * Wrapper over a native server record with key, path and name strings; the accessors forward its
 * pointer to StreamUPnPBrowserWrapperJNI, copies made through the copy constructor are owned, and
 * assign hands back a non-owning wrapper.
 */
package com.valnovia.streamupnpbrowser;

public class Server {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Server(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Server obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Releases through delete_Server only while owning; the flag drops first and the pointer is
   * zeroed, so calling it twice does nothing the second time.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPBrowserWrapperJNI.delete_Server(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Server() {
    this(StreamUPnPBrowserWrapperJNI.new_Server__SWIG_0(), true);
  }

  /**
   * The other wrapper is passed next to its pointer so it stays reachable for the native call; a
   * null other gives pointer 0.
   */
  public Server(Server other) {
    this(StreamUPnPBrowserWrapperJNI.new_Server__SWIG_1(Server.getCPtr(other), other), true);
  }

  public void clear() {
    StreamUPnPBrowserWrapperJNI.Server_clear(swigCPtr, this);
  }

  public Server assign(Server rhs) {
    return new Server(StreamUPnPBrowserWrapperJNI.Server_assign(swigCPtr, this, Server.getCPtr(rhs), rhs), false);
  }

  public void set_key(String value) {
    StreamUPnPBrowserWrapperJNI.Server__key_set(swigCPtr, this, value);
  }

  public String get_key() {
    return StreamUPnPBrowserWrapperJNI.Server__key_get(swigCPtr, this);
  }

  public void set_path(String value) {
    StreamUPnPBrowserWrapperJNI.Server__path_set(swigCPtr, this, value);
  }

  public String get_path() {
    return StreamUPnPBrowserWrapperJNI.Server__path_get(swigCPtr, this);
  }

  public void set_name(String value) {
    StreamUPnPBrowserWrapperJNI.Server__name_set(swigCPtr, this, value);
  }

  public String get_name() {
    return StreamUPnPBrowserWrapperJNI.Server__name_get(swigCPtr, this);
  }

}
