/*
 * Wrapper over a native media record holding mime type, codec, play URI, title, artist, album and
 * album-art URI; each accessor forwards the stored pointer to a StreamUPnPBrowserWrapperJNI call,
 * and the owner flag set at construction decides whether delete releases the record. RowEntry
 * hands these out as non-owning views.
 */
package com.valnovia.streamupnpbrowser;

public class MediaData {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected MediaData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MediaData obj) {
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
        StreamUPnPBrowserWrapperJNI.delete_MediaData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MediaData() {
    this(StreamUPnPBrowserWrapperJNI.new_MediaData__SWIG_0(), true);
  }

  /**
   * Passes both the other wrapper's pointer and the wrapper itself, which keeps it reachable
   * during the native call; the new copy is owned by this wrapper.
   */
  public MediaData(MediaData other) {
    this(StreamUPnPBrowserWrapperJNI.new_MediaData__SWIG_1(MediaData.getCPtr(other), other), true);
  }

  public void clear() {
    StreamUPnPBrowserWrapperJNI.MediaData_clear(swigCPtr, this);
  }

  /**
   * The returned wrapper is built with cMemoryOwn false, so deleting or finalizing it never passes
   * the record to delete_MediaData.
   */
  public MediaData assign(MediaData rhs) {
    return new MediaData(StreamUPnPBrowserWrapperJNI.MediaData_assign(swigCPtr, this, MediaData.getCPtr(rhs), rhs), false);
  }

  public void set_mimeType(String value) {
    StreamUPnPBrowserWrapperJNI.MediaData__mimeType_set(swigCPtr, this, value);
  }

  public String get_mimeType() {
    return StreamUPnPBrowserWrapperJNI.MediaData__mimeType_get(swigCPtr, this);
  }

  /**
   * value.swigValue() runs before the native call, so a null codec throws NullPointerException in
   * Java.
   */
  public void set_codec(CodecType value) {
    StreamUPnPBrowserWrapperJNI.MediaData__codec_set(swigCPtr, this, value.swigValue());
  }

  /**
   * An int from the native side that matches no CodecType constant surfaces as
   * IllegalArgumentException from swigToEnum.
   */
  public CodecType get_codec() {
    return CodecType.swigToEnum(StreamUPnPBrowserWrapperJNI.MediaData__codec_get(swigCPtr, this));
  }

  public void set_playUri(String value) {
    StreamUPnPBrowserWrapperJNI.MediaData__playUri_set(swigCPtr, this, value);
  }

  public String get_playUri() {
    return StreamUPnPBrowserWrapperJNI.MediaData__playUri_get(swigCPtr, this);
  }

  public void set_title(String value) {
    StreamUPnPBrowserWrapperJNI.MediaData__title_set(swigCPtr, this, value);
  }

  public String get_title() {
    return StreamUPnPBrowserWrapperJNI.MediaData__title_get(swigCPtr, this);
  }

  public void set_artist(String value) {
    StreamUPnPBrowserWrapperJNI.MediaData__artist_set(swigCPtr, this, value);
  }

  public String get_artist() {
    return StreamUPnPBrowserWrapperJNI.MediaData__artist_get(swigCPtr, this);
  }

  public void set_album(String value) {
    StreamUPnPBrowserWrapperJNI.MediaData__album_set(swigCPtr, this, value);
  }

  public String get_album() {
    return StreamUPnPBrowserWrapperJNI.MediaData__album_get(swigCPtr, this);
  }

  public void set_albumArtUri(String value) {
    StreamUPnPBrowserWrapperJNI.MediaData__albumArtUri_set(swigCPtr, this, value);
  }

  public String get_albumArtUri() {
    return StreamUPnPBrowserWrapperJNI.MediaData__albumArtUri_get(swigCPtr, this);
  }

}
