/*
 * Java handle on a native vector of int that follows the same ownership scheme as the other
 * wrappers: an owned handle frees its vector in delete, and every operation forwards the native
 * address to RemoteBrowserWrapperJNI.
 */
package com.valnovia.remotebrowser;

public class IntVector {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected IntVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(IntVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * After delete the address is 0, and later calls pass 0 to native code instead of failing in
   * Java.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_IntVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public IntVector() {
    this(RemoteBrowserWrapperJNI.new_IntVector__SWIG_0(), true);
  }

  public IntVector(long n) {
    this(RemoteBrowserWrapperJNI.new_IntVector__SWIG_1(n), true);
  }

  public long size() {
    return RemoteBrowserWrapperJNI.IntVector_size(swigCPtr, this);
  }

  public long capacity() {
    return RemoteBrowserWrapperJNI.IntVector_capacity(swigCPtr, this);
  }

  public void reserve(long n) {
    RemoteBrowserWrapperJNI.IntVector_reserve(swigCPtr, this, n);
  }

  public boolean isEmpty() {
    return RemoteBrowserWrapperJNI.IntVector_isEmpty(swigCPtr, this);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.IntVector_clear(swigCPtr, this);
  }

  public void add(int x) {
    RemoteBrowserWrapperJNI.IntVector_add(swigCPtr, this, x);
  }

  /**
   * Reads and writes carry plain int values, unlike EnumValueVector, whose get returns a wrapper
   * over the stored record.
   */
  public int get(int i) {
    return RemoteBrowserWrapperJNI.IntVector_get(swigCPtr, this, i);
  }

  public void set(int i, int val) {
    RemoteBrowserWrapperJNI.IntVector_set(swigCPtr, this, i, val);
  }

}
