package app.account;

import android.content.Context;

import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class FilesCache {
    public final long CACHE_SIZE_LIMIT = 2048L;

    public final File cacheDir;
    public final Fetch fetch;

    public FilesCache(Context context) {
        // The directory is created only when missing; an existing one is reused with its contents.
        this.cacheDir = new File(context.getCacheDir(), "files_cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The application context, not the caller's, goes into the shared configuration and
        // database.
        Context appContext = context.getApplicationContext();
        // Logging stays disabled; the namespace is the one every FilesCache shares, with three
        // concurrent downloads.
        FetchConfiguration configuration = new FetchConfiguration.Builder(appContext)
                .setNamespace("LibGlobalFetchLib")
                .setDownloadConcurrentLimit(3)
                .enableLogging(false)
                .build();
        this.fetch = Fetch.Impl.getInstance(configuration);
    }

    /**
     * The file under its name in the cache directory, downloaded there first when missing. Blocks,
     * so callers run it off the main thread; null when the download fails.
     */
    public File fetchFile(String url, String name) {
        File file = new File(cacheDir, name);
        if (file.exists()) return file;
        File tmp = null;
        try (InputStream in = new URL(url).openStream()) {
            tmp = File.createTempFile("download", ".tmp", cacheDir);
            Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING);
            Files.move(tmp.toPath(), file.toPath(),
                    StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            return file;
        } catch (IOException e) {
            if (tmp != null) tmp.delete();
            return null;
        }
    }
}
