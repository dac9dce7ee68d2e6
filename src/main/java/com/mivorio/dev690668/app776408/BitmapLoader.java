/*
 * Loads bitmaps from the app's assets on a background thread and delivers them on the thread that
 * created the loader, which needs a Looper because new Handler() binds to it. load returns a
 * cached drawable at once when it can. Otherwise it queues a LoadRequest under the pendingRequests
 * lock, starts or replaces the worker thread, and returns null. The worker drains the queue
 * through nextRequest, decodes each asset with BitmapDecoder, caches the result and posts the
 * callback through mainHandler. The Context is held weakly, and once it is gone, queued requests
 * are dropped without a callback.
 */
package com.mivorio.dev690668.app776408;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class BitmapLoader {
    protected interface BitmapCache {
        Bitmap get(String key);
        void put(String key, Bitmap bitmap);
        boolean contains(String key);
    }

    /**
     * Values are held in SoftReferences, so the garbage collector may clear them. A key can then
     * be present while its bitmap is null, which is why callers check contains and also a non-null
     * get.
     */
    protected static final class MemoryBitmapCache implements BitmapCache {
        private final HashMap<String, SoftReference<Bitmap>> entries;

        public MemoryBitmapCache() {
            this.entries = new HashMap<String, SoftReference<Bitmap>>();
        }

        @Override
        public synchronized Bitmap get(String key) {
            return this.entries.get(key).get();
        }

        @Override
        public synchronized void put(String key, Bitmap bitmap) {
            this.entries.put(key, new SoftReference<Bitmap>(bitmap));
        }

        @Override
        public synchronized boolean contains(String key) {
            return this.entries.containsKey(key);
        }
    }

    final class LoadRequest {
        final String url;
        final LoadCallback callback;

        public LoadRequest(String url, LoadCallback callback) {
            this.url = url;
            this.callback = callback;
        }
    }

    /**
     * Every thread the loader starts runs this one worker instance.
     */
    final class LoaderWorker implements Runnable {
        private LoaderWorker() {
        }

        public void run() {
            // All threads lock the same worker object. A replacement thread started while an old
            // one is still leaving therefore waits until the old one exits, and two threads never
            // take requests at once.
            synchronized (this) {
                while (true) {
                    final LoadRequest request = BitmapLoader.this.nextRequest();
                    if (request == null) {
                        break;
                    }
                    // A hit here means an earlier request already decoded the same asset. The
                    // bitmap is looked up again at delivery time.
                    if (BitmapLoader.this.cache.contains(request.url) && BitmapLoader.this.cache.get(request.url) != null) {
                        BitmapLoader.this.mainHandler.post(new Runnable() {
                            public void run() {
                                if (request.callback != null) {
                                    // The soft reference may have been cleared between the check
                                    // and the post. In that case no callback is made.
                                    Bitmap result = BitmapLoader.this.cache.get(request.url);
                                    if (result != null) {
                                        request.callback.onBitmapLoaded(new BitmapDrawable(result));
                                    }
                                }
                            }
                        });
                    } else {
                        // With no context left, the request is dropped without a callback.
                        Context context = null;
                        if (BitmapLoader.this.contextRef != null) {
                            context = BitmapLoader.this.contextRef.get();
                        }
                        if (context != null) {
                            try {
                                // The request's url is opened as an asset path, not fetched over a
                                // network.
                                InputStream is = context.getResources().getAssets().open(request.url);
                                try {
                                    Bitmap result = BitmapDecoder.decode(is);
                                    // When decoding returns null, nothing is cached and no
                                    // callback is made.
                                    if (result != null) {
                                        BitmapLoader.this.cache.put(request.url, result);
                                        // The drawable is built on the worker thread with the
                                        // context's resources and is only handed over on the main
                                        // thread.
                                        final BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(), result);
                                        BitmapLoader.this.mainHandler.post(new Runnable() {
                                            public void run() {
                                                if (request.callback != null) {
                                                    request.callback.onBitmapLoaded(bitmapDrawable);
                                                }
                                            }
                                        });
                                    }
                                } finally {
                                    // The stream is closed even when decoding throws.
                                    is.close();
                                }
                            } catch (IOException e) {
                                // unreadable asset: skip this request
                            }
                        }
                    }
                }
            }
        }
    }

    public interface LoadCallback {
        void onBitmapLoaded(BitmapDrawable bitmapDrawable);
    }

    private static final String LOG_TAG = BitmapLoader.class.getName();
    final BitmapCache cache;
    private WeakReference<Context> contextRef;
    private final Handler mainHandler;
    private final ArrayList<LoadRequest> pendingRequests;
    private Thread workerThread;
    // Guarded by pendingRequests: false once the worker has found the queue empty and is leaving.
    private boolean workerActive;
    private final LoaderWorker worker;

    /**
     * The thread is created here but not started. The first load that misses the cache starts it.
     */
    private BitmapLoader(BitmapCache cache, Context context) {
        this.mainHandler = new Handler();
        this.worker = new LoaderWorker();
        this.workerThread = new Thread(this.worker);
        this.cache = cache;
        this.pendingRequests = new ArrayList<LoadRequest>();
        this.contextRef = new WeakReference<Context>(context);
    }

    /** Takes the first queued request, or returns null and marks the worker as leaving. */
    private LoadRequest nextRequest() {
        synchronized (this.pendingRequests) {
            this.workerActive = this.pendingRequests.size() > 0;
            // remove(0) takes the oldest request, so requests are served in the order load queued
            // them.
            return this.workerActive ? this.pendingRequests.remove(0) : null;
        }
    }

    public static BitmapLoader create(Context context) {
        return new BitmapLoader(new MemoryBitmapCache(), context);
    }

    /**
     * A cache hit returns the drawable directly and never calls the callback. A miss returns null,
     * and the callback fires later on the main thread if the asset decodes.
     */
    public BitmapDrawable load(String url, LoadCallback callback) {
        if (this.cache.contains(url)) {
            Bitmap result = this.cache.get(url);
            if (result != null) {
                return new BitmapDrawable(result);
            }
        }
        synchronized (this.pendingRequests) {
            this.pendingRequests.add(new LoadRequest(url, callback));
            // A Thread can be started only once. A finished or leaving worker is replaced by a new
            // thread running the same worker. An active one picks up the request because it takes
            // the next request under the same lock.
            if (this.workerThread.getState() == Thread.State.NEW) {
                this.workerThread.start();
            } else if (this.workerThread.getState() == Thread.State.TERMINATED || !this.workerActive) {
                this.workerThread = new Thread(this.worker);
                this.workerThread.start();
            }
            // Set before the lock is released. A second load that arrives before the new thread
            // reaches nextRequest then sees the worker as active and does not start another
            // thread. Trace: load A starts the thread; load B right after finds it RUNNABLE and
            // active, so it only queues its request.
            this.workerActive = true;
        }
        return null;
    }
}
