/*
 * Wraps one native row record behind a raw pointer, exposing its fields through getter and setter
 * pairs that each forward to a JNI call. The owning flag decides whether delete frees the native
 * object. Instances built by the public constructors own it, while wrappers returned by assign and
 * by the nested-object getters are made non-owning. delete can be called any number of times and
 * also runs from finalize; after it the pointer is zero.
 */
package com.valnovia.remotebrowser;

public class RowEntry {
  private long swigCPtr;
  /**
   * True only when this wrapper is responsible for freeing the native object. It is cleared before
   * the native delete, so a second call cannot free the object twice.
   */
  protected boolean swigCMemOwn;

  protected RowEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RowEntry obj) {
    // A null wrapper maps to a zero pointer, which is how a null argument reaches the native side.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_RowEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RowEntry() {
    this(RemoteBrowserWrapperJNI.new_RowEntry__SWIG_0(), true);
  }

  public RowEntry(RowEntry rhs) {
    this(RemoteBrowserWrapperJNI.new_RowEntry__SWIG_1(RowEntry.getCPtr(rhs), rhs), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.RowEntry_clear(swigCPtr, this);
  }

  public RowEntry assign(RowEntry rhs) {
    // The returned wrapper does not own its pointer, so deleting it frees nothing.
    return new RowEntry(RemoteBrowserWrapperJNI.RowEntry_assign(swigCPtr, this, RowEntry.getCPtr(rhs), rhs), false);
  }

  public void set_name(String value) {
    RemoteBrowserWrapperJNI.RowEntry__name_set(swigCPtr, this, value);
  }

  public String get_name() {
    return RemoteBrowserWrapperJNI.RowEntry__name_get(swigCPtr, this);
  }

  public void set_description(String value) {
    RemoteBrowserWrapperJNI.RowEntry__description_set(swigCPtr, this, value);
  }

  public String get_description() {
    return RemoteBrowserWrapperJNI.RowEntry__description_get(swigCPtr, this);
  }

  public void set_editType(RowEditType value) {
    // A null value throws NullPointerException here, before any native call.
    RemoteBrowserWrapperJNI.RowEntry__editType_set(swigCPtr, this, value.swigValue());
  }

  public RowEditType get_editType() {
    // Throws IllegalArgumentException if the stored integer matches no RowEditType constant.
    return RowEditType.swigToEnum(RemoteBrowserWrapperJNI.RowEntry__editType_get(swigCPtr, this));
  }

  public void set_editData(String value) {
    RemoteBrowserWrapperJNI.RowEntry__editData_set(swigCPtr, this, value);
  }

  public String get_editData() {
    return RemoteBrowserWrapperJNI.RowEntry__editData_get(swigCPtr, this);
  }

  public void set_editEnum(EditEnum value) {
    RemoteBrowserWrapperJNI.RowEntry__editEnum_set(swigCPtr, this, EditEnum.getCPtr(value), value);
  }

  public EditEnum get_editEnum() {
    long cPtr = RemoteBrowserWrapperJNI.RowEntry__editEnum_get(swigCPtr, this);
    // A zero pointer becomes null; otherwise the result is a non-owning wrapper that never frees
    // the pointer it was given.
    return (cPtr == 0) ? null : new EditEnum(cPtr, false);
  }

  public void set_editSlider(EditSlider value) {
    RemoteBrowserWrapperJNI.RowEntry__editSlider_set(swigCPtr, this, EditSlider.getCPtr(value), value);
  }

  public EditSlider get_editSlider() {
    long cPtr = RemoteBrowserWrapperJNI.RowEntry__editSlider_get(swigCPtr, this);
    return (cPtr == 0) ? null : new EditSlider(cPtr, false);
  }

  public void set_attrMask(long value) {
    RemoteBrowserWrapperJNI.RowEntry__attrMask_set(swigCPtr, this, value);
  }

  public long get_attrMask() {
    return RemoteBrowserWrapperJNI.RowEntry__attrMask_get(swigCPtr, this);
  }

  public void set_itemIcon(ItemIcon value) {
    RemoteBrowserWrapperJNI.RowEntry__itemIcon_set(swigCPtr, this, value.swigValue());
  }

  public ItemIcon get_itemIcon() {
    return ItemIcon.swigToEnum(RemoteBrowserWrapperJNI.RowEntry__itemIcon_get(swigCPtr, this));
  }

  public void set_mediaData(MediaData value) {
    RemoteBrowserWrapperJNI.RowEntry__mediaData_set(swigCPtr, this, MediaData.getCPtr(value), value);
  }

  public MediaData get_mediaData() {
    long cPtr = RemoteBrowserWrapperJNI.RowEntry__mediaData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MediaData(cPtr, false);
  }

}
