/*
 * Java handle onto a native popup record with an id, title, message and a vector of button
 * entries. Accessors forward to native calls, and it uses the same owned-pointer, once-only
 * delete() pattern as the playback-status wrapper.
 */
package com.valnovia.remotebrowser;

public class Popup {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Popup(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Popup obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_Popup(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Popup() {
    this(RemoteBrowserWrapperJNI.new_Popup(), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.Popup_clear(swigCPtr, this);
  }

  /**
   * Emptiness is decided by the native side, not by checking any Java-visible state here.
   */
  public boolean isEmpty() {
    return RemoteBrowserWrapperJNI.Popup_isEmpty(swigCPtr, this);
  }

  public void set_id(String value) {
    RemoteBrowserWrapperJNI.Popup__id_set(swigCPtr, this, value);
  }

  public String get_id() {
    return RemoteBrowserWrapperJNI.Popup__id_get(swigCPtr, this);
  }

  public void set_title(String value) {
    RemoteBrowserWrapperJNI.Popup__title_set(swigCPtr, this, value);
  }

  public String get_title() {
    return RemoteBrowserWrapperJNI.Popup__title_get(swigCPtr, this);
  }

  public void set_message(String value) {
    RemoteBrowserWrapperJNI.Popup__message_set(swigCPtr, this, value);
  }

  public String get_message() {
    return RemoteBrowserWrapperJNI.Popup__message_get(swigCPtr, this);
  }

  public void set_buttons(RowEntryVector value) {
    RemoteBrowserWrapperJNI.Popup__buttons_set(swigCPtr, this, RowEntryVector.getCPtr(value), value);
  }

  public RowEntryVector get_buttons() {
    // Returns null when the native side yields a 0 address. Otherwise it wraps the address with
    // false as the ownership flag, so this wrapper is not marked as owning the button vector it
    // points at.
    long cPtr = RemoteBrowserWrapperJNI.Popup__buttons_get(swigCPtr, this);
    return (cPtr == 0) ? null : new RowEntryVector(cPtr, false);
  }

}
