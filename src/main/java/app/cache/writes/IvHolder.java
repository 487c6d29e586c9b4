/*
 * Mutable slot where saveAccessToken keeps the IV from its latest encryption.
 */
package app.cache.writes;

public final class IvHolder {
    public byte[] iv;
}
