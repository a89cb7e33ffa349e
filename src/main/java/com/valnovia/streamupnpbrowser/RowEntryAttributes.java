/*
 * Enum of row attributes whose int codes are fetched from native getters as the class initializes,
 * not taken from declaration order; swigValue and swigToEnum convert each way.
 */
package com.valnovia.streamupnpbrowser;

public enum RowEntryAttributes {
  eAttrUnknown(StreamUPnPBrowserWrapperJNI.eAttrUnknown_get()),
  eAttrBrowsable(StreamUPnPBrowserWrapperJNI.eAttrBrowsable_get()),
  eAttrPlayable(StreamUPnPBrowserWrapperJNI.eAttrPlayable_get()),
  eAttrEditable(StreamUPnPBrowserWrapperJNI.eAttrEditable_get()),
  eAttrInvokable(StreamUPnPBrowserWrapperJNI.eAttrInvokable_get()),
  eAttrDisabled(StreamUPnPBrowserWrapperJNI.eAttrDisabled_get());

  public final int swigValue() {
    return swigValue;
  }

  public static RowEntryAttributes swigToEnum(int swigValue) {
    RowEntryAttributes[] swigValues = RowEntryAttributes.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (RowEntryAttributes swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + RowEntryAttributes.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private RowEntryAttributes() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Used by every constant here: stores the native code and sets the shared counter to code + 1,
   * so a constant declared later without an argument would continue from there; e.g. code 4 sets
   * next to 5.
   */
  @SuppressWarnings("unused")
  private RowEntryAttributes(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RowEntryAttributes(RowEntryAttributes swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter because an enum constructor may not read its own enum's non-constant static
   * fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
