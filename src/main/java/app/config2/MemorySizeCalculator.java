/*
 * Gathers the inputs for memory sizing: the context, the ActivityManager, a TaggedValue built from
 * the display metrics, and a multiplier. The multiplier starts at 1 and is set to 0 on devices the
 * system reports as low-RAM.
 */
package app.config2;

import android.app.ActivityManager;
import android.content.Context;

import shared.TaggedValue;

public final class MemorySizeCalculator {
    public final Context context;
    public final ActivityManager activityManager;
    public float multiplier;

    public final TaggedValue bitmapPool;

    public MemorySizeCalculator(Context context) {
        this.multiplier = 1;
        this.context = context;
        this.activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        this.bitmapPool = new TaggedValue(context.getResources().getDisplayMetrics(), 26);
        // The low-RAM flag comes from ActivityManager.isLowRamDevice. When it is set, the
        // multiplier of 1 becomes 0.
        if (activityManager.isLowRamDevice()) {
            this.multiplier = 0.0f;
        }
    }
}
