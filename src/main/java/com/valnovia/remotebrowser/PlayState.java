/*
 * Lists playback states whose integers are read from the native library at class initialisation;
 * swigToEnum converts an integer reported by native code back into a state, and swigValue() gives
 * the integer to send.
 */
package com.valnovia.remotebrowser;

public enum PlayState {
  ePlayStateStop(RemoteBrowserWrapperJNI.ePlayStateStop_get()),
  ePlayStatePlay(RemoteBrowserWrapperJNI.ePlayStatePlay_get()),
  ePlayStatePause(RemoteBrowserWrapperJNI.ePlayStatePause_get()),
  ePlayStateTransition(RemoteBrowserWrapperJNI.ePlayStateTransition_get()),
  ePlayStateScanInc(RemoteBrowserWrapperJNI.ePlayStateScanInc_get()),
  ePlayStateScanDec(RemoteBrowserWrapperJNI.ePlayStateScanDec_get()),
  ePlayStateTrackStopped(RemoteBrowserWrapperJNI.ePlayStateTrackStopped_get()),
  ePlayStateUndefined(RemoteBrowserWrapperJNI.ePlayStateUndefined_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Example: if the native values ran 0 to 7 in declaration order, swigToEnum(2) returns
   * ePlayStatePause through the index check. If they ran 1 to 8, index 2 holds ePlayStatePause
   * with value 3, so the loop returns ePlayStatePlay instead.
   */
  public static PlayState swigToEnum(int swigValue) {
    PlayState[] swigValues = PlayState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (PlayState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + PlayState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private PlayState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private PlayState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private PlayState(PlayState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
