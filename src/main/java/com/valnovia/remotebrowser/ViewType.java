/*
 * Maps the native view-type constants onto a Java enum, fetching each integer from the native
 * library when the class initializes.
 */
package com.valnovia.remotebrowser;

public enum ViewType {
  eTypeUndefined(RemoteBrowserWrapperJNI.eTypeUndefined_get()),
  eTypeBrowse(RemoteBrowserWrapperJNI.eTypeBrowse_get()),
  eTypePlay(RemoteBrowserWrapperJNI.eTypePlay_get()),
  eTypeMessage(RemoteBrowserWrapperJNI.eTypeMessage_get()),
  eTypeAlert(RemoteBrowserWrapperJNI.eTypeAlert_get()),
  eTypeContextMenu(RemoteBrowserWrapperJNI.eTypeContextMenu_get()),
  eTypeTransition(RemoteBrowserWrapperJNI.eTypeTransition_get());

  public final int swigValue() {
    return swigValue;
  }

  public static ViewType swigToEnum(int swigValue) {
    ViewType[] swigValues = ViewType.class.getEnumConstants();
    // For example, swigToEnum(3) returns the fourth constant directly if its value is 3; otherwise
    // every constant is compared in order and the first match wins.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ViewType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ViewType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ViewType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ViewType(int swigValue) {
    // Stores the explicit native value and sets the counter one past it, so declaration order
    // decides what a valueless constant after it would receive.
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ViewType(ViewType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
