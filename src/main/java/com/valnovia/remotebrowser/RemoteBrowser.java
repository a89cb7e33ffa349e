/*
 * Wraps a native remote-browser object in a Java class whose operation methods each forward to a
 * matching static entry point in RemoteBrowserWrapperJNI, passing the stored native address
 * together with the wrapper itself. The public way to get an instance is createRemoteBrowser,
 * which takes an observer and returns null when the native side hands back address 0. The address
 * and the ownership flag are the only state, and delete() and finalize() are what change it. Enum
 * arguments and results are converted at the boundary with swigValue and swigToEnum. List results
 * come back wrapped in new vector objects.
 */
package com.valnovia.remotebrowser;

public class RemoteBrowser {
  /**
   * Native address of the wrapped object. 0 means no object: getCPtr reports 0 for a null wrapper,
   * and delete() leaves 0 behind.
   */
  private long swigCPtr;
  /**
   * When true, delete() frees the native object through delete_RemoteBrowser. It is cleared before
   * that call, so a second delete, or finalize after an explicit delete, cannot free it again.
   */
  protected boolean swigCMemOwn;

  /**
   * Stores the address and ownership flag as given without contacting the native side;
   * createRemoteBrowser passes false for ownership.
   */
  protected RemoteBrowser(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Static so that it accepts null: a null wrapper maps to address 0 instead of throwing.
   */
  protected static long getCPtr(RemoteBrowser obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  /**
   * Finalization goes through delete(), so whether the native object is freed depends on
   * swigCMemOwn at that moment. For instances from createRemoteBrowser that flag is false, and
   * only the address is cleared.
   */
  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  /**
   * Synchronized so that a finalizer and an explicit call cannot both see a non-zero address and
   * both run the native delete.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RemoteBrowserWrapperJNI.delete_RemoteBrowser(swigCPtr);
      }
      // Zeroed even when the object is not owned, so after delete() every later method call passes
      // address 0 to the native side.
      swigCPtr = 0;
    }
  }

  /**
   * The observer crosses over twice, as its native address and as the Java object; a null observer
   * becomes address 0 through getCPtr.
   */
  public static RemoteBrowser createRemoteBrowser(RemoteBrowserObserver observer) {
    long cPtr = RemoteBrowserWrapperJNI.RemoteBrowser_createRemoteBrowser(RemoteBrowserObserver.getCPtr(observer), observer);
    // Example: a native result of 0 returns null to the caller. Any other address is wrapped with
    // ownership false, so calling delete() on the result never reaches delete_RemoteBrowser.
    return (cPtr == 0) ? null : new RemoteBrowser(cPtr, false);
  }

  /**
   * Like every operation below, this passes this alongside swigCPtr. That keeps the wrapper
   * reachable while the native call runs, so finalize cannot clear the address in the middle of
   * the call.
   */
  public boolean ping(String address, int port) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_ping(swigCPtr, this, address, port);
  }

  public String getFriendlyName(String address, int port) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getFriendlyName(swigCPtr, this, address, port);
  }

