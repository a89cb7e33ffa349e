/*
 * Java proxy for a native MQA info record: each instance holds a native pointer and forwards every
 * getter, setter and clear call through RemoteBrowserWrapperJNI, passing both the pointer and
 * itself. The public constructor allocates a native object and owns it. delete, also run from
 * finalize, frees that object at most once and then zeroes the pointer.
 */
package com.valnovia.remotebrowser;

public class MqaInfo {
  /**
   * True only while this wrapper must free the native object; it is set false before the native
   * delete.
   */
  protected boolean swigCMemOwn;
  /**
   * Address of the native object; 0 after delete.
   */
  private long swigCPtr;

  /**
   * cMemoryOwn decides whether delete frees the native object or only forgets the pointer.
   */
  protected MqaInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(MqaInfo obj) {
    // A null wrapper maps to pointer 0 instead of throwing NullPointerException.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so two threads cannot both pass the nonzero check and free the same native
   * object.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_MqaInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void set_outputSampleRate(int value) {
    RemoteBrowserWrapperJNI.MqaInfo__outputSampleRate_set(swigCPtr, this, value);
  }

  public int get_outputSampleRate() {
    return RemoteBrowserWrapperJNI.MqaInfo__outputSampleRate_get(swigCPtr, this);
  }

  public void set_originalSampleRate(int value) {
    RemoteBrowserWrapperJNI.MqaInfo__originalSampleRate_set(swigCPtr, this, value);
  }

  public int get_originalSampleRate() {
    return RemoteBrowserWrapperJNI.MqaInfo__originalSampleRate_get(swigCPtr, this);
  }

  public void set_customRateUsed(boolean value) {
    RemoteBrowserWrapperJNI.MqaInfo__customRateUsed_set(swigCPtr, this, value);
  }

  public boolean get_customRateUsed() {
    return RemoteBrowserWrapperJNI.MqaInfo__customRateUsed_get(swigCPtr, this);
  }

  public void set_originalSampleRateCustom(String value) {
    RemoteBrowserWrapperJNI.MqaInfo__originalSampleRateCustom_set(swigCPtr, this, value);
  }

  public String get_originalSampleRateCustom() {
    return RemoteBrowserWrapperJNI.MqaInfo__originalSampleRateCustom_get(swigCPtr, this);
  }

  public void set_creatorId(int value) {
    RemoteBrowserWrapperJNI.MqaInfo__creatorId_set(swigCPtr, this, value);
  }

  public int get_creatorId() {
    return RemoteBrowserWrapperJNI.MqaInfo__creatorId_get(swigCPtr, this);
  }

  public void set_state(String value) {
    RemoteBrowserWrapperJNI.MqaInfo__state_set(swigCPtr, this, value);
  }

  public String get_state() {
    return RemoteBrowserWrapperJNI.MqaInfo__state_get(swigCPtr, this);
  }

  public void set_fullStringMqaInfo(String value) {
    RemoteBrowserWrapperJNI.MqaInfo__fullStringMqaInfo_set(swigCPtr, this, value);
  }

  public String get_fullStringMqaInfo() {
    return RemoteBrowserWrapperJNI.MqaInfo__fullStringMqaInfo_get(swigCPtr, this);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.MqaInfo_clear(swigCPtr, this);
  }

  public MqaInfo() {
    this(RemoteBrowserWrapperJNI.new_MqaInfo(), true);
  }

}
