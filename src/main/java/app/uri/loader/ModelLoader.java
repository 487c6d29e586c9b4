package app.uri.loader;

import com.bumptech.glide.load.Options;

/**
 * Turns a model into a key and a fetcher. UriModelLoader returns null from buildLoadData when it
 * declines a request.
 */
public interface ModelLoader {

  /**
   * Returns true if the given model is recognized by this {@link
   * ModelLoader}.
   *
   * @param model The model.
   */
  boolean handles(Object model);

  /**
   * Returns a {@link LoadData} holding the key and the fetcher for the model.
   *
   * @param model  The model containing information required to fetch the data
   *               itself.
   * @param width  The requested width in pixels.
   * @param height The requested height in pixels.
   */
  LoadData buildLoadData(Object model, int width, int height, Options options);
}
