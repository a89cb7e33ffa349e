/*
 * Pairs a Java object with a native observer object. The no-argument constructor creates the
 * native object with Java ownership, then registers this instance with the native side through
 * director_connect. Ownership can later be moved with swigReleaseOwnership and swigTakeOwnership,
 * which update both the Java flag and the native side. Each callback method forwards to its native
 * counterpart with the stored address and this.
 */
package com.valnovia.remotebrowser;

public class RemoteBrowserObserver {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected RemoteBrowserObserver(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(RemoteBrowserObserver obj) {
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
        RemoteBrowserWrapperJNI.delete_RemoteBrowserObserver(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Clears ownership first, so delete() only zeroes the address and never calls
   * delete_RemoteBrowserObserver.
   */
  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * Sets the Java flag and reports false to the native side, so a later delete() or finalize
   * leaves the native object alone. swigTakeOwnership does the reverse.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_change_ownership(this, swigCPtr, true);
  }

  public RemoteBrowserObserver() {
    this(RemoteBrowserWrapperJNI.new_RemoteBrowserObserver(), true);
    // Must come after the this(...) call, because it passes the swigCPtr and swigCMemOwn that call
    // just set; at this point ownership is true.
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

  public void onClientDisconnected() {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onClientDisconnected(swigCPtr, this);
  }

  public void onViewTypeChanged(ViewType type) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onViewTypeChanged(swigCPtr, this, type.swigValue());
  }

  public void onViewChanged() {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onViewChanged(swigCPtr, this);
  }

  public void onContextMenuViewChanged() {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onContextMenuViewChanged(swigCPtr, this);
  }

  public void onUpdateAvailableChanged() {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onUpdateAvailableChanged(swigCPtr, this);
  }

  public void onNumItemsChanged(int numItems) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onNumItemsChanged(swigCPtr, this, numItems);
  }

  public void onPlayStatusChanged(PlayStatus playStatus) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onPlayStatusChanged(swigCPtr, this, PlayStatus.getCPtr(playStatus), playStatus);
  }

  public void onPlayTimeChanged(int playTime) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onPlayTimeChanged(swigCPtr, this, playTime);
  }

  public void onVolumeChanged(int volume) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onVolumeChanged(swigCPtr, this, volume);
  }

  public void onMaxVolumeChanged(int maxVolume) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onMaxVolumeChanged(swigCPtr, this, maxVolume);
  }

  public void onMuteChanged(boolean mute) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onMuteChanged(swigCPtr, this, mute);
  }

  /**
   * A null enum argument fails inside swigValue() before any native call, here and in the other
   * enum callbacks.
   */
  public void onStandbyChanged(StandbyState state) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onStandbyChanged(swigCPtr, this, state.swigValue());
  }

  public void onFixedVolumeChanged(FixedVolumeState state) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onFixedVolumeChanged(swigCPtr, this, state.swigValue());
  }

  public void onRepeatChanged(RepeatMode mode) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onRepeatChanged(swigCPtr, this, mode.swigValue());
  }

  public void onShuffleChanged(RandomMode mode) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onShuffleChanged(swigCPtr, this, mode.swigValue());
  }

  public void onTunnelDataChanged(String data) {
    // This is the only callback that branches on the runtime class. An exact RemoteBrowserObserver
    // calls the plain native entry, while a subclass instance reaching this base method, for
    // example through super, calls the SwigExplicit entry instead.
    if (getClass() == RemoteBrowserObserver.class) RemoteBrowserWrapperJNI.RemoteBrowserObserver_onTunnelDataChanged(swigCPtr, this, data); else RemoteBrowserWrapperJNI.RemoteBrowserObserver_onTunnelDataChangedSwigExplicitRemoteBrowserObserver(swigCPtr, this, data);
  }

  public void onOpenApp(AppName appName) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_onOpenApp(swigCPtr, this, appName.swigValue());
  }

  public void openLinkOnController(String link) {
    RemoteBrowserWrapperJNI.RemoteBrowserObserver_openLinkOnController(swigCPtr, this, link);
  }

}
