package viewmodel;

import android.os.Looper;

import app.dispatch.StringBuilders;

import java.util.HashSet;
import java.util.Iterator;

import threads.RealmWriteRunner;

/**
 * Per-view-model set of listeners. drain must run on the main thread.
 */
public final class MainThreadSet {
    public final HashSet listeners = new HashSet();

    public final void drain() {
        // Caches the main thread on first use. An empty set returns with nothing done.
        if (RealmWriteRunner.mainThread == null) {
            RealmWriteRunner.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != RealmWriteRunner.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        Iterator iterator = this.listeners.iterator();
        if (iterator.hasNext()) {
            StringBuilders.checkCast(iterator.next());
            throw null;
        }
    }
}
