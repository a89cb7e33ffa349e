/*
 * Stand-in for the UPnP library, which cannot be had. It implements the natives of
 * com.valnovia.streamupnpserver and com.valnovia.streamupnpbrowser that the managers reach. The
 * server part serves a readable folder under the options it is given; its bound IPs are this
 * machine's IPv4 addresses. The browser part lists the servers started in this process, connects
 * to one and browses its folder's real contents. Observers hear the events through the
 * SwigDirector_* methods, after the call that caused them has released the lock.
 */
#include "jni_util.h"

#include <algorithm>
#include <arpa/inet.h>
#include <dirent.h>
#include <ifaddrs.h>
#include <mutex>
#include <set>
#include <sys/stat.h>
#include <unistd.h>
#include <vector>

#define SERVER_NAME(name) Java_com_valnovia_streamupnpserver_StreamUPnPServerWrapperJNI_##name
#define SERVER(name) JNIEXPORT JNICALL SERVER_NAME(name)
#define BROWSER(name) JNIEXPORT JNICALL Java_com_valnovia_streamupnpbrowser_StreamUPnPBrowserWrapperJNI_##name

enum { ATTR_BROWSABLE = 1, ATTR_PLAYABLE = 2 };  // as the RowEntryAttributes constants below
enum { ICON_FOLDER = 17, ICON_AUDIO = 18 };       // positions in the browser's ItemIcon

struct ServerOptions {
    std::string name, path, uuid;
    int port = 0;
};

struct ServerModelInfo {
    std::string modelName, modelDescription, modelUrl, modelVersion, manufacturerName, manufacturerUrl;
};

struct Observer {
    jobject self = nullptr;  // weak global reference
};

struct MediaServer {
    Observer* observer;
    ServerOptions options;
    ServerModelInfo modelInfo;
    bool running = false;
};

struct Server {
    std::string key, name, path;
};

struct MediaData {
    std::string playUri, albumArtUri, mimeType, album, title, artist;
    int codec = 0;
};

struct RowEntry {
    std::string name, description, objectID;
    int itemIcon = 0;
    jlong attrMask = 0;
    MediaData mediaData;
};

struct Browser {
    Observer* observer;
    Server server;
    bool connected = false;
    std::vector<std::string> path;  // folders from the served folder down
};

struct Event {
    Observer* observer;
    jclass cls;
    jmethodID method;
    bool hasValue;
    jint value;
};

static std::recursive_mutex g_lock;
static std::set<Observer*> g_observers;
static std::vector<MediaServer*> g_servers;
static std::vector<Browser*> g_browsers;
static std::vector<Event> g_pending;
static jclass g_serverJni, g_browserJni;
static jmethodID g_serverStarted, g_serverStopped, g_clientDisconnected, g_viewChanged, g_numItemsChanged, g_serverListChanged;

static void post(Observer* observer, jclass cls, jmethodID method) {
    g_pending.push_back(Event{observer, cls, method, false, 0});
}

/* Holds the lock for one native call and sends the events it queued once released. */
class Call {
public:
    explicit Call(JNIEnv* env) : _env(env) { g_lock.lock(); }
    ~Call() {
        std::vector<Event> events;
        events.swap(g_pending);
        std::vector<jobject> selves;
        for (const Event& event : events) selves.push_back(g_observers.count(event.observer) ? _env->NewLocalRef(event.observer->self) : nullptr);
        g_lock.unlock();
        for (size_t i = 0; i < events.size() && !_env->ExceptionCheck(); ++i) {
            if (selves[i] == nullptr) continue;
            if (events[i].hasValue) {
                _env->CallStaticVoidMethod(events[i].cls, events[i].method, selves[i], events[i].value);
            } else {
                _env->CallStaticVoidMethod(events[i].cls, events[i].method, selves[i]);
            }
        }
        for (jobject self : selves) {
            if (self != nullptr) _env->DeleteLocalRef(self);
        }
    }
private:
    JNIEnv* _env;
};

static jmethodID director(JNIEnv* env, jclass cls, const char* observer, const char* event, const char* args) {
    std::string package = std::string(observer) == "StreamUPnPServerObserver" ? "streamupnpserver" : "streamupnpbrowser";
    std::string name = std::string("SwigDirector_") + observer + "_" + event;
    std::string signature = "(Lcom/valnovia/" + package + "/" + observer + ";" + args + ")V";
    return env->GetStaticMethodID(cls, name.c_str(), signature.c_str());
}

