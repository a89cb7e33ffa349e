/*
 * Java enum mirroring a native codec code: each constant holds an int that crosses the native
 * boundary, swigValue() reads it, and swigToEnum maps an int back to a constant, throwing if none
 * matches.
 */
package com.valnovia.streamupnpbrowser;

public enum CodecType {
  eCodec_None,
  eCodec_Unknown,
  eCodec_Mp3,
  eCodec_Flac,
  eCodec_Wma,
  eCodec_Pcm,
  eCodec_Aac,
  eCodec_Mp4,
  eCodec_Ogg,
  eCodec_Wav,
  eCodec_Aiff,
  eCodec_Alac,
  eCodec_Cnt,
  eCodec_M3U;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the value as an array index first, then scans every constant; for example 2 indexes
   * straight to eCodec_Mp3, while 14 fails both tests and throws IllegalArgumentException.
   */
  public static CodecType swigToEnum(int swigValue) {
    CodecType[] swigValues = CodecType.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (CodecType swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + CodecType.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private CodecType() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private CodecType(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private CodecType(CodecType swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
