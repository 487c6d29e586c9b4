/*
 * Holds cleared-listeners and, on drain, calls onCleared on each from the main thread.
 */
package viewmodel;

import android.os.Looper;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadSet {
    public final HashSet listeners = new HashSet();

    public final void drain() {
        // An empty set returns with nothing done.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // Listeners stay in the set after draining and run in HashSet order; each must be a
        // RetainedLifecycle.OnClearedListener, or the cast throws.
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((RetainedLifecycle.OnClearedListener) iterator.next()).onCleared();
        }
    }
}
