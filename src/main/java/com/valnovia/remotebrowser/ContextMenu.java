/*
 * Java handle to a native context-menu record holding a title, a depth and an item count.
 * Accessors read and write the native fields through RemoteBrowserWrapperJNI using the stored
 * pointer. A handle built with its public constructor owns the record, and delete or finalize
 * frees it once.
 */
package com.valnovia.remotebrowser;

public class ContextMenu {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected ContextMenu(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ContextMenu obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized against finalize running at the same time. swigCMemOwn is cleared before freeing
   * so a repeated call frees nothing, and the pointer is zeroed in every case.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_ContextMenu(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public ContextMenu() {
    this(RemoteBrowserWrapperJNI.new_ContextMenu(), true);
  }

  public void clear() {
    RemoteBrowserWrapperJNI.ContextMenu_clear(swigCPtr, this);
  }

  public void set_title(String value) {
    RemoteBrowserWrapperJNI.ContextMenu__title_set(swigCPtr, this, value);
  }

  public String get_title() {
    return RemoteBrowserWrapperJNI.ContextMenu__title_get(swigCPtr, this);
  }

  public void set_depth(int value) {
    RemoteBrowserWrapperJNI.ContextMenu__depth_set(swigCPtr, this, value);
  }

  public int get_depth() {
    return RemoteBrowserWrapperJNI.ContextMenu__depth_get(swigCPtr, this);
  }

  public void set_numItems(int value) {
    RemoteBrowserWrapperJNI.ContextMenu__numItems_set(swigCPtr, this, value);
  }

  /**
   * ContentBrowseTask caps its first batch with this count.
   */
  public int get_numItems() {
    return RemoteBrowserWrapperJNI.ContextMenu__numItems_get(swigCPtr, this);
  }

}
