/*
 * Stand-in for the remote-browser library of the networked audio players, which cannot be had.
 * It implements the natives of com.valnovia.remotebrowser.RemoteBrowserWrapperJNI that the app
 * reaches, over one in-memory player per address and port: a content tree of plain data, context
 * menus, the play queue and a playlist, playback, volume, standby, groups and messages. Every
 * answer is computed from the calls made. ping and connect open a TCP connection to the player's
 * address and port, so a player is alive exactly when something listens there. Events reach Java
 * through the SwigDirector_* methods, after the call that caused them has released the lock.
 */
#include "jni_util.h"

#include <algorithm>
#include <arpa/inet.h>
#include <atomic>
#include <cerrno>
#include <chrono>
#include <map>
#include <memory>
#include <mutex>
#include <netdb.h>
#include <poll.h>
#include <fcntl.h>
#include <set>
#include <string>
#include <sys/socket.h>
#include <thread>
#include <unistd.h>
#include <vector>

#define NAME(name) Java_com_valnovia_remotebrowser_RemoteBrowserWrapperJNI_##name
#define F(name) JNIEXPORT JNICALL NAME(name)
#define CONST(name, value) extern "C" jint F(name##_1get)(JNIEnv*, jclass) { return value; }

// Enum values, in the order of the Java enums.
enum { TYPE_UNDEFINED, TYPE_BROWSE, TYPE_PLAY, TYPE_MESSAGE, TYPE_ALERT, TYPE_CONTEXT_MENU };
enum { STATE_STOP, STATE_PLAY, STATE_PAUSE, STATE_TRANSITION, STATE_SCAN_INC, STATE_SCAN_DEC };
enum { REPEAT_NONE, REPEAT_ONE, REPEAT_ALL };
enum { RANDOM_DISABLED, RANDOM_ENABLED };
enum { EDIT_NONE, EDIT_STRING, EDIT_PASSWORD, EDIT_NUMBER, EDIT_IP, EDIT_EXECUTE, EDIT_RADIO, EDIT_CHECKBOX, EDIT_SLIDER };
enum { STANDBY_UNDEFINED, STANDBY_ONLINE, STANDBY_NETWORK, STANDBY_STANDBY, STANDBY_OFFLINE };
enum { ICON_NONE = 0, ICON_SETTINGS = 16, ICON_FOLDER = 18, ICON_AUDIO = 19, ICON_PLAYLISTS = 28, ICON_RADIOS = 35 };
enum { MIME_FLAC = 3, MIME_MP3 = 2 };
enum { ATTR_BROWSABLE = 1, ATTR_PLAYABLE = 2, ATTR_EDITABLE = 4, ATTR_INVOKABLE = 8, ATTR_HEADER = 16,
       ATTR_DISABLED = 32, ATTR_CTXMENU = 64, ATTR_QUERY = 128 };
enum { CONTROL_PREVIOUS = 1, CONTROL_PAUSE = 2, CONTROL_SEEK_TIME = 4, CONTROL_NEXT = 32 };

extern "C" {
CONST(eAddItemAfterCurrent, 0)
CONST(eAddItemNow, 1)
CONST(eAddItemAppend, 2)
CONST(eAppNameUndefined, 0)
CONST(eAppSpotify, 1)
CONST(eStateDisconnected, 0)
CONST(eStateConnected, 1)
CONST(eFixedVolumeStateUndefined, 0)
CONST(eFixedVolumeStateLine, 1)
CONST(eFixedVolumeStateVariable, 2)
CONST(eItemIconNone, 0)
CONST(eItemIconFavorites, 1)
CONST(eItemIconIRadio, 2)
CONST(eItemIconFMRadio, 3)
CONST(eItemIconUSB, 4)
CONST(eItemIconIPod, 5)
CONST(eItemIconUPNP, 6)
CONST(eItemIconSamba, 7)
CONST(eItemIconTuneIn, 8)
CONST(eItemIconSirius, 9)
CONST(eItemIconSpotify, 10)
CONST(eItemIconPandora, 11)
CONST(eItemIconRhapsody, 12)
CONST(eItemIconNapster, 13)
CONST(eItemIconFlickr, 14)
CONST(eItemIconLineIn, 15)
CONST(eItemIconSettings, 16)
CONST(eItemIconHome, 17)
CONST(eItemIconFolder, 18)
CONST(eItemIconAudio, 19)
CONST(eItemIconVideo, 20)
CONST(eItemIconPicture, 21)
CONST(eItemIconHourglass, 22)
CONST(eItemIconCheckbox, 23)
CONST(eItemIconCount, 24)
CONST(eItemIconBluetooth, 25)
CONST(eItemIconAirPlay, 26)
CONST(eItemIconTidal, 27)
CONST(eItemIconPlaylists, 28)
CONST(eItemIconCdrom, 29)
CONST(eItemIconCoax, 30)
CONST(eItemIconDeezer, 31)
CONST(eItemIconOptical, 32)
CONST(eItemIconPodcast, 33)
CONST(eItemIconQobuz, 34)
CONST(eItemIconRadios, 35)
CONST(eItemIconSettingsNewVersion, 36)
CONST(eItemIconUsbAudio, 37)
CONST(eItemIconXLR, 38)
CONST(eMimeType_1None, 0)
CONST(eMimeType_1Unknown, 1)
CONST(eMimeType_1Mp3, 2)
CONST(eMimeType_1Flac, 3)
CONST(eMimeType_1Wma, 4)
CONST(eMimeType_1Pcm, 5)
CONST(eMimeType_1Aac, 6)
CONST(eMimeType_1Mp4, 7)
CONST(eMimeType_1Ogg, 8)
CONST(eMimeType_1Wav, 9)
CONST(eMimeType_1Aiff, 10)
CONST(eMimeType_1Alac, 11)
CONST(eMimeType_1Cnt, 12)
CONST(eMimeType_1M3U, 13)
CONST(ePlayStateStop, 0)
CONST(ePlayStatePlay, 1)
CONST(ePlayStatePause, 2)
CONST(ePlayStateTransition, 3)
CONST(ePlayStateScanInc, 4)
CONST(ePlayStateScanDec, 5)
CONST(ePlayStateTrackStopped, 6)
CONST(ePlayStateUndefined, 7)
CONST(eRandomDisabled, 0)
CONST(eRandomEnabled, 1)
CONST(eRepeatNone, 0)
CONST(eRepeatOne, 1)
CONST(eRepeatAll, 2)
CONST(eRepeatUndefined, 3)
CONST(eEditTypeNone, 0)
CONST(eEditTypeString, 1)
CONST(eEditTypePassword, 2)
CONST(eEditTypeNumber, 3)
CONST(eEditTypeIPAddress, 4)
CONST(eEditTypeExecute, 5)
CONST(eEditTypeRadioBox, 6)
CONST(eEditTypeCheckBox, 7)
CONST(eEditTypeSlider, 8)
CONST(eAttrUnknown, 0)
CONST(eAttrBrowsable, 1)
CONST(eAttrPlayable, 2)
CONST(eAttrEditable, 4)
CONST(eAttrInvokable, 8)
CONST(eAttrHeader, 16)
CONST(eAttrDisabled, 32)
CONST(eAttrCtxMenu, 64)
CONST(eAttrQuery, 128)
CONST(eMessage, 0)
CONST(eAttenuation, 1)
CONST(eStandbyStateUndefined, 0)
CONST(eStandbyStateOnline, 1)
CONST(eStandbyStateNetworkStandby, 2)
CONST(eStandbyStateStandby, 3)
CONST(eStandbyStateOffline, 4)
CONST(ePlay, 0)
CONST(eStop, 1)
CONST(ePause, 2)
CONST(eNext, 3)
CONST(ePrevious, 4)
CONST(eScanInc, 5)
CONST(eScanDec, 6)
CONST(eSetRepeat, 7)
CONST(eSetRandom, 8)
CONST(eTypeUndefined, 0)
CONST(eTypeBrowse, 1)
CONST(eTypePlay, 2)
CONST(eTypeMessage, 3)
CONST(eTypeAlert, 4)
CONST(eTypeContextMenu, 5)
CONST(eTypeTransition, 6)
CONST(eControlNone, 0)
CONST(eControlPrevious, 1)
CONST(eControlPause, 2)
CONST(eControlSeekTime, 4)
CONST(eControlNotStoppable, 8)
CONST(eControlSeekTrack, 16)
CONST(eControlNext, 32)
CONST(eControlLike, 64)
CONST(eControlDislike, 128)
}

