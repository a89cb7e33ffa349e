/*
 * Handle to a native sequence of RowEntry records: size, capacity, reserve, clear, add, get and
 * set all forward through its pointer; elements go in as the pointers of RowEntry wrappers and
 * come out as non-owning RowEntry wrappers.
 */
package com.valnovia.streamupnpbrowser;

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

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Releases through delete_RowEntryVector only while owning; zeroing the pointer afterwards makes
   * a later delete or finalize a no-op, and any further method call passes 0 to the native side.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPBrowserWrapperJNI.delete_RowEntryVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RowEntryVector() {
    this(StreamUPnPBrowserWrapperJNI.new_RowEntryVector__SWIG_0(), true);
  }

  public RowEntryVector(long n) {
    this(StreamUPnPBrowserWrapperJNI.new_RowEntryVector__SWIG_1(n), true);
  }

  public long size() {
    return StreamUPnPBrowserWrapperJNI.RowEntryVector_size(swigCPtr, this);
  }

  public long capacity() {
    return StreamUPnPBrowserWrapperJNI.RowEntryVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    StreamUPnPBrowserWrapperJNI.RowEntryVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return StreamUPnPBrowserWrapperJNI.RowEntryVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    StreamUPnPBrowserWrapperJNI.RowEntryVector_clear(swigCPtr, this);
  }

  public void add(RowEntry x) {
    StreamUPnPBrowserWrapperJNI.RowEntryVector_add(swigCPtr, this, RowEntry.getCPtr(x), x);
  }

  /**
   * The returned RowEntry is built with cMemoryOwn false, so deleting it never passes the element
   * to delete_RowEntry.
   */
  public RowEntry get(int i) {
    return new RowEntry(StreamUPnPBrowserWrapperJNI.RowEntryVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, RowEntry val) {
    StreamUPnPBrowserWrapperJNI.RowEntryVector_set(swigCPtr, this, i, RowEntry.getCPtr(val), val);
  }

}
