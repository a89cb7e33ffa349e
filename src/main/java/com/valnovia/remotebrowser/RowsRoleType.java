/*
 * Exposes the two native row-role constants as a Java enum whose integers are read from the native
 * library when the class initializes.
 */
package com.valnovia.remotebrowser;

public enum RowsRoleType {
  eMessage(RemoteBrowserWrapperJNI.eMessage_get()),
  eAttenuation(RemoteBrowserWrapperJNI.eAttenuation_get());

  public final int swigValue() {
    return swigValue;
  }

  public static RowsRoleType swigToEnum(int swigValue) {
    RowsRoleType[] swigValues = RowsRoleType.class.getEnumConstants();
    // With two constants, only 0 and 1 can pass the bounds check. Any other value goes to the
    // scan, which throws if nothing matches.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RowsRoleType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RowsRoleType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RowsRoleType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RowsRoleType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RowsRoleType(RowsRoleType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    // Copies another constant's value and moves the counter just past it.
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
