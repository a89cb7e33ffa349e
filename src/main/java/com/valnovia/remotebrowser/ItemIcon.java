/*
 * Enumerates icon kinds, giving each constant an integer fetched from native code during class
 * initialization, so loading this class calls into the native library once per constant. swigValue
 * hands that integer to native calls, and swigToEnum maps an integer coming from native code back
 * to its constant. The Java and native numbering stay in step because no number is written out
 * here.
 */
package com.valnovia.remotebrowser;

public enum ItemIcon {
  eItemIconNone(RemoteBrowserWrapperJNI.eItemIconNone_get()),
  eItemIconFavorites(RemoteBrowserWrapperJNI.eItemIconFavorites_get()),
  eItemIconIRadio(RemoteBrowserWrapperJNI.eItemIconIRadio_get()),
  eItemIconFMRadio(RemoteBrowserWrapperJNI.eItemIconFMRadio_get()),
  eItemIconUSB(RemoteBrowserWrapperJNI.eItemIconUSB_get()),
  eItemIconIPod(RemoteBrowserWrapperJNI.eItemIconIPod_get()),
  eItemIconUPNP(RemoteBrowserWrapperJNI.eItemIconUPNP_get()),
  eItemIconSamba(RemoteBrowserWrapperJNI.eItemIconSamba_get()),
  eItemIconTuneIn(RemoteBrowserWrapperJNI.eItemIconTuneIn_get()),
  eItemIconSirius(RemoteBrowserWrapperJNI.eItemIconSirius_get()),
  eItemIconSpotify(RemoteBrowserWrapperJNI.eItemIconSpotify_get()),
  eItemIconPandora(RemoteBrowserWrapperJNI.eItemIconPandora_get()),
  eItemIconRhapsody(RemoteBrowserWrapperJNI.eItemIconRhapsody_get()),
  eItemIconNapster(RemoteBrowserWrapperJNI.eItemIconNapster_get()),
  eItemIconFlickr(RemoteBrowserWrapperJNI.eItemIconFlickr_get()),
  eItemIconLineIn(RemoteBrowserWrapperJNI.eItemIconLineIn_get()),
  eItemIconSettings(RemoteBrowserWrapperJNI.eItemIconSettings_get()),
  eItemIconHome(RemoteBrowserWrapperJNI.eItemIconHome_get()),
  eItemIconFolder(RemoteBrowserWrapperJNI.eItemIconFolder_get()),
  eItemIconAudio(RemoteBrowserWrapperJNI.eItemIconAudio_get()),
  eItemIconVideo(RemoteBrowserWrapperJNI.eItemIconVideo_get()),
  eItemIconPicture(RemoteBrowserWrapperJNI.eItemIconPicture_get()),
  eItemIconHourglass(RemoteBrowserWrapperJNI.eItemIconHourglass_get()),
  eItemIconCheckbox(RemoteBrowserWrapperJNI.eItemIconCheckbox_get()),
  /**
   * eItemIconCount sits between other constants rather than at the end; its integer comes from
   * native code like the rest, and swigToEnum treats it as an ordinary value.
   */
  eItemIconCount(RemoteBrowserWrapperJNI.eItemIconCount_get()),
  eItemIconBluetooth(RemoteBrowserWrapperJNI.eItemIconBluetooth_get()),
  eItemIconAirPlay(RemoteBrowserWrapperJNI.eItemIconAirPlay_get()),
  eItemIconTidal(RemoteBrowserWrapperJNI.eItemIconTidal_get()),
  eItemIconPlaylists(RemoteBrowserWrapperJNI.eItemIconPlaylists_get()),
  eItemIconCdrom(RemoteBrowserWrapperJNI.eItemIconCdrom_get()),
  eItemIconCoax(RemoteBrowserWrapperJNI.eItemIconCoax_get()),
  eItemIconDeezer(RemoteBrowserWrapperJNI.eItemIconDeezer_get()),
  eItemIconOptical(RemoteBrowserWrapperJNI.eItemIconOptical_get()),
  eItemIconPodcast(RemoteBrowserWrapperJNI.eItemIconPodcast_get()),
  eItemIconQobuz(RemoteBrowserWrapperJNI.eItemIconQobuz_get()),
  eItemIconRadios(RemoteBrowserWrapperJNI.eItemIconRadios_get()),
  eItemIconSettingsNewVersion(RemoteBrowserWrapperJNI.eItemIconSettingsNewVersion_get()),
  eItemIconUsbAudio(RemoteBrowserWrapperJNI.eItemIconUsbAudio_get()),
  eItemIconXLR(RemoteBrowserWrapperJNI.eItemIconXLR_get());

  public final int swigValue() {
    return swigValue;
  }

  /**
   * The fast path indexes by declaration position, so it succeeds only when a constant's native
   * number equals its position. Otherwise the loop scans all 39 constants in declaration order and
   * returns the first match, so the earlier-declared constant wins if two share a number.
   */
  public static ItemIcon swigToEnum(int swigValue) {
    ItemIcon[] swigValues = ItemIcon.class.getEnumConstants();
    // Fast path: the native value usually equals the ordinal
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (ItemIcon swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any unknown integer, including a negative one, ends here, so native code must return only
    // numbers that belong to this set.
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

  /**
   * Assigned once in a constructor and final afterwards; this is the number passed across the
   * native boundary.
   */
  private final int swigValue;

  private static class SwigNext {
    private static int next = 0;
  }
}
