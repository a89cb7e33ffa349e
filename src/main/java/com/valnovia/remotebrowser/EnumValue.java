/*
 * Wraps a native record of four strings, title, path, value and valueJson, which EnumValueVector
 * stores and EditEnum lists among its choices. Each accessor forwards the native address together
 * with this object to RemoteBrowserWrapperJNI, which keeps the wrapper referenced for the length
 * of the call.
 */
package com.valnovia.remotebrowser;

public class EnumValue {
  /**
   * Native address of the record, or 0 after delete, when any later accessor passes that 0 to
   * native code.
   */
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected EnumValue(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(EnumValue obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_EnumValue(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public EnumValue() {
    this(RemoteBrowserWrapperJNI.new_EnumValue__SWIG_0(), true);
  }

  /**
   * Builds a new owned native record from other's address; a null other passes address 0.
   */
  public EnumValue(EnumValue other) {
    this(RemoteBrowserWrapperJNI.new_EnumValue__SWIG_1(EnumValue.getCPtr(other), other), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.EnumValue_clear(swigCPtr, this);
  }

  /**
   * Wraps the address that the native assign returns without taking ownership, so deleting the
   * result frees nothing.
   */
  public EnumValue assign(EnumValue rhs) {
    return new EnumValue(RemoteBrowserWrapperJNI.EnumValue_assign(swigCPtr, this, EnumValue.getCPtr(rhs), rhs), false);
  }

  public void set_title(String value) {
    RemoteBrowserWrapperJNI.EnumValue__title_set(swigCPtr, this, value);
  }

  public String get_title() {
    return RemoteBrowserWrapperJNI.EnumValue__title_get(swigCPtr, this);
  }

  public void set_path(String value) {
    RemoteBrowserWrapperJNI.EnumValue__path_set(swigCPtr, this, value);
  }

  public String get_path() {
    return RemoteBrowserWrapperJNI.EnumValue__path_get(swigCPtr, this);
  }

  public void set_value(String value) {
    RemoteBrowserWrapperJNI.EnumValue__value_set(swigCPtr, this, value);
  }

  public String get_value() {
    return RemoteBrowserWrapperJNI.EnumValue__value_get(swigCPtr, this);
  }

  public void set_valueJson(String value) {
    RemoteBrowserWrapperJNI.EnumValue__valueJson_set(swigCPtr, this, value);
  }

  public String get_valueJson() {
    return RemoteBrowserWrapperJNI.EnumValue__valueJson_get(swigCPtr, this);
  }

}
