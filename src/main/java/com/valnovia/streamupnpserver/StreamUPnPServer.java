package com.valnovia.streamupnpserver;

/**
 * Drives a native server object through swigCPtr. createServer builds it around a
 * StreamUPnPServerObserver; start, either with native defaults or with a ServerOptions and
 * ServerModelInfo, and stop report success as booleans, and isRunning reads the current state.
 * Every getter returns a fresh owning wrapper, so each ServerOptions, ServerModelInfo or
 * StringVector it hands back is freed by its own delete or finalize.
 */
public class StreamUPnPServer {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected StreamUPnPServer(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(StreamUPnPServer obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        StreamUPnPServerWrapperJNI.delete_StreamUPnPServer(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns null when the native factory gives address 0; otherwise the wrapper does not own the
   * server, so its delete zeroes the address without calling delete_StreamUPnPServer.
   */
  public static StreamUPnPServer createServer(StreamUPnPServerObserver observer) {
    long cPtr = StreamUPnPServerWrapperJNI.StreamUPnPServer_createServer(StreamUPnPServerObserver.getCPtr(observer), observer);
    return (cPtr == 0) ? null : new StreamUPnPServer(cPtr, false);
  }

  public boolean start() {
    return StreamUPnPServerWrapperJNI.StreamUPnPServer_start__SWIG_0(swigCPtr, this);
  }

  /**
   * A null options or modelinfo reaches native code as address 0 through getCPtr.
   */
  public boolean start(ServerOptions options, ServerModelInfo modelinfo) {
    return StreamUPnPServerWrapperJNI.StreamUPnPServer_start__SWIG_1(swigCPtr, this, ServerOptions.getCPtr(options), options, ServerModelInfo.getCPtr(modelinfo), modelinfo);
  }

  public boolean stop() {
    return StreamUPnPServerWrapperJNI.StreamUPnPServer_stop(swigCPtr, this);
  }

  public boolean isRunning() {
    return StreamUPnPServerWrapperJNI.StreamUPnPServer_isRunning(swigCPtr, this);
  }

  public ServerOptions getServerOptions() {
    return new ServerOptions(StreamUPnPServerWrapperJNI.StreamUPnPServer_getServerOptions(swigCPtr, this), true);
  }

  public ServerModelInfo getServerModelInfo() {
    return new ServerModelInfo(StreamUPnPServerWrapperJNI.StreamUPnPServer_getServerModelInfo(swigCPtr, this), true);
  }

  /**
   * The returned StringVector owns its native vector, so the caller can read it with size and get
   * and then release it with delete.
   */
  public StringVector getBoundIps() {
    return new StringVector(StreamUPnPServerWrapperJNI.StreamUPnPServer_getBoundIps(swigCPtr, this), true);
  }

  public void printServerInfo() {
    StreamUPnPServerWrapperJNI.StreamUPnPServer_printServerInfo(swigCPtr, this);
  }

}
