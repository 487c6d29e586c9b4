/*
 * Fills an int table sized by ChannelType.values() once, at class load, so that entry 0 yields
 * case 1 and entry 1 yields case 2.
 */
package app.contacts;


// Ordinal lookup table for switches over ConversationType
public abstract class ConversationTypeSwitchMap {
    public static final int[] $SwitchMap$app$contacts$ConversationType;

    static {
        int[] map = new int[ChannelType.values().length];
        // If a constant is missing at run time, its entry stays 0 and class loading does not fail.
        try {
            ChannelType companion = ChannelType.MESSAGES_CHANNEL;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ChannelType companion = ChannelType.CALL_CHANNEL;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$contacts$ConversationType = map;
    }
}
