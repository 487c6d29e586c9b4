/*
 * Glide data fetcher that turns a media store uri into a File. It queries the content resolver for
 * the DATA column and reads the first row. loadData runs the query synchronously and reports one
 * outcome to the callback. The cursor is closed before the callback runs.
 */
package app.uri.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Resolves a media store uri to the file behind it, through the uri's data column.
 */
public final class UriFetcher implements DataFetcher<File> {
  /**
   * Only the DATA column is requested, and getColumnIndexOrThrow below looks for that column.
   */
  private static final String[] PROJECTION = new String[] {MediaStore.MediaColumns.DATA};

  private final Context context;
  private final Uri uri;

  public UriFetcher(Context context, Uri uri) {
    this.context = context;
    this.uri = uri;
  }

  @Override
  public void loadData(Priority priority, DataCallback<? super File> callback) {
    Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
    String filePath = null;
    if (cursor != null) {
      try {
        // Only the first row is read; an empty cursor leaves filePath null.
        if (cursor.moveToFirst()) {
          filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
        }
      } finally {
        cursor.close();
      }
    }
    // A null cursor, no rows, or a null or empty column value all end in FileNotFoundException
    // through onLoadFailed.
    if (TextUtils.isEmpty(filePath)) {
      callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
    } else {
      callback.onDataReady(new File(filePath));
    }
  }

  @Override
  public void cleanup() {
  }

  @Override
  public void cancel() {
  }

  @Override
  public Class<File> getDataClass() {
    return File.class;
  }

  @Override
  public DataSource getDataSource() {
    // LOCAL tells Glide the data came from the device rather than from a remote source.
    return DataSource.LOCAL;
  }
}
