/*
 * Reusable lookup key made of an object plus two indices. obtain takes an instance from the shared
 * pool under the pool's lock or creates one, then resets it. equals and hashCode use all three
 * fields.
 */
package app.uri.loader;

import java.util.ArrayDeque;

public final class LoadKeyPool {
  public static final ArrayDeque<LoadKeyPool> POOL;

  static {
    POOL = new ArrayDeque<>(0);
  }

  public Object key;
  public int secondaryIndex;
  public int primaryIndex;

  public static LoadKeyPool obtain(Object key) {
    LoadKeyPool self;
    synchronized (POOL) {
      self = POOL.poll();
    }

    if (self == null) {
      self = new LoadKeyPool();
    }

    // Both indices are reset, so a reused instance never carries old values. key must not be null
    // for equals or hashCode, since both call methods on it.
    self.key = key;
    self.primaryIndex = 0;
    self.secondaryIndex = 0;
    return self;
  }

  @Override
  public final boolean equals(Object o) {
    if (o instanceof LoadKeyPool) {
      LoadKeyPool self = (LoadKeyPool) o;
      return this.primaryIndex == self.primaryIndex
          && this.secondaryIndex == self.secondaryIndex
          && this.key.equals(self.key);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = secondaryIndex;
    hashCode = 31 * hashCode + primaryIndex;
    // For example, secondary 1, primary 2 and key hash 5 give (31+2)*31+5 = 1028.
    hashCode = 31 * hashCode + key.hashCode();
    return hashCode;
  }
}