// The data the Java proxies wrap.

struct MediaData {
    std::string artist, title, album, albumArtUri, playUri, mimeTypeStr, codec;
    int mimeType = 0;
};

struct EnumValue {
    std::string title, value, valueJson, path;
};

struct EditEnum {
    std::vector<EnumValue> values;
    std::string selected;
};

struct EditSlider {
    double min = 0, max = 0, step = 1;
};

struct RowEntry {
    std::string name, description, editData;
    int itemIcon = ICON_NONE, editType = EDIT_NONE;
    jlong attrMask = 0;
    EditEnum editEnum;
    EditSlider editSlider;
    MediaData mediaData;
};

struct Message {
    std::string captionText, messageText, messageId;
};

struct Alert {
    std::string alertId, captionText;
    std::vector<RowEntry> alertItems;
};

struct ContextMenu {
    std::string title;
    int depth = -1, numItems = 0;
};

struct PlayStatus {
    std::string title, codec, metaAlbum, metaArtist, metaType, metaAlbumartUrl, metaGenre, source;
    int playTime = 0, trackTime = 0, samplerate = 0, bitrate = 0, bps = 0, channels = 0, instance = 0;
    bool liveStream = false;
    int random = RANDOM_DISABLED, repeat = REPEAT_NONE, playState = STATE_STOP, queueIndex = -1, queueLength = 0, mimeType = 0;
    jlong availableControls = 0;
};

// The player: its library, settings, queue, playlist, playback and groups.

struct Track {
    std::string title, artist, album, genre;
    int length;  // seconds; 0 for a live stream
};

struct Setting {
    std::string label;
    int editType;
    std::string value;
    std::vector<EnumValue> options;
    EditSlider slider;
    bool disabled;
};

struct Observer;

struct Player {
    std::string address;
    int port;
    std::vector<Track> library;
    std::vector<Setting> settings;
    std::vector<int> queue;
    std::vector<int> playlist;
    std::map<int, int> ratings;
    int current = -1;  // index into queue
    PlayStatus status;
    int volume = 30, maxVolume = 100;
    bool mute = false;
    int standby = STANDBY_ONLINE;
    std::string groupSource;
};

enum View { VIEW_HOME, VIEW_MUSIC, VIEW_RADIO, VIEW_PLAYLISTS, VIEW_PLAYLIST, VIEW_SETTINGS, VIEW_RESULTS, VIEW_QUEUE };

struct Location {
    View view;
    std::string query;
};

struct Browser {
    Observer* observer;
    Player* player = nullptr;
    bool connected = false;
    std::vector<Location> path;
    int menuTrack = -1;     // the track whose context menu is open, -1 when none is
    int menuDepth = -1;
    bool messagePending = false;
    Message message;
    int viewType = TYPE_UNDEFINED;
};

struct Observer {
    jobject self = nullptr;  // weak global reference
};

static std::recursive_mutex g_lock;
static std::mutex g_observerLock;
static std::set<Observer*> g_observers;
static std::map<std::string, std::unique_ptr<Player>> g_players;
static std::set<Browser*> g_browsers;
static JavaVM* g_vm = nullptr;
static jclass g_jni = nullptr;

enum EventKind { EV_CLIENT_DISCONNECTED, EV_VIEW_TYPE, EV_VIEW, EV_CONTEXT_MENU_VIEW, EV_UPDATE_AVAILABLE, EV_NUM_ITEMS,
                 EV_PLAY_STATUS, EV_PLAY_TIME, EV_VOLUME, EV_MAX_VOLUME, EV_MUTE, EV_STANDBY, EV_REPEAT, EV_SHUFFLE, EV_COUNT };

static const char* const EVENT_NAMES[EV_COUNT][2] = {
    {"onClientDisconnected", ""}, {"onViewTypeChanged", "I"}, {"onViewChanged", ""}, {"onContextMenuViewChanged", ""},
    {"onUpdateAvailableChanged", ""}, {"onNumItemsChanged", "I"}, {"onPlayStatusChanged", "J"}, {"onPlayTimeChanged", "I"},
    {"onVolumeChanged", "I"}, {"onMaxVolumeChanged", "I"}, {"onMuteChanged", "Z"}, {"onStandbyChanged", "I"},
    {"onRepeatChanged", "I"}, {"onShuffleChanged", "I"}};
static jmethodID g_director[EV_COUNT];

struct Event {
    Observer* observer;
    int kind;
    jlong value;
};

// Events queued while the lock is held; they are sent once it is released.
static std::vector<Event> g_pending;

static void post(Browser* browser, int kind, jlong value = 0) {
    g_pending.push_back(Event{browser->observer, kind, value});
}

static void postToPlayer(Player* player, int kind, jlong value = 0) {
    for (Browser* browser : g_browsers) {
        if (browser->connected && browser->player == player) post(browser, kind, value);
    }
}

