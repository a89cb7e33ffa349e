/*
 * Declares the native entry points for every wrapper type in this package and the static callbacks
 * that reach Java observers. Wrappers call these with their native address as the long argument
 * and themselves as the matching object argument. Passing the object keeps it reachable, so its
 * finalizer cannot free the native object mid-call. Names follow Type_member, with _get and _set
 * for fields and new_ and delete_ for allocation and release. The static initializer runs
 * swig_module_init once, before any other method of this class can run.
 */
package com.valnovia.streamupnpbrowser;

public class StreamUPnPBrowserWrapperJNI {
  /**
   * Integer vector operations. The index in get and set is an int while size, capacity and reserve
   * use long, so elements past Integer.MAX_VALUE cannot be reached by index.
   */
  public final static native void IntVector_add(long jarg1, IntVector jarg1_, int jarg2);
  public final static native long IntVector_capacity(long jarg1, IntVector jarg1_);
  public final static native void IntVector_clear(long jarg1, IntVector jarg1_);
  public final static native int IntVector_get(long jarg1, IntVector jarg1_, int jarg2);
  public final static native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);
  public final static native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);
  public final static native void IntVector_set(long jarg1, IntVector jarg1_, int jarg2, int jarg3);
  public final static native long IntVector_size(long jarg1, IntVector jarg1_);
  /**
   * The _SWIG_0 form takes no argument and the _SWIG_1 form takes one long. Each returns a new
   * native address, which delete_IntVector takes back.
   */
  public final static native long new_IntVector__SWIG_0();
  public final static native long new_IntVector__SWIG_1(long jarg1);
  public final static native void delete_IntVector(long jarg1);
  /**
   * MediaData field accessors: strings cross as Java String in both directions and codec as int.
   * Each needs the object's own address, so a call after its wrapper was deleted reaches native
   * code with address 0.
   */
  public final static native String MediaData__playUri_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__playUri_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native int MediaData__codec_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__codec_set(long jarg1, MediaData jarg1_, int jarg2);
  public final static native long MediaData_assign(long jarg1, MediaData jarg1_, long jarg2, MediaData jarg2_);
  public final static native void MediaData_clear(long jarg1, MediaData jarg1_);
  public final static native String MediaData__albumArtUri_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__albumArtUri_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native String MediaData__mimeType_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__mimeType_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native String MediaData__album_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__album_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native String MediaData__title_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__title_set(long jarg1, MediaData jarg1_, String jarg2);
  public final static native String MediaData__artist_get(long jarg1, MediaData jarg1_);
  public final static native void MediaData__artist_set(long jarg1, MediaData jarg1_, String jarg2);
  /**
   * The _SWIG_1 form builds a new MediaData from another one's address, passed with its wrapper so
   * that wrapper stays reachable for the call.
   */
  public final static native long new_MediaData__SWIG_0();
  public final static native long new_MediaData__SWIG_1(long jarg1, MediaData jarg1_);
  public final static native void delete_MediaData(long jarg1);
  /**
   * Each getter reads a constant's value from native code at call time instead of a Java literal,
   * so Java always sees the native value.
   */
  public final static native int eAttrBrowsable_get();
  public final static native int eAttrEditable_get();
  public final static native int eAttrDisabled_get();
  public final static native int eAttrPlayable_get();
  public final static native int eAttrInvokable_get();
  public final static native int eAttrUnknown_get();
  /**
   * The two eState getters work the same way.
   */
  public final static native int eStateConnected_get();
  public final static native int eStateDisconnected_get();
  /**
   * RowEntryVector add and set take an element as both address and wrapper, while get returns a
   * bare long address.
   */
  public final static native void RowEntryVector_add(long jarg1, RowEntryVector jarg1_, long jarg2, RowEntry jarg2_);
  public final static native long RowEntryVector_capacity(long jarg1, RowEntryVector jarg1_);
  public final static native void RowEntryVector_clear(long jarg1, RowEntryVector jarg1_);
  public final static native long RowEntryVector_get(long jarg1, RowEntryVector jarg1_, int jarg2);
  public final static native boolean RowEntryVector_isEmpty(long jarg1, RowEntryVector jarg1_);
  public final static native void RowEntryVector_reserve(long jarg1, RowEntryVector jarg1_, long jarg2);
  public final static native void RowEntryVector_set(long jarg1, RowEntryVector jarg1_, int jarg2, long jarg3, RowEntry jarg3_);
  public final static native long RowEntryVector_size(long jarg1, RowEntryVector jarg1_);
  public final static native long new_RowEntryVector__SWIG_0();
  public final static native long new_RowEntryVector__SWIG_1(long jarg1);
  public final static native void delete_RowEntryVector(long jarg1);
  /**
   * RowEntry fields: text fields as String, itemIcon as int and attrMask as a 64-bit long.
   * mediaData get returns the address of the nested MediaData, and set takes one as address plus
   * wrapper.
   */
  public final static native String RowEntry__name_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__name_set(long jarg1, RowEntry jarg1_, String jarg2);
  public final static native String RowEntry__description_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__description_set(long jarg1, RowEntry jarg1_, String jarg2);
  public final static native String RowEntry__objectID_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__objectID_set(long jarg1, RowEntry jarg1_, String jarg2);
  public final static native int RowEntry__itemIcon_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__itemIcon_set(long jarg1, RowEntry jarg1_, int jarg2);
  public final static native long RowEntry__attrMask_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__attrMask_set(long jarg1, RowEntry jarg1_, long jarg2);
  public final static native long RowEntry__mediaData_get(long jarg1, RowEntry jarg1_);
  public final static native void RowEntry__mediaData_set(long jarg1, RowEntry jarg1_, long jarg2, MediaData jarg2_);
  public final static native long RowEntry_assign(long jarg1, RowEntry jarg1_, long jarg2, RowEntry jarg2_);
  public final static native void RowEntry_clear(long jarg1, RowEntry jarg1_);
  public final static native long new_RowEntry__SWIG_0();
  public final static native long new_RowEntry__SWIG_1(long jarg1, RowEntry jarg1_);
  public final static native void delete_RowEntry(long jarg1);
  /**
   * Same operation set as the other vectors, with Server elements.
   */
  public final static native void ServerVector_add(long jarg1, ServerVector jarg1_, long jarg2, Server jarg2_);
  public final static native long ServerVector_capacity(long jarg1, ServerVector jarg1_);
  public final static native void ServerVector_clear(long jarg1, ServerVector jarg1_);
  public final static native long ServerVector_get(long jarg1, ServerVector jarg1_, int jarg2);
  public final static native boolean ServerVector_isEmpty(long jarg1, ServerVector jarg1_);
  public final static native void ServerVector_reserve(long jarg1, ServerVector jarg1_, long jarg2);
  public final static native void ServerVector_set(long jarg1, ServerVector jarg1_, int jarg2, long jarg3, Server jarg3_);
  public final static native long ServerVector_size(long jarg1, ServerVector jarg1_);
  public final static native long new_ServerVector__SWIG_0();
  public final static native long new_ServerVector__SWIG_1(long jarg1);
  public final static native void delete_ServerVector(long jarg1);
  /**
   * Server fields key, name and path cross as String. assign, clear and the two constructors
   * follow the MediaData pattern.
   */
  public final static native String Server__key_get(long jarg1, Server jarg1_);
  public final static native void Server__key_set(long jarg1, Server jarg1_, String jarg2);
  public final static native String Server__name_get(long jarg1, Server jarg1_);
  public final static native void Server__name_set(long jarg1, Server jarg1_, String jarg2);
  public final static native String Server__path_get(long jarg1, Server jarg1_);
  public final static native void Server__path_set(long jarg1, Server jarg1_, String jarg2);
  public final static native long Server_assign(long jarg1, Server jarg1_, long jarg2, Server jarg2_);
  public final static native void Server_clear(long jarg1, Server jarg1_);
  public final static native long new_Server__SWIG_0();
  public final static native long new_Server__SWIG_1(long jarg1, Server jarg1_);
  public final static native void delete_Server(long jarg1);
  /**
   * createBrowser takes the observer's address and wrapper and returns the new browser's address,
   * or 0. All later browser methods take the browser's address first.
   */
  public final static native long StreamUPnPBrowser_createBrowser(long jarg1, StreamUPnPBrowserObserver jarg1_);
  /**
   * listServers and getItems return the address of a native vector that StreamUPnPBrowser wraps as
   * owned.
   */
  public final static native long StreamUPnPBrowser_listServers(long jarg1, StreamUPnPBrowser jarg1_);
  public final static native boolean StreamUPnPBrowser_ping(long jarg1, StreamUPnPBrowser jarg1_, String jarg2);
  public final static native String StreamUPnPBrowser_getServerFriendlyName(long jarg1, StreamUPnPBrowser jarg1_, String jarg2);
  public final static native boolean StreamUPnPBrowser_connect(long jarg1, StreamUPnPBrowser jarg1_, int jarg2);
  public final static native boolean StreamUPnPBrowser_disconnect(long jarg1, StreamUPnPBrowser jarg1_, boolean jarg2);
  public final static native boolean StreamUPnPBrowser_cancel(long jarg1, StreamUPnPBrowser jarg1_);
  public final static native int StreamUPnPBrowser_getConnectionState(long jarg1, StreamUPnPBrowser jarg1_);
  public final static native int StreamUPnPBrowser_getNumItems(long jarg1, StreamUPnPBrowser jarg1_);
  /**
   * jarg2 and jarg3 carry startIndex and numItems from StreamUPnPBrowser.getItems, in that order.
   */
  public final static native long StreamUPnPBrowser_getItems(long jarg1, StreamUPnPBrowser jarg1_, int jarg2, int jarg3);
  public final static native boolean StreamUPnPBrowser_browseItem(long jarg1, StreamUPnPBrowser jarg1_, int jarg2);
  public final static native boolean StreamUPnPBrowser_browseCancel(long jarg1, StreamUPnPBrowser jarg1_);
  public final static native boolean StreamUPnPBrowser_browseParent(long jarg1, StreamUPnPBrowser jarg1_);
  public final static native boolean StreamUPnPBrowser_goHome(long jarg1, StreamUPnPBrowser jarg1_);
  public final static native String StreamUPnPBrowser_getCurrentTitle(long jarg1, StreamUPnPBrowser jarg1_);
  public final static native String StreamUPnPBrowser_getCurrentPath(long jarg1, StreamUPnPBrowser jarg1_);
  public final static native boolean StreamUPnPBrowser_isProcessing(long jarg1, StreamUPnPBrowser jarg1_);
  /**
   * StreamUPnPBrowser.delete calls this only when its wrapper owns the object, so a wrapper made
   * by createBrowser does not call it.
   */
  public final static native void delete_StreamUPnPBrowser(long jarg1);
  /**
   * Returns the address of a new native observer. The Java constructor calls it and then
   * director_connect.
   */
  public final static native long new_StreamUPnPBrowserObserver();
  public final static native void delete_StreamUPnPBrowserObserver(long jarg1);
  /**
   * Links the native observer at cptr to obj. mem_own carries the Java ownership flag, and the
   * constructor passes weak_global as true.
   */
  public final static native void StreamUPnPBrowserObserver_director_connect(StreamUPnPBrowserObserver obj, long cptr, boolean mem_own, boolean weak_global);
  /**
   * Records the ownership change on the native side: take_or_release is true from
   * swigTakeOwnership and false from swigReleaseOwnership.
   */
  public final static native void StreamUPnPBrowserObserver_change_ownership(StreamUPnPBrowserObserver obj, long cptr, boolean take_or_release);
  /**
   * Native versions of the four callbacks, called by the base StreamUPnPBrowserObserver methods.
   * onNumItemsChanged passes the count as jarg2.
   */
  public final static native void StreamUPnPBrowserObserver_onClientDisconnected(long jarg1, StreamUPnPBrowserObserver jarg1_);
  public final static native void StreamUPnPBrowserObserver_onViewChanged(long jarg1, StreamUPnPBrowserObserver jarg1_);
  public final static native void StreamUPnPBrowserObserver_onNumItemsChanged(long jarg1, StreamUPnPBrowserObserver jarg1_, int jarg2);
  public final static native void StreamUPnPBrowserObserver_onServerListChanged(long jarg1, StreamUPnPBrowserObserver jarg1_);

  /**
   * Each static method forwards to the matching instance method of jself, so a subclass override
   * of that method is the one that runs. The int for onNumItemsChanged is passed through
   * unchanged.
   */
  public static void SwigDirector_StreamUPnPBrowserObserver_onClientDisconnected(StreamUPnPBrowserObserver jself) {
    jself.onClientDisconnected();
  }

  public static void SwigDirector_StreamUPnPBrowserObserver_onViewChanged(StreamUPnPBrowserObserver jself) {
    jself.onViewChanged();
  }

  public static void SwigDirector_StreamUPnPBrowserObserver_onNumItemsChanged(StreamUPnPBrowserObserver jself, int jarg1) {
    jself.onNumItemsChanged(jarg1);
  }

  public static void SwigDirector_StreamUPnPBrowserObserver_onServerListChanged(StreamUPnPBrowserObserver jself) {
    jself.onServerListChanged();
  }

  /**
   * One-time native setup, kept private so only the static initializer below calls it.
   */
  private final static native void swig_module_init();
  static {
    // Runs when the class is initialized, so the native library must already be loaded by then.
    // Otherwise this throws UnsatisfiedLinkError and class initialization fails.
    swig_module_init();
  }
}
