/*
 * Wraps a native vector of strings, passing Java String values across each JNI call for add, get
 * and set, while size, capacity and reserve report or adjust the native storage. A wrapper frees
 * the native vector only when it owns it, and both public constructors create owning wrappers.
 */
package com.valnovia.remotebrowser;

public class StringVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected StringVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StringVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    // A zero pointer means the wrapper was already deleted or never given a pointer, so delete
    // does nothing.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_StringVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public StringVector() {
    this(RemoteBrowserWrapperJNI.new_StringVector__SWIG_0(), true);
  }

  public StringVector(long n) {
    this(RemoteBrowserWrapperJNI.new_StringVector__SWIG_1(n), true);
  }

  public long size() {
    return RemoteBrowserWrapperJNI.StringVector_size(swigCPtr, this);
  }

  public long capacity() {
    return RemoteBrowserWrapperJNI.StringVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    RemoteBrowserWrapperJNI.StringVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return RemoteBrowserWrapperJNI.StringVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.StringVector_clear(swigCPtr, this);
  }

  public void add(String x) {
    RemoteBrowserWrapperJNI.StringVector_add(swigCPtr, this, x);
  }

  /**
   * Unlike RowEntryVector.get, this returns a Java String rather than a wrapper around native
   * memory.
   */
  public String get(int i) {
    return RemoteBrowserWrapperJNI.StringVector_get(swigCPtr, this, i);
  }

  public void set(int i, String val) {
    RemoteBrowserWrapperJNI.StringVector_set(swigCPtr, this, i, val);
  }

}