/*
 * Sends one event to its observer, unless the observer was deleted or collected. An exception in
 * Java stays pending for the Java caller, where there is one; false stops the remaining events.
 */
static bool send(JNIEnv* env, const Event& event, bool javaCaller) {
    jobject self;
    {
        std::lock_guard<std::mutex> guard(g_observerLock);
        if (!g_observers.count(event.observer)) return true;
        self = env->NewLocalRef(event.observer->self);
    }
    if (self == nullptr) return true;
    jmethodID method = g_director[event.kind];
    switch (EVENT_NAMES[event.kind][1][0]) {
        case 'I': env->CallStaticVoidMethod(g_jni, method, self, (jint) event.value); break;
        case 'J': env->CallStaticVoidMethod(g_jni, method, self, event.value); break;
        case 'Z': env->CallStaticVoidMethod(g_jni, method, self, (jboolean) event.value); break;
        default: env->CallStaticVoidMethod(g_jni, method, self); break;
    }
    env->DeleteLocalRef(self);
    if (env->ExceptionCheck()) {
        if (javaCaller) return false;
        env->ExceptionDescribe();
        env->ExceptionClear();
    }
    return true;
}

/* Holds the lock for one native call and sends the events it queued once released. */
class Call {
public:
    explicit Call(JNIEnv* env, bool javaCaller = true) : _env(env), _javaCaller(javaCaller) { g_lock.lock(); }
    ~Call() {
        std::vector<Event> events;
        events.swap(g_pending);
        g_lock.unlock();
        for (const Event& event : events) {
            if (!send(_env, event, _javaCaller)) break;
        }
    }
private:
    JNIEnv* _env;
    bool _javaCaller;
};

/* True when something accepts a TCP connection at address:port within two seconds. */
static bool reachable(const std::string& address, int port) {
    addrinfo hints = {};
    hints.ai_family = AF_UNSPEC;
    hints.ai_socktype = SOCK_STREAM;
    addrinfo* found = nullptr;
    if (getaddrinfo(address.c_str(), std::to_string(port).c_str(), &hints, &found) != 0) return false;
    bool connected = false;
    for (addrinfo* info = found; info != nullptr && !connected; info = info->ai_next) {
        int fd = socket(info->ai_family, info->ai_socktype, info->ai_protocol);
        if (fd < 0) continue;
        fcntl(fd, F_SETFL, fcntl(fd, F_GETFL) | O_NONBLOCK);
        if (connect(fd, info->ai_addr, info->ai_addrlen) == 0) {
            connected = true;
        } else if (errno == EINPROGRESS) {
            pollfd wait = {fd, POLLOUT, 0};
            int error = 0;
            socklen_t length = sizeof(error);
            connected = poll(&wait, 1, 2000) == 1 && getsockopt(fd, SOL_SOCKET, SO_ERROR, &error, &length) == 0 && error == 0;
        }
        close(fd);
    }
    freeaddrinfo(found);
    return connected;
}

// The player and its content.

static EnumValue option(const std::string& title, const std::string& value) {
    return EnumValue{title, value, "\"" + value + "\"", ""};
}

static Player* player(const std::string& address, int port) {
    std::string key = address + ":" + std::to_string(port);
    std::unique_ptr<Player>& found = g_players[key];
    if (!found) {
        Player* p = new Player();
        p->address = address;
        p->port = port;
        static const char* const genres[] = {"Jazz", "Classical", "Rock"};
        for (int i = 0; i < 30; ++i) {
            p->library.push_back(Track{"Track " + std::to_string(i + 1), "Artist " + std::to_string(i % 3 + 1),
                                       "Album " + std::to_string(i / 10 + 1), genres[i % 3], 180 + 7 * i});
        }
        p->library.push_back(Track{"Live Radio", "Radio Station", "", "News", 0});
        p->playlist = {0, 1, 2, 3, 4};
        EditSlider none;
        p->settings = {
            Setting{"Source", EDIT_RADIO, "usb", {option("USB", "usb"), option("Network", "network"), option("Bluetooth", "bluetooth")}, none, false},
            Setting{"Loudness", EDIT_CHECKBOX, "false", {}, none, false},
            Setting{"Name", EDIT_STRING, "Living room", {}, none, false},
            Setting{"Standby timer", EDIT_NUMBER, "20", {}, none, false},
            Setting{"IP address", EDIT_IP, address, {}, none, false},
            Setting{"Password", EDIT_PASSWORD, "", {}, none, false},
            Setting{"Balance", EDIT_SLIDER, "0.0", {}, EditSlider{-5, 5, 0.5}, false},
            Setting{"Firmware", EDIT_NONE, "1.0", {}, none, true},
        };
        p->status.source = "usb";
        found.reset(p);
    }
    return found.get();
}

static RowEntry trackRow(const Player* p, int track) {
    const Track& t = p->library[track];
    RowEntry row;
    row.name = t.title;
    row.itemIcon = ICON_AUDIO;
    row.attrMask = ATTR_PLAYABLE | ATTR_CTXMENU;
    row.mediaData.title = t.title;
    row.mediaData.artist = t.artist;
    row.mediaData.album = t.album;
    row.mediaData.codec = t.length ? "FLAC" : "MP3";
    row.mediaData.mimeType = t.length ? MIME_FLAC : MIME_MP3;
    row.mediaData.playUri = "track:" + std::to_string(track);
    return row;
}

static RowEntry folderRow(const std::string& name, int icon, jlong attributes) {
    RowEntry row;
    row.name = name;
    row.itemIcon = icon;
    row.attrMask = attributes;
    return row;
}

static std::string lower(std::string text) {
    std::transform(text.begin(), text.end(), text.begin(), ::tolower);
    return text;
}

/* The tracks a view lists, in its order; empty for views that list no tracks. */
static std::vector<int> tracksOf(const Player* p, const Location& at) {
    std::vector<int> tracks;
    switch (at.view) {
        case VIEW_MUSIC:
            for (int i = 0; i < (int) p->library.size(); ++i) {
                if (p->library[i].length) tracks.push_back(i);
            }
            break;
        case VIEW_RADIO:
            for (int i = 0; i < (int) p->library.size(); ++i) {
                if (!p->library[i].length) tracks.push_back(i);
            }
            break;
        case VIEW_RESULTS:
            for (int i = 0; i < (int) p->library.size(); ++i) {
                if (lower(p->library[i].title).find(lower(at.query)) != std::string::npos) tracks.push_back(i);
            }
            break;
        case VIEW_PLAYLIST: tracks = p->playlist; break;
        case VIEW_QUEUE: tracks = p->queue; break;
        default: break;
    }
    return tracks;
}

