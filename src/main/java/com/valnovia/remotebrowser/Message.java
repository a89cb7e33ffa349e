/*
 * Wraps a native message of three strings, an id, caption text and message text, with one owned
 * no-argument constructor and no copy or assign operation. Each accessor forwards the native
 * address to RemoteBrowserWrapperJNI, and delete or finalize releases the record once.
 */
package com.valnovia.remotebrowser;

public class Message {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Message(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Message obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Zeroing the address makes repeat calls harmless, but accessors used after delete pass address
   * 0 to native code.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_Message(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Message() {
    this(RemoteBrowserWrapperJNI.new_Message(), true);
  }

  /**
   * Works on the same native record, so ownership and the stored address are unchanged.
   */
  public void clear() {
    RemoteBrowserWrapperJNI.Message_clear(swigCPtr, this);
  }

  public void set_messageId(String value) {
    RemoteBrowserWrapperJNI.Message__messageId_set(swigCPtr, this, value);
  }

  public String get_messageId() {
    return RemoteBrowserWrapperJNI.Message__messageId_get(swigCPtr, this);
  }

  public void set_captionText(String value) {
    RemoteBrowserWrapperJNI.Message__captionText_set(swigCPtr, this, value);
  }

  public String get_captionText() {
    return RemoteBrowserWrapperJNI.Message__captionText_get(swigCPtr, this);
  }

  public void set_messageText(String value) {
    RemoteBrowserWrapperJNI.Message__messageText_set(swigCPtr, this, value);
  }

  public String get_messageText() {
    return RemoteBrowserWrapperJNI.Message__messageText_get(swigCPtr, this);
  }

}