static jlong newObserver() {
    std::lock_guard<std::recursive_mutex> guard(g_lock);
    Observer* observer = new Observer();
    g_observers.insert(observer);
    return handle(observer);
}

static void connectObserver(JNIEnv* env, jobject self, jlong cptr, jboolean weakGlobal) {
    ptr<Observer>(cptr)->self = weakGlobal ? env->NewWeakGlobalRef(self) : env->NewGlobalRef(self);
}

static void deleteObserver(JNIEnv* env, jlong cptr) {
    std::lock_guard<std::recursive_mutex> guard(g_lock);
    Observer* observer = ptr<Observer>(cptr);
    g_observers.erase(observer);
    if (observer->self != nullptr) env->DeleteWeakGlobalRef(observer->self);
    delete observer;
}

static bool isFolder(const std::string& path) {
    struct stat info;
    return stat(path.c_str(), &info) == 0 && S_ISDIR(info.st_mode) && access(path.c_str(), R_OK | X_OK) == 0;
}

static void serverListChanged() {
    for (Browser* b : g_browsers) post(b->observer, g_browserJni, g_serverListChanged);
}

// The server.

extern "C" {

void SERVER(swig_1module_1init)(JNIEnv* env, jclass cls) {
    g_serverJni = (jclass) env->NewGlobalRef(cls);
    g_serverStarted = director(env, cls, "StreamUPnPServerObserver", "onServerStarted", "");
    g_serverStopped = director(env, cls, "StreamUPnPServerObserver", "onServerStopped", "");
}

jlong SERVER(new_1StreamUPnPServerObserver)(JNIEnv*, jclass) { return newObserver(); }
void SERVER(StreamUPnPServerObserver_1director_1connect)(JNIEnv* env, jclass, jobject self, jlong cptr, jboolean, jboolean weak) { connectObserver(env, self, cptr, weak); }
void SERVER(delete_1StreamUPnPServerObserver)(JNIEnv* env, jclass, jlong cptr) { deleteObserver(env, cptr); }

#define FIELD(Package, Type, field) \
    jstring Package(Type##_1_1##field##_1get)(JNIEnv* env, jclass, jlong self, jobject) { Call call(env); return jstr(env, ptr<Type>(self)->field); } \
    void Package(Type##_1_1##field##_1set)(JNIEnv* env, jclass, jlong self, jobject, jstring value) { Call call(env); ptr<Type>(self)->field = str(env, value); }

jlong SERVER(new_1ServerOptions_1_1SWIG_10)(JNIEnv*, jclass) { return handle(new ServerOptions()); }
void SERVER(delete_1ServerOptions)(JNIEnv*, jclass, jlong self) { delete ptr<ServerOptions>(self); }
FIELD(SERVER, ServerOptions, name)
FIELD(SERVER, ServerOptions, path)
FIELD(SERVER, ServerOptions, uuid)
jint SERVER(ServerOptions_1_1port_1get)(JNIEnv*, jclass, jlong self, jobject) { return ptr<ServerOptions>(self)->port; }
void SERVER(ServerOptions_1_1port_1set)(JNIEnv*, jclass, jlong self, jobject, jint port) { ptr<ServerOptions>(self)->port = port; }

jlong SERVER(new_1ServerModelInfo_1_1SWIG_10)(JNIEnv*, jclass) { return handle(new ServerModelInfo()); }
void SERVER(delete_1ServerModelInfo)(JNIEnv*, jclass, jlong self) { delete ptr<ServerModelInfo>(self); }
void SERVER(ServerModelInfo_1setDefault)(JNIEnv*, jclass, jlong self, jobject) {
    *ptr<ServerModelInfo>(self) = ServerModelInfo{"Media Server", "Serves a folder of media files", "", "1.0", "", ""};
}
FIELD(SERVER, ServerModelInfo, modelName)
FIELD(SERVER, ServerModelInfo, modelDescription)
FIELD(SERVER, ServerModelInfo, modelUrl)
FIELD(SERVER, ServerModelInfo, modelVersion)
FIELD(SERVER, ServerModelInfo, manufacturerName)
FIELD(SERVER, ServerModelInfo, manufacturerUrl)

jlong SERVER(StringVector_1size)(JNIEnv*, jclass, jlong self, jobject) { return (jlong) ptr<std::vector<std::string>>(self)->size(); }
jstring SERVER(StringVector_1get)(JNIEnv* env, jclass, jlong self, jobject, jint i) { return jstr(env, ptr<std::vector<std::string>>(self)->at(i)); }
void SERVER(delete_1StringVector)(JNIEnv*, jclass, jlong self) { delete ptr<std::vector<std::string>>(self); }

jlong SERVER(StreamUPnPServer_1createServer)(JNIEnv* env, jclass, jlong observer, jobject) {
    Call call(env);
    MediaServer* server = new MediaServer();
    server->observer = ptr<Observer>(observer);
    g_servers.push_back(server);
    return handle(server);
}

/* Starts serving the folder of the options given, which must be readable. */
jboolean SERVER(StreamUPnPServer_1start_1_1SWIG_11)(JNIEnv* env, jclass, jlong self, jobject, jlong options, jobject, jlong modelInfo, jobject) {
    Call call(env);
    MediaServer* server = ptr<MediaServer>(self);
    const ServerOptions& given = *ptr<ServerOptions>(options);
    if (server->running || !isFolder(given.path)) return false;
    server->options = given;
    server->modelInfo = *ptr<ServerModelInfo>(modelInfo);
    server->running = true;
    post(server->observer, g_serverJni, g_serverStarted);
    serverListChanged();
    return true;
}

jboolean SERVER(StreamUPnPServer_1start_1_1SWIG_10)(JNIEnv* env, jclass cls, jlong self, jobject jself) {
    ServerOptions options = ptr<MediaServer>(self)->options;
    ServerModelInfo modelInfo = ptr<MediaServer>(self)->modelInfo;
    return SERVER_NAME(StreamUPnPServer_1start_1_1SWIG_11)(env, cls, self, jself, handle(&options), nullptr, handle(&modelInfo), nullptr);
}

jboolean SERVER(StreamUPnPServer_1stop)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    MediaServer* server = ptr<MediaServer>(self);
    if (!server->running) return false;
    server->running = false;
    post(server->observer, g_serverJni, g_serverStopped);
    serverListChanged();
    return true;
}

jboolean SERVER(StreamUPnPServer_1isRunning)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    return ptr<MediaServer>(self)->running;
}

jlong SERVER(StreamUPnPServer_1getServerOptions)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    return handle(new ServerOptions(ptr<MediaServer>(self)->options));
}

