/*
 * Mirrors the native row edit-type constants as a Java enum, so RowEntry can convert the integer
 * it stores to and from a typed value.
 */
package com.valnovia.remotebrowser;

public enum RowEditType {
  eEditTypeNone(RemoteBrowserWrapperJNI.eEditTypeNone_get()),
  eEditTypeString(RemoteBrowserWrapperJNI.eEditTypeString_get()),
  eEditTypePassword(RemoteBrowserWrapperJNI.eEditTypePassword_get()),
  eEditTypeNumber(RemoteBrowserWrapperJNI.eEditTypeNumber_get()),
  eEditTypeIPAddress(RemoteBrowserWrapperJNI.eEditTypeIPAddress_get()),
  eEditTypeExecute(RemoteBrowserWrapperJNI.eEditTypeExecute_get()),
  eEditTypeRadioBox(RemoteBrowserWrapperJNI.eEditTypeRadioBox_get()),
  eEditTypeCheckBox(RemoteBrowserWrapperJNI.eEditTypeCheckBox_get()),
  eEditTypeSlider(RemoteBrowserWrapperJNI.eEditTypeSlider_get());

  public final int swigValue() {
    return swigValue;
  }

  public static RowEditType swigToEnum(int swigValue) {
    RowEditType[] swigValues = RowEditType.class.getEnumConstants();
    // The index lookup succeeds only when the constant at position swigValue carries that same
    // value; a negative or too-large value skips straight to the linear scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RowEditType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached when no constant carries the value, so a caller like RowEntry.get_editType fails
    // here rather than returning null.
    throw new IllegalArgumentException("No enum " + RowEditType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RowEditType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RowEditType(int swigValue) {
    this.swigValue = swigValue;
    // Keeps the counter one past this value, so a later constant without an explicit value would
    // follow it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RowEditType(RowEditType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
