/*
 * Sends heart-beat work to an executor as HeartBeatEncodeTask jobs, and only when j0.m_2.a accepts
 * the context. Action 1 stores one beat, and action 0 drains the stored beats into one encoded
 * string. Both jobs lock this controller, so they never overlap.
 */
package app.heartbeat;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

public final class HeartBeatController implements HeartBeatInfo, HeartBeatCleanup {
    public final rb.c_2 storage;
    public final rb.c_2 userAgentProvider;
    public final Context context;
    public final Executor executor;
    public final Set sdkNames;

    public HeartBeatController(Context context, String str, Set set, rb.c_2 provider, Executor executor) {
        // The storage is built from the context and str. The encode task reads it through get()
        // each time it runs.
        ka.d_2 heartBeatStoreProvider = new ka.d_2(context, str);
        this.storage = heartBeatStoreProvider;
        this.sdkNames = set;
        this.executor = executor;
        this.userAgentProvider = provider;
        this.context = context;
    }

    public final Task getHeartBeatsBase64() {
        // If the check fails, this returns an already finished task holding an empty string.
        // Otherwise encoding runs on the executor, and the task completes with its output or with
        // its exception.
        return !j0.m_2.a(this.context) ? Tasks.forResult("") : Tasks.call(this.executor, new HeartBeatEncodeTask(this, 0));
    }

    public final void recordHeartBeat() {
        // With no SDK names, no beat is recorded, even when the context check would pass.
        if (this.sdkNames.size() <= 0) {
            Tasks.forResult(null);
        } else if (!j0.m_2.a(this.context)) {
            Tasks.forResult(null);
        } else {
            // Recording runs on the executor, and this method neither returns nor waits on that
            // task.
            Tasks.call(this.executor, new HeartBeatEncodeTask(this, 1));
        }
    }
}
