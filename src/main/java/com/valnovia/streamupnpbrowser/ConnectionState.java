/*
 * Enum for a connected or disconnected state whose numbers are read from native getters while the
 * class initializes, so those getters must be callable at that moment; swigToEnum turns a native
 * int back into a constant.
 */
package com.valnovia.streamupnpbrowser;

public enum ConnectionState {
  eStateDisconnected(StreamUPnPBrowserWrapperJNI.eStateDisconnected_get()),
  eStateConnected(StreamUPnPBrowserWrapperJNI.eStateConnected_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The index shortcut only pays off when a code equals the constant's position; any other code is
   * found by the linear scan, and a code neither constant holds raises IllegalArgumentException.
   */
  public static ConnectionState swigToEnum(int swigValue) {
    ConnectionState[] swigValues = ConnectionState.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ConnectionState swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + ConnectionState.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private ConnectionState() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private ConnectionState(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private ConnectionState(ConnectionState swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
