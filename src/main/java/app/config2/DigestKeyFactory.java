package app.config2;

import java.security.MessageDigest;

import pool.Recyclable;
import pool.StateChecker;

/**
 * Recyclable holder for a MessageDigest. The same StateChecker is returned for the holder's whole
 * life.
 */
public final class DigestKeyFactory implements Recyclable {
    public final StateChecker hasher = new StateChecker();
    public final MessageDigest digest;

    public DigestKeyFactory(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final StateChecker getStateChecker() {
        return hasher;
    }
}
