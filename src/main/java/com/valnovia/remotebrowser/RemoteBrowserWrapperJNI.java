/*
 * Declares the native entry points that connect the Java remote-browser classes to a C++ library,
 * and the static callbacks that carry events from that library back to Java. Java proxies pass a
 * native address (a long), usually together with the proxy object itself, into these methods. The
 * library then reads or writes struct fields, edits vectors or runs browser commands, and returns
 * primitives, strings or new native addresses. Events travel the other way through the
 * SwigDirector_ methods: native code calls them with the Java observer, and each one turns raw
 * ints into Java enums before calling the observer's method. The static initializer calls a native
 * method, so the native library must already be loaded when this class is first used.
 */
package com.valnovia.remotebrowser;

/**
 * Holds only static members and keeps no state of its own. All data lives in native objects, whose
 * lifetimes are set by the matching new_ and delete_ calls below.
 */
public class RemoteBrowserWrapperJNI 
{
    /**
     * Allocates a native observer and returns its address. The RemoteBrowserObserver proxy pairs
     * that address with director_connect so the native side can call back into the Java object.
     */
    public final static native long new_RemoteBrowserObserver();

    /**
     * Binds the native director at cptr to the Java observer obj. Under SWIG's director
     * convention, mem_own says whether Java is responsible for deleting the native half.
     * weak_global chooses between a weak global reference, which lets obj be collected while
     * native code still holds it, and a strong one, which keeps obj alive. Call it before the
     * observer is handed to createRemoteBrowser, so that native events have a Java target.
     */
    public final static native void RemoteBrowserObserver_director_connect(RemoteBrowserObserver obj, long cptr,
            boolean mem_own, boolean weak_global);

    /**
     * Switches ownership of the observer pair. The flag chooses between Java taking ownership and
     * Java releasing it to native code. Under SWIG's director convention this also decides whether
     * the native reference to obj keeps obj from being garbage collected.
     */
    public final static native void RemoteBrowserObserver_change_ownership(RemoteBrowserObserver obj, long cptr,
            boolean take_or_release);

    /**
     * Java-to-native direction: runs the C++ handler of the object at cptr. The SwigDirector_
     * method below is the reverse path, from native code into Java.
     */
    public final static native void RemoteBrowserObserver_onClientDisconnected(long cptr, RemoteBrowserObserver obj);

    /**
     * Native code calls this when the C++ side raises the event, and it only forwards to jself.
     * The body runs on whichever thread native code calls from, so observer code must not assume a
     * particular thread. An exception thrown by the override is left pending in JNI for the native
     * caller to deal with.
     */
    public static void SwigDirector_RemoteBrowserObserver_onClientDisconnected(RemoteBrowserObserver jself) {
        jself.onClientDisconnected();
    }

    /**
     * Passes the view type as a raw int; the director below converts it.
     */
    public final static native void RemoteBrowserObserver_onViewTypeChanged(long cptr, RemoteBrowserObserver obj, int jparam1);

    /**
     * ViewType.swigToEnum maps the native int to the Java constant, so the int must be a value
     * that ViewType knows. Any other value is handled by whatever swigToEnum does, not here.
     */
    public static void SwigDirector_RemoteBrowserObserver_onViewTypeChanged(RemoteBrowserObserver jself, int jparam1) {
        jself.onViewTypeChanged(ViewType.swigToEnum(jparam1));
    }

    /**
     * Notifies without a payload; the observer has to query the browser again to learn what
     * changed.
     */
    public final static native void RemoteBrowserObserver_onViewChanged(long cptr, RemoteBrowserObserver obj);

    /**
     * Forwards with no argument conversion, in the same way as onClientDisconnected.
     */
    public static void SwigDirector_RemoteBrowserObserver_onViewChanged(RemoteBrowserObserver jself) {
        jself.onViewChanged();
    }

    /**
     * Payload-free notice about the context-menu view, separate from the main view notice above.
     */
    public final static native void RemoteBrowserObserver_onContextMenuViewChanged(long cptr, RemoteBrowserObserver obj);

    /**
     * Plain forward to the observer; the handler reads menu state through the browser's
     * getContextMenu family.
     */
    public static void SwigDirector_RemoteBrowserObserver_onContextMenuViewChanged(RemoteBrowserObserver jself) {
        jself.onContextMenuViewChanged();
    }

    /**
     * Payload-free notice; the browser's gotoFirmwareUpdate is a related command the observer can
     * call in response.
     */
    public final static native void RemoteBrowserObserver_onUpdateAvailableChanged(long cptr, RemoteBrowserObserver obj);

    /**
     * Plain forward with nothing to convert.
     */
    public static void SwigDirector_RemoteBrowserObserver_onUpdateAvailableChanged(RemoteBrowserObserver jself) {
        jself.onUpdateAvailableChanged();
    }

    /**
     * The item count crosses as a raw int with no conversion.
     */
    public final static native void RemoteBrowserObserver_onNumItemsChanged(long cptr, RemoteBrowserObserver obj, int jparam1);

    /**
     * Passes the count unchanged; a negative value would reach the observer as-is, because nothing
     * here checks it.
     */
    public static void SwigDirector_RemoteBrowserObserver_onNumItemsChanged(RemoteBrowserObserver jself, int jparam1) {
        jself.onNumItemsChanged(jparam1);
    }

    /**
     * The Java-to-native form takes the PlayStatus both as an address and as its proxy. The
     * director below receives only the address.
     */
    public final static native void RemoteBrowserObserver_onPlayStatusChanged(long cptr, RemoteBrowserObserver obj, long jparam1, PlayStatus jparam2);

    /**
     * Wraps the native struct in a new PlayStatus proxy and passes false as the ownership flag.
     * Under SWIG's proxy convention this means the wrapper will not free the struct, and nothing
     * here keeps the struct alive after the call. The observer should therefore copy the fields it
     * needs instead of keeping the PlayStatus, because this interface offers no copy constructor
     * or assign for it.
     */
    public static void SwigDirector_RemoteBrowserObserver_onPlayStatusChanged(RemoteBrowserObserver jself, long jparam1) {
        jself.onPlayStatusChanged(new PlayStatus(jparam1, false));
    }

    /**
     * Play time crosses as a raw int, with no unit conversion in Java.
     */
    public final static native void RemoteBrowserObserver_onPlayTimeChanged(long cptr, RemoteBrowserObserver obj, int jparam1);

