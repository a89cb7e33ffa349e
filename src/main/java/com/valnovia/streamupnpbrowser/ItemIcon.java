/*
 * Enum of icon kinds numbered implicitly from zero in declaration order, with swigValue() and
 * swigToEnum converting between constants and the ints the native side stores, as RowEntry does
 * for its item icon.
 */
package com.valnovia.streamupnpbrowser;

public enum ItemIcon {
  eItemIconNone,
  eItemIconFavorites,
  eItemIconIRadio,
  eItemIconFMRadio,
  eItemIconUSB,
  eItemIconIPod,
  eItemIconUPNP,
  eItemIconSamba,
  eItemIconTuneIn,
  eItemIconSirius,
  eItemIconPandora,
  eItemIconRhapsody,
  eItemIconNapster,
  eItemIconFlickr,
  eItemIconLineIn,
  eItemIconSetup,
  eItemIconHome,
  eItemIconFolder,
  eItemIconAudio,
  eItemIconVideo,
  eItemIconPicture,
  eItemIconHourglass,
  eItemIconCheckbox,
  eItemIconCount,
  eItemIconBluetooth,
  eItemIconAirPlay;

  public final int swigValue() {
    return swigValue;
  }

  public static ItemIcon swigToEnum(int swigValue) {
    ItemIcon[] swigValues = ItemIcon.class.getEnumConstants();
    // Every constant takes the next counter value, so each code equals its position and this test
    // succeeds for 0 to 25, e.g. 23 gives eItemIconCount and 25 gives eItemIconAirPlay; the scan
    // only runs for out-of-range codes, which then throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ItemIcon swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ItemIcon.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ItemIcon() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ItemIcon(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ItemIcon(ItemIcon swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