jlong SERVER(StreamUPnPServer_1getServerModelInfo)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    return handle(new ServerModelInfo(ptr<MediaServer>(self)->modelInfo));
}

/* This machine's IPv4 addresses while the server runs. */
jlong SERVER(StreamUPnPServer_1getBoundIps)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    std::vector<std::string>* ips = new std::vector<std::string>();
    ifaddrs* addresses = nullptr;
    if (ptr<MediaServer>(self)->running && getifaddrs(&addresses) == 0) {
        for (ifaddrs* a = addresses; a != nullptr; a = a->ifa_next) {
            if (a->ifa_addr == nullptr || a->ifa_addr->sa_family != AF_INET) continue;
            char text[INET_ADDRSTRLEN];
            inet_ntop(AF_INET, &reinterpret_cast<sockaddr_in*>(a->ifa_addr)->sin_addr, text, sizeof(text));
            ips->push_back(text);
        }
        freeifaddrs(addresses);
    }
    return handle(ips);
}

// The browser.

void BROWSER(swig_1module_1init)(JNIEnv* env, jclass cls) {
    g_browserJni = (jclass) env->NewGlobalRef(cls);
    g_clientDisconnected = director(env, cls, "StreamUPnPBrowserObserver", "onClientDisconnected", "");
    g_viewChanged = director(env, cls, "StreamUPnPBrowserObserver", "onViewChanged", "");
    g_numItemsChanged = director(env, cls, "StreamUPnPBrowserObserver", "onNumItemsChanged", "I");
    g_serverListChanged = director(env, cls, "StreamUPnPBrowserObserver", "onServerListChanged", "");
}

