package com.valnovia.streamupnpserver;

/**
 * Declares the native entry points behind the wrapper classes in this package, grouped by type.
 * Constructors return a native address as a long, instance calls take that address together with
 * the Java wrapper, and the delete_ functions take only the address. The static initializer runs
 * swig_module_init when the class is first initialized, which Java does before any of its static
 * methods can run. Two plain Java static methods work in the other direction: they call the
 * overridable observer callbacks on a given Java object.
 */
public class StreamUPnPServerWrapperJNI {

    static {
        // swig_module_init is itself native, so a library that provides these symbols must already
        // be loaded when this class initializes, or an UnsatisfiedLinkError is thrown here.
        swig_module_init();
    }

    /**
     * The overloads differ by suffix: SWIG_0 takes no argument, and SWIG_1 takes the count given
     * to StringVector(long n); the same pattern holds for IntVector below.
     */
    public static final native long new_StringVector__SWIG_0();

    public static final native long new_StringVector__SWIG_1(long jarg1);

    /**
     * Size and capacity come back as long, but get and set take an int index, so positions above
     * Integer.MAX_VALUE cannot be reached from Java.
     */
    public static final native long StringVector_size(long jarg1, StringVector jarg1_);

    public static final native long StringVector_capacity(long jarg1, StringVector jarg1_);

