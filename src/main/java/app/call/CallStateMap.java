/*
 * The static initializer fills the table once. A switch on a CallStateUpdate reads the table at
 * the constant's ordinal and jumps on the stored number, from 1 for CLOSE_CALL through 5 for
 * DENY_TRANSLATIONS.
 */
package app.call;

import com.teldalio.teldalio.models.api.calls.CallStateUpdate;

/**
 * Maps each {@link CallStateUpdate} ordinal to its case number in switches over call state updates.
 */
public abstract class CallStateMap {
    public static final int[] $SwitchMap$com$teldalio$teldalio$models$api$calls$CallStateUpdate;

    static {
        // The size comes from the enum at run time, and any ordinal not assigned below stays 0,
        // which matches no case.
        int[] cases = new int[CallStateUpdate.values().length];
        try {
            // Each entry is guarded, so a constant absent at run time only drops its own case.
            cases[CallStateUpdate.CLOSE_CALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[CallStateUpdate.OPEN_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[CallStateUpdate.REQUEST_TRANSLATIONS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[CallStateUpdate.APPROVE_TRANSLATIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            cases[CallStateUpdate.DENY_TRANSLATIONS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$teldalio$teldalio$models$api$calls$CallStateUpdate = cases;
    }
}
