/*
 * Wraps a native vector of ints, held by the address in swigCPtr, and sends each call to a static
 * native method in StreamUPnPServerWrapperJNI. The swigCMemOwn flag decides whether delete, or
 * finalize on collection, passes that address to delete_IntVector; either way the address is then
 * set to 0.
 */
package com.valnovia.streamupnpserver;

public class IntVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper, so a null argument reaches native code as address 0 instead of
   * raising a NullPointerException here.
   */
  protected static long getCPtr(IntVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and repeatable: the flag is cleared before the native delete and the address is
   * zeroed after it, so a second call or a later finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPServerWrapperJNI.delete_IntVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IntVector() {
    this(StreamUPnPServerWrapperJNI.new_IntVector__SWIG_0(), true);
  }

  public IntVector(long n) {
    this(StreamUPnPServerWrapperJNI.new_IntVector__SWIG_1(n), true);
  }

  public long size() {
    return StreamUPnPServerWrapperJNI.IntVector_size(swigCPtr, this);
  }

  public long capacity() {
    return StreamUPnPServerWrapperJNI.IntVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    StreamUPnPServerWrapperJNI.IntVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return StreamUPnPServerWrapperJNI.IntVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    StreamUPnPServerWrapperJNI.IntVector_clear(swigCPtr, this);
  }

  public void add(int x) {
    StreamUPnPServerWrapperJNI.IntVector_add(swigCPtr, this, x);
  }

  public int get(int i) {
    return StreamUPnPServerWrapperJNI.IntVector_get(swigCPtr, this, i);
  }

  public void set(int i, int val) {
    StreamUPnPServerWrapperJNI.IntVector_set(swigCPtr, this, i, val);
  }

}