  public boolean connect(String address, int port) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_connect(swigCPtr, this, address, port);
  }

  public boolean disconnect(boolean sleep, boolean reset) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_disconnect(swigCPtr, this, sleep, reset);
  }

  public boolean refresh() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_refresh(swigCPtr, this);
  }

  public boolean cancel() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_cancel(swigCPtr, this);
  }

  public ConnectionState getConnectionState() {
    return ConnectionState.swigToEnum(RemoteBrowserWrapperJNI.RemoteBrowser_getConnectionState(swigCPtr, this));
  }

  public int getNumItems() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getNumItems(swigCPtr, this);
  }

  public int getVolume() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getVolume(swigCPtr, this);
  }

  public int getCurrentDepth() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getCurrentDepth(swigCPtr, this);
  }

  public int getCurrentContextMenuDepth() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getCurrentContextMenuDepth(swigCPtr, this);
  }

  /**
   * numItems travels as the raw address taken from its pointer wrapper, while currentDepth travels
   * as a Java int array; the method returns nothing directly.
   */
  public void getNumItemsAndDepth(SWIGTYPE_p_int numItems, int[] currentDepth) {
    RemoteBrowserWrapperJNI.RemoteBrowser_getNumItemsAndDepth(swigCPtr, this, SWIGTYPE_p_int.getCPtr(numItems), currentDepth);
  }

  /**
   * Each call builds a new RowEntryVector around the handle returned for the given position and
   * count. It passes true in the same argument position that this class's own constructor uses for
   * ownership.
   */
  public RowEntryVector getItems(int position, int count) {
    return new RowEntryVector(RemoteBrowserWrapperJNI.RemoteBrowser_getItems(swigCPtr, this, position, count), true);
  }

  public RowEntryVector getContextMenuItems(int position, int count) {
    return new RowEntryVector(RemoteBrowserWrapperJNI.RemoteBrowser_getContextMenuItems(swigCPtr, this, position, count), true);
  }

  /**
   * Returns a fresh StringVector on every call, built the same way as the item vectors above.
   */
  public StringVector getSearchTitles() {
    return new StringVector(RemoteBrowserWrapperJNI.RemoteBrowser_getSearchTitles(swigCPtr, this), true);
  }

  /**
   * The two search overloads reach separate native entry points: __SWIG_0 takes a search context
   * and __SWIG_1 does not. The one-argument form therefore supplies no default context from Java.
   */
  public void search(String text, int searchContext) {
    RemoteBrowserWrapperJNI.RemoteBrowser_search__SWIG_0(swigCPtr, this, text, searchContext);
  }

  public void search(String text) {
    RemoteBrowserWrapperJNI.RemoteBrowser_search__SWIG_1(swigCPtr, this, text);
  }

  public boolean playItem(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_playItem(swigCPtr, this, index);
  }

  public boolean playContextMenuItem(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_playContextMenuItem(swigCPtr, this, index);
  }

  public boolean browseItem(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseItem(swigCPtr, this, index);
  }

  public boolean invokeQuery(int id, String query) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_invokeQuery(swigCPtr, this, id, query);
  }

  /**
   * The caller supplies the ContextMenu, and both its native address and the object itself are
   * passed. Message and Alert are handed over the same way further down.
   */
  public boolean getContextMenu(ContextMenu output) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getContextMenu(swigCPtr, this, ContextMenu.getCPtr(output), output);
  }

  public boolean closeContextMenu() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_closeContextMenu(swigCPtr, this);
  }

  public boolean browseContextMenuItem(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseContextMenuItem(swigCPtr, this, index);
  }

  public boolean browseIntoContextMenu(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseIntoContextMenu(swigCPtr, this, index);
  }

  public boolean browseCancel() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseCancel(swigCPtr, this);
  }

  public boolean browseParent() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseParent(swigCPtr, this);
  }

  public boolean browseContextMenuParent() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseContextMenuParent(swigCPtr, this);
  }

  public boolean goHome() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_goHome(swigCPtr, this);
  }

  public boolean gotoFirmwareUpdate() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_gotoFirmwareUpdate(swigCPtr, this);
  }

  public String getCurrentTitle() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getCurrentTitle(swigCPtr, this);
  }

  public String getParentTitle() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getParentTitle(swigCPtr, this);
  }

  public boolean isProcessing() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_isProcessing(swigCPtr, this);
  }

  public ViewType getViewType() {
    return ViewType.swigToEnum(RemoteBrowserWrapperJNI.RemoteBrowser_getViewType(swigCPtr, this));
  }

  /**
   * type.swigValue() runs before the native call, so a null ViewType throws NullPointerException
   * in Java. setRepeat, setShuffle, setStandbyState and the playlist shuffle and repeat setters
   * behave the same way.
   */
  public boolean changeViewType(ViewType type) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_changeViewType(swigCPtr, this, type.swigValue());
  }

  public boolean addToFavorites() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_addToFavorites(swigCPtr, this);
  }

  public boolean removeFromFavorites(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_removeFromFavorites(swigCPtr, this, index);
  }

  public boolean pause() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_pause(swigCPtr, this);
  }

  public boolean stop() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_stop(swigCPtr, this);
  }

  public boolean next() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_next(swigCPtr, this);
  }

  public boolean previous() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_previous(swigCPtr, this);
  }

  public boolean like() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_like(swigCPtr, this);
  }

  public boolean dislike() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_dislike(swigCPtr, this);
  }

  public boolean fastRewind() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_fastRewind(swigCPtr, this);
  }

  public boolean fastForward() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_fastForward(swigCPtr, this);
  }

  public boolean stopScan() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_stopScan(swigCPtr, this);
  }

  public boolean setSeek2Time(int seconds) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setSeek2Time(swigCPtr, this, seconds);
  }

  public boolean setRepeat(RepeatMode repeat) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setRepeat(swigCPtr, this, repeat.swigValue());
  }

  public boolean setShuffle(RandomMode shuffle) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setShuffle(swigCPtr, this, shuffle.swigValue());
  }

  public boolean setMute(boolean mute) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setMute(swigCPtr, this, mute);
  }

  public boolean setVolume(int volume) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setVolume(swigCPtr, this, volume);
  }

  public boolean isGroupingSupported(String address, int port) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_isGroupingSupported(swigCPtr, this, address, port);
  }

  public boolean group(String masterAddress, int masterPort, String slaveRUID, String slaveAddress, String slaveName) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_group(swigCPtr, this, masterAddress, masterPort, slaveRUID, slaveAddress, slaveName);
  }

  public boolean ungroup(String address, int port) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_ungroup(swigCPtr, this, address, port);
  }

  public String getGroup(String address, int port) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getGroup(swigCPtr, this, address, port);
  }

  /**
   * Like getSearchTitles, this returns a newly wrapped StringVector on each call.
   */
  public StringVector getSlaves(String masterAddress, int masterPort) {
    return new StringVector(RemoteBrowserWrapperJNI.RemoteBrowser_getSlaves(swigCPtr, this, masterAddress, masterPort), true);
  }

  /**
   * getMessage, confirmMessage and cancelMessage all pass the given Message both by native address
   * and as the object, just as getAlert and closeAlert do with Alert.
   */
  public boolean getMessage(Message message) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getMessage(swigCPtr, this, Message.getCPtr(message), message);
  }

  public boolean confirmMessage(Message message) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_confirmMessage(swigCPtr, this, Message.getCPtr(message), message);
  }

  public boolean cancelMessage(Message message) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_cancelMessage(swigCPtr, this, Message.getCPtr(message), message);
  }

  public boolean getAlert(Alert alert) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_getAlert(swigCPtr, this, Alert.getCPtr(alert), alert);
  }

  public boolean closeAlert(Alert alert) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_closeAlert(swigCPtr, this, Alert.getCPtr(alert), alert);
  }

  public boolean setItem(int index, String keyword) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setItem(swigCPtr, this, index, keyword);
  }

  public boolean setContextMenuItem(int index, String keyword) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setContextMenuItem(swigCPtr, this, index, keyword);
  }

  public boolean browse(String path, String lable, int start, int count) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browse(swigCPtr, this, path, lable, start, count);
  }

  public String get(String path) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_get(swigCPtr, this, path);
  }

  /**
   * The three activate overloads are told apart by argument count, and each calls its own numbered
   * native entry point; the three activateItem overloads follow the same scheme.
   */
  public boolean activate(String path, String name) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_activate__SWIG_0(swigCPtr, this, path, name);
  }

  public boolean activate(String path) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_activate__SWIG_1(swigCPtr, this, path);
  }

  public boolean activate(String path, String type, String value) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_activate__SWIG_2(swigCPtr, this, path, type, value);
  }

  public boolean activateItem(int index, String name) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_activateItem__SWIG_0(swigCPtr, this, index, name);
  }

  public boolean activateItem(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_activateItem__SWIG_1(swigCPtr, this, index);
  }

  public boolean activateItem(int index, String type, String value) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_activateItem__SWIG_2(swigCPtr, this, index, type, value);
  }

  public boolean setStandbyState(StandbyState state) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setStandbyState(swigCPtr, this, state.swigValue());
  }

  public boolean set(String path, String value) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_set(swigCPtr, this, path, value);
  }

  public boolean browseAndSetAnchor(String path, int start, int count) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseAndSetAnchor(swigCPtr, this, path, start, count);
  }

  public boolean browseItemAndSetAnchor(int index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseItemAndSetAnchor(swigCPtr, this, index);
  }

  public boolean browseAnchor() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseAnchor(swigCPtr, this);
  }

  public boolean browseFromAnchor(String path, int start, int count) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browseFromAnchor(swigCPtr, this, path, start, count);
  }

  public boolean browsePlaylists() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browsePlaylists(swigCPtr, this);
  }

  public boolean browsePlayqueue() {
    return RemoteBrowserWrapperJNI.RemoteBrowser_browsePlayqueue(swigCPtr, this);
  }

  public boolean createPlaylist(String name) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_createPlaylist(swigCPtr, this, name);
  }

  public boolean deletePlaylist(int id) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_deletePlaylist(swigCPtr, this, id);
  }

  public boolean clearPlaylist(int id) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_clearPlaylist(swigCPtr, this, id);
  }

  public boolean setPlaylistName(int id, String name) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setPlaylistName(swigCPtr, this, id, name);
  }

  public boolean setPlaylistShuffle(int id, RandomMode shuffle) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setPlaylistShuffle(swigCPtr, this, id, shuffle.swigValue());
  }

  public boolean setPlaylistRepeat(int id, RepeatMode reapeat) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setPlaylistRepeat(swigCPtr, this, id, reapeat.swigValue());
  }

  /**
   * Vector arguments go across as the vector's native address plus the vector object. AddItemMode
   * in addPlaylistItems is converted with swigValue like the other enums.
   */
  public boolean movePlaylistItems(IntVector index, int pos) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_movePlaylistItems(swigCPtr, this, IntVector.getCPtr(index), index, pos);
  }

  public boolean addPlaylistItems(int id, AddItemMode mode, StringVector index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_addPlaylistItems(swigCPtr, this, id, mode.swigValue(), StringVector.getCPtr(index), index);
  }

  public boolean removePlaylistItems(int id, IntVector index) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_removePlaylistItems(swigCPtr, this, id, IntVector.getCPtr(index), index);
  }

  /**
   * The collection methods from here to the end keep the same pattern: arguments pass through
   * unchanged, and the native boolean is returned as is.
   */
  public boolean createCollection(String name) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_createCollection(swigCPtr, this, name);
  }

  public boolean deleteCollection(int id) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_deleteCollection(swigCPtr, this, id);
  }

  public boolean setCollectionName(int id, String name) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_setCollectionName(swigCPtr, this, id, name);
  }

  public boolean addPlaylistToCollection(int collectionId, int playlistId) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_addPlaylistToCollection(swigCPtr, this, collectionId, playlistId);
  }

  public boolean removePlaylistFromCollection(int collectionId, int playlistId) {
    return RemoteBrowserWrapperJNI.RemoteBrowser_removePlaylistFromCollection(swigCPtr, this, collectionId, playlistId);
  }

}
