/*
 * Java view of a native vector of EnumValue records, with size, capacity, reserve, add and indexed
 * get and set all carried out in native code. Sizes and capacities travel as long, while indexes
 * are int.
 */
package com.valnovia.remotebrowser;

public class EnumValueVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected EnumValueVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EnumValueVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_EnumValueVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EnumValueVector() {
    this(RemoteBrowserWrapperJNI.new_EnumValueVector__SWIG_0(), true);
  }

  /**
   * Creates an owned vector, passing n as the native size argument.
   */
  public EnumValueVector(long n) {
    this(RemoteBrowserWrapperJNI.new_EnumValueVector__SWIG_1(n), true);
  }

  public long size() {
    return RemoteBrowserWrapperJNI.EnumValueVector_size(swigCPtr, this);
  }

  public long capacity() {
    return RemoteBrowserWrapperJNI.EnumValueVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    RemoteBrowserWrapperJNI.EnumValueVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return RemoteBrowserWrapperJNI.EnumValueVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.EnumValueVector_clear(swigCPtr, this);
  }

  /**
   * Passes x's address, or 0 when x is null, to the native add.
   */
  public void add(EnumValue x) {
    RemoteBrowserWrapperJNI.EnumValueVector_add(swigCPtr, this, EnumValue.getCPtr(x), x);
  }

  /**
   * Each call wraps the element's address in a new non-owning EnumValue, so two calls with the
   * same index give distinct Java objects, and deleting either frees nothing.
   */
  public EnumValue get(int i) {
    return new EnumValue(RemoteBrowserWrapperJNI.EnumValueVector_get(swigCPtr, this, i), false);
  }

  public void set(int i, EnumValue val) {
    RemoteBrowserWrapperJNI.EnumValueVector_set(swigCPtr, this, i, EnumValue.getCPtr(val), val);
  }

}
