/*
 * Wrapper over a native browse row with name, description, object ID, attribute mask, item icon
 * and embedded media data, forwarding every access through its pointer to
 * StreamUPnPBrowserWrapperJNI. Enum fields cross as ints via swigValue and swigToEnum, and the
 * media data comes back as a non-owning MediaData.
 */
package com.valnovia.streamupnpbrowser;

public class RowEntry {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected RowEntry(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RowEntry obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Only an owning wrapper passes its pointer to delete_RowEntry; the flag is cleared first and
   * the pointer zeroed after, so repeated calls, including the one from finalize, are no-ops.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPBrowserWrapperJNI.delete_RowEntry(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public RowEntry() {
    this(StreamUPnPBrowserWrapperJNI.new_RowEntry__SWIG_0(), true);
  }

  public RowEntry(RowEntry other) {
    this(StreamUPnPBrowserWrapperJNI.new_RowEntry__SWIG_1(RowEntry.getCPtr(other), other), true);
  }

  public void clear() {
    StreamUPnPBrowserWrapperJNI.RowEntry_clear(swigCPtr, this);
  }

  public RowEntry assign(RowEntry rhs) {
    return new RowEntry(StreamUPnPBrowserWrapperJNI.RowEntry_assign(swigCPtr, this, RowEntry.getCPtr(rhs), rhs), false);
  }

  public void set_name(String value) {
    StreamUPnPBrowserWrapperJNI.RowEntry__name_set(swigCPtr, this, value);
  }

  public String get_name() {
    return StreamUPnPBrowserWrapperJNI.RowEntry__name_get(swigCPtr, this);
  }

  public void set_description(String value) {
    StreamUPnPBrowserWrapperJNI.RowEntry__description_set(swigCPtr, this, value);
  }

  public String get_description() {
    return StreamUPnPBrowserWrapperJNI.RowEntry__description_get(swigCPtr, this);
  }

  public void set_objectID(String value) {
    StreamUPnPBrowserWrapperJNI.RowEntry__objectID_set(swigCPtr, this, value);
  }

  public String get_objectID() {
    return StreamUPnPBrowserWrapperJNI.RowEntry__objectID_get(swigCPtr, this);
  }

  public void set_attrMask(long value) {
    StreamUPnPBrowserWrapperJNI.RowEntry__attrMask_set(swigCPtr, this, value);
  }

  public long get_attrMask() {
    return StreamUPnPBrowserWrapperJNI.RowEntry__attrMask_get(swigCPtr, this);
  }

  /**
   * A null icon throws NullPointerException in Java before any native call is made.
   */
  public void set_itemIcon(ItemIcon value) {
    StreamUPnPBrowserWrapperJNI.RowEntry__itemIcon_set(swigCPtr, this, value.swigValue());
  }

  public ItemIcon get_itemIcon() {
    return ItemIcon.swigToEnum(StreamUPnPBrowserWrapperJNI.RowEntry__itemIcon_get(swigCPtr, this));
  }

  /**
   * A null value is passed as pointer 0 through MediaData.getCPtr, with the wrapper object itself
   * handed over alongside the pointer.
   */
  public void set_mediaData(MediaData value) {
    StreamUPnPBrowserWrapperJNI.RowEntry__mediaData_set(swigCPtr, this, MediaData.getCPtr(value), value);
  }

  /**
   * Returns null for a zero pointer; otherwise the MediaData is built with cMemoryOwn false, so
   * calling delete on it only clears its handle and never reaches delete_MediaData.
   */
  public MediaData get_mediaData() {
    long cPtr = StreamUPnPBrowserWrapperJNI.RowEntry__mediaData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new MediaData(cPtr, false);
  }

}
