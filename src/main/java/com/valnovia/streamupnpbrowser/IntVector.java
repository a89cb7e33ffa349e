/*
 * Handle to a native int vector: every method forwards swigCPtr to a StreamUPnPBrowserWrapperJNI
 * call, and swigCMemOwn decides whether delete, or finalize through it, passes the pointer on to
 * delete_IntVector.
 */
package com.valnovia.streamupnpbrowser;

public class IntVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields 0, so the native call receives a zero pointer instead of Java throwing.
   */
  protected static long getCPtr(IntVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Clears the owner flag before the native call and zeroes the pointer afterwards, so a second
   * call, or finalize after an explicit delete, does nothing; a wrapper built with cMemoryOwn
   * false only drops its pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPBrowserWrapperJNI.delete_IntVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IntVector() {
    this(StreamUPnPBrowserWrapperJNI.new_IntVector__SWIG_0(), true);
  }

  public IntVector(long n) {
    this(StreamUPnPBrowserWrapperJNI.new_IntVector__SWIG_1(n), true);
  }

  public long size() {
    return StreamUPnPBrowserWrapperJNI.IntVector_size(swigCPtr, this);
  }

  public long capacity() {
    return StreamUPnPBrowserWrapperJNI.IntVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    StreamUPnPBrowserWrapperJNI.IntVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return StreamUPnPBrowserWrapperJNI.IntVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    StreamUPnPBrowserWrapperJNI.IntVector_clear(swigCPtr, this);
  }

  public void add(int x) {
    StreamUPnPBrowserWrapperJNI.IntVector_add(swigCPtr, this, x);
  }

  public int get(int i) {
    return StreamUPnPBrowserWrapperJNI.IntVector_get(swigCPtr, this, i);
  }

  public void set(int i, int val) {
    StreamUPnPBrowserWrapperJNI.IntVector_set(swigCPtr, this, i, val);
  }

}
