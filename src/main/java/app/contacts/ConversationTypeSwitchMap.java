package app.contacts;

import app.model.ConversationTypeCompanion;

// Ordinal lookup table for switches over ConversationType
public abstract class ConversationTypeSwitchMap {
    public static final int[] $SwitchMap$app$contacts$ConversationType;

    static {
        // The table is sized from values(), so any ordinal without an entry stays 0.
        int[] map = new int[ConversationType.values().length];
        // Each entry has its own try, so a missing constant leaves only its own slot at 0.
        try {
            ConversationTypeCompanion companion = ConversationType.Companion;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ConversationTypeCompanion companion = ConversationType.Companion;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$contacts$ConversationType = map;
    }
}
