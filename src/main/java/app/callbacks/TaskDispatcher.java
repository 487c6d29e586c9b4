/*
 * Bundles many unrelated single-method callbacks into one class whose constructor kind picks what
 * each interface method does. create acts as a component factory that returns executors or
 * registrar-built objects, and apply runs event-store steps on SQLite databases, cursors and
 * timeout errors. onCompleted reacts to feature and settings checks by enabling SDK subsystems,
 * and accept and invoke forward kind to a listener. Instances also create one another: kind 21
 * reads its cursor through a kind 25 instance, and kind 3 starts checks answered by kinds 16 to
 * 18. Because kind ranges overlap between methods, one value means different things depending on
 * the interface used.
 */
package app.callbacks;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.widget.f4_2;

import app.anr.AnrReportUploader;
import app.anr.AnrReporter;
import appevents.AppEventsHub;
import appevents.AppEventsTrigger;
import appevents.BackgroundJob;
import bridge.BridgeSettings;
import bridge.SettingsCallback;
import builders.IncludedLayouts;
import collections.ListSorter;
import components.ComponentKey;
import components.InstanceFactory;
import components.LazyValue;
import contexts.DeliveryContext;
import crash.CrashHandler;
import dedupe.EventDeduplicator;
import eventing.ListenerEvent;
import eventing.Receiver;
import eventstore.EventDatabase;
import eventstore.StoreFunction;
import executors.MainThreadExecutor;
import instrument.InstrumentReport;
import integrity.IntegrityChecker;
import listeners.ResultListener;
import listeners.StatusListener;
import monitor.ActivityMonitor;
import monitor.LogSink;
import monitor.ReportSender;
import navigation.NavFinder;
import params.ParamsFilter;
import player.PlaybackListener;
import priorities.PriorityCodes;
import reporting.ReportTags;
import reports.ErrorReport;
import requests.RequestFactory;
import restrictive.DataFilter;
import sdk.ApiRequest;
import sdk.BatchTask;
import sdk.LogCategory;
import sdk.RequestBatch;
import sdk.RequestMethod;
import sdk.ResultCallback;
import sdk.SdkCore;
import sdk.UserSettings;
import sdkinternal.AppSettingsLoader;
import sdkinternal.Checks;
import sdkinternal.FeatureCallback;
import sdkinternal.FeatureCheck;
import sdkinternal.FeatureRegistry;
import sdkinternal.LogRegistry;
import sdkinternal.ReportFiles;
import sdkinternal.ReportFilter;
import sdkinternal.SdkFeature;
import sdkinternal.SettingsWatchers;
import shield.ShieldGuard;
import sorting.KeyedComparator;
import state.StateListener;
import suggestions.SuggestionManager;
import sync.StoreSyncException;
import transport.PayloadEncoding;
import transport.ValueFunction;
import useragent.AgentPublisher;
import useragent.VersionEntry;
import useragent.VersionRegistry;
import util.Errors;

import com.teldalio.teldalio.fragments.main.UserDetailsFragment;
import com.teldalio.teldalio.fragments.main.UserProfileFragment;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// One callback class shared by many call sites; "kind" selects the behaviour.
public final class TaskDispatcher implements ResultListener, StatusListener, FeatureCallback, ValueFunction, StoreFunction, InstanceFactory, ListenerEvent, Receiver {

    /**
     * Selector read by every interface method, with a meaning that depends on the method called:
     * e.g. 4 builds the transport component in create but starts the app-events trigger in
     * onCompleted.
     */
    public final int kind;

