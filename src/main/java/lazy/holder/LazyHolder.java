package lazy.holder;

import providers.InstanceProvider;

import java.util.concurrent.CopyOnWriteArraySet;

import billing.BillingResults;

import app.config2.DiskCacheFactory;
import app.config2.DiskCacheWriter;

import cache.FallbackDiskCacheWriter;

public final class LazyHolder implements InstanceProvider {

    /**
     * volatile lets the double-checked locks below publish a fully built instance to other
     * threads.
     */
    public volatile Object instance;
    public final Object factory;

    public LazyHolder() {
        this.factory = new CopyOnWriteArraySet<>();
    }

    public LazyHolder(Object obj) {
        this.factory = obj;
    }

    /**
     * Builds the disk cache at most once. A null from createDiskCache is replaced with
     * FallbackDiskCacheWriter, so this never returns null.
     */
    public final DiskCacheWriter getInstance() {
        if (((DiskCacheWriter) this.instance) == null) {
            synchronized (this) {
                if (((DiskCacheWriter) this.instance) == null) {
                    this.instance = ((DiskCacheFactory) this.factory).createDiskCache();
                }
                if (((DiskCacheWriter) this.instance) == null) {
                    this.instance = new FallbackDiskCacheWriter();
                }
            }
        }
        return (DiskCacheWriter) this.instance;
    }

    @Override // providers.InstanceProvider
    public final Object get() {
        if (this.instance == null) {
            synchronized (this) {
                if (this.instance == null) {
                    // If the factory throws, instance stays null and a later call tries again.
                    Object obj = ((InstanceProvider) this.factory).get();
                    BillingResults.checkNotNull(obj);
                    this.instance = obj;
                }
            }
        }
        return this.instance;
    }
}
