package app.uri.loader;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Creates ModelLoader instances from the registry handed in at build time.
 */
public interface ModelLoaderFactory {
  /**
   * Builds a new {@link ModelLoader}.
   *
   * @param multiFactory The registry handed to the factory.
   * @return
   * A new {@link ModelLoader}.
   */
  ModelLoader build(MultiModelLoaderFactory multiFactory);
}
