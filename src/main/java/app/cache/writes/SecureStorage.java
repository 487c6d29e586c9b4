/*
 * Pairs the IV slot with the opened key store that SessionStorage uses for token encryption.
 */
package app.cache.writes;

public final class SecureStorage {
    public final IvHolder ivHolder;
    public final AndroidKeyStoreHolder keyStoreHolder;

    public SecureStorage() {
        this.ivHolder = new IvHolder();
        this.keyStoreHolder = new AndroidKeyStoreHolder();
    }
}
