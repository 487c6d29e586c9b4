/*
 * Checks whether this app's own process is in the not-responding state. If it is, the method
 * captures the main thread's stack trace as a JSON array of frame strings and builds and saves an
 * ANR report from it. The rateLimiter runnable gets the activity service from the SDK's
 * application context and runs this check. lastStackTrace keeps the last saved stack so that the
 * same hang is not recorded twice.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;
import android.os.Process;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

public abstract class AnrReporter {
    /**
     * UID of the current process, read once when the class loads; error entries that carry any
     * other UID are ignored.
     */
    public static final int myUid = Process.myUid();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * JSON string of the last stack that was saved; it starts empty, and a captured array prints
     * at least "[]", so the first capture always differs from it.
     */
    public static String lastStackTrace = "";
    public static final Runnable rateLimiter = () -> reportAnrIfAny((ActivityManager) FacebookSdk.getApplicationContext().getSystemService("activity"));

    public static final void reportAnrIfAny(ActivityManager activityManager) {
        if (CrashShieldHandler.isObjectCrashing(AnrReporter.class)) {
            return;
        }
        try {
            // getProcessesInErrorState returns null when no process is in an error state, which is
            // why the loop is guarded.
            List mainLooperStack = activityManager.getProcessesInErrorState();
            if (mainLooperStack != null) {
                Iterator it = mainLooperStack.iterator();
                while (it.hasNext()) {
                    ActivityManager.ProcessErrorStateInfo processError = (ActivityManager.ProcessErrorStateInfo) it.next();
                    // condition 2 marks a process that is not responding
                    if (processError.condition == 2 && processError.uid == myUid) {
                        // The stack comes from the main thread at the moment of this check, not
                        // from the error info.
                        Thread thread = Looper.getMainLooper().getThread();
                        Intrinsics.checkNotNullExpressionValue(thread, "getMainLooper().thread");
                        StackTraceElement[] stackTrace = thread.getStackTrace();
                        JSONArray jSONArray = new JSONArray();
                        Intrinsics.checkNotNullExpressionValue(stackTrace, "stackTrace");
                        int length = stackTrace.length;
                        int i = 0;
                        while (i < length) {
                            StackTraceElement element = stackTrace[i];
                            i++;
                            jSONArray.put(element.toString());
                        }
                        String mainLooperStack2 = jSONArray.toString();
                        // A report is built only when the stack changed since the last save and
                        // the main thread passes the SDK-thread check. lastStackTrace is updated
                        // before the report is built, so a repeat poll during the same hang, which
                        // gives the identical string, is skipped.
                        if (!Intrinsics.areEqual(mainLooperStack2, lastStackTrace) && InstrumentUtility.isSDKRelatedThread(thread)) {
                            lastStackTrace = mainLooperStack2;
                            String shortMsg = processError.shortMsg;
                            InstrumentData anrReport = InstrumentData.Builder.build(shortMsg, mainLooperStack2);
                            anrReport.save();
                        }
                    }
                }
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, AnrReporter.class);
        }
    }
}