static RowEntry settingRow(const Setting& s) {
    RowEntry row;
    row.itemIcon = ICON_SETTINGS;
    row.editType = s.editType;
    row.editData = s.value;
    row.attrMask = s.disabled ? ATTR_DISABLED : ATTR_EDITABLE;
    std::string shown = s.value;
    if (s.editType == EDIT_RADIO) {
        row.editEnum.values = s.options;
        row.editEnum.selected = s.value;
        for (const EnumValue& o : s.options) {
            if (o.value == s.value) shown = o.title;
        }
        row.editData = shown;
    }
    row.editSlider = s.slider;
    bool showValue = s.editType != EDIT_CHECKBOX && s.editType != EDIT_PASSWORD;
    row.name = showValue ? s.label + ": " + shown : s.label;
    return row;
}

static std::vector<RowEntry> rowsOf(const Player* p, const Location& at) {
    std::vector<RowEntry> rows;
    switch (at.view) {
        case VIEW_HOME:
            rows.push_back(folderRow("Sources", ICON_NONE, ATTR_HEADER));
            rows.push_back(folderRow("Search", ICON_FOLDER, ATTR_BROWSABLE | ATTR_QUERY));
            rows.push_back(folderRow("Music", ICON_FOLDER, ATTR_BROWSABLE));
            rows.push_back(folderRow("Radio", ICON_RADIOS, ATTR_BROWSABLE));
            rows.push_back(folderRow("Playlists", ICON_PLAYLISTS, ATTR_BROWSABLE));
            rows.push_back(folderRow("Settings", ICON_SETTINGS, ATTR_BROWSABLE));
            break;
        case VIEW_PLAYLISTS:
            rows.push_back(folderRow("My playlist", ICON_PLAYLISTS, ATTR_BROWSABLE));
            break;
        case VIEW_SETTINGS:
            for (const Setting& s : p->settings) rows.push_back(settingRow(s));
            break;
        default:
            for (int track : tracksOf(p, at)) rows.push_back(trackRow(p, track));
            break;
    }
    return rows;
}

static std::string titleOf(const Location& at) {
    static const char* const titles[] = {"Home", "Music", "Radio", "Playlists", "My playlist", "Settings", "Results", "Play queue"};
    return at.view == VIEW_RESULTS ? "Results for " + at.query : titles[at.view];
}

// The context menu of a track: Play now, Add to queue, More; More holds Rating and a broken copy.

static std::vector<RowEntry> menuRows(const Browser* b) {
    std::vector<RowEntry> rows;
    if (b->menuDepth == 0) {
        rows.push_back(folderRow("Play now", ICON_AUDIO, ATTR_PLAYABLE));
        rows.push_back(folderRow("Add to queue", ICON_PLAYLISTS, ATTR_INVOKABLE));
        rows.push_back(folderRow("More", ICON_FOLDER, ATTR_BROWSABLE));
    } else if (b->menuDepth == 1) {
        auto rating = b->player->ratings.find(b->menuTrack);
        RowEntry row;
        row.editType = EDIT_NUMBER;
        row.editData = std::to_string(rating == b->player->ratings.end() ? 0 : rating->second);
        row.name = "Rating: " + row.editData;
        row.attrMask = ATTR_EDITABLE;
        rows.push_back(row);
        rows.push_back(folderRow("Play broken copy", ICON_AUDIO, ATTR_PLAYABLE));
    }
    return rows;
}

static const Location& here(const Browser* b) {
    return b->path.back();
}

static void viewChanged(Browser* b) {
    post(b, EV_VIEW);
    post(b, EV_NUM_ITEMS, (jlong) rowsOf(b->player, here(b)).size());
}

static void setViewType(Browser* b, int type) {
    if (b->viewType != type) {
        b->viewType = type;
        post(b, EV_VIEW_TYPE, type);
    }
}

static void raiseMessage(Browser* b, const std::string& id, const std::string& text) {
    b->message = Message{id, text, id};
    b->messagePending = true;
    post(b, EV_VIEW_TYPE, TYPE_MESSAGE);
}

static void closeMenu(Browser* b) {
    if (b->menuDepth >= 0) {
        b->menuDepth = -1;
        b->menuTrack = -1;
        setViewType(b, TYPE_BROWSE);
    }
}

// Playback.

static void fillStatus(Player* p) {
    PlayStatus& s = p->status;
    bool playing = p->current >= 0 && p->current < (int) p->queue.size();
    const Track* t = playing ? &p->library[p->queue[p->current]] : nullptr;
    s.title = t ? t->title : "";
    s.metaArtist = t ? t->artist : "";
    s.metaAlbum = t ? t->album : "";
    s.metaGenre = t ? t->genre : "";
    s.metaType = t ? (t->length ? "audio" : "stream") : "";
    s.codec = t ? (t->length ? "FLAC" : "MP3") : "";
    s.mimeType = t ? (t->length ? MIME_FLAC : MIME_MP3) : 0;
    s.samplerate = t ? 44100 : 0;
    s.bitrate = t ? (t->length ? 1411000 : 128000) : 0;
    s.bps = t ? 16 : 0;
    s.channels = t ? 2 : 0;
    s.liveStream = t && !t->length;
    s.trackTime = t ? t->length : 0;
    s.queueIndex = p->current;
    s.queueLength = (int) p->queue.size();
    s.availableControls = !t ? 0 : t->length ? (CONTROL_PAUSE | CONTROL_SEEK_TIME | CONTROL_PREVIOUS | CONTROL_NEXT) : CONTROL_PAUSE;
    if (!t) s.playState = STATE_STOP;
    postToPlayer(p, EV_PLAY_STATUS, handle(&p->status));
}

static void startTicker();

static void playAt(Player* p, int index) {
    if (index < 0 || index >= (int) p->queue.size()) return;
    p->current = index;
    p->status.playTime = 0;
    p->status.playState = STATE_PLAY;
    p->status.instance++;
    fillStatus(p);
    startTicker();
}

/* The next queue index after the current track ends or is skipped; -1 ends playback. */
static int nextIndex(const Player* p, bool skipped) {
    int size = (int) p->queue.size();
    if (size == 0) return -1;
    if (p->status.repeat == REPEAT_ONE && !skipped) return p->current;
    if (p->status.random == RANDOM_ENABLED) return (p->current + 1 + p->status.instance * 7) % size;
    if (p->current + 1 < size) return p->current + 1;
    return p->status.repeat == REPEAT_ALL || skipped ? 0 : -1;
}

