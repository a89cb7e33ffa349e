/*
 * Holds a native record of model and manufacturer details through the address in swigCPtr, and
 * each getter and setter moves one field through a matching native accessor in
 * StreamUPnPServerWrapperJNI. Objects built with the public constructors own their native record
 * and release it in delete or finalize, while wrappers made with cMemoryOwn false only borrow it.
 * StreamUPnPServer.start accepts one of these next to a ServerOptions, and
 * StreamUPnPServer.getServerModelInfo returns an owning one.
 */
package com.valnovia.streamupnpserver;

public class ServerModelInfo {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ServerModelInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ServerModelInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before calling delete_ServerModelInfo and zeroes the address afterwards, so
   * repeated calls and a later finalize do nothing; a non-owning wrapper only has its address
   * zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPServerWrapperJNI.delete_ServerModelInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ServerModelInfo() {
    this(StreamUPnPServerWrapperJNI.new_ServerModelInfo__SWIG_0(), true);
  }

  /**
   * Copy constructor: passes the address of other (0 when other is null) to the native copy call
   * and takes ownership of the new record.
   */
  public ServerModelInfo(ServerModelInfo other) {
    this(StreamUPnPServerWrapperJNI.new_ServerModelInfo__SWIG_1(ServerModelInfo.getCPtr(other), other), true);
  }

  public void clear() {
    StreamUPnPServerWrapperJNI.ServerModelInfo_clear(swigCPtr, this);
  }

  public void setDefault() {
    StreamUPnPServerWrapperJNI.ServerModelInfo_setDefault(swigCPtr, this);
  }

  /**
   * Copies rhs into this record natively and wraps the returned address with cMemoryOwn false, so
   * deleting the returned wrapper never frees that memory; releasing it stays with whichever
   * wrapper owns it.
   */
  public ServerModelInfo assign(ServerModelInfo rhs) {
    return new ServerModelInfo(StreamUPnPServerWrapperJNI.ServerModelInfo_assign(swigCPtr, this, ServerModelInfo.getCPtr(rhs), rhs), false);
  }

  public void set_modelName(String value) {
    StreamUPnPServerWrapperJNI.ServerModelInfo__modelName_set(swigCPtr, this, value);
  }

  public String get_modelName() {
    return StreamUPnPServerWrapperJNI.ServerModelInfo__modelName_get(swigCPtr, this);
  }

  public void set_modelDescription(String value) {
    StreamUPnPServerWrapperJNI.ServerModelInfo__modelDescription_set(swigCPtr, this, value);
  }

  public String get_modelDescription() {
    return StreamUPnPServerWrapperJNI.ServerModelInfo__modelDescription_get(swigCPtr, this);
  }

  public void set_modelUrl(String value) {
    StreamUPnPServerWrapperJNI.ServerModelInfo__modelUrl_set(swigCPtr, this, value);
  }

  public String get_modelUrl() {
    return StreamUPnPServerWrapperJNI.ServerModelInfo__modelUrl_get(swigCPtr, this);
  }

  public void set_modelVersion(String value) {
    StreamUPnPServerWrapperJNI.ServerModelInfo__modelVersion_set(swigCPtr, this, value);
  }

  public String get_modelVersion() {
    return StreamUPnPServerWrapperJNI.ServerModelInfo__modelVersion_get(swigCPtr, this);
  }

  public void set_manufacturerName(String value) {
    StreamUPnPServerWrapperJNI.ServerModelInfo__manufacturerName_set(swigCPtr, this, value);
  }

  public String get_manufacturerName() {
    return StreamUPnPServerWrapperJNI.ServerModelInfo__manufacturerName_get(swigCPtr, this);
  }

  public void set_manufacturerUrl(String value) {
    StreamUPnPServerWrapperJNI.ServerModelInfo__manufacturerUrl_set(swigCPtr, this, value);
  }

  public String get_manufacturerUrl() {
    return StreamUPnPServerWrapperJNI.ServerModelInfo__manufacturerUrl_get(swigCPtr, this);
  }

}
