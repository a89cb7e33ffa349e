/*
 * Wraps a native slider description holding min, max and step numbers, and passes each get and set
 * straight through RemoteBrowserWrapperJNI. Public constructors create owned records, which delete
 * or finalize releases; assign yields a borrowed wrapper that frees nothing.
 */
package com.valnovia.remotebrowser;

public class EditSlider {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  /**
   * cMemoryOwn decides whether delete releases the native record; false marks a view onto memory
   * that another owner frees.
   */
  protected EditSlider(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EditSlider obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that two threads deleting at once cannot both pass the nonzero check and free
   * the same record.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_EditSlider(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EditSlider() {
    this(RemoteBrowserWrapperJNI.new_EditSlider__SWIG_0(), true);
  }

  public EditSlider(EditSlider other) {
    this(RemoteBrowserWrapperJNI.new_EditSlider__SWIG_1(EditSlider.getCPtr(other), other), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.EditSlider_clear(swigCPtr, this);
  }

  public EditSlider assign(EditSlider rhs) {
    return new EditSlider(RemoteBrowserWrapperJNI.EditSlider_assign(swigCPtr, this, EditSlider.getCPtr(rhs), rhs), false);
  }

  /**
   * Nothing on the Java side checks min against max, or step against the range.
   */
  public void set_min(double value) {
    RemoteBrowserWrapperJNI.EditSlider__min_set(swigCPtr, this, value);
  }

  public double get_min() {
    return RemoteBrowserWrapperJNI.EditSlider__min_get(swigCPtr, this);
  }

  public void set_max(double value) {
    RemoteBrowserWrapperJNI.EditSlider__max_set(swigCPtr, this, value);
  }

  public double get_max() {
    return RemoteBrowserWrapperJNI.EditSlider__max_get(swigCPtr, this);
  }

  public void set_step(double value) {
    RemoteBrowserWrapperJNI.EditSlider__step_set(swigCPtr, this, value);
  }

  public double get_step() {
    return RemoteBrowserWrapperJNI.EditSlider__step_get(swigCPtr, this);
  }

}
