/*
 * Names the native playback-control constants as a Java enum, with each value fetched from the
 * native library once.
 */
package com.valnovia.remotebrowser;

public enum ValidControls {
  ePlay(RemoteBrowserWrapperJNI.ePlay_get()),
  eStop(RemoteBrowserWrapperJNI.eStop_get()),
  ePause(RemoteBrowserWrapperJNI.ePause_get()),
  eNext(RemoteBrowserWrapperJNI.eNext_get()),
  ePrevious(RemoteBrowserWrapperJNI.ePrevious_get()),
  eScanInc(RemoteBrowserWrapperJNI.eScanInc_get()),
  eScanDec(RemoteBrowserWrapperJNI.eScanDec_get()),
  eSetRepeat(RemoteBrowserWrapperJNI.eSetRepeat_get()),
  eSetRandom(RemoteBrowserWrapperJNI.eSetRandom_get());

  public final int swigValue() {
    return swigValue;
  }

  public static ValidControls swigToEnum(int swigValue) {
    ValidControls[] swigValues = ValidControls.class.getEnumConstants();
    // A negative value fails the bounds check before the array is indexed, so only the scan below
    // can match it.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ValidControls swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // An integer unknown to this enum is an error rather than a null result, so callers converting
    // native data must expect IllegalArgumentException.
    throw new IllegalArgumentException("No enum " + ValidControls.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ValidControls() {
    // Takes the counter's current value and then increments it, so consecutive positional
    // constants get consecutive numbers.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ValidControls(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ValidControls(ValidControls swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