static void playTrackNow(Player* p, int track) {
    auto at = std::find(p->queue.begin(), p->queue.end(), track);
    if (at == p->queue.end()) {
        p->queue.push_back(track);
        at = p->queue.end() - 1;
    }
    playAt(p, (int) (at - p->queue.begin()));
}

/* Advances the play time of every playing player once a second. */
static void tick() {
    for (auto& entry : g_players) {
        Player* p = entry.second.get();
        PlayStatus& s = p->status;
        if (p->current < 0 || s.liveStream) continue;
        int step = s.playState == STATE_PLAY ? 1 : s.playState == STATE_SCAN_INC ? 10 : s.playState == STATE_SCAN_DEC ? -10 : 0;
        if (step == 0) continue;
        s.playTime = std::max(0, s.playTime + step);
        if (s.playTime >= s.trackTime) {
            int next = nextIndex(p, false);
            if (next < 0) {
                s.playState = STATE_STOP;
                s.playTime = 0;
                p->current = -1;
                fillStatus(p);
            } else {
                playAt(p, next);
            }
        } else {
            postToPlayer(p, EV_PLAY_TIME, s.playTime);
        }
    }
}

static void startTicker() {
    static bool started = false;
    if (started) return;
    started = true;
    std::thread([] {
        JNIEnv* env = nullptr;
        g_vm->AttachCurrentThreadAsDaemon(reinterpret_cast<void**>(&env), nullptr);
        for (;;) {
            std::this_thread::sleep_for(std::chrono::seconds(1));
            Call call(env, false);
            tick();
        }
    }).detach();
}

// Module setup and the observer director.

