package app.account;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.util.LinkedHashMap;

public final class FilesCache {
    public final long CACHE_SIZE_LIMIT = 2048L;

    public final File cacheDir;
    public final xd.g_2 fetch;

    public FilesCache(Context context) {
        // The directory is created only when missing; an existing one is reused with its contents.
        this.cacheDir = new File(context.getCacheDir(), "files_cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // The application context, not the caller's, goes into the shared configuration and
        // database.
        Context appContext = context.getApplicationContext();
        td.g_2 downloader = be.a_2.h;
        td.h_2 networkType = be.a_2.b;
        ce.j_2 logger = be.a_2.j;
        td.e_2 fileServerDownloader = be.a_2.i;
        String tempDir = li.i0_2.s0(appContext);
        ce.a_2 storageResolver = new ce.a_2(appContext, tempDir);
        td.j_2 prioritySort = be.a_2.f;
        // Logging stays disabled; the library's default tag is replaced by the namespace
        if (logger instanceof ce.j_2) {
            logger.a = false;
            if ("fetch2".equals(logger.b)) {
                logger.b = "LibGlobalFetchLib";
            }
        } else {
            logger.a = false;
        }
        // The namespace given here must match the holder key used below, or a second set of
        // modules would be registered.
        td.d_2 configuration = new td.d_2(appContext, "LibGlobalFetchLib", 3, 2000L, downloader, networkType, logger,
                true, true, fileServerDownloader, true, storageResolver, prioritySort, 300000L, true, -1, true);
        s8.h_2 modules;
        // Modules are shared per namespace; reuse the registered ones or create and register new ones
        synchronized (xd.j_2.a) {
            LinkedHashMap holders = xd.j_2.b;
            xd.h_2 holder = (xd.h_2) holders.get("LibGlobalFetchLib");
            // Reuse keeps one database and set of coordinators per namespace, while this
            // instance's new configuration still goes into modules.
            if (holder != null) {
                ce.n_2 handlerWrapper = holder.a;
                ud.f_2 databaseWrapper = holder.b;
                o5.c_2 downloadProvider = holder.c;
                b5.i_2 groupInfoProvider = holder.d;
                Handler uiHandler = holder.e;
                ia.c_2 downloadCoordinator = holder.f;
                ab.a0_2 listenerCoordinator = holder.g;
                modules = new s8.h_2(configuration, handlerWrapper, databaseWrapper, downloadProvider,
                        groupInfoProvider, uiHandler, downloadCoordinator, listenerCoordinator);
            } else {
                ce.n_2 handlerWrapper = new ce.n_2("LibGlobalFetchLib");
                xd.n_2 settings = new xd.n_2("LibGlobalFetchLib");
                vd.a_2[] migrations = ra.v_2.l();
                String databaseTempDir = li.i0_2.s0(appContext);
                ce.a_2 databaseResolver = new ce.a_2(appContext, databaseTempDir);
                ud.e_2 database = new ud.e_2(appContext, "LibGlobalFetchLib", logger, migrations, settings, true,
                        databaseResolver);
                ud.f_2 databaseWrapper = new ud.f_2(database);
                o5.c_2 downloadProvider = new o5.c_2(databaseWrapper);
                ia.c_2 downloadCoordinator = new ia.c_2("LibGlobalFetchLib");
                b5.i_2 groupInfoProvider = new b5.i_2("LibGlobalFetchLib", downloadProvider);
                Handler uiHandler = xd.j_2.c;
                ab.a0_2 listenerCoordinator = new ab.a0_2("LibGlobalFetchLib", groupInfoProvider, downloadProvider,
                        uiHandler);
                modules = new s8.h_2(configuration, handlerWrapper, databaseWrapper, downloadProvider,
                        groupInfoProvider, uiHandler, downloadCoordinator, listenerCoordinator);
                ae.a_2 sharedProvider = (ae.a_2) modules.k;
                holders.put("LibGlobalFetchLib", new xd.h_2(handlerWrapper, databaseWrapper, downloadProvider,
                        groupInfoProvider, uiHandler, downloadCoordinator, listenerCoordinator, sharedProvider));
            }
            ce.n_2 sharedHandler = (ce.n_2) modules.b;
            // Under the wrapper's own lock, d grows by one for each FilesCache built while c is
            // false.
            synchronized (sharedHandler.b) {
                if (!sharedHandler.c) {
                    sharedHandler.d++;
                }
            }
        }
        // Both branches are read back through modules, so the instance is built the same way
        // whether it reuses or registers.
        td.d_2 fetchConfiguration = (td.d_2) modules.a;
        String namespace = fetchConfiguration.b;
        ce.n_2 handlerWrapper = (ce.n_2) modules.b;
        Handler uiHandler = (Handler) modules.f;
        xd.a_2 fetchHandler = (xd.a_2) modules.l;
        ce.j_2 configurationLogger = fetchConfiguration.g;
        ab.a0_2 listenerCoordinator = (ab.a0_2) modules.g;
        ud.f_2 databaseWrapper = (ud.f_2) modules.c;
        this.fetch = new xd.g_2(namespace, fetchConfiguration, handlerWrapper, uiHandler, fetchHandler,
                configurationLogger, listenerCoordinator, databaseWrapper);
    }

}
