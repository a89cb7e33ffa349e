/*
 * Wraps a native choice record that holds a selected string and a vector of EnumValue entries, and
 * forwards every accessor to RemoteBrowserWrapperJNI with the stored native address. Public
 * constructors own their record, while assign and get_values return borrowed wrappers.
 */
package com.valnovia.remotebrowser;

public class EditEnum {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected EditEnum(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Maps null to address 0, so a missing object can still be passed to the native side.
   */
  protected static long getCPtr(EditEnum obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees native memory only when owned, then zeroes the address so a second call, such as
   * finalize after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_EditEnum(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EditEnum() {
    this(RemoteBrowserWrapperJNI.new_EditEnum__SWIG_0(), true);
  }

  public EditEnum(EditEnum other) {
    this(RemoteBrowserWrapperJNI.new_EditEnum__SWIG_1(EditEnum.getCPtr(other), other), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.EditEnum_clear(swigCPtr, this);
  }

  public EditEnum assign(EditEnum rhs) {
    return new EditEnum(RemoteBrowserWrapperJNI.EditEnum_assign(swigCPtr, this, EditEnum.getCPtr(rhs), rhs), false);
  }

  public void set_selected(String value) {
    RemoteBrowserWrapperJNI.EditEnum__selected_set(swigCPtr, this, value);
  }

  public String get_selected() {
    return RemoteBrowserWrapperJNI.EditEnum__selected_get(swigCPtr, this);
  }

  public void set_values(EnumValueVector value) {
    RemoteBrowserWrapperJNI.EditEnum__values_set(swigCPtr, this, EnumValueVector.getCPtr(value), value);
  }

  /**
   * A zero address becomes null; otherwise the vector is wrapped without ownership.
   */
  public EnumValueVector get_values() {
    long cPtr = RemoteBrowserWrapperJNI.EditEnum__values_get(swigCPtr, this);
    return (cPtr == 0) ? null : new EnumValueVector(cPtr, false);
  }

}