jint BROWSER(eAttrUnknown_1get)(JNIEnv*, jclass) { return 0; }
jint BROWSER(eAttrBrowsable_1get)(JNIEnv*, jclass) { return ATTR_BROWSABLE; }
jint BROWSER(eAttrPlayable_1get)(JNIEnv*, jclass) { return ATTR_PLAYABLE; }
jint BROWSER(eAttrEditable_1get)(JNIEnv*, jclass) { return 4; }
jint BROWSER(eAttrInvokable_1get)(JNIEnv*, jclass) { return 8; }
jint BROWSER(eAttrDisabled_1get)(JNIEnv*, jclass) { return 16; }
jint BROWSER(eStateDisconnected_1get)(JNIEnv*, jclass) { return 0; }
jint BROWSER(eStateConnected_1get)(JNIEnv*, jclass) { return 1; }

jlong BROWSER(new_1StreamUPnPBrowserObserver)(JNIEnv*, jclass) { return newObserver(); }
void BROWSER(StreamUPnPBrowserObserver_1director_1connect)(JNIEnv* env, jclass, jobject self, jlong cptr, jboolean, jboolean weak) { connectObserver(env, self, cptr, weak); }
void BROWSER(delete_1StreamUPnPBrowserObserver)(JNIEnv* env, jclass, jlong cptr) { deleteObserver(env, cptr); }

FIELD(BROWSER, Server, key)
FIELD(BROWSER, Server, name)
FIELD(BROWSER, Server, path)
jlong BROWSER(ServerVector_1size)(JNIEnv*, jclass, jlong self, jobject) { return (jlong) ptr<std::vector<Server>>(self)->size(); }
jlong BROWSER(ServerVector_1get)(JNIEnv*, jclass, jlong self, jobject, jint i) { return handle(&ptr<std::vector<Server>>(self)->at(i)); }
void BROWSER(delete_1ServerVector)(JNIEnv*, jclass, jlong self) { delete ptr<std::vector<Server>>(self); }

FIELD(BROWSER, RowEntry, name)
FIELD(BROWSER, RowEntry, description)
FIELD(BROWSER, RowEntry, objectID)
jint BROWSER(RowEntry_1_1itemIcon_1get)(JNIEnv*, jclass, jlong self, jobject) { return ptr<RowEntry>(self)->itemIcon; }
jlong BROWSER(RowEntry_1_1attrMask_1get)(JNIEnv*, jclass, jlong self, jobject) { return ptr<RowEntry>(self)->attrMask; }
jlong BROWSER(RowEntry_1_1mediaData_1get)(JNIEnv*, jclass, jlong self, jobject) { return handle(&ptr<RowEntry>(self)->mediaData); }
jlong BROWSER(RowEntryVector_1size)(JNIEnv*, jclass, jlong self, jobject) { return (jlong) ptr<std::vector<RowEntry>>(self)->size(); }
jlong BROWSER(RowEntryVector_1get)(JNIEnv*, jclass, jlong self, jobject, jint i) { return handle(&ptr<std::vector<RowEntry>>(self)->at(i)); }
void BROWSER(delete_1RowEntryVector)(JNIEnv*, jclass, jlong self) { delete ptr<std::vector<RowEntry>>(self); }
FIELD(BROWSER, MediaData, playUri)
FIELD(BROWSER, MediaData, title)
FIELD(BROWSER, MediaData, mimeType)

jlong BROWSER(StreamUPnPBrowser_1createBrowser)(JNIEnv* env, jclass, jlong observer, jobject) {
    Call call(env);
    Browser* browser = new Browser();
    browser->observer = ptr<Observer>(observer);
    g_browsers.push_back(browser);
    return handle(browser);
}

static std::vector<Server> runningServers() {
    std::vector<Server> servers;
    for (MediaServer* server : g_servers) {
        if (server->running) servers.push_back(Server{server->options.uuid, server->options.name, server->options.path});
    }
    return servers;
}

jlong BROWSER(StreamUPnPBrowser_1listServers)(JNIEnv* env, jclass, jlong, jobject) {
    Call call(env);
    return handle(new std::vector<Server>(runningServers()));
}

static std::string folderOf(const Browser* b) {
    std::string folder = b->server.path;
    for (const std::string& name : b->path) folder += "/" + name;
    return folder;
}