    /**
     * Forwards the int unchanged.
     */
    public static void SwigDirector_RemoteBrowserObserver_onPlayTimeChanged(RemoteBrowserObserver jself, int jparam1) {
        jself.onPlayTimeChanged(jparam1);
    }

    /**
     * Volume crosses as a raw int; the valid range is not checked here.
     */
    public final static native void RemoteBrowserObserver_onVolumeChanged(long cptr, RemoteBrowserObserver obj, int jparam1);

    /**
     * Forwards unchanged; compare with onMaxVolumeChanged for the upper bound.
     */
    public static void SwigDirector_RemoteBrowserObserver_onVolumeChanged(RemoteBrowserObserver jself, int jparam1) {
        jself.onVolumeChanged(jparam1);
    }

    /**
     * Sends the maximum volume as a raw int, separately from the current volume.
     */
    public final static native void RemoteBrowserObserver_onMaxVolumeChanged(long cptr, RemoteBrowserObserver obj, int jparam1);

    /**
     * Forwards unchanged, so the observer must keep volume and maximum consistent itself.
     */
    public static void SwigDirector_RemoteBrowserObserver_onMaxVolumeChanged(RemoteBrowserObserver jself, int jparam1) {
        jself.onMaxVolumeChanged(jparam1);
    }

    /**
     * Mute state crosses as a Java boolean, with nothing to convert.
     */
    public final static native void RemoteBrowserObserver_onMuteChanged(long cptr, RemoteBrowserObserver obj, boolean jparam1);

    /**
     * Forwards the boolean unchanged.
     */
    public static void SwigDirector_RemoteBrowserObserver_onMuteChanged(RemoteBrowserObserver jself, boolean jparam1) {
        jself.onMuteChanged(jparam1);
    }

    /**
     * The standby state crosses as a raw int.
     */
    public final static native void RemoteBrowserObserver_onStandbyChanged(long cptr, RemoteBrowserObserver obj, int jparam1);

    /**
     * Converts through StandbyState.swigToEnum, matching the ints read by the eStandbyState
     * getters at the end of this class.
     */
    public static void SwigDirector_RemoteBrowserObserver_onStandbyChanged(RemoteBrowserObserver jself, int jparam1) {
        jself.onStandbyChanged(StandbyState.swigToEnum(jparam1));
    }

    /**
     * The fixed-volume state crosses as a raw int.
     */
    public final static native void RemoteBrowserObserver_onFixedVolumeChanged(long cptr, RemoteBrowserObserver obj, int jparam1);

    /**
     * Converts through FixedVolumeState.swigToEnum before the observer sees it.
     */
    public static void SwigDirector_RemoteBrowserObserver_onFixedVolumeChanged(RemoteBrowserObserver jself, int jparam1) {
        jself.onFixedVolumeChanged(FixedVolumeState.swigToEnum(jparam1));
    }

    /**
     * The repeat mode crosses as a raw int.
     */
    public final static native void RemoteBrowserObserver_onRepeatChanged(long cptr, RemoteBrowserObserver obj, int jparam1);

    /**
     * Converts through RepeatMode.swigToEnum; the int must be one that enum accepts.
     */
    public static void SwigDirector_RemoteBrowserObserver_onRepeatChanged(RemoteBrowserObserver jself, int jparam1) {
        jself.onRepeatChanged(RepeatMode.swigToEnum(jparam1));
    }

    /**
     * The shuffle state crosses as a raw int.
     */
    public final static native void RemoteBrowserObserver_onShuffleChanged(long cptr, RemoteBrowserObserver obj, int jparam1);

    /**
     * The callback is named for shuffle but converts through RandomMode.swigToEnum. The payload is
     * therefore a RandomMode, the same type used by the eRandom getters.
     */
    public static void SwigDirector_RemoteBrowserObserver_onShuffleChanged(RemoteBrowserObserver jself, int jparam1) {
        jself.onShuffleChanged(RandomMode.swigToEnum(jparam1));
    }

    /**
     * This variant calls the C++ base-class handler directly and does not dispatch back through
     * the director. Under SWIG's convention, a Java override that calls super must end up here, or
     * the call would come back into Java and loop. Only onTunnelDataChanged has such a variant in
     * this class.
     */
    public final static native void RemoteBrowserObserver_onTunnelDataChangedSwigExplicitRemoteBrowserObserver(long cptr, RemoteBrowserObserver obj, String jparam1);

    /**
     * The dispatching form, which calls the handler virtually on the native object.
     */
    public final static native void RemoteBrowserObserver_onTunnelDataChanged(long cptr, RemoteBrowserObserver obj, String jparam1);

    /**
     * The string from native code is forwarded as a Java String.
     */
    public static void SwigDirector_RemoteBrowserObserver_onTunnelDataChanged(RemoteBrowserObserver jself, String jparam1) {
        jself.onTunnelDataChanged(jparam1);
    }

    /**
     * The app identifier crosses as a raw int.
     */
    public final static native void RemoteBrowserObserver_onOpenApp(long cptr, RemoteBrowserObserver obj, int jparam1);

    /**
     * Converts through AppName.swigToEnum; compare with the eAppNameUndefined and eAppSpotify
     * getters below.
     */
    public static void SwigDirector_RemoteBrowserObserver_onOpenApp(RemoteBrowserObserver jself, int jparam1) {
        jself.onOpenApp(AppName.swigToEnum(jparam1));
    }

    /**
     * Passes a Java String to the native handler of the object at cptr.
     */
    public final static native void RemoteBrowserObserver_openLinkOnController(long cptr, RemoteBrowserObserver obj, String jparam1);

    /**
     * Forwards the string from native code unchanged, with no checking or parsing here.
     */
    public static void SwigDirector_RemoteBrowserObserver_openLinkOnController(RemoteBrowserObserver jself, String jparam1) {
        jself.openLinkOnController(jparam1);
    }

    /**
     * Frees the native observer at cptr. The address must not be used again. A browser created
     * with this observer should be deleted first, so that nothing calls into freed memory.
     */
    public final static native void delete_RemoteBrowserObserver(long cptr);

    /**
     * Native structs from here on share one shape: new_ returns an address, X__field_get and
     * X__field_set read and write a member, X_clear resets the struct, and delete_X frees it.
     */
    public final static native long new_Alert();

