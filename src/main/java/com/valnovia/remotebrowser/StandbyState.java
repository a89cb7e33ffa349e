/*
 * Maps the native standby-state constants onto a Java enum, with swigValue and swigToEnum
 * converting in each direction.
 */
package com.valnovia.remotebrowser;

public enum StandbyState {
  eStandbyStateUndefined(RemoteBrowserWrapperJNI.eStandbyStateUndefined_get()),
  eStandbyStateOnline(RemoteBrowserWrapperJNI.eStandbyStateOnline_get()),
  eStandbyStateNetworkStandby(RemoteBrowserWrapperJNI.eStandbyStateNetworkStandby_get()),
  eStandbyStateStandby(RemoteBrowserWrapperJNI.eStandbyStateStandby_get()),
  eStandbyStateOffline(RemoteBrowserWrapperJNI.eStandbyStateOffline_get());

  public final int swigValue() {
    return swigValue;
  }

  public static StandbyState swigToEnum(int swigValue) {
    StandbyState[] swigValues = StandbyState.class.getEnumConstants();
    // Checks the matching position first. If the value there differs, for example when the lookup
    // asks for 1 and the constant at index 1 holds 4, the loop below searches every constant
    // instead.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (StandbyState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + StandbyState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private StandbyState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private StandbyState(int swigValue) {
    this.swigValue = swigValue;
    // Each explicit value also updates the shared counter, so any later positional constant
    // continues from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private StandbyState(StandbyState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
