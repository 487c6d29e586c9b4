/*
 * Runnable that runs one of two deferred calls chosen by variant. Variant 0 calls cancel(value) on
 * the e field of a SystemForegroundService target, and every other variant casts the target to k_2
 * and calls g0(value) on its Z field.
 */
package service;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.datepicker.k_2;

public final class CancelNotificationRunnable implements Runnable {

    public final int variant;
    public final Object target;
    public final int value;

    public CancelNotificationRunnable(Object target, int value, int variant) {
        this.variant = variant;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        int value = this.value;
        Object target = this.target;
        // The target must have the type that matches its variant, or the cast throws
        // ClassCastException.
        switch (variant) {
            default:
                ((k_2) target).Z.g0(value);
                return;
            case 0:
                ((SystemForegroundService) target).e.cancel(value);
                return;
        }
    }
}
