package com.valnovia.streamupnpserver;

/**
 * Carries a server's name, path, uuid and port in a native object reached through swigCPtr, with
 * each accessor sending one field through StreamUPnPServerWrapperJNI. The public constructors own
 * the native object and free it in delete or finalize. StreamUPnPServer.start takes one of these,
 * and StreamUPnPServer.getServerOptions hands back an owning copy.
 */
public class ServerOptions {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ServerOptions(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ServerOptions obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Repeatable: ownership is cleared before delete_ServerOptions and the address is zeroed after
   * it, so only the first call on an owning wrapper frees anything.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPServerWrapperJNI.delete_ServerOptions(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ServerOptions() {
    this(StreamUPnPServerWrapperJNI.new_ServerOptions__SWIG_0(), true);
  }

  /**
   * Native copy of other, which is passed as address 0 if null; the new wrapper owns the copy.
   */
  public ServerOptions(ServerOptions other) {
    this(StreamUPnPServerWrapperJNI.new_ServerOptions__SWIG_1(ServerOptions.getCPtr(other), other), true);
  }

  public void clear() {
    StreamUPnPServerWrapperJNI.ServerOptions_clear(swigCPtr, this);
  }

  /**
   * The result wraps the address returned by the native assign with no ownership, so its delete
   * only zeroes its own pointer.
   */
  public ServerOptions assign(ServerOptions rhs) {
    return new ServerOptions(StreamUPnPServerWrapperJNI.ServerOptions_assign(swigCPtr, this, ServerOptions.getCPtr(rhs), rhs), false);
  }

  public void set_name(String value) {
    StreamUPnPServerWrapperJNI.ServerOptions__name_set(swigCPtr, this, value);
  }

  public String get_name() {
    return StreamUPnPServerWrapperJNI.ServerOptions__name_get(swigCPtr, this);
  }

  public void set_path(String value) {
    StreamUPnPServerWrapperJNI.ServerOptions__path_set(swigCPtr, this, value);
  }

  public String get_path() {
    return StreamUPnPServerWrapperJNI.ServerOptions__path_get(swigCPtr, this);
  }

  public void set_uuid(String value) {
    StreamUPnPServerWrapperJNI.ServerOptions__uuid_set(swigCPtr, this, value);
  }

  public String get_uuid() {
    return StreamUPnPServerWrapperJNI.ServerOptions__uuid_get(swigCPtr, this);
  }

  public void set_port(int value) {
    StreamUPnPServerWrapperJNI.ServerOptions__port_set(swigCPtr, this, value);
  }

  public int get_port() {
    return StreamUPnPServerWrapperJNI.ServerOptions__port_get(swigCPtr, this);
  }

}