extern "C" {

void F(swig_1module_1init)(JNIEnv* env, jclass cls) {
    env->GetJavaVM(&g_vm);
    g_jni = (jclass) env->NewGlobalRef(cls);
    for (int kind = 0; kind < EV_COUNT; ++kind) {
        std::string name = std::string("SwigDirector_RemoteBrowserObserver_") + EVENT_NAMES[kind][0];
        std::string signature = std::string("(Lcom/valnovia/remotebrowser/RemoteBrowserObserver;") + EVENT_NAMES[kind][1] + ")V";
        g_director[kind] = env->GetStaticMethodID(cls, name.c_str(), signature.c_str());
    }
}

jlong F(new_1RemoteBrowserObserver)(JNIEnv*, jclass) {
    Observer* observer = new Observer();
    std::lock_guard<std::mutex> guard(g_observerLock);
    g_observers.insert(observer);
    return handle(observer);
}

void F(RemoteBrowserObserver_1director_1connect)(JNIEnv* env, jclass, jobject self, jlong cptr, jboolean, jboolean weakGlobal) {
    Observer* observer = ptr<Observer>(cptr);
    observer->self = weakGlobal ? env->NewWeakGlobalRef(self) : env->NewGlobalRef(self);
}

void F(delete_1RemoteBrowserObserver)(JNIEnv* env, jclass, jlong cptr) {
    Observer* observer = ptr<Observer>(cptr);
    {
        std::lock_guard<std::mutex> guard(g_observerLock);
        g_observers.erase(observer);
    }
    if (observer->self != nullptr) env->DeleteWeakGlobalRef(observer->self);
    delete observer;
}

// Field accessors of the plain structures.

#define STRING_FIELD(Type, field) \
    jstring F(Type##_1_1##field##_1get)(JNIEnv* env, jclass, jlong self, jobject) { Call call(env); return jstr(env, ptr<Type>(self)->field); } \
    void F(Type##_1_1##field##_1set)(JNIEnv* env, jclass, jlong self, jobject, jstring value) { Call call(env); ptr<Type>(self)->field = str(env, value); }
#define VALUE_FIELD(Type, field, JType) \
    JType F(Type##_1_1##field##_1get)(JNIEnv* env, jclass, jlong self, jobject) { Call call(env); return (JType) ptr<Type>(self)->field; } \
    void F(Type##_1_1##field##_1set)(JNIEnv* env, jclass, jlong self, jobject, JType value) { Call call(env); ptr<Type>(self)->field = value; }
#define MEMBER_FIELD(Type, field) \
    jlong F(Type##_1_1##field##_1get)(JNIEnv*, jclass, jlong self, jobject) { return handle(&ptr<Type>(self)->field); }
#define LIFETIME(Type) \
    jlong F(new_1##Type)(JNIEnv*, jclass) { return handle(new Type()); } \
    void F(delete_1##Type)(JNIEnv*, jclass, jlong self) { delete ptr<Type>(self); } \
    void F(Type##_1clear)(JNIEnv*, jclass, jlong self, jobject) { *ptr<Type>(self) = Type(); }

LIFETIME(Message)
STRING_FIELD(Message, captionText)
STRING_FIELD(Message, messageText)
STRING_FIELD(Message, messageId)

LIFETIME(Alert)
STRING_FIELD(Alert, alertId)
STRING_FIELD(Alert, captionText)
MEMBER_FIELD(Alert, alertItems)

LIFETIME(ContextMenu)
STRING_FIELD(ContextMenu, title)
VALUE_FIELD(ContextMenu, depth, jint)
VALUE_FIELD(ContextMenu, numItems, jint)

STRING_FIELD(RowEntry, name)
STRING_FIELD(RowEntry, description)
STRING_FIELD(RowEntry, editData)
VALUE_FIELD(RowEntry, itemIcon, jint)
VALUE_FIELD(RowEntry, editType, jint)
VALUE_FIELD(RowEntry, attrMask, jlong)
MEMBER_FIELD(RowEntry, editEnum)
MEMBER_FIELD(RowEntry, editSlider)
MEMBER_FIELD(RowEntry, mediaData)

jlong F(new_1RowEntry_1_1SWIG_10)(JNIEnv*, jclass) { return handle(new RowEntry()); }
jlong F(new_1RowEntry_1_1SWIG_11)(JNIEnv* env, jclass, jlong other, jobject) { Call call(env); return handle(new RowEntry(*ptr<RowEntry>(other))); }
void F(delete_1RowEntry)(JNIEnv*, jclass, jlong self) { delete ptr<RowEntry>(self); }

MEMBER_FIELD(EditEnum, values)
STRING_FIELD(EditEnum, selected)

VALUE_FIELD(EditSlider, min, jdouble)
VALUE_FIELD(EditSlider, max, jdouble)
VALUE_FIELD(EditSlider, step, jdouble)

STRING_FIELD(EnumValue, title)
STRING_FIELD(EnumValue, value)
STRING_FIELD(EnumValue, valueJson)
STRING_FIELD(EnumValue, path)

STRING_FIELD(MediaData, artist)
STRING_FIELD(MediaData, title)
STRING_FIELD(MediaData, album)
STRING_FIELD(MediaData, albumArtUri)
STRING_FIELD(MediaData, playUri)
STRING_FIELD(MediaData, codec)

STRING_FIELD(PlayStatus, title)
STRING_FIELD(PlayStatus, codec)
STRING_FIELD(PlayStatus, metaAlbum)
STRING_FIELD(PlayStatus, metaArtist)
STRING_FIELD(PlayStatus, metaType)
STRING_FIELD(PlayStatus, metaAlbumartUrl)
STRING_FIELD(PlayStatus, metaGenre)
STRING_FIELD(PlayStatus, source)
VALUE_FIELD(PlayStatus, playTime, jint)
VALUE_FIELD(PlayStatus, trackTime, jint)
VALUE_FIELD(PlayStatus, samplerate, jint)
VALUE_FIELD(PlayStatus, bitrate, jint)
VALUE_FIELD(PlayStatus, instance, jint)
VALUE_FIELD(PlayStatus, liveStream, jboolean)
VALUE_FIELD(PlayStatus, random, jint)
VALUE_FIELD(PlayStatus, repeat, jint)
VALUE_FIELD(PlayStatus, playState, jint)
VALUE_FIELD(PlayStatus, queueIndex, jint)
VALUE_FIELD(PlayStatus, queueLength, jint)
VALUE_FIELD(PlayStatus, mimeType, jint)
VALUE_FIELD(PlayStatus, availableControls, jlong)

// Vectors. get returns a view into the vector for structures and a copy for values.

#define VECTOR(Name, Element) \
    jlong F(new_1##Name##_1_1SWIG_10)(JNIEnv*, jclass) { return handle(new std::vector<Element>()); } \
    void F(delete_1##Name)(JNIEnv*, jclass, jlong self) { delete ptr<std::vector<Element>>(self); } \
    jlong F(Name##_1size)(JNIEnv* env, jclass, jlong self, jobject) { Call call(env); return (jlong) ptr<std::vector<Element>>(self)->size(); } \
    jboolean F(Name##_1isEmpty)(JNIEnv* env, jclass, jlong self, jobject) { Call call(env); return ptr<std::vector<Element>>(self)->empty(); } \
    void F(Name##_1clear)(JNIEnv* env, jclass, jlong self, jobject) { Call call(env); ptr<std::vector<Element>>(self)->clear(); }

VECTOR(RowEntryVector, RowEntry)
VECTOR(EnumValueVector, EnumValue)
VECTOR(IntVector, int)
VECTOR(StringVector, std::string)

jlong F(RowEntryVector_1get)(JNIEnv* env, jclass, jlong self, jobject, jint i) { Call call(env); return handle(&ptr<std::vector<RowEntry>>(self)->at(i)); }
void F(RowEntryVector_1add)(JNIEnv* env, jclass, jlong self, jobject, jlong row, jobject) { Call call(env); ptr<std::vector<RowEntry>>(self)->push_back(*ptr<RowEntry>(row)); }
jlong F(EnumValueVector_1get)(JNIEnv* env, jclass, jlong self, jobject, jint i) { Call call(env); return handle(&ptr<std::vector<EnumValue>>(self)->at(i)); }
jint F(IntVector_1get)(JNIEnv* env, jclass, jlong self, jobject, jint i) { Call call(env); return ptr<std::vector<int>>(self)->at(i); }
void F(IntVector_1add)(JNIEnv* env, jclass, jlong self, jobject, jint value) { Call call(env); ptr<std::vector<int>>(self)->push_back(value); }
jstring F(StringVector_1get)(JNIEnv* env, jclass, jlong self, jobject, jint i) { Call call(env); return jstr(env, ptr<std::vector<std::string>>(self)->at(i)); }
void F(StringVector_1add)(JNIEnv* env, jclass, jlong self, jobject, jstring value) { Call call(env); ptr<std::vector<std::string>>(self)->push_back(str(env, value)); }

// The remote browser.

#define BROWSER(name) F(RemoteBrowser_1##name)(JNIEnv* env, jclass, jlong self, jobject
#define LOCKED Call call(env); Browser* b = ptr<Browser>(self);
#define CONNECTED LOCKED if (!b->connected) return false;

jlong F(RemoteBrowser_1createRemoteBrowser)(JNIEnv* env, jclass, jlong observer, jobject) {
    Call call(env);
    Browser* b = new Browser();
    b->observer = ptr<Observer>(observer);
    g_browsers.insert(b);
    return handle(b);
}

void F(delete_1RemoteBrowser)(JNIEnv* env, jclass, jlong self) {
    Call call(env);
    g_browsers.erase(ptr<Browser>(self));
    delete ptr<Browser>(self);
}

jboolean BROWSER(ping), jstring address, jint port) {
    std::string host = str(env, address);
    bool alive = reachable(host, port);
    LOCKED
    // A connected browser that loses its player reports it as a network error.
    if (!alive && b->connected && b->player->address == host && b->player->port == port) {
        raiseMessage(b, "Network Error", "Network Error: the player at " + host + " does not answer");
    }
    return alive;
}

jboolean BROWSER(connect), jstring address, jint port) {
    std::string host = str(env, address);
    bool alive = reachable(host, port);
    LOCKED
    if (!alive) return false;
    b->player = player(host, port);
    b->connected = true;
    b->path = {Location{VIEW_HOME, ""}};
    b->menuDepth = -1;
    b->viewType = TYPE_BROWSE;
    Player* p = b->player;
    post(b, EV_STANDBY, p->standby);
    post(b, EV_MAX_VOLUME, p->maxVolume);
    post(b, EV_VOLUME, p->volume);
    post(b, EV_MUTE, p->mute);
    post(b, EV_PLAY_STATUS, handle(&p->status));
    return true;
}

jboolean BROWSER(disconnect), jboolean, jboolean reset) {
    LOCKED
    b->connected = false;
    if (reset) {
        b->path.clear();
        b->menuDepth = -1;
        b->messagePending = false;
    }
    return true;
}

jint BROWSER(getConnectionState)) {
    LOCKED
    return b->connected ? 1 : 0;
}

jboolean BROWSER(isProcessing)) {
    return false;
}

jint BROWSER(getViewType)) {
    LOCKED
    return b->viewType;
}

jboolean BROWSER(refresh)) {
    CONNECTED
    if (!reachable(b->player->address, b->player->port)) {
        raiseMessage(b, "Network Error", "Network Error: the player at " + b->player->address + " does not answer");
        return false;
    }
    viewChanged(b);
    return true;
}

jint BROWSER(getNumItems)) {
    LOCKED
    return b->connected ? (jint) rowsOf(b->player, here(b)).size() : 0;
}

jint BROWSER(getCurrentDepth)) {
    LOCKED
    return b->connected ? (jint) b->path.size() - 1 : 0;
}

jstring BROWSER(getCurrentTitle)) {
    LOCKED
    return jstr(env, b->connected ? titleOf(here(b)) : "");
}

static std::vector<RowEntry>* slice(const std::vector<RowEntry>& rows, int position, int count) {
    std::vector<RowEntry>* result = new std::vector<RowEntry>();
    for (int i = std::max(0, position); i < position + count && i < (int) rows.size(); ++i) result->push_back(rows[i]);
    return result;
}

/* The rows of the open context menu, or else of the current view. */
jlong BROWSER(getItems), jint position, jint count) {
    LOCKED
    if (!b->connected) return handle(new std::vector<RowEntry>());
    return handle(slice(b->menuDepth >= 0 ? menuRows(b) : rowsOf(b->player, here(b)), position, count));
}

jboolean BROWSER(browseItem), jint index) {
    CONNECTED
    std::vector<RowEntry> rows = rowsOf(b->player, here(b));
    if (index < 0 || index >= (int) rows.size() || !(rows[index].attrMask & ATTR_BROWSABLE) || (rows[index].attrMask & ATTR_QUERY)) return false;
    View view = here(b).view;
    if (view == VIEW_HOME) {
        static const View targets[] = {VIEW_HOME, VIEW_HOME, VIEW_MUSIC, VIEW_RADIO, VIEW_PLAYLISTS, VIEW_SETTINGS};
        b->path.push_back(Location{targets[index], ""});
    } else if (view == VIEW_PLAYLISTS) {
        b->path.push_back(Location{VIEW_PLAYLIST, ""});
    } else {
        return false;
    }
    viewChanged(b);
    return true;
}

jboolean BROWSER(browseParent)) {
    CONNECTED
    if (b->path.size() < 2) return false;
    b->path.pop_back();
    viewChanged(b);
    return true;
}

jboolean BROWSER(goHome)) {
    CONNECTED
    b->path.resize(1);
    viewChanged(b);
    return true;
}