    public static final native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);

    public static final native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);

    public static final native void StringVector_clear(long jarg1, StringVector jarg1_);

    public static final native void StringVector_add(long jarg1, StringVector jarg1_, String jarg2);

    public static final native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);

    public static final native void StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3);

    /**
     * Takes only the address. StringVector.delete calls it only while it owns the vector, and it
     * never runs twice for the same wrapper.
     */
    public static final native void delete_StringVector(long jarg1);

    public static final native long new_IntVector__SWIG_0();

    public static final native long new_IntVector__SWIG_1(long jarg1);

    public static final native long IntVector_size(long jarg1, IntVector jarg1_);

    public static final native long IntVector_capacity(long jarg1, IntVector jarg1_);

    public static final native void IntVector_reserve(long jarg1, IntVector jarg1_, long jarg2);

    public static final native boolean IntVector_isEmpty(long jarg1, IntVector jarg1_);

    public static final native void IntVector_clear(long jarg1, IntVector jarg1_);

    public static final native void IntVector_add(long jarg1, IntVector jarg1_, int jarg2);

    public static final native int IntVector_get(long jarg1, IntVector jarg1_, int jarg2);

    public static final native void IntVector_set(long jarg1, IntVector jarg1_, int jarg2, int jarg3);

    public static final native void delete_IntVector(long jarg1);

    /**
     * The no-argument form backs new ServerOptions(), and the SWIG_1 form backs the copy
     * constructor, which receives the source as both an address and a wrapper.
     */
    public static final native long new_ServerOptions__SWIG_0();

    public static final native long new_ServerOptions__SWIG_1(long jarg1, ServerOptions jarg1_);

    public static final native void ServerOptions_clear(long jarg1, ServerOptions jarg1_);

    /**
     * Returns an address that ServerOptions.assign wraps without ownership.
     */
    public static final native long ServerOptions_assign(long jarg1, ServerOptions jarg1_, long jarg2, ServerOptions jarg2_);

    public static final native void ServerOptions__name_set(long jarg1, ServerOptions jarg1_, String jarg2);

    public static final native String ServerOptions__name_get(long jarg1, ServerOptions jarg1_);

    public static final native void ServerOptions__path_set(long jarg1, ServerOptions jarg1_, String jarg2);

    public static final native String ServerOptions__path_get(long jarg1, ServerOptions jarg1_);

    public static final native void ServerOptions__uuid_set(long jarg1, ServerOptions jarg1_, String jarg2);

    public static final native String ServerOptions__uuid_get(long jarg1, ServerOptions jarg1_);

    public static final native void ServerOptions__port_set(long jarg1, ServerOptions jarg1_, int jarg2);

    public static final native int ServerOptions__port_get(long jarg1, ServerOptions jarg1_);

    public static final native void delete_ServerOptions(long jarg1);

    public static final native long new_ServerModelInfo__SWIG_0();

    public static final native long new_ServerModelInfo__SWIG_1(long jarg1, ServerModelInfo jarg1_);

    public static final native void ServerModelInfo_clear(long jarg1, ServerModelInfo jarg1_);

    public static final native void ServerModelInfo_setDefault(long jarg1, ServerModelInfo jarg1_);

    /**
     * Its result is wrapped without ownership by ServerModelInfo.assign, in the same way as
     * ServerOptions_assign.
     */
    public static final native long ServerModelInfo_assign(long jarg1, ServerModelInfo jarg1_, long jarg2, ServerModelInfo jarg2_);

    public static final native void ServerModelInfo__modelName_set(long jarg1, ServerModelInfo jarg1_, String jarg2);

    public static final native String ServerModelInfo__modelName_get(long jarg1, ServerModelInfo jarg1_);

    public static final native void ServerModelInfo__modelDescription_set(long jarg1, ServerModelInfo jarg1_, String jarg2);

    public static final native String ServerModelInfo__modelDescription_get(long jarg1, ServerModelInfo jarg1_);

    public static final native void ServerModelInfo__modelUrl_set(long jarg1, ServerModelInfo jarg1_, String jarg2);

    public static final native String ServerModelInfo__modelUrl_get(long jarg1, ServerModelInfo jarg1_);

    public static final native void ServerModelInfo__modelVersion_set(long jarg1, ServerModelInfo jarg1_, String jarg2);

    public static final native String ServerModelInfo__modelVersion_get(long jarg1, ServerModelInfo jarg1_);

    public static final native void ServerModelInfo__manufacturerName_set(long jarg1, ServerModelInfo jarg1_, String jarg2);

    public static final native String ServerModelInfo__manufacturerName_get(long jarg1, ServerModelInfo jarg1_);

    public static final native void ServerModelInfo__manufacturerUrl_set(long jarg1, ServerModelInfo jarg1_, String jarg2);

    public static final native String ServerModelInfo__manufacturerUrl_get(long jarg1, ServerModelInfo jarg1_);

    public static final native void delete_ServerModelInfo(long jarg1);

    /**
     * Receives the observer's address, which is 0 for a null observer;
     * StreamUPnPServer.createServer turns a returned 0 into null.
     */
    public static final native long StreamUPnPServer_createServer(long jarg1, StreamUPnPServerObserver jarg1_);

    public static final native boolean StreamUPnPServer_start__SWIG_0(long jarg1, StreamUPnPServer jarg1_);

    /**
     * Options and model info each arrive as an address plus a wrapper, in the same order as
     * StreamUPnPServer.start(options, modelinfo).
     */
    public static final native boolean StreamUPnPServer_start__SWIG_1(long jarg1, StreamUPnPServer jarg1_, long jarg2, ServerOptions jarg2_, long jarg3, ServerModelInfo jarg3_);

    public static final native boolean StreamUPnPServer_stop(long jarg1, StreamUPnPServer jarg1_);

    public static final native boolean StreamUPnPServer_isRunning(long jarg1, StreamUPnPServer jarg1_);

    /**
     * These three getters return addresses that the Java side wraps with ownership, so each result
     * is freed when its wrapper is deleted or finalized.
     */
    public static final native long StreamUPnPServer_getServerOptions(long jarg1, StreamUPnPServer jarg1_);

    public static final native long StreamUPnPServer_getServerModelInfo(long jarg1, StreamUPnPServer jarg1_);

    public static final native long StreamUPnPServer_getBoundIps(long jarg1, StreamUPnPServer jarg1_);

    public static final native void StreamUPnPServer_printServerInfo(long jarg1, StreamUPnPServer jarg1_);

    public static final native void delete_StreamUPnPServer(long jarg1);

    public static final native long new_StreamUPnPServerObserver();

    /**
     * Links a Java observer to its native object; the StreamUPnPServerObserver constructor passes
     * its own ownership flag as mem_own and true as weak_global.
     */
    public static final native void StreamUPnPServerObserver_director_connect(StreamUPnPServerObserver obj, long cptr,
                                                                              boolean mem_own, boolean weak_global);

    /**
     * take_or_release is true when called from swigTakeOwnership and false when called from
     * swigReleaseOwnership.
     */
    public static final native void StreamUPnPServerObserver_change_ownership(StreamUPnPServerObserver obj,
                                                                              long cptr, boolean take_or_release);

    /**
     * The base StreamUPnPServerObserver.onServerStarted and onServerStopped methods call these two
     * natives.
     */
    public static final native void StreamUPnPServerObserver_onServerStarted(long jarg1, StreamUPnPServerObserver jarg1_);

    public static final native void StreamUPnPServerObserver_onServerStopped(long jarg1, StreamUPnPServerObserver jarg1_);

    public static final native void delete_StreamUPnPServerObserver(long jarg1);

    /**
     * Calls self.onServerStarted through normal virtual dispatch, so a subclass override runs
     * instead of the base method that calls the native code.
     */
    public static void SwigDirector_StreamUPnPServerObserver_onServerStarted(StreamUPnPServerObserver self) {
        self.onServerStarted();
    }

    /**
     * Same pattern as the start hook, for the stop event through self.onServerStopped.
     */
    public static void SwigDirector_StreamUPnPServerObserver_onServerStopped(StreamUPnPServerObserver self) {
        self.onServerStopped();
    }

    /**
     * Private, so the static initializer above is the only caller.
     */
    private static final native void swig_module_init();

}
