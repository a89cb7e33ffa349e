/*
 * Wraps a native media description: a MIME type held both as text and as a MimeType constant, plus
 * codec, play URI, title, artist, album and album art URI strings. Strings pass straight through
 * RemoteBrowserWrapperJNI, while the MIME type crosses as the constant's integer and comes back
 * through MimeType.swigToEnum. Copy construction makes a new owned record, and assign returns a
 * borrowed wrapper.
 */
package com.valnovia.remotebrowser;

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

  protected void finalize() {
    delete();
  }

  /**
   * Owned records are released only once; the zeroed address stops finalize from freeing the
   * record again after an explicit delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_MediaData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public MediaData() {
    this(RemoteBrowserWrapperJNI.new_MediaData__SWIG_0(), true);
  }

  public MediaData(MediaData other) {
    this(RemoteBrowserWrapperJNI.new_MediaData__SWIG_1(MediaData.getCPtr(other), other), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.MediaData_clear(swigCPtr, this);
  }

  /**
   * The result borrows the address returned by the native assign and frees nothing when deleted.
   */
  public MediaData assign(MediaData rhs) {
    return new MediaData(RemoteBrowserWrapperJNI.MediaData_assign(swigCPtr, this, MediaData.getCPtr(rhs), rhs), false);
  }

  /**
   * mimeTypeStr and mimeType are set separately, and nothing here keeps the text and the constant
   * in agreement.
   */
  public void set_mimeTypeStr(String value) {
    RemoteBrowserWrapperJNI.MediaData__mimeTypeStr_set(swigCPtr, this, value);
  }

  public String get_mimeTypeStr() {
    return RemoteBrowserWrapperJNI.MediaData__mimeTypeStr_get(swigCPtr, this);
  }

  /**
   * A null value throws NullPointerException at swigValue(), before anything reaches native code.
   */
  public void set_mimeType(MimeType value) {
    RemoteBrowserWrapperJNI.MediaData__mimeType_set(swigCPtr, this, value.swigValue());
  }

  /**
   * Rebuilds the constant from the stored integer on each call, so the result depends on
   * MimeType.swigToEnum accepting that number.
   */
  public MimeType get_mimeType() {
    return MimeType.swigToEnum(RemoteBrowserWrapperJNI.MediaData__mimeType_get(swigCPtr, this));
  }

  public void set_codec(String value) {
    RemoteBrowserWrapperJNI.MediaData__codec_set(swigCPtr, this, value);
  }

  public String get_codec() {
    return RemoteBrowserWrapperJNI.MediaData__codec_get(swigCPtr, this);
  }

  public void set_playUri(String value) {
    RemoteBrowserWrapperJNI.MediaData__playUri_set(swigCPtr, this, value);
  }

  public String get_playUri() {
    return RemoteBrowserWrapperJNI.MediaData__playUri_get(swigCPtr, this);
  }

  public void set_title(String value) {
    RemoteBrowserWrapperJNI.MediaData__title_set(swigCPtr, this, value);
  }

  public String get_title() {
    return RemoteBrowserWrapperJNI.MediaData__title_get(swigCPtr, this);
  }

  public void set_artist(String value) {
    RemoteBrowserWrapperJNI.MediaData__artist_set(swigCPtr, this, value);
  }

  public String get_artist() {
    return RemoteBrowserWrapperJNI.MediaData__artist_get(swigCPtr, this);
  }

  public void set_album(String value) {
    RemoteBrowserWrapperJNI.MediaData__album_set(swigCPtr, this, value);
  }

  public String get_album() {
    return RemoteBrowserWrapperJNI.MediaData__album_get(swigCPtr, this);
  }

  public void set_albumArtUri(String value) {
    RemoteBrowserWrapperJNI.MediaData__albumArtUri_set(swigCPtr, this, value);
  }

  public String get_albumArtUri() {
    return RemoteBrowserWrapperJNI.MediaData__albumArtUri_get(swigCPtr, this);
  }

}