jboolean BROWSER(browsePlayqueue)) {
    CONNECTED
    closeMenu(b);
    b->path.resize(1);
    b->path.push_back(Location{VIEW_QUEUE, ""});
    viewChanged(b);
    return true;
}

static void showResults(Browser* b, const std::string& query) {
    b->path.push_back(Location{VIEW_RESULTS, query});
    viewChanged(b);
}

jboolean BROWSER(invokeQuery), jint index, jstring query) {
    CONNECTED
    std::vector<RowEntry> rows = rowsOf(b->player, here(b));
    if (index < 0 || index >= (int) rows.size() || !(rows[index].attrMask & ATTR_QUERY)) return false;
    showResults(b, str(env, query));
    return true;
}

jlong BROWSER(getSearchTitles)) {
    LOCKED
    std::vector<std::string>* titles = new std::vector<std::string>();
    if (b->connected && here(b).view == VIEW_MUSIC) titles->push_back("Search music");
    return handle(titles);
}

void BROWSER(search_1_1SWIG_11), jstring text) {
    LOCKED
    if (b->connected && here(b).view == VIEW_MUSIC) showResults(b, str(env, text));
}

/* Settings rows take the value; a radio list's value comes as its JSON string. */
jboolean BROWSER(setItem), jint index, jstring value) {
    CONNECTED
    if (here(b).view != VIEW_SETTINGS || index < 0 || index >= (int) b->player->settings.size()) return false;
    Setting& s = b->player->settings[index];
    if (s.disabled || s.editType == EDIT_NONE) return false;
    std::string v = str(env, value);
    if (s.editType == EDIT_RADIO) {
        if (v.size() >= 2 && v.front() == '"' && v.back() == '"') v = v.substr(1, v.size() - 2);
        bool known = false;
        for (const EnumValue& o : s.options) {
            if (o.value == v) {
                known = true;
                if (s.label == "Source") {
                    b->player->status.source = o.value;
                    fillStatus(b->player);
                }
            }
        }
        if (!known) return false;
    }
    s.value = v;
    viewChanged(b);
    return true;
}

jboolean BROWSER(playItem), jint index);

jboolean BROWSER(playContextMenuItem), jint index) {
    return NAME(RemoteBrowser_1playItem)(env, nullptr, self, nullptr, index);
}

/* Plays a track of the current view, with the view's tracks as the new queue, or a row of the open context menu. */
jboolean BROWSER(playItem), jint index) {
    CONNECTED
    Player* p = b->player;
    if (b->menuDepth == 0 && index == 0) {
        playTrackNow(p, b->menuTrack);
        return true;
    }
    if (b->menuDepth == 1 && index == 1) {
        raiseMessage(b, "Playback Error", "Playback Error: " + p->library[b->menuTrack].title + " (copy) cannot be played");
        return true;
    }
    if (b->menuDepth >= 0) return false;
    std::vector<int> tracks = tracksOf(p, here(b));
    if (index < 0 || index >= (int) tracks.size()) return false;
    if (here(b).view != VIEW_QUEUE) p->queue = tracks;
    playAt(p, index);
    return true;
}

jboolean BROWSER(pause)) {
    CONNECTED
    Player* p = b->player;
    if (p->current < 0) return false;
    p->status.playState = p->status.playState == STATE_PLAY ? STATE_PAUSE : STATE_PLAY;
    fillStatus(p);
    startTicker();
    return true;
}

jboolean BROWSER(stop)) {
    CONNECTED
    Player* p = b->player;
    p->status.playState = STATE_STOP;
    p->status.playTime = 0;
    fillStatus(p);
    return true;
}

jboolean BROWSER(next)) {
    CONNECTED
    int next = nextIndex(b->player, true);
    if (b->player->current < 0 || next < 0) return false;
    playAt(b->player, next);
    return true;
}

jboolean BROWSER(previous)) {
    CONNECTED
    Player* p = b->player;
    if (p->current < 0) return false;
    playAt(p, p->current > 0 ? p->current - 1 : 0);
    return true;
}

static jboolean scan(Browser* b, int state) {
    Player* p = b->player;
    if (p->current < 0 || p->status.liveStream) return false;
    p->status.playState = state;
    fillStatus(p);
    return true;
}

jboolean BROWSER(fastForward)) {
    CONNECTED
    return scan(b, STATE_SCAN_INC);
}

jboolean BROWSER(fastRewind)) {
    CONNECTED
    return scan(b, STATE_SCAN_DEC);
}

