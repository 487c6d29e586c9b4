/*
 * Pairs a cache key with the fetcher that loads the data for one Glide model. alternateKeys is
 * always an empty list here, and Glide's checkNotNull rejects a null key or fetcher.
 */
package app.uri.loader;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.Key;

import java.util.Collections;
import java.util.List;

public final class LoadData {
  public final Key key;
  public final List alternateKeys;
  public final DataFetcher fetcher;

  public LoadData(Key key, DataFetcher fetcher) {
    List alternateKeys = Collections.emptyList();
    Preconditions.checkNotNull(key);
    this.key = key;
    Preconditions.checkNotNull(alternateKeys);
    this.alternateKeys = (List) alternateKeys;
    Preconditions.checkNotNull(fetcher);
    this.fetcher = fetcher;
  }
}