    /**
     * Each accessor takes the address and the proxy. The address finds the object; passing the
     * proxy as well keeps it reachable during the call, so its cleanup cannot free the native
     * memory halfway through (a standard SWIG pattern).
     */
    public final static native String Alert__alertId_get(long jarg1, Alert jarg1_);

    public final static native void Alert__alertId_set(long jarg1, Alert jarg1_, String jarg2);

    /**
     * Returns a native address instead of a Java object. The caller wraps it in a RowEntryVector
     * proxy and should keep the Alert alive while using it.
     */
    public final static native long Alert__alertItems_get(long jarg1, Alert jarg1_);

    /**
     * The new vector is given as an address plus its proxy, the same pairing used for the Alert
     * itself.
     */
    public final static native void Alert__alertItems_set(long jarg1, Alert jarg1_, long jarg2, RowEntryVector jarg2_);

    public final static native String Alert__captionText_get(long jarg1, Alert jarg1_);

    public final static native void Alert__captionText_set(long jarg1, Alert jarg1_, String jarg2);

    /**
     * Resets the native Alert in place; existing proxies still point at the same object.
     */
    public final static native void Alert_clear(long jarg1, Alert jarg1_);

    /**
     * Frees the Alert. Any address obtained from its member getters should be treated as invalid
     * afterwards.
     */
    public final static native void delete_Alert(long jarg1);

    /**
     * ContextMenu has no copy constructor or assign here; only a default allocation is offered.
     */
    public final static native long new_ContextMenu();

    public final static native String ContextMenu__title_get(long jarg1, ContextMenu jarg1_);

    public final static native void ContextMenu__title_set(long jarg1, ContextMenu jarg1_, String jarg2);

    /**
     * Depth and item count are plain ints stored in the native struct. Setting them changes only
     * this struct.
     */
    public final static native int ContextMenu__depth_get(long jarg1, ContextMenu jarg1_);

    public final static native void ContextMenu__depth_set(long jarg1, ContextMenu jarg1_, int jarg2);

    public final static native int ContextMenu__numItems_get(long jarg1, ContextMenu jarg1_);

    public final static native void ContextMenu__numItems_set(long jarg1, ContextMenu jarg1_, int jarg2);

    /**
     * Clears the menu in place, leaving the address valid.
     */
    public final static native void ContextMenu_clear(long jarg1, ContextMenu jarg1_);

    public final static native void delete_ContextMenu(long jarg1);

    /**
     * The __SWIG_0 and __SWIG_1 suffixes mark overloads. SWIG_0 builds a default EditEnum, and
     * SWIG_1 builds one from an existing EditEnum given by address and proxy.
     */
    public final static native long new_EditEnum__SWIG_0();

    public final static native long new_EditEnum__SWIG_1(long jarg1, EditEnum jarg1_);

    /**
     * Returns the address of the values collection, for wrapping as an EnumValueVector.
     */
    public final static native long EditEnum__values_get(long jarg1, EditEnum jarg1_);

    public final static native void EditEnum__values_set(long jarg1, EditEnum jarg1_, long jarg2, EnumValueVector jarg2_);

    /**
     * The selected entry is a String, not an index into the values.
     */
    public final static native String EditEnum__selected_get(long jarg1, EditEnum jarg1_);

    public final static native void EditEnum__selected_set(long jarg1, EditEnum jarg1_, String jarg2);

    public final static native void EditEnum_clear(long jarg1, EditEnum jarg1_);

    /**
     * Copies the second EditEnum into the first through native code and returns an address, not a
     * Java object. Both arguments must be live.
     */
    public final static native long EditEnum_assign(long jarg1, EditEnum jarg1_, long jarg2, EditEnum jarg2_);

    public final static native void delete_EditEnum(long jarg1);

    /**
     * EditSlider has the same constructor and assign set as EditEnum, with double fields.
     */
    public final static native long new_EditSlider__SWIG_0();

    public final static native long new_EditSlider__SWIG_1(long jarg1, EditSlider jarg1_);

    /**
     * Min, max and step are doubles. Nothing in this interface ties them together, so for example
     * step 0.5 with min 0 and max 10 is valid only as far as native code accepts it.
     */
    public final static native double EditSlider__min_get(long jarg1, EditSlider jarg1_);

    public final static native void EditSlider__min_set(long jarg1, EditSlider jarg1_, double jarg2);

    public final static native double EditSlider__max_get(long jarg1, EditSlider jarg1_);

    public final static native void EditSlider__max_set(long jarg1, EditSlider jarg1_, double jarg2);

    public final static native double EditSlider__step_get(long jarg1, EditSlider jarg1_);

    public final static native void EditSlider__step_set(long jarg1, EditSlider jarg1_, double jarg2);

    public final static native void EditSlider_clear(long jarg1, EditSlider jarg1_);

    /**
     * Native assignment from one slider to another; it returns an address.
     */
    public final static native long EditSlider_assign(long jarg1, EditSlider jarg1_, long jarg2, EditSlider jarg2_);

    public final static native void delete_EditSlider(long jarg1);

    /**
     * EnumValue offers default and copy construction, like EditEnum.
     */
    public final static native long new_EnumValue__SWIG_0();

    public final static native long new_EnumValue__SWIG_1(long jarg1, EnumValue jarg1_);

    public final static native String EnumValue__title_get(long jarg1, EnumValue jarg1_);

    public final static native void EnumValue__title_set(long jarg1, EnumValue jarg1_, String jarg2);

    public final static native String EnumValue__value_get(long jarg1, EnumValue jarg1_);

    public final static native void EnumValue__value_set(long jarg1, EnumValue jarg1_, String jarg2);

    /**
     * Kept as a separate string field next to value; this class does not derive one from the
     * other.
     */
    public final static native String EnumValue__valueJson_get(long jarg1, EnumValue jarg1_);

    public final static native void EnumValue__valueJson_set(long jarg1, EnumValue jarg1_, String jarg2);

    public final static native String EnumValue__path_get(long jarg1, EnumValue jarg1_);

    public final static native void EnumValue__path_set(long jarg1, EnumValue jarg1_, String jarg2);

    public final static native void EnumValue_clear(long jarg1, EnumValue jarg1_);

    /**
     * Native assignment, following the same contract as the other assign methods.
     */
    public final static native long EnumValue_assign(long jarg1, EnumValue jarg1_, long jarg2, EnumValue jarg2_);

    public final static native void delete_EnumValue(long jarg1);

