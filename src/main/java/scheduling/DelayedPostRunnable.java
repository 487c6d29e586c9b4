/*
 * Runnable that, when run, reposts its owner's delayed task on the owner's scheduler handler after
 * the owner's configured delay, unless that scheduler has been stopped. All state it uses lives on
 * the owner passed to the constructor: the listeners, options, scheduler and task. The runnable
 * itself keeps nothing between runs.
 */
package scheduling;

import java.util.Iterator;

import kotlin.Unit;

import app.dispatch.StringBuilders;

import tasks.DelayedTask;

import timing.PostScheduler;

public final class DelayedPostRunnable implements Runnable {
    public final BlockContactCont owner;

    public DelayedPostRunnable(BlockContactCont owner, boolean firstFlag, boolean secondFlag) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BlockContactCont blockContactCont = this.owner;
        synchronized (blockContactCont.lock) {
        }
        Iterator iterator = blockContactCont.listeners.iterator();
        if (iterator.hasNext()) {
            StringBuilders.castElement(iterator.next());
            throw null;
        }
        synchronized (blockContactCont.lock) {
        }
        // The delay is read from the owner's options on each run rather than cached, so every
        // repost uses the current delayMillis.
        long delay = blockContactCont.options.delayMillis;
        PostScheduler scheduler = blockContactCont.scheduler;
        DelayedTask task = blockContactCont.task;
        // Checking stopped and posting under the same scheduler lock keeps a concurrent stop from
        // slipping in between the check and the post.
        synchronized (scheduler.lock) {
            // post again unless the scheduler has been stopped
            if (!scheduler.stopped) {
                scheduler.handler.postDelayed(task, delay);
            }
            Unit unit = Unit.INSTANCE;
        }
    }
}
