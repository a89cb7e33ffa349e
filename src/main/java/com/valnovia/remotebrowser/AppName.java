/*
 * Maps the app identifiers to native integer values, each read through RemoteBrowserWrapperJNI
 * when the enum class is initialized, with swigToEnum for the reverse lookup.
 */
package com.valnovia.remotebrowser;

public enum AppName {
  eAppNameUndefined(RemoteBrowserWrapperJNI.eAppNameUndefined_get()),
  eAppSpotify(RemoteBrowserWrapperJNI.eAppSpotify_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Indexes by value when native values equal ordinals, for example value 1 returns eAppSpotify if
   * its swigValue is 1. Otherwise it scans both constants and throws IllegalArgumentException when
   * neither matches.
   */
  public static AppName swigToEnum(int swigValue) {
    AppName[] swigValues = AppName.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (AppName swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + AppName.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private AppName() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private AppName(int swigValue) {
    this.swigValue = swigValue;
    // Keeps SwigNext.next one past this value, the number a constant declared without one would
    // take.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private AppName(AppName swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
