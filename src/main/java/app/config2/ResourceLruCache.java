/*
 * LRU cache that runs in one of two modes, fixed by the constructor. Mode 0 has a caller-given
 * byte budget, weighs each entry by its CachedResource size and sends evicted resources to the
 * listener's recycler. Mode 1 holds at most 500 entries, each weighing 1, and returns evicted keys
 * to the shared LoadKeyPool.POOL. sizeOf and onEvicted both switch on mode, so the kind of value
 * stored has to match the constructor that was used.
 */
package app.config2;

import java.util.ArrayDeque;

import app.uri.loader.LoadKeyPool;
import cache.BoundedCache;
import engine.CachedResource;
import engine.ResourceEngine;
import shared.TaggedValue;

public final class ResourceLruCache extends BoundedCache {

    public ResourceLruCache(long maxSize) {
        super(maxSize);
        mode = 0;
    }

    public final int mode;

    public Object listener;

    public ResourceLruCache(TaggedValue listener) {
        super(500);
        mode = 1;
        this.listener = listener;
    }

    @Override
    public final int sizeOf(Object v) {
        switch (mode) {
            case 0: {
                // A null value still counts as 1, so it uses part of the budget.
                return ((v == null) ? 1 : ((CachedResource) v).getSize());
            }
            default: {
                return 1;
            }
        }
    }

    @Override
    public final void onEvicted(Object key, Object oldValue) {
        switch (mode) {
            case 0: {
                // Recycling happens only when a listener is set and the old value is not null. The
                // listener must be a ResourceEngine, or the cast fails.
                ResourceRemovedListener listener = (ResourceRemovedListener) this.listener;
                if (listener != null && oldValue != null)
                    ((ResourceEngine) listener).recycler.recycle((CachedResource) oldValue, true);
                return;
            }
            default: {
                LoadKeyPool pool = (LoadKeyPool) key;
                // Forces an immediate failure on a null key before anything is offered to the
                // pool.
                pool.getClass();
                ArrayDeque<LoadKeyPool> pools = LoadKeyPool.POOL;
                // POOL is a shared ArrayDeque, which is not thread-safe, so each offer is made
                // under its monitor.
                synchronized (pools) {
                    pools.offer(pool);
                }
                return;
            }
        }
    }
}