/* The entries of the current folder: folders first, then files, each by name. */
static std::vector<RowEntry> entries(const Browser* b) {
    std::vector<RowEntry> folders, files;
    std::string folder = folderOf(b);
    DIR* dir = opendir(folder.c_str());
    if (dir == nullptr) return folders;
    for (dirent* e = readdir(dir); e != nullptr; e = readdir(dir)) {
        std::string name = e->d_name;
        if (name == "." || name == "..") continue;
        RowEntry row;
        row.name = name;
        row.objectID = folder + "/" + name;
        bool isDir = isFolder(row.objectID);
        row.itemIcon = isDir ? ICON_FOLDER : ICON_AUDIO;
        row.attrMask = isDir ? ATTR_BROWSABLE : ATTR_PLAYABLE;
        if (!isDir) {
            row.mediaData.title = name;
            row.mediaData.playUri = "file://" + row.objectID;
        }
        (isDir ? folders : files).push_back(row);
    }
    closedir(dir);
    auto byName = [](const RowEntry& a, const RowEntry& b) { return a.name < b.name; };
    std::sort(folders.begin(), folders.end(), byName);
    std::sort(files.begin(), files.end(), byName);
    folders.insert(folders.end(), files.begin(), files.end());
    return folders;
}

static void viewChanged(Browser* b) {
    post(b->observer, g_browserJni, g_viewChanged);
    g_pending.push_back(Event{b->observer, g_browserJni, g_numItemsChanged, true, (jint) entries(b).size()});
}

jboolean BROWSER(StreamUPnPBrowser_1connect)(JNIEnv* env, jclass, jlong self, jobject, jint index) {
    Call call(env);
    Browser* b = ptr<Browser>(self);
    std::vector<Server> servers = runningServers();
    if (index < 0 || index >= (int) servers.size()) return false;
    b->server = servers[index];
    b->connected = true;
    b->path.clear();
    viewChanged(b);
    return true;
}

jboolean BROWSER(StreamUPnPBrowser_1disconnect)(JNIEnv* env, jclass, jlong self, jobject, jboolean) {
    Call call(env);
    Browser* b = ptr<Browser>(self);
    if (!b->connected) return false;
    b->connected = false;
    post(b->observer, g_browserJni, g_clientDisconnected);
    return true;
}

jint BROWSER(StreamUPnPBrowser_1getConnectionState)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    return ptr<Browser>(self)->connected ? 1 : 0;
}

jint BROWSER(StreamUPnPBrowser_1getNumItems)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    return ptr<Browser>(self)->connected ? (jint) entries(ptr<Browser>(self)).size() : 0;
}

jlong BROWSER(StreamUPnPBrowser_1getItems)(JNIEnv* env, jclass, jlong self, jobject, jint start, jint count) {
    Call call(env);
    Browser* b = ptr<Browser>(self);
    std::vector<RowEntry>* rows = new std::vector<RowEntry>();
    if (b->connected) {
        std::vector<RowEntry> all = entries(b);
        for (int i = std::max(0, (int) start); i < start + count && i < (int) all.size(); ++i) rows->push_back(all[i]);
    }
    return handle(rows);
}

jboolean BROWSER(StreamUPnPBrowser_1browseItem)(JNIEnv* env, jclass, jlong self, jobject, jint index) {
    Call call(env);
    Browser* b = ptr<Browser>(self);
    if (!b->connected) return false;
    std::vector<RowEntry> all = entries(b);
    if (index < 0 || index >= (int) all.size() || !(all[index].attrMask & ATTR_BROWSABLE)) return false;
    b->path.push_back(all[index].name);
    viewChanged(b);
    return true;
}

jboolean BROWSER(StreamUPnPBrowser_1browseParent)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    Browser* b = ptr<Browser>(self);
    if (!b->connected || b->path.empty()) return false;
    b->path.pop_back();
    viewChanged(b);
    return true;
}

jboolean BROWSER(StreamUPnPBrowser_1goHome)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    Browser* b = ptr<Browser>(self);
    if (!b->connected) return false;
    b->path.clear();
    viewChanged(b);
    return true;
}

jstring BROWSER(StreamUPnPBrowser_1getCurrentTitle)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    Browser* b = ptr<Browser>(self);
    return jstr(env, !b->connected ? "" : b->path.empty() ? b->server.name : b->path.back());
}

/* The current folder under the served one, as "/" and names. */
jstring BROWSER(StreamUPnPBrowser_1getCurrentPath)(JNIEnv* env, jclass, jlong self, jobject) {
    Call call(env);
    std::string path;
    for (const std::string& name : ptr<Browser>(self)->path) path += "/" + name;
    return jstr(env, path.empty() ? "/" : path);
}

jboolean BROWSER(StreamUPnPBrowser_1isProcessing)(JNIEnv*, jclass, jlong, jobject) {
    return false;
}

}  // extern "C"