    /**
     * The vector wrappers share one shape. __SWIG_0 creates an empty vector, and __SWIG_1 takes a
     * single long, the count form of std::vector's sized constructor.
     */
    public final static native long new_EnumValueVector__SWIG_0();

    public final static native long new_EnumValueVector__SWIG_1(long jarg1);

    /**
     * Size and capacity come back as long, while get and set take int indexes. For example, a size
     * of 3L must be cast to int before it is used as an index.
     */
    public final static native long EnumValueVector_size(long jarg1, EnumValueVector jarg1_);

    public final static native long EnumValueVector_capacity(long jarg1, EnumValueVector jarg1_);

    /**
     * Grows capacity to at least the given count without changing size or contents.
     */
    public final static native void EnumValueVector_reserve(long jarg1, EnumValueVector jarg1_, long jarg2);

    public final static native boolean EnumValueVector_isEmpty(long jarg1, EnumValueVector jarg1_);

    public final static native void EnumValueVector_clear(long jarg1, EnumValueVector jarg1_);

    /**
     * Appends the EnumValue given by address and proxy; the proxy keeps the source reachable
     * during the call.
     */
    public final static native void EnumValueVector_add(long jarg1, EnumValueVector jarg1_, long jarg2, EnumValue jarg2_);

    /**
     * Returns the element's native address; wrap it in an EnumValue proxy to read the fields.
     */
    public final static native long EnumValueVector_get(long jarg1, EnumValueVector jarg1_, int jarg2);

    /**
     * Replaces the element at the int index with the given EnumValue.
     */
    public final static native void EnumValueVector_set(long jarg1, EnumValueVector jarg1_, int jarg2, long jarg3, EnumValue jarg3_);

    public final static native void delete_EnumValueVector(long jarg1);

    /**
     * IntVector elements are plain ints, so get and set work with values instead of addresses.
     */
    public final static native long new_IntVector__SWIG_0();

    public final static native long new_IntVector__SWIG_1(long jarg1);

    /**
     * Returns a long, like the other vector sizes.
     */
    public final static native long IntVector_size(long jarg1, IntVector jarg1_);

    public final static native long IntVector_capacity(long jarg1, IntVector jarg1_);

