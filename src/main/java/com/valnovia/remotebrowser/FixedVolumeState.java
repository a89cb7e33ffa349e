/*
 * Maps three fixed-volume states to integers that are read from native code when the enum class
 * loads, and converts such integers back to constants through swigToEnum.
 */
package com.valnovia.remotebrowser;

public enum FixedVolumeState {
  eFixedVolumeStateUndefined(RemoteBrowserWrapperJNI.eFixedVolumeStateUndefined_get()),
  eFixedVolumeStateLine(RemoteBrowserWrapperJNI.eFixedVolumeStateLine_get()),
  eFixedVolumeStateVariable(RemoteBrowserWrapperJNI.eFixedVolumeStateVariable_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * With constants valued 0, 1 and 2, the value 1 matches index 1 at once; a value that matches no
   * constant scans the whole array and then throws IllegalArgumentException.
   */
  public static FixedVolumeState swigToEnum(int swigValue) {
    FixedVolumeState[] swigValues = FixedVolumeState.class.getEnumConstants();
    // Fast path: the native value usually equals the ordinal
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (FixedVolumeState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + FixedVolumeState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private FixedVolumeState() {
    // SwigNext.next holds the number after the last explicit value, so a constant declared without
    // one would continue the sequence.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private FixedVolumeState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private FixedVolumeState(FixedVolumeState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