jboolean BROWSER(stopScan)) {
    CONNECTED
    return scan(b, STATE_PLAY);
}

jboolean BROWSER(setSeek2Time), jint seconds) {
    CONNECTED
    Player* p = b->player;
    if (p->current < 0 || p->status.liveStream || seconds < 0 || seconds > p->status.trackTime) return false;
    p->status.playTime = seconds;
    postToPlayer(p, EV_PLAY_TIME, seconds);
    return true;
}

jint BROWSER(getVolume)) {
    LOCKED
    return b->connected ? b->player->volume : -1;
}

jboolean BROWSER(setVolume), jint volume) {
    CONNECTED
    Player* p = b->player;
    p->volume = std::max(0, std::min(p->maxVolume, (int) volume));
    postToPlayer(p, EV_VOLUME, p->volume);
    return true;
}

jboolean BROWSER(setMute), jboolean mute) {
    CONNECTED
    b->player->mute = mute;
    postToPlayer(b->player, EV_MUTE, mute);
    return true;
}

jboolean BROWSER(setRepeat), jint mode) {
    CONNECTED
    b->player->status.repeat = mode;
    postToPlayer(b->player, EV_REPEAT, mode);
    return true;
}

jboolean BROWSER(setShuffle), jint mode) {
    CONNECTED
    b->player->status.random = mode;
    postToPlayer(b->player, EV_SHUFFLE, mode);
    return true;
}

jboolean BROWSER(setStandbyState), jint state) {
    CONNECTED
    b->player->standby = state;
    postToPlayer(b->player, EV_STANDBY, state);
    return true;
}

/* Moves rows of the play queue or the playlist shown to pos, keeping the playing track current. */
jboolean BROWSER(movePlaylistItems), jlong indices, jobject, jint pos) {
    CONNECTED
    Player* p = b->player;
    View view = here(b).view;
    std::vector<int>& list = view == VIEW_QUEUE ? p->queue : p->playlist;
    if (view != VIEW_QUEUE && view != VIEW_PLAYLIST) return false;
    std::vector<int> moved, rest;
    const std::vector<int>& selected = *ptr<std::vector<int>>(indices);
    for (int i = 0; i < (int) list.size(); ++i) {
        (std::find(selected.begin(), selected.end(), i) != selected.end() ? moved : rest).push_back(list[i]);
    }
    if (moved.empty() || pos < 0 || pos > (int) rest.size()) return false;
    int playing = view == VIEW_QUEUE && p->current >= 0 ? list[p->current] : -1;
    rest.insert(rest.begin() + pos, moved.begin(), moved.end());
    list = rest;
    if (playing >= 0) p->current = (int) (std::find(list.begin(), list.end(), playing) - list.begin());
    viewChanged(b);
    return true;
}

// Context menus.

jboolean BROWSER(browseIntoContextMenu), jint index) {
    CONNECTED
    std::vector<int> tracks = tracksOf(b->player, here(b));
    std::vector<RowEntry> rows = rowsOf(b->player, here(b));
    if (index < 0 || index >= (int) rows.size() || !(rows[index].attrMask & ATTR_CTXMENU)) return false;
    b->menuTrack = tracks[index];
    b->menuDepth = 0;
    setViewType(b, TYPE_CONTEXT_MENU);
    return true;
}

jboolean BROWSER(getContextMenu), jlong out, jobject) {
    LOCKED
    ContextMenu* menu = ptr<ContextMenu>(out);
    menu->depth = b->connected ? b->menuDepth : -1;
    if (menu->depth < 0) {
        menu->title = "";
        menu->numItems = 0;
        return false;
    }
    menu->title = b->menuDepth == 0 ? b->player->library[b->menuTrack].title : "More";
    menu->numItems = (int) menuRows(b).size();
    return true;
}

jint BROWSER(getCurrentContextMenuDepth)) {
    LOCKED
    return b->connected ? b->menuDepth : -1;
}

jlong BROWSER(getContextMenuItems), jint position, jint count) {
    LOCKED
    return handle(slice(b->connected ? menuRows(b) : std::vector<RowEntry>(), position, count));
}

/* Opens More, or carries out Add to queue, which closes the menu. */
jboolean BROWSER(browseContextMenuItem), jint index) {
    CONNECTED
    if (b->menuDepth == 0 && index == 2) {
        b->menuDepth = 1;
        post(b, EV_CONTEXT_MENU_VIEW);
        return true;
    }
    if (b->menuDepth == 0 && index == 1) {
        b->player->queue.push_back(b->menuTrack);
        fillStatus(b->player);
        closeMenu(b);
        return true;
    }
    return false;
}

jboolean BROWSER(setContextMenuItem), jint index, jstring value) {
    CONNECTED
    if (b->menuDepth != 1 || index != 0) return false;
    b->player->ratings[b->menuTrack] = atoi(str(env, value).c_str());
    post(b, EV_CONTEXT_MENU_VIEW);
    return true;
}

jboolean BROWSER(browseContextMenuParent)) {
    CONNECTED
    if (b->menuDepth > 0) {
        b->menuDepth--;
        post(b, EV_CONTEXT_MENU_VIEW);
    } else {
        closeMenu(b);
    }
    return true;
}

jboolean BROWSER(closeContextMenu)) {
    CONNECTED
    closeMenu(b);
    return true;
}

// Messages and alerts.

jboolean BROWSER(getMessage), jlong out, jobject) {
    LOCKED
    *ptr<Message>(out) = b->messagePending ? b->message : Message();
    return b->messagePending;
}

static jboolean answerMessage(Browser* b) {
    if (!b->messagePending) return false;
    b->messagePending = false;
    post(b, EV_VIEW_TYPE, b->viewType);
    return true;
}

jboolean BROWSER(confirmMessage), jlong, jobject) {
    LOCKED
    return answerMessage(b);
}

jboolean BROWSER(cancelMessage), jlong, jobject) {
    LOCKED
    return answerMessage(b);
}

jboolean BROWSER(getAlert), jlong, jobject) {
    return false;
}

// Groups: the player at address:port follows the source with the given UUID.

jboolean BROWSER(isGroupingSupported), jstring, jint) {
    return true;
}

jstring BROWSER(getGroup), jstring address, jint port) {
    Call call(env);
    return jstr(env, player(str(env, address), port)->groupSource);
}

jboolean BROWSER(group), jstring address, jint port, jstring sourceUUID, jstring, jstring) {
    Call call(env);
    player(str(env, address), port)->groupSource = str(env, sourceUUID);
    return true;
}

jboolean BROWSER(ungroup), jstring address, jint port) {
    Call call(env);
    player(str(env, address), port)->groupSource = "";
    return true;
}

}  // extern "C"
