/*
 * Opens the platform AndroidKeyStore once at construction and keeps it in a field; any failure is
 * rethrown unchecked from the constructor.
 */
package app.cache.writes;

import java.security.KeyStore;

public final class AndroidKeyStoreHolder {
    public final KeyStore keyStore;

    public AndroidKeyStoreHolder() {
        try {
            KeyStore instance = KeyStore.getInstance("AndroidKeyStore");

            // A KeyStore must be loaded before it is read, and this store takes no input stream.
            instance.load(null);
            this.keyStore = instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
