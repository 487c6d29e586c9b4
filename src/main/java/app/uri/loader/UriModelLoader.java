/*
 * Glide model loader for MediaStore content URIs, with kind choosing the case. Kind 0 accepts any
 * MediaStore URI and loads it with UriFetcher; kind 1 serves thumbnails for non-video URIs; other
 * kinds serve video thumbnails. handles filters the URI by its path, and buildLoadData then
 * returns a key and fetcher, or null to decline.
 */
package app.uri.loader;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;


// kind 0: any matching uri, kind 1: image thumbnails, other kinds: video thumbnails
public final class UriModelLoader implements ModelLoader {
  public final int kind;
  public final Context context;

  public UriModelLoader(Context context, int kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        // Kinds 1 and 2 keep the application context instead of the one passed in; all other kinds
        // keep the given context.
        this.context = context.getApplicationContext();
        break;
      case 2:
        this.context = context.getApplicationContext();
        break;
      case 0:
      default:
        this.context = context;
        break;
    }
  }

  @Override
  public final boolean handles(Object model) {
    switch (kind) {
      case 1:
        return handlesUri((Uri) model);
      case 2:
        return handlesUri((Uri) model);
      case 0:
      default:
        return handlesUri((Uri) model);
    }
  }

  @Override
  public final LoadData buildLoadData(Object model, int width, int height, Options options) {
    switch (kind) {
      case 1:
        return createLoadData((Uri) model, width, height, options);
      case 2:
        return createLoadData((Uri) model, width, height, options);
      case 0:
      default:
        return createLoadData((Uri) model, width, height, options);
    }
  }

  public final LoadData createLoadData(Uri uri, int width, int height, Options options) {
    switch (kind) {
      case 0:
        return new LoadData(new ObjectKey(uri), new UriFetcher(context, uri));
      // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so an unknown size declines. For example,
      // 256x256 gets a thumbnail fetcher, while 1024x768 falls through and returns null.
      case 1:
        // only known sizes no larger than 512x384
        if (width != Integer.MIN_VALUE
            && height != Integer.MIN_VALUE
            && width <= 512
            && height <= 384) {
          return new LoadData(
              new ObjectKey(uri),
              ThumbFetcher.buildImageFetcher(context, uri));
        }
        break;
      default:
        if (width != Integer.MIN_VALUE
            && height != Integer.MIN_VALUE
            && width <= 512
            && height <= 384) {
          // The target frame comes from the request options; if the option is missing the check
          // fails and the loader declines.
          Long frame = (Long) options.get(VideoDecoder.TARGET_FRAME);
          // only when the requested frame is -1
          if (frame != null && frame.longValue() == -1L) {
            return new LoadData(
                new ObjectKey(uri),
                ThumbFetcher.buildVideoFetcher(context, uri));
          }
        }
        break;
    }
    // Null tells Glide this loader cannot serve the request, so other loaders registered for the
    // model can be tried.
    return null;
  }

  public final boolean handlesUri(Uri uri) {
    switch (kind) {
      case 0:
        return MediaStoreUtil.isMediaStoreUri(uri);
      case 1:
        return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
      default:
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }
  }
}
