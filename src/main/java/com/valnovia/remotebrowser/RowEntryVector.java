/*
 * Wraps a native vector of row records, forwarding size, capacity, element access and mutation to
 * JNI calls on the held pointer. Only wrappers made by the public constructors own the native
 * vector and free it on delete or finalization.
 */
package com.valnovia.remotebrowser;

public class RowEntryVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected RowEntryVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RowEntryVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_RowEntryVector(swigCPtr);
      }
      // Zeroed even for a borrowed pointer, so a repeated delete does nothing.
      swigCPtr = 0;
    }
  }

  public RowEntryVector() {
    this(RemoteBrowserWrapperJNI.new_RowEntryVector__SWIG_0(), true);
  }

  public RowEntryVector(long n) {
    this(RemoteBrowserWrapperJNI.new_RowEntryVector__SWIG_1(n), true);
  }

  public long size() {
    return RemoteBrowserWrapperJNI.RowEntryVector_size(swigCPtr, this);
  }

  public long capacity() {
    return RemoteBrowserWrapperJNI.RowEntryVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    RemoteBrowserWrapperJNI.RowEntryVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return RemoteBrowserWrapperJNI.RowEntryVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.RowEntryVector_clear(swigCPtr, this);
  }

  public void add(RowEntry x) {
    // The element is passed both as a raw pointer and as its Java wrapper, which keeps the wrapper
    // reachable while the native call runs.
    RemoteBrowserWrapperJNI.RowEntryVector_add(swigCPtr, this, RowEntry.getCPtr(x), x);
  }

  public RowEntry get(int i) {
    // The returned row is built as non-owning, so deleting it leaves the vector's memory alone.
    return new RowEntry(RemoteBrowserWrapperJNI.RowEntryVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, RowEntry val) {
    RemoteBrowserWrapperJNI.RowEntryVector_set(swigCPtr, this, i, RowEntry.getCPtr(val), val);
  }

}
