/*
 * Builds, once at class load, a table from each MediaType ordinal to a fixed case number from 1 to
 * 4.
 */
package app.callbacks;

import com.teldalio.teldalio.utils.MediaType;

/* Maps MediaType ordinals to switch case indices. */
public abstract class MediaTypeWhenMappings {
    public static final int[] $SwitchMap$com$teldalio$teldalio$utils$MediaType;

    static {
        // Sized to the enum as loaded at run time; any slot not assigned below stays 0.
        int[] iArr = new int[MediaType.values().length];
        // A constant absent at run time throws NoSuchFieldError. Catching it leaves that slot at
        // 0, so a switch over the table falls to its default branch.
        try {
            iArr[MediaType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MediaType.VIDEO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MediaType.FILE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[MediaType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$teldalio$teldalio$utils$MediaType = iArr;
    }
}
