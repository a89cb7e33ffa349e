/*
 * Maps the three ways of adding an item to native integer values, each read once through
 * RemoteBrowserWrapperJNI when the enum class is initialized. swigToEnum turns a native value back
 * into a constant, and swigValue gives the value to pass to native calls.
 */
package com.valnovia.remotebrowser;

public enum AddItemMode {
  eAddItemAfterCurrent(RemoteBrowserWrapperJNI.eAddItemAfterCurrent_get()),
  eAddItemNow(RemoteBrowserWrapperJNI.eAddItemNow_get()),
  eAddItemAppend(RemoteBrowserWrapperJNI.eAddItemAppend_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an index first, which works when native values equal ordinals: value 2
   * returns index 2 if its swigValue is 2. Otherwise it scans every constant, and it throws
   * IllegalArgumentException for a value that no constant holds.
   */
  public static AddItemMode swigToEnum(int swigValue) {
    AddItemMode[] swigValues = AddItemMode.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AddItemMode swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AddItemMode.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AddItemMode() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AddItemMode(int swigValue) {
    this.swigValue = swigValue;
    // SwigNext.next always holds the value after the last constant built, so a constant declared
    // without a value would take the next number.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AddItemMode(AddItemMode swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
