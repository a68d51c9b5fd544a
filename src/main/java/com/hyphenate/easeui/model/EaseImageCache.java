/*
 * Keeps decoded Bitmaps in one process-wide memory cache keyed by string, bounded by total bytes
 * rather than by entry count. getInstance lazily builds the single instance. Its constructor runs
 * init, which creates an LruCache sized to an eighth of the runtime's maximum heap, and put and
 * get then forward to that cache. Every method first checks the static $change field and, when a
 * patch is loaded, hands the call to it instead; initForReload, access$super and the super$
 * helpers exist only for that patch path.
 */
package com.hyphenate.easeui.model;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class EaseImageCache {
    // Instant Run hook; null unless a hot-swap patch is loaded
    public static transient volatile /* synthetic */ IncrementalChange $change;
    /**
     * Single shared instance; it stays null until the first getInstance call and is not reassigned
     * afterwards.
     */
    private static EaseImageCache imageCache = null;
    /**
     * Assigned by init; put and get assume it is non-null, which holds for an instance built
     * through the private constructor while no patch is loaded.
     */
    private LruCache<String, Bitmap> cache;

    private EaseImageCache() {
        init();
    }

    /**
     * Synchronized on the class, so the null check and the construction happen under one lock and
     * concurrent first calls cannot create two caches.
     */
    public static synchronized EaseImageCache getInstance() {
        EaseImageCache easeImageCache;
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            easeImageCache = (EaseImageCache) incrementalChange._access$dispatch("getInstance.()Lcom/hyphenate/easeui/model/EaseImageCache;", new Object[0]);
        } else {
            if (imageCache == null) {
                imageCache = new EaseImageCache();
            }
            easeImageCache = imageCache;
        }
        return easeImageCache;
    }

    /**
     * Returns the Bitmap previously stored under key, or null if there was none. Android's
     * LruCache throws NullPointerException on a null key or value, and adding an entry may evict
     * the least recently used entries until the byte total fits again.
     */
    public Bitmap put(String key, Bitmap value) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (Bitmap) incrementalChange._access$dispatch("put.(Ljava/lang/String;Landroid/graphics/Bitmap;)Landroid/graphics/Bitmap;", new Object[]{this, key, value});
        }
        return this.cache.put(key, value);
    }

    /**
     * Returns null on a miss or after eviction, so callers must be ready to decode the image
     * again; a hit also marks the entry as most recently used.
     */
    public Bitmap get(String key) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (Bitmap) incrementalChange._access$dispatch("get.(Ljava/lang/String;)Landroid/graphics/Bitmap;", new Object[]{this, key});
        }
        return this.cache.get(key);
    }

    /**
     * Used when a patch supplies the constructor; initForReload decides by name whether the normal
     * setup runs.
     */
    EaseImageCache(Object[] args, InstantReloadException e) {
        initForReload(args, e);
    }

    // Lets a hot-swap patch call the Object methods of this instance
    public static Object access$super(EaseImageCache target, String name, Object... args) {
        try {
            Object result;
            // Dispatches on name.hashCode(). Primitive arguments arrive boxed in args and are
            // unboxed through Number, int and boolean results are boxed again for the Object
            // return, and void helpers yield null.
            switch (name.hashCode()) {
                case -2128160755:
                    result = target.super$toString();
                    break;
                case -1600833221:
                    target.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    target.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    target.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    target.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    target.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = target.super$getClass();
                    break;
                case 244142972:
                    target.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = target.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = target.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = target.super$clone();
                    break;
                // A name with no matching hash raises InstantReloadException that reports the
                // name, its hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/hyphenate/easeui/model/EaseImageCache"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked exceptions from the helpers, such as InterruptedException from wait, pass
            // through unchanged instead of being wrapped.
            throw rethrow$(undeclared$);
        }
    }

    private void init() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            Object[] initArgs = new Object[1];
            // The argument array holds itself at index 0; initForReload then reads index 0 of the
            // dispatched result as a String name.
            initArgs[0] = initArgs;
            initForReload((Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", initArgs), null);
        }
        // With a patch present, the patch's body replaces the setup below, so the cache field is
        // then created only by that body.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/hyphenate/easeui/model/EaseImageCache;)V", new Object[]{this});
            return;
        }
        this.cache = null;
        // The capacity is in bytes because sizeOf reports each Bitmap's byte count. With a 256 MB
        // maxMemory the limit is 33,554,432 bytes, so about 838 bitmaps of 100x100 pixels at 4
        // bytes each (40,000 bytes) fit before the oldest are evicted.
        this.cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    private void initForReload(Object[] args, InstantReloadException e) {
        String name = (String) args[0];
        // Only the second listed hash runs the normal setup in init; the first leaves fields for
        // the patch, and any other throws.
        switch (name.hashCode()) {
            case -1968665286:
                break;
            case -1381314126:
                init();
                break;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        name, Integer.valueOf(name.hashCode()), "com/hyphenate/easeui/model/EaseImageCache"));
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable
        // propagates as is. The RuntimeException return type lets callers write throw
        // rethrow$(...) so their code path visibly ends.
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object implementation through super, which the static
     * access$super cannot do on its own.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    /**
     * EaseImageCache does not implement Cloneable, so Object.clone here throws
     * CloneNotSupportedException.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