    public TaskDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(f4_2 container) {
        // Kinds 0 to 2 return the lazily held scheduled executors from ExecutorsRegistrar, 3
        // returns the main-thread executor, and 4 to 7 delegate to the matching registrar with the
        // container; every kind above 13 falls to FirebaseSessionsRegistrar.a.
        switch (kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3:
                LazyValue lazyValue = ExecutorsRegistrar.a;
                return MainThreadExecutor.INSTANCE;
            case 4:
                return TransportRegistrar.a(container);
            case 5:
                return FirebaseDynamicLinkRegistrar.a(container);
            case 6:
                return FirebaseInstallationsRegistrar.a(container);
            case 7:
                return FirebaseMessagingRegistrar.a(container);
            case 8:
                Set set = container.g(ComponentKey.of(VersionEntry.class));
                VersionRegistry registry = VersionRegistry.instance;
                // Double-checked lazy creation: the second read inside the lock stops two threads
                // from each building a VersionRegistry and one overwriting the other.
                if (registry == null) {
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry(0);
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                // The publisher receives the set of all VersionEntry components the container
                // holds, together with the shared registry.
                return new AgentPublisher(set, registry);
            case 9:
                return FirebaseSessionsRegistrar.e(container);
            case 10:
                return FirebaseSessionsRegistrar.b(container);
            case 11:
                return FirebaseSessionsRegistrar.d(container);
            case 12:
                return FirebaseSessionsRegistrar.f(container);
            case 13:
                return FirebaseSessionsRegistrar.c(container);
            default:
                return FirebaseSessionsRegistrar.a(container);
        }
    }

    /**
     * Reports kind to the given StateListener as its state value; obj must be a StateListener.
     */
    @Override
    public void accept(Object obj) {
        ((StateListener) obj).onState(this.kind);
    }

    @Override
    public Object apply(Object obj) {
        int current = this.kind;
        Long missing = null;
        // Cases 21 to 28 are event-store steps, and any other kind concatenates blob rows. missing
        // stays null so that case 26 can report an empty cursor as null rather than 0.
        switch (current) {
            case 21:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                PayloadEncoding encoding = EventDatabase.defaultEncoding;
                // Lists each transport context that still has at least one event, using a join on
                // context_id, with DISTINCT keeping a context from repeating once per event; a
                // kind 25 dispatcher turns the rows into DeliveryContext objects.
                return (List) EventDatabase.withCursor(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new TaskDispatcher(25));
            case 22:
                Throwable openError = (Throwable) obj;
                PayloadEncoding encoding2 = EventDatabase.defaultEncoding;
                // Wraps the timeout cause so callers see a store sync failure instead of the raw
                // throwable; this kind never returns a value.
                throw new StoreSyncException("Timed out while trying to open db.", openError);
            case 23:
                Cursor cursor = (Cursor) obj;
                PayloadEncoding encoding3 = EventDatabase.defaultEncoding;
                // Reads the first column of the first row, or gives 0 when the cursor is empty.
                if (cursor.moveToNext()) {
                    return cursor.getLong(0);
                }
                return 0L;
            case 24:
                Throwable lockError = (Throwable) obj;
                PayloadEncoding encoding4 = EventDatabase.defaultEncoding;
                // Same wrapping as kind 22, for a lock timeout instead of a database open.
                throw new StoreSyncException("Timed out while trying to acquire the lock.", lockError);
            case 25:
                Cursor cursor2 = (Cursor) obj;
                PayloadEncoding encoding5 = EventDatabase.defaultEncoding;
                ArrayList arrayList = new ArrayList();
                // Columns follow the kind 21 query: 1 is backend_name, 2 is the numeric priority
                // mapped through PriorityCodes, and 3 holds the Base64 extras; column 0, the id,
                // is not read.
                while (cursor2.moveToNext()) {
                    IncludedLayouts builder = DeliveryContext.builder();
                    builder.setBackendName(cursor2.getString(1));
                    builder.setPriority(PriorityCodes.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    // A null extras column stays null rather than decoding to an empty array; flag
                    // 0 is Base64.DEFAULT.
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            case 26:
                Cursor cursor3 = (Cursor) obj;
                PayloadEncoding encoding6 = EventDatabase.defaultEncoding;
                // Unlike kind 23, an empty cursor returns null here, which lets the caller tell a
                // missing row from a zero value.
                if (cursor3.moveToNext()) {
                    return Long.valueOf(cursor3.getLong(0));
                }
                return missing;
            case 27:
                Cursor cursor4 = (Cursor) obj;
                PayloadEncoding encoding7 = EventDatabase.defaultEncoding;
                // True when the cursor holds at least one row; the cursor position is not moved.
                return cursor4.getCount() <= 0 ? false : true;
            case 28:
                // Advances the cursor and reports whether a row was there.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            default:
                Cursor cursor5 = (Cursor) obj;
                PayloadEncoding encoding8 = EventDatabase.defaultEncoding;
                // Two passes: the first collects each blob from column 0 and sums the lengths, and
                // the second copies the blobs end to end into one array of exactly that size, e.g.
                // blobs of 3 and 5 bytes give an 8-byte result with the second blob starting at
                // offset 3. An empty cursor gives a zero-length array.
                ArrayList arrayList2 = new ArrayList();
                int totalLength = 0;
                while (cursor5.moveToNext()) {
                    byte[] blob = cursor5.getBlob(0);
                    arrayList2.add(blob);
                    totalLength += blob.length;
                }
                byte[] bArr = new byte[totalLength];
                int offset = 0;
                for (int index = 0; index < arrayList2.size(); index++) {
                    byte[] bArr2 = (byte[]) arrayList2.get(index);
                    System.arraycopy(bArr2, 0, bArr, offset, bArr2.length);
                    offset += bArr2.length;
                }
                return bArr;
        }
    }

    @Override
    public void onFailure(Exception exc) {
    }

    @Override
    public void onCancel() {
        int value = UserProfileFragment.DEFAULT_INT;
    }

    @Override
    public void onCompleted(boolean enabled) {
        // enabled is the outcome of the feature or settings check this instance was registered
        // for; most kinds act only when it is true, and kind 15 acts on both outcomes.
        switch (kind) {
            case 3:
                SdkCore core = SdkCore.instance;
                // Auto logging must also be on. Each of the three report features is then checked
                // asynchronously, and each result comes back to a dispatcher of kind 16, 17 or 18,
                // whose onCompleted starts crash, error or ANR handling.
                if (enabled && UserSettings.isAutoLogEnabled()) {
                    FeatureRegistry registry = FeatureRegistry.instance;
                    SdkFeature feature = SdkFeature.CrashReport;
                    TaskDispatcher taskDispatcher = new TaskDispatcher(16);
                    AppSettingsLoader.loadAsync(new FeatureCheck(taskDispatcher, feature));
                    SdkFeature feature2 = SdkFeature.ErrorReport;
                    TaskDispatcher taskDispatcher2 = new TaskDispatcher(17);
                    AppSettingsLoader.loadAsync(new FeatureCheck(taskDispatcher2, feature2));
                    SdkFeature feature3 = SdkFeature.AnrReport;
                    TaskDispatcher taskDispatcher3 = new TaskDispatcher(18);
                    AppSettingsLoader.loadAsync(new FeatureCheck(taskDispatcher3, feature3));
                    return;
                }
                return;
            case 4:
                SdkCore core2 = SdkCore.instance;
                // Skips the work when ShieldGuard has flagged AppEventsHub as crashing; any
                // throwable from queuing the trigger is handed to ShieldGuard rather than
                // propagated.
                if (enabled && !ShieldGuard.isCrashing(AppEventsHub.class)) {
                    try {
                        AppEventsTrigger trigger = new AppEventsTrigger();
                        SettingsWatchers.pending.add(trigger);
                        SettingsWatchers.flush();
                    } catch (Throwable th) {
                        ShieldGuard.handle(AppEventsHub.class, th);
                    }
                }
                return;
            case 5:
                // Kinds 5 to 7 only ever set their SdkCore flag to true; a false result leaves an
                // earlier true value in place.
                if (enabled) {
                    SdkCore.customTabsPrefetchEnabled = true;
                    return;
                }
                SdkCore core3 = SdkCore.instance;
                return;
            case 6:
                if (enabled) {
                    SdkCore.ignoreAppSwitchEnabled = true;
                    return;
                }
                SdkCore core4 = SdkCore.instance;
                return;
            case 7:
                if (enabled) {
                    SdkCore.bypassAppSwitchEnabled = true;
                    return;
                }
                SdkCore core5 = SdkCore.instance;
                return;
            case 9:
                if (enabled) {
                    SuggestionManager suggestionManager = SuggestionManager.instance;
                    if (!ShieldGuard.isCrashing(SuggestionManager.class)) {
                        try {
                            try {
                                // The job runs on the SDK executor; an Exception thrown by execute
                                // is swallowed, while other throwables go to ShieldGuard for
                                // SuggestionManager.
                                SdkCore.getExecutor().execute(new BackgroundJob(4));
                                return;
                            } catch (Exception unused) {
                                SdkCore core6 = SdkCore.instance;
                                return;
                            }
                        } catch (Throwable th) {
                            ShieldGuard.handle(SuggestionManager.class, th);
                            return;
                        }
                    }
                    return;
                }
                return;
            // Kinds 10, 12 and 13 follow one pattern: unless ShieldGuard marks the class as
            // crashing, set its enabled flag, then start or load it, and hand any throwable to
            // ShieldGuard.
            case 10:
                if (enabled) {
                    DataFilter dataFilter = DataFilter.instance;
                    if (!ShieldGuard.isCrashing(DataFilter.class)) {
                        try {
                            DataFilter.enabled = true;
                            DataFilter.instance.start();
                            return;
                        } catch (Throwable th) {
                            ShieldGuard.handle(DataFilter.class, th);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 11:
                if (enabled) {
                    IntegrityChecker integrityChecker = IntegrityChecker.instance;
                    if (!ShieldGuard.isCrashing(IntegrityChecker.class)) {
                        try {
                            BackgroundJob job = new BackgroundJob(10);
                            try {
                                SdkCore.getExecutor().execute(job);
                                return;
                            } catch (Exception unused) {
                                return;
                            }
                        } catch (Throwable th) {
                            ShieldGuard.handle(IntegrityChecker.class, th);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 12:
                if (enabled) {
                    EventDeduplicator deduplicator = EventDeduplicator.instance;
                    if (!ShieldGuard.isCrashing(EventDeduplicator.class)) {
                        try {
                            EventDeduplicator.enabled = true;
                            EventDeduplicator.instance.start();
                            return;
                        } catch (Throwable th) {
                            ShieldGuard.handle(EventDeduplicator.class, th);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 13:
                if (enabled) {
                    ParamsFilter paramsFilter = ParamsFilter.instance;
                    if (!ShieldGuard.isCrashing(ParamsFilter.class)) {
                        try {
                            ParamsFilter.enabled.set(true);
                            ParamsFilter.load();
                            return;
                        } catch (Throwable th) {
                            ShieldGuard.handle(ParamsFilter.class, th);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 14:
                if (enabled) {
                    boolean loaded = BridgeSettings.loaded;
                    LogCategory category = LogCategory.APP_EVENTS;
                    try {
                        // lets the JSONException catch clause below compile
                        if (false) {
                            throw (JSONException) null;
                        }
                        SettingsCallback callback = new SettingsCallback(0);
                        // Builds a GET request whose response is handled by a SettingsCallback of
                        // kind 0, then sends it asynchronously.
                        ApiRequest request = new ApiRequest(null, xh.a_2.d1("/cloudbridge_settings", SdkCore.getApplicationId()), null,
                                RequestMethod.GET, callback);
                        LogSink sink = LogRegistry.sink;
                        SdkCore.isLoggingEnabled(category);
                        request.executeAsync();
                    } catch (JSONException e) {
                        LogSink sink2 = LogRegistry.sink;
                        Errors.report(e);
                        SdkCore.isLoggingEnabled(category);
                    }
                }
                return;
            case 15:
                String tag = ReportTags.tag;
                // Unlike the other kinds, a false result also acts by switching tracking off, so
                // the monitor follows the latest check in both directions.
                if (enabled) {
                    ActivityMonitor monitor = ActivityMonitor.instance;
                    if (!ShieldGuard.isCrashing(ActivityMonitor.class)) {
                        try {
                            ActivityMonitor.tracking.set(true);
                            return;
                        } catch (Throwable th) {
                            ShieldGuard.handle(ActivityMonitor.class, th);
                            return;
                        }
                    }
                    return;
                }
                ActivityMonitor monitor2 = ActivityMonitor.instance;
                if (ShieldGuard.isCrashing(ActivityMonitor.class)) {
                    return;
                }
                try {
                    ActivityMonitor.tracking.set(false);
                    return;
                } catch (Throwable th) {
                    ShieldGuard.handle(ActivityMonitor.class, th);
                    return;
                }
            case 16:
                if (enabled) {
                    // Under CrashHandler.lock, pending reports are sent first when auto logging is
                    // on, and then the handler is installed at most once. It is built with the
                    // previous default handler; a second enable only logs a warning.
                    synchronized (CrashHandler.lock) {
                        SdkCore core7 = SdkCore.instance;
                        if (UserSettings.isAutoLogEnabled()) {
                            ReportSender.sendPending();
                        }
                        if (CrashHandler.installed != null) {
                            Log.w(CrashHandler.tag, "Already enabled!");
                        } else {
                            Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                            CrashHandler crashHandler = new CrashHandler(defaultUncaughtExceptionHandler);
                            CrashHandler.installed = crashHandler;
                            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
                        }
                    }
                    FeatureRegistry registry2 = FeatureRegistry.instance;
                    // With CrashShield enabled, each valid shield report file becomes a POST that
                    // carries the report under crash_shield, and all of them are sent in one batch
                    // on the SDK executor; ShieldGuard is enabled afterwards even when nothing is
                    // uploaded.
                    if (FeatureRegistry.isEnabled(SdkFeature.CrashShield)) {
                        NavFinder.shieldActive = true;
                        if (UserSettings.isAutoLogEnabled() && !Checks.isRestricted()) {
                            File reportDir = ReportFiles.getReportDir();
                            // listFiles returns null when the path is not a readable directory, so
                            // both a missing directory and a null listing become an empty array.
                            File[] shieldFiles = reportDir == null ? new File[0] : reportDir.listFiles(new ReportFilter(2));
                            if (shieldFiles == null) {
                                shieldFiles = new File[0];
                            }
                            ArrayList arrayList = new ArrayList();
                            for (File file : shieldFiles) {
                                xh.a_2.X(file, "file");
                                InstrumentReport instrumentReport = new InstrumentReport(file);
                                if (instrumentReport.isValid()) {
                                    JSONObject jSONObject = new JSONObject();
                                    try {
                                        // A JSONException while building the body skips only this
                                        // file.
                                        jSONObject.put("crash_shield", instrumentReport.toString());
                                        String requestTag = ApiRequest.tag;
                                        String format = String.format("%s/instruments", Arrays.copyOf(new Object[]{SdkCore.getApplicationId()}, 1));
                                        xh.a_2.W(format, "java.lang.String.format(format, *args)");
                                        arrayList.add(RequestFactory.newPost(null, format, jSONObject, new ResultCallback(instrumentReport, 3)));
                                    } catch (JSONException unused) {
                                    }
                                }
                            }
                            // With no valid reports, no request batch is created.
                            if (!arrayList.isEmpty()) {
                                RequestBatch batch = new RequestBatch(arrayList);
                                String requestTag2 = ApiRequest.tag;
                                AppEventsHub.prepare(batch);
                                new BatchTask(batch).executeOnExecutor(SdkCore.getExecutor(), new Void[0]);
                            }
                        }
                        ShieldGuard.enabled = true;
                    }
                    FeatureRegistry registry3 = FeatureRegistry.instance;
                    FeatureRegistry.isEnabled(SdkFeature.ThreadCheck);
                    return;
                }
                return;
            case 17:
                if (enabled) {
                    SdkCore core8 = SdkCore.instance;
                    // Only error reports that have both a message and a timestamp are kept. They
                    // are sorted with a KeyedComparator of kind 25, and the first 1000 go into the
                    // upload, e.g. 1500 valid files send 1000.
                    if (UserSettings.isAutoLogEnabled() && !Checks.isRestricted()) {
                        File reportDir = ReportFiles.getReportDir();
                        File[] reportFiles;
                        if (reportDir == null) {
                            reportFiles = new File[0];
                        } else {
                            reportFiles = reportDir.listFiles(new ReportFilter(4));
                            xh.a_2.W(reportFiles, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                        }
                        ArrayList reports = new ArrayList();
                        for (File file : reportFiles) {
                            ErrorReport errorReport = new ErrorReport(file);
                            if (errorReport.message != null && errorReport.timestamp != null) {
                                reports.add(errorReport);
                            }
                        }
                        ListSorter.sortWith(reports, new KeyedComparator(25));
                        JSONArray jSONArray = new JSONArray();
                        for (int index = 0; index < reports.size() && index < 1000; index++) {
                            jSONArray.put(reports.get(index));
                        }
                        ReportFiles.upload("error_reports", jSONArray, new ResultCallback(reports, 4));
                    }
                }
                return;
            default:
                if (enabled) {
                    AtomicBoolean started = AnrReportUploader.started;
                    // The class lock together with getAndSet lets the setup below run only for the
                    // first enable while started stays true; later enables find it already set and
                    // do nothing.
                    synchronized (AnrReportUploader.class) {
                        if (!ShieldGuard.isCrashing(AnrReportUploader.class)) {
                            try {
                                if (!AnrReportUploader.started.getAndSet(true)) {
                                    SdkCore core9 = SdkCore.instance;
                                    if (UserSettings.isAutoLogEnabled()) {
                                        AnrReportUploader.uploadPending();
                                    }
                                    int interval = AnrReporter.interval;
                                    if (!ShieldGuard.isCrashing(AnrReporter.class)) {
                                        try {
                                            // Schedules the ANR check to run with no initial delay
                                            // and then every 500 ms; a failure here goes to
                                            // ShieldGuard for AnrReporter, and the started flag
                                            // stays set.
                                            AnrReporter.scheduler.scheduleAtFixedRate(AnrReporter.checkTask, 0L, 500, TimeUnit.MILLISECONDS);
                                        } catch (Throwable th) {
                                            ShieldGuard.handle(AnrReporter.class, th);
                                        }
                                    }
                                }
                            } catch (Throwable th) {
                                ShieldGuard.handle(AnrReportUploader.class, th);
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Reports kind as the new index to the PlaybackListener passed in; obj must be a
     * PlaybackListener.
     */
    @Override
    public void invoke(Object obj) {
        ((PlaybackListener) obj).onIndexChanged(this.kind);
    }

    @Override
    public void onResult(boolean success) {
        switch (kind) {
            case 0:
                int value = UserDetailsFragment.DEFAULT_VALUE;
                return;
            default:
                int value2 = UserProfileFragment.DEFAULT_INT;
                return;
        }
    }
}
