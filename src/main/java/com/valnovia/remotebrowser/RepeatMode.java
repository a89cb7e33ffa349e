/*
 * Maps the native repeat-mode constants to a Java enum, each constant reading its integer from the
 * native library once when the class initializes.
 */
package com.valnovia.remotebrowser;

public enum RepeatMode {
  eRepeatNone(RemoteBrowserWrapperJNI.eRepeatNone_get()),
  eRepeatOne(RemoteBrowserWrapperJNI.eRepeatOne_get()),
  eRepeatAll(RemoteBrowserWrapperJNI.eRepeatAll_get()),
  eRepeatUndefined(RemoteBrowserWrapperJNI.eRepeatUndefined_get());

  public final int swigValue() {
    return swigValue;
  }

  public static RepeatMode swigToEnum(int swigValue) {
    RepeatMode[] swigValues = RepeatMode.class.getEnumConstants();
    // Fast path: if the native values match declaration order, the value doubles as an array
    // index. For example, swigToEnum(2) returns the third constant when that constant's swigValue
    // is 2; otherwise the loop below scans every constant.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RepeatMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RepeatMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RepeatMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RepeatMode(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RepeatMode(RepeatMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
