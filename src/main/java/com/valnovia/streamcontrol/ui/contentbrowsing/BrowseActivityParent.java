package com.valnovia.streamcontrol.ui.contentbrowsing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Base of the screens that show a device's rows. It keeps the album art they load in a memory
 * cache shared by all of them.
 */
public abstract class BrowseActivityParent extends FragmentActivity {

    public interface CacheImageCallback {
        void onCacheImageFinished();
    }

    private static final String TAG = "BrowseActivityParent";

    /**
     * The size is counted in bytes: 8*1024*1024 in total. A 500x500 bitmap at 4 bytes a pixel is
     * 1,000,000 bytes, so about eight fit before the least recently used one is evicted. Static,
     * so all screens share it.
     */
    private static final LruCache<String, Bitmap> _memCache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String url, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };
    private static final Set<String> _loading = Collections.synchronizedSet(new HashSet<String>());

    /**
     * Loads the image at url into the cache in the background and then calls the callback on the
     * main thread. An image already cached or being loaded is not loaded again.
     */
    public void loadBitmap(final String url, final CacheImageCallback callback) {
        // The add fails for a URL that is already loading, so it is fetched once. The second
        // caller's callback is never called.
        if (_memCache.get(url) != null || !_loading.add(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    InputStream in = new URL(url).openStream();
                    try {
                        // The result is null for data that cannot be decoded. Then nothing is
                        // cached and the callback is not called.
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    Log.w(TAG, "album art not loaded: " + url + " " + e);
                }
                // The URL is cleared even after a failure, so a later request tries again.
                _loading.remove(url);
                if (bitmap != null) {
                    _memCache.put(url, bitmap);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCacheImageFinished();
                        }
                    });
                }
            }
        }).start();
    }

    public Bitmap getBitmapFromMemCache(String url) {
        return _memCache.get(url);
    }

    /**
     * Closes the screen. With refreshDevices the device overview updates its list on return.
     */
    public void tearDown(boolean refreshDevices) {
        // RESULT_OK tells the opening screen to refresh its device list.
        setResult(refreshDevices ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
