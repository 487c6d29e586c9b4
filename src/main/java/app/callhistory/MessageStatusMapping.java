/*
 * Builds, once when the class loads, an int table indexed by Message.MessageStatus ordinal. It
 * gives SENT 1, PROCESSING 2, TRANSLATED 3 and NOT_DELIVERED 4, and leaves every other status at
 * 0.
 */
package app.callhistory;

import com.teldalio.teldalio.models.Message;

// Lookup table from message status ordinals to switch case indices.
public abstract class MessageStatusMapping {
    public static final int[] MESSAGE_STATUS_ORDINALS;

    static {
        int[] ordinals = new int[Message.MessageStatus.values().length];
        // Each entry has its own try, so a constant missing from the enum at runtime only leaves
        // its slot at 0 instead of failing class initialization.
        try {
            ordinals[Message.MessageStatus.SENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Message.MessageStatus.PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Message.MessageStatus.TRANSLATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Message.MessageStatus.NOT_DELIVERED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        MESSAGE_STATUS_ORDINALS = ordinals;
    }
}
