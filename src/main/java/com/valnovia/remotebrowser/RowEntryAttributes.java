/*
 * Lists the native row attribute constants as a Java enum, with each value fetched from the native
 * library when the class initializes.
 */
package com.valnovia.remotebrowser;

public enum RowEntryAttributes {
  eAttrUnknown(RemoteBrowserWrapperJNI.eAttrUnknown_get()),
  eAttrBrowsable(RemoteBrowserWrapperJNI.eAttrBrowsable_get()),
  eAttrPlayable(RemoteBrowserWrapperJNI.eAttrPlayable_get()),
  eAttrEditable(RemoteBrowserWrapperJNI.eAttrEditable_get()),
  eAttrInvokable(RemoteBrowserWrapperJNI.eAttrInvokable_get()),
  eAttrHeader(RemoteBrowserWrapperJNI.eAttrHeader_get()),
  eAttrDisabled(RemoteBrowserWrapperJNI.eAttrDisabled_get()),
  eAttrCtxMenu(RemoteBrowserWrapperJNI.eAttrCtxMenu_get()),
  eAttrQuery(RemoteBrowserWrapperJNI.eAttrQuery_get());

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
    // Assigns the next number in sequence, so a constant declared without a value would take one
    // more than the previous constant's value.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private RowEntryAttributes(int swigValue) {
    this.swigValue = swigValue;
    // Advances the shared counter past this explicit value; for example, a value of 5 leaves next
    // at 6.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private RowEntryAttributes(RowEntryAttributes swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because Java does not allow enum constructors to read the
   * enum's own non-constant static fields.
   */
  private static class SwigNext {
    private static int next = 0;
  }
}
