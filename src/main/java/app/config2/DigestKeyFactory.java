/*
 * Glide pool entry that holds one MessageDigest together with a StateVerifier, which FactoryPools
 * uses to track whether the entry is currently acquired or released.
 */
package app.config2;

import java.security.MessageDigest;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class DigestKeyFactory implements FactoryPools.Poolable {
    public final StateVerifier hasher = StateVerifier.newInstance();
    public final MessageDigest digest;

    public DigestKeyFactory(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public final StateVerifier getVerifier() {
        return hasher;
    }
}
