/*
 * Maps the two connection states to native integer values, each fetched from
 * RemoteBrowserWrapperJNI when the enum class is initialized; swigToEnum turns a value reported by
 * the native side back into a constant.
 */
package com.valnovia.remotebrowser;

public enum ConnectionState {
  eStateDisconnected(RemoteBrowserWrapperJNI.eStateDisconnected_get()),
  eStateConnected(RemoteBrowserWrapperJNI.eStateConnected_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The index shortcut holds only while values match ordinals. Value 0 returns eStateDisconnected
   * only if its swigValue is 0; otherwise the loop checks each constant, and an unknown value
   * throws IllegalArgumentException.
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
    // The next implicitly numbered constant would continue from here.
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