    public final static native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);

    public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);

    public final static native void IntVector_clear(long jarg1, IntVector jarg1_);

    /**
     * Appends a single int value.
     */
    public final static native void IntVector_add(long jarg1, IntVector jarg1_, int jarg2);

    /**
     * Reads the int at the given index directly as a value.
     */
    public final static native int IntVector_get(long jarg1, IntVector jarg1_, int jarg2);

    public final static native void IntVector_set(long jarg1, IntVector jarg1_, int jarg2, int jarg3);

    public final static native void delete_IntVector(long jarg1);

    /**
     * MediaData offers default and copy construction and assignment.
     */
    public final static native long new_MediaData__SWIG_0();

    public final static native long new_MediaData__SWIG_1(long jarg1, MediaData jarg1_);

    public final static native String MediaData__artist_get(long jarg1, MediaData jarg1_);

    public final static native void MediaData__artist_set(long jarg1, MediaData jarg1_, String jarg2);

    public final static native String MediaData__title_get(long jarg1, MediaData jarg1_);

    public final static native void MediaData__title_set(long jarg1, MediaData jarg1_, String jarg2);

    public final static native String MediaData__album_get(long jarg1, MediaData jarg1_);

    public final static native void MediaData__album_set(long jarg1, MediaData jarg1_, String jarg2);

    public final static native String MediaData__albumArtUri_get(long jarg1, MediaData jarg1_);

    public final static native void MediaData__albumArtUri_set(long jarg1, MediaData jarg1_, String jarg2);

    public final static native String MediaData__playUri_get(long jarg1, MediaData jarg1_);

    public final static native void MediaData__playUri_set(long jarg1, MediaData jarg1_, String jarg2);

    /**
     * mimeType is an int, stored independently of the string field mimeTypeStr below.
     */
    public final static native int MediaData__mimeType_get(long jarg1, MediaData jarg1_);

    public final static native void MediaData__mimeType_set(long jarg1, MediaData jarg1_, int jarg2);

    public final static native String MediaData__mimeTypeStr_get(long jarg1, MediaData jarg1_);

    public final static native void MediaData__mimeTypeStr_set(long jarg1, MediaData jarg1_, String jarg2);

    public final static native String MediaData__codec_get(long jarg1, MediaData jarg1_);

    public final static native void MediaData__codec_set(long jarg1, MediaData jarg1_, String jarg2);

    public final static native void MediaData_clear(long jarg1, MediaData jarg1_);

    /**
     * Native assignment; it returns an address and needs both objects live.
     */
    public final static native long MediaData_assign(long jarg1, MediaData jarg1_, long jarg2, MediaData jarg2_);

    public final static native void delete_MediaData(long jarg1);

    /**
     * Message has only default construction, with no copy or assign.
     */
    public final static native long new_Message();

    public final static native String Message__captionText_get(long jarg1, Message jarg1_);

    public final static native void Message__captionText_set(long jarg1, Message jarg1_, String jarg2);

    public final static native String Message__messageText_get(long jarg1, Message jarg1_);

    public final static native void Message__messageText_set(long jarg1, Message jarg1_, String jarg2);

    public final static native String Message__messageId_get(long jarg1, Message jarg1_);

    public final static native void Message__messageId_set(long jarg1, Message jarg1_, String jarg2);

    public final static native void Message_clear(long jarg1, Message jarg1_);

    public final static native void delete_Message(long jarg1);

    /**
     * PlayStatus offers only default construction. Because there is no copy constructor or assign,
     * keeping a snapshot means reading the fields into Java values.
     */
    public final static native long new_PlayStatus();

    public final static native String PlayStatus__title_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__title_set(long jarg1, PlayStatus jarg1_, String jarg2);

    /**
     * Play time and track time are separate ints; nothing here checks that play time is less than
     * or equal to track time.
     */
    public final static native int PlayStatus__playTime_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__playTime_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native int PlayStatus__trackTime_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__trackTime_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native int PlayStatus__samplerate_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__samplerate_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native int PlayStatus__bitrate_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__bitrate_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native int PlayStatus__bps_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__bps_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native int PlayStatus__channels_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__channels_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native String PlayStatus__codec_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__codec_set(long jarg1, PlayStatus jarg1_, String jarg2);

    public final static native int PlayStatus__instance_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__instance_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native boolean PlayStatus__liveStream_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__liveStream_set(long jarg1, PlayStatus jarg1_, boolean jarg2);

    public final static native String PlayStatus__metaAlbum_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__metaAlbum_set(long jarg1, PlayStatus jarg1_, String jarg2);

    public final static native String PlayStatus__metaArtist_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__metaArtist_set(long jarg1, PlayStatus jarg1_, String jarg2);

    public final static native String PlayStatus__metaType_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__metaType_set(long jarg1, PlayStatus jarg1_, String jarg2);

    public final static native String PlayStatus__metaAlbumartUrl_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__metaAlbumartUrl_set(long jarg1, PlayStatus jarg1_, String jarg2);

    public final static native String PlayStatus__metaGenre_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__metaGenre_set(long jarg1, PlayStatus jarg1_, String jarg2);

    public final static native String PlayStatus__source_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__source_set(long jarg1, PlayStatus jarg1_, String jarg2);

    /**
     * random and repeat are stored as raw ints here, while the observer callbacks hand out enums
     * for the same ideas.
     */
    public final static native int PlayStatus__random_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__random_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native int PlayStatus__repeat_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__repeat_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native int PlayStatus__playState_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__playState_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native int PlayStatus__queueIndex_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__queueIndex_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native int PlayStatus__queueLength_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__queueLength_set(long jarg1, PlayStatus jarg1_, int jarg2);

    public final static native int PlayStatus__mimeType_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__mimeType_set(long jarg1, PlayStatus jarg1_, int jarg2);

    /**
     * availableControls is a long, but the eControl getters return int, so widen them before
     * comparing.
     */
    public final static native long PlayStatus__availableControls_get(long jarg1, PlayStatus jarg1_);

    public final static native void PlayStatus__availableControls_set(long jarg1, PlayStatus jarg1_, long jarg2);

    /**
     * Resets all PlayStatus fields in place.
     */
    public final static native void PlayStatus_clear(long jarg1, PlayStatus jarg1_);

    public final static native void delete_PlayStatus(long jarg1);

    /**
     * Popup is the only struct here with an isEmpty query.
     */
    public final static native long new_Popup();

    public final static native String Popup__title_get(long jarg1, Popup jarg1_);

    public final static native void Popup__title_set(long jarg1, Popup jarg1_, String jarg2);

    public final static native String Popup__message_get(long jarg1, Popup jarg1_);

    public final static native void Popup__message_set(long jarg1, Popup jarg1_, String jarg2);

    public final static native String Popup__id_get(long jarg1, Popup jarg1_);

    public final static native void Popup__id_set(long jarg1, Popup jarg1_, String jarg2);

    /**
     * Returns the address of the buttons collection, which is a RowEntryVector, as in Alert.
     */
    public final static native long Popup__buttons_get(long jarg1, Popup jarg1_);

    public final static native void Popup__buttons_set(long jarg1, Popup jarg1_, long jarg2, RowEntryVector jarg2_);

    public final static native boolean Popup_isEmpty(long jarg1, Popup jarg1_);

    public final static native void Popup_clear(long jarg1, Popup jarg1_);

    public final static native void delete_Popup(long jarg1);

    /**
     * Static factory that takes the observer as address plus proxy and returns the address of a
     * new native browser. Connect the observer's director first. Keep the observer reachable for
     * as long as the browser exists, because the browser's callbacks are delivered to it.
     */
    public final static native long RemoteBrowser_createRemoteBrowser(long jarg1, RemoteBrowserObserver jarg1_);

    /**
     * Frees the native browser; delete it before its observer.
     */
    public final static native void delete_RemoteBrowser(long jarg1);

    /**
     * Same vector shape as EnumValueVector, with RowEntry elements.
     */
    public final static native long new_RowEntryVector__SWIG_0();

    public final static native long new_RowEntryVector__SWIG_1(long jarg1);

    /**
     * Returns a long; cast it before using it with the int-indexed get and set.
     */
    public final static native long RowEntryVector_size(long jarg1, RowEntryVector jarg1_);

    public final static native long RowEntryVector_capacity(long jarg1, RowEntryVector jarg1_);

    public final static native void RowEntryVector_reserve(long jarg1, RowEntryVector jarg1_, long jarg2);

    public final static native boolean RowEntryVector_isEmpty(long jarg1, RowEntryVector jarg1_);

    public final static native void RowEntryVector_clear(long jarg1, RowEntryVector jarg1_);

    /**
     * Appends the RowEntry given by address and proxy.
     */
    public final static native void RowEntryVector_add(long jarg1, RowEntryVector jarg1_, long jarg2, RowEntry jarg2_);

    public final static native long RowEntryVector_get(long jarg1, RowEntryVector jarg1_, int jarg2);

    public final static native void RowEntryVector_set(long jarg1, RowEntryVector jarg1_, int jarg2, long jarg3, RowEntry jarg3_);

    public final static native void delete_RowEntryVector(long jarg1);

    /**
     * RowEntry offers default and copy construction and assignment.
     */
    public final static native long new_RowEntry__SWIG_0();

    public final static native long new_RowEntry__SWIG_1(long jarg1, RowEntry jarg1_);

    public final static native String RowEntry__name_get(long jarg1, RowEntry jarg1_);

    public final static native void RowEntry__name_set(long jarg1, RowEntry jarg1_, String jarg2);

    public final static native String RowEntry__description_get(long jarg1, RowEntry jarg1_);

    public final static native void RowEntry__description_set(long jarg1, RowEntry jarg1_, String jarg2);

    /**
     * The icon and edit type are raw ints, matching the eItemIcon and eEditType getters below.
     */
    public final static native int RowEntry__itemIcon_get(long jarg1, RowEntry jarg1_);

    public final static native void RowEntry__itemIcon_set(long jarg1, RowEntry jarg1_, int jarg2);

    public final static native int RowEntry__editType_get(long jarg1, RowEntry jarg1_);

    public final static native void RowEntry__editType_set(long jarg1, RowEntry jarg1_, int jarg2);

    public final static native String RowEntry__editData_get(long jarg1, RowEntry jarg1_);

    public final static native void RowEntry__editData_set(long jarg1, RowEntry jarg1_, String jarg2);

    /**
     * attrMask is read and written as a long, while the eAttr getters return int.
     */
    public final static native long RowEntry__attrMask_get(long jarg1, RowEntry jarg1_);

    public final static native void RowEntry__attrMask_set(long jarg1, RowEntry jarg1_, long jarg2);

    /**
     * The nested EditEnum, EditSlider and MediaData members all come back as addresses to wrap in
     * Java.
     */
    public final static native long RowEntry__editEnum_get(long jarg1, RowEntry jarg1_);

    public final static native void RowEntry__editEnum_set(long jarg1, RowEntry jarg1_, long jarg2, EditEnum jarg2_);

    public final static native long RowEntry__editSlider_get(long jarg1, RowEntry jarg1_);

    public final static native void RowEntry__editSlider_set(long jarg1, RowEntry jarg1_, long jarg2, EditSlider jarg2_);

    public final static native long RowEntry__mediaData_get(long jarg1, RowEntry jarg1_);

    public final static native void RowEntry__mediaData_set(long jarg1, RowEntry jarg1_, long jarg2, MediaData jarg2_);

    public final static native void RowEntry_clear(long jarg1, RowEntry jarg1_);

    /**
     * Native assignment that returns an address.
     */
    public final static native long RowEntry_assign(long jarg1, RowEntry jarg1_, long jarg2, RowEntry jarg2_);

    public final static native void delete_RowEntry(long jarg1);

    /**
     * StringVector converts between Java String and native strings on each get, set and add.
     */
    public final static native long new_StringVector__SWIG_0();

    public final static native long new_StringVector__SWIG_1(long jarg1);

    public final static native long StringVector_size(long jarg1, StringVector jarg1_);

    public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);

    public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);

    public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);

    public final static native void StringVector_clear(long jarg1, StringVector jarg1_);

    public final static native void StringVector_add(long jarg1, StringVector jarg1_, String jarg2);

    public final static native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);

    public final static native void StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3);

    public final static native void delete_StringVector(long jarg1);

    /**
     * Browser commands below take the browser address and proxy first. Most return a boolean
     * result produced by native code.
     */
    public final static native boolean RemoteBrowser_connect(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);

    /**
     * Takes the same String and int pair as connect.
     */
    public final static native boolean RemoteBrowser_ping(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);

    /**
     * Takes two boolean flags, whose meaning is defined by native code.
     */
    public final static native boolean RemoteBrowser_disconnect(long jarg1, RemoteBrowser jarg1_, boolean jarg2, boolean jarg3);

    /**
     * Returns an int to compare with eStateDisconnected and eStateConnected.
     */
    public final static native int RemoteBrowser_getConnectionState(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_isProcessing(long jarg1, RemoteBrowser jarg1_);

    /**
     * Two overloads of search, one with an extra int and one without.
     */
    public final static native void RemoteBrowser_search__SWIG_0(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);

    public final static native void RemoteBrowser_search__SWIG_1(long jarg1, RemoteBrowser jarg1_, String jarg2);

    public final static native boolean RemoteBrowser_stopScan(long jarg1, RemoteBrowser jarg1_);

    /**
     * Returns a native address for the caller to wrap.
     */
    public final static native long RemoteBrowser_getSearchTitles(long jarg1, RemoteBrowser jarg1_);

    /**
     * The caller supplies the Message object, and native code reads or writes it through its
     * address.
     */
    public final static native boolean RemoteBrowser_getMessage(long jarg1, RemoteBrowser jarg1_, long jarg2, Message jarg2_);

    public final static native boolean RemoteBrowser_confirmMessage(long jarg1, RemoteBrowser jarg1_, long jarg2, Message jarg2_);

    public final static native boolean RemoteBrowser_cancelMessage(long jarg1, RemoteBrowser jarg1_, long jarg2, Message jarg2_);

    public final static native boolean RemoteBrowser_goHome(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_refresh(long jarg1, RemoteBrowser jarg1_);

    /**
     * The view type crosses as a raw int, in the same form the observer callback converts.
     */
    public final static native boolean RemoteBrowser_changeViewType(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native int RemoteBrowser_getViewType(long jarg1, RemoteBrowser jarg1_);

    /**
     * Three overloads of activateItem, taking an index and zero, one or two strings.
     */
    public final static native boolean RemoteBrowser_activateItem__SWIG_0(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);

    public final static native boolean RemoteBrowser_activateItem__SWIG_1(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_activateItem__SWIG_2(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3, String jarg4);

    public final static native boolean RemoteBrowser_invokeQuery(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);

    public final static native boolean RemoteBrowser_browseContextMenuItem(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_playContextMenuItem(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_browseContextMenuParent(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_closeContextMenu(long jarg1, RemoteBrowser jarg1_);

    /**
     * Item count and depth are also available together through getNumItemsAndDepth.
     */
    public final static native int RemoteBrowser_getNumItems(long jarg1, RemoteBrowser jarg1_);

    public final static native int RemoteBrowser_getCurrentDepth(long jarg1, RemoteBrowser jarg1_);

    public final static native int RemoteBrowser_getCurrentContextMenuDepth(long jarg1, RemoteBrowser jarg1_);

    /**
     * Passes an int array together with an address, so native code can write into the array.
     */
    public final static native void RemoteBrowser_getNumItemsAndDepth(long jarg1, RemoteBrowser jarg1_, long jarg2, int[] jarg2_);

    /**
     * The caller supplies the ContextMenu, and native code works on it through its address.
     */
    public final static native boolean RemoteBrowser_getContextMenu(long jarg1, RemoteBrowser jarg1_, long jarg2, ContextMenu jarg2_);

    /**
     * getAlert and closeAlert both take a caller-supplied Alert.
     */
    public final static native boolean RemoteBrowser_getAlert(long jarg1, RemoteBrowser jarg1_, long jarg2, Alert jarg2_);

    public final static native boolean RemoteBrowser_closeAlert(long jarg1, RemoteBrowser jarg1_, long jarg2, Alert jarg2_);

    /**
     * Commands without arguments; each returns a boolean.
     */
    public final static native boolean RemoteBrowser_gotoFirmwareUpdate(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_dislike(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_like(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_next(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_previous(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_pause(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_cancel(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_stop(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_fastRewind(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_fastForward(long jarg1, RemoteBrowser jarg1_);

    /**
     * The seek target is a raw int.
     */
    public final static native boolean RemoteBrowser_setSeek2Time(long jarg1, RemoteBrowser jarg1_, int jarg2);

    /**
     * Returns the current volume as an int, the same raw form as onVolumeChanged.
     */
    public final static native int RemoteBrowser_getVolume(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_setVolume(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_setMute(long jarg1, RemoteBrowser jarg1_, boolean jarg2);

    /**
     * Repeat and shuffle cross as raw ints, while the callbacks convert the same ideas to enums.
     */
    public final static native boolean RemoteBrowser_setRepeat(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_setShuffle(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_addToFavorites(long jarg1, RemoteBrowser jarg1_);

    /**
     * Takes an int identifying the favorite to remove.
     */
    public final static native boolean RemoteBrowser_removeFromFavorites(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_createCollection(long jarg1, RemoteBrowser jarg1_, String jarg2);

    public final static native boolean RemoteBrowser_createPlaylist(long jarg1, RemoteBrowser jarg1_, String jarg2);

    public final static native boolean RemoteBrowser_deleteCollection(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_deletePlaylist(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_setCollectionName(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);

    public final static native boolean RemoteBrowser_setPlaylistName(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);

    public final static native boolean RemoteBrowser_setPlaylistShuffle(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);

    public final static native boolean RemoteBrowser_setPlaylistRepeat(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);

    /**
     * The items arrive as a StringVector address and proxy, which must stay live until the call
     * returns.
     */
    public final static native boolean RemoteBrowser_addPlaylistItems(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3, long jarg4, StringVector jarg4_);

    /**
     * Takes an IntVector of positions and an int target.
     */
    public final static native boolean RemoteBrowser_movePlaylistItems(long jarg1, RemoteBrowser jarg1_, long jarg2, IntVector jarg2_, int jarg3);

    /**
     * Takes a playlist int and an IntVector of items.
     */
    public final static native boolean RemoteBrowser_removePlaylistItems(long jarg1, RemoteBrowser jarg1_, int jarg2, long jarg3, IntVector jarg3_);

    public final static native boolean RemoteBrowser_clearPlaylist(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_addPlaylistToCollection(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);

    public final static native boolean RemoteBrowser_removePlaylistFromCollection(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);

    /**
     * The grouping queries take the same String and int pair as connect.
     */
    public final static native boolean RemoteBrowser_isGroupingSupported(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);

    public final static native String RemoteBrowser_getFriendlyName(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);

    public final static native String RemoteBrowser_getGroup(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);

    /**
     * Returns an address for the caller to wrap.
     */
    public final static native long RemoteBrowser_getSlaves(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);

    /**
     * group takes the String and int pair plus three more strings.
     */
    public final static native boolean RemoteBrowser_group(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3, String jarg4, String jarg5, String jarg6);

    public final static native boolean RemoteBrowser_ungroup(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3);

    /**
     * Generic set and get keyed by string, with the value passed as a string.
     */
    public final static native boolean RemoteBrowser_set(long jarg1, RemoteBrowser jarg1_, String jarg2, String jarg3);

    public final static native String RemoteBrowser_get(long jarg1, RemoteBrowser jarg1_, String jarg2);

    public final static native boolean RemoteBrowser_setStandbyState(long jarg1, RemoteBrowser jarg1_, int jarg2);

    /**
     * Returns an address for the range given by the two ints.
     */
    public final static native long RemoteBrowser_getItems(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);

    public final static native boolean RemoteBrowser_setItem(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);

    /**
     * Same shape as getItems, but for context-menu items.
     */
    public final static native long RemoteBrowser_getContextMenuItems(long jarg1, RemoteBrowser jarg1_, int jarg2, int jarg3);

    public final static native boolean RemoteBrowser_setContextMenuItem(long jarg1, RemoteBrowser jarg1_, int jarg2, String jarg3);

    public final static native boolean RemoteBrowser_playItem(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native String RemoteBrowser_getParentTitle(long jarg1, RemoteBrowser jarg1_);

    public final static native String RemoteBrowser_getCurrentTitle(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_browseItem(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_browseAnchor(long jarg1, RemoteBrowser jarg1_);

    /**
     * Both anchor variants take a string and two ints.
     */
    public final static native boolean RemoteBrowser_browseFromAnchor(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3, int jarg4);

    public final static native boolean RemoteBrowser_browseAndSetAnchor(long jarg1, RemoteBrowser jarg1_, String jarg2, int jarg3, int jarg4);

    public final static native boolean RemoteBrowser_browseItemAndSetAnchor(long jarg1, RemoteBrowser jarg1_, int jarg2);

    /**
     * browse takes two strings and two ints.
     */
    public final static native boolean RemoteBrowser_browse(long jarg1, RemoteBrowser jarg1_, String jarg2, String jarg3, int jarg4, int jarg5);

    public final static native boolean RemoteBrowser_browseParent(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_browseIntoContextMenu(long jarg1, RemoteBrowser jarg1_, int jarg2);

    public final static native boolean RemoteBrowser_browseCancel(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_browsePlaylists(long jarg1, RemoteBrowser jarg1_);

    public final static native boolean RemoteBrowser_browsePlayqueue(long jarg1, RemoteBrowser jarg1_);

    /**
     * Three overloads of activate, taking one, two or three strings.
     */
    public final static native boolean RemoteBrowser_activate__SWIG_0(long jarg1, RemoteBrowser jarg1_, String jarg2, String jarg3);

    public final static native boolean RemoteBrowser_activate__SWIG_1(long jarg1, RemoteBrowser jarg1_, String jarg2);

    public final static native boolean RemoteBrowser_activate__SWIG_2(long jarg1, RemoteBrowser jarg1_, String jarg2, String jarg3, String jarg4);

    /**
     * Each getter from here to the end asks native code for the numeric value of one C++ enum
     * constant. Java therefore never hard-codes these numbers, and each call crosses JNI, so
     * repeated use is best cached.
     */
    public static final native int eTypeBrowse_get();

    public static final native int eTypeContextMenu_get();

    public static final native int eTypeAlert_get();

    public static final native int eTypeMessage_get();

    public static final native int eTypeTransition_get();

    public static final native int eTypePlay_get();

    public static final native int eTypeUndefined_get();

    /**
     * The eControl constants are read as int, while availableControls is a long.
     */
    public static final native int eControlNone_get();

    public static final native int eControlPrevious_get();

    public static final native int eControlPause_get();

    public static final native int eControlSeekTime_get();

    public static final native int eControlNotStoppable_get();

    public static final native int eControlSeekTrack_get();

    public static final native int eControlNext_get();

    public static final native int eControlLike_get();

    public static final native int eControlDislike_get();

    /**
     * These pair with the AppName conversion in onOpenApp.
     */
    public static final native int eAppNameUndefined_get();

    public static final native int eAppSpotify_get();

    /**
     * Values for adding items: after current, now or append.
     */
    public static final native int eAddItemAfterCurrent_get();

    public static final native int eAddItemNow_get();

    public static final native int eAddItemAppend_get();

    /**
     * Values for play commands, separate from the play states that follow.
     */
    public static final native int ePlay_get();

    public static final native int ePause_get();

    public static final native int ePrevious_get();

    public static final native int eNext_get();

    public static final native int eStop_get();

    public static final native int eScanInc_get();

    public static final native int eSetRepeat_get();

    public static final native int eSetRandom_get();

    public static final native int eScanDec_get();

    /**
     * Play-state values, matching the int playState field in PlayStatus.
     */
    public static final native int ePlayStateTransition_get();

    public static final native int ePlayStatePlay_get();

    public static final native int ePlayStateStop_get();

    public static final native int ePlayStatePause_get();

    public static final native int ePlayStateScanInc_get();

    public static final native int ePlayStateScanDec_get();

    public static final native int ePlayStateTrackStopped_get();

    public static final native int ePlayStateUndefined_get();

    /**
     * Values for FixedVolumeState as delivered by onFixedVolumeChanged.
     */
    public static final native int eFixedVolumeStateLine_get();

    public static final native int eFixedVolumeStateVariable_get();

    public static final native int eFixedVolumeStateUndefined_get();

    public static final native int eAttenuation_get();

    /**
     * Values for the int mimeType fields in MediaData and PlayStatus.
     */
    public static final native int eMimeType_Mp3_get();

    public static final native int eMimeType_Wav_get();

    public static final native int eMimeType_Aiff_get();

    public static final native int eMimeType_Pcm_get();

    public static final native int eMimeType_Mp4_get();

    public static final native int eMimeType_Flac_get();

    public static final native int eMimeType_Wma_get();

    public static final native int eMimeType_Ogg_get();

    public static final native int eMimeType_M3U_get();

    public static final native int eMimeType_Aac_get();

    public static final native int eMimeType_Alac_get();

    public static final native int eMimeType_Unknown_get();

    public static final native int eMimeType_None_get();

    /**
     * Read like the others; whether it is a real MIME value is decided by native code.
     */
    public static final native int eMimeType_Cnt_get();

    /**
     * The two values returned by getConnectionState.
     */
    public static final native int eStateDisconnected_get();

    public static final native int eStateConnected_get();

    /**
     * Attribute values to compare against the long attrMask of a RowEntry.
     */
    public static final native int eAttrPlayable_get();

    public static final native int eAttrHeader_get();

    public static final native int eAttrInvokable_get();

    public static final native int eAttrEditable_get();

    public static final native int eAttrQuery_get();

    public static final native int eAttrDisabled_get();

    public static final native int eAttrCtxMenu_get();

    public static final native int eAttrBrowsable_get();

    public static final native int eAttrUnknown_get();

    /**
     * Values for the int itemIcon field of RowEntry.
     */
    public static final native int eItemIconAirPlay_get();

    public static final native int eItemIconAudio_get();

    public static final native int eItemIconBluetooth_get();

    public static final native int eItemIconCheckbox_get();

    public static final native int eItemIconDeezer_get();

    public static final native int eItemIconFavorites_get();

    public static final native int eItemIconFlickr_get();

    public static final native int eItemIconFolder_get();

    public static final native int eItemIconHome_get();

    public static final native int eItemIconHourglass_get();

    public static final native int eItemIconIPod_get();

    public static final native int eItemIconLineIn_get();

    public static final native int eItemIconNapster_get();

    public static final native int eItemIconNone_get();

    public static final native int eItemIconPandora_get();

    public static final native int eItemIconPicture_get();

    public static final native int eItemIconPlaylists_get();

    public static final native int eItemIconPodcast_get();

    public static final native int eItemIconQobuz_get();

    public static final native int eItemIconRadios_get();

    public static final native int eItemIconRhapsody_get();

    public static final native int eItemIconSettings_get();

    public static final native int eItemIconSettingsNewVersion_get();

    public static final native int eItemIconSirius_get();

    public static final native int eItemIconSpotify_get();

    public static final native int eItemIconTidal_get();

    public static final native int eItemIconTuneIn_get();

    public static final native int eItemIconUPNP_get();

    public static final native int eItemIconUSB_get();

    public static final native int eItemIconVideo_get();

    public static final native int eItemIconIRadio_get();

    public static final native int eItemIconFMRadio_get();

    public static final native int eItemIconUsbAudio_get();

    public static final native int eItemIconCoax_get();

    public static final native int eItemIconOptical_get();

    public static final native int eItemIconXLR_get();

    public static final native int eItemIconSamba_get();

    public static final native int eItemIconCdrom_get();

    public static final native int eItemIconCount_get();

    /**
     * Values for the int editType field of RowEntry.
     */
    public static final native int eEditTypeNone_get();

    public static final native int eEditTypeString_get();

    public static final native int eEditTypePassword_get();

    public static final native int eEditTypeIPAddress_get();

    public static final native int eEditTypeNumber_get();

    public static final native int eEditTypeCheckBox_get();

    public static final native int eEditTypeSlider_get();

    public static final native int eEditTypeRadioBox_get();

    public static final native int eEditTypeExecute_get();

    /**
     * Repeat values, and below them the random values, used by the RepeatMode and RandomMode
     * conversions.
     */
    public static final native int eRepeatAll_get();

    public static final native int eRepeatNone_get();

    public static final native int eRepeatOne_get();

    public static final native int eRepeatUndefined_get();

    public static final native int eRandomDisabled_get();

    public static final native int eRandomEnabled_get();

    public static final native int eMessage_get();

    /**
     * Standby values, matching StandbyState and setStandbyState.
     */
    public static final native int eStandbyStateOffline_get();

    public static final native int eStandbyStateNetworkStandby_get();

    public static final native int eStandbyStateStandby_get();

    public static final native int eStandbyStateOnline_get();

    public static final native int eStandbyStateUndefined_get();

    static {
        swig_module_init();
    }

    /**
     * Native setup for the module, run once from the static initializer before any other method
     * here can be called.
     */
    private static final native void swig_module_init();
}
