/*
 * Double-checked lazy holder that builds one value on its first request and returns that same
 * value afterwards. The factory is read in one of two ways: getInstance treats it as a
 * DiskCacheFactory, while get treats it as a GlideSupplier. Both accessors share the instance
 * field, so a holder is used through one of them. Creation runs under the holder's own lock, so
 * concurrent first calls build the value once.
 */
package lazy.holder;

import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;

import java.util.concurrent.CopyOnWriteArraySet;

import com.bumptech.glide.util.Preconditions;

import app.config2.DiskCacheFactory;
import com.bumptech.glide.load.engine.cache.DiskCache;

import com.bumptech.glide.load.engine.cache.DiskCacheAdapter;

public final class LazyHolder implements GlideSupplier {

    /**
     * volatile so that a thread seeing a non-null value on the unlocked first check also sees the
     * fully built object.
     */
    public volatile Object instance;
    /**
     * Set once by a constructor; the type it must have depends on which accessor is called.
     */
    public final Object factory;

    public LazyHolder() {
        this.factory = new CopyOnWriteArraySet<>();
    }

    public LazyHolder(Object obj) {
        this.factory = obj;
    }

    /**
     * Builds the disk cache at most once. A null from createDiskCache is replaced with
     * DiskCacheAdapter, so this never returns null.
     */
    public final DiskCache getInstance() {
        if (((DiskCache) this.instance) == null) {
            synchronized (this) {
                if (((DiskCache) this.instance) == null) {
                    this.instance = ((DiskCacheFactory) this.factory).createDiskCache();
                }
                if (((DiskCache) this.instance) == null) {
                    this.instance = new DiskCacheAdapter();
                }
            }
        }
        return (DiskCache) this.instance;
    }

    @Override // GlideSuppliers.GlideSupplier
    public final Object get() {
        if (this.instance == null) {
            synchronized (this) {
                if (this.instance == null) {
                    Object obj = ((GlideSupplier) this.factory).get();
                    // A null from the supplier throws here before it is stored, so instance stays
                    // null and a later call tries again.
                    Preconditions.checkNotNull(obj);
                    this.instance = obj;
                }
            }
        }
        return this.instance;
    }
}
