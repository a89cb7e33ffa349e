package com.valnovia.streamupnpserver;

/**
 * Wraps a native vector of strings, held by the address in swigCPtr, and sends each call to a
 * static native method in StreamUPnPServerWrapperJNI. When swigCMemOwn is set, delete or finalize
 * frees the vector through delete_StringVector; StreamUPnPServer.getBoundIps returns one that it
 * owns.
 */
public class StringVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so null reaches native code as address 0 without a
   * NullPointerException.
   */
  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: ownership is cleared before the native delete and the address is
   * zeroed after it, so a second call or a later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPServerWrapperJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVector() {
    this(StreamUPnPServerWrapperJNI.new_StringVector__SWIG_0(), true);
  }

  public StringVector(long n) {
    this(StreamUPnPServerWrapperJNI.new_StringVector__SWIG_1(n), true);
  }

  public long size() {
    return StreamUPnPServerWrapperJNI.StringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return StreamUPnPServerWrapperJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    StreamUPnPServerWrapperJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return StreamUPnPServerWrapperJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    StreamUPnPServerWrapperJNI.StringVector_clear(swigCPtr, this);
  }

  public void add(String x) {
    StreamUPnPServerWrapperJNI.StringVector_add(swigCPtr, this, x);
  }

  /**
   * The index is an int, even though size returns a long.
   */
  public String get(int i) {
    return StreamUPnPServerWrapperJNI.StringVector_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    StreamUPnPServerWrapperJNI.StringVector_set(swigCPtr, this, i, val);
  }

}
