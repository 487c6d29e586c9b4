/*
 * Builds a table from each MediaType ordinal to a fixed number: FILE 1, IMAGE 2, VIDEO 3, UNKNOWN
 * 4. Each store is guarded, so a constant missing at run time only leaves its slot at 0.
 */
package app.cache.writes;

import com.teldalio.teldalio.utils.MediaType;

public abstract class MediaTypeMapping {
    public static final int[] $SwitchMap$com$teldalio$teldalio$utils$MediaType;

    static {
        int[] mapping = new int[MediaType.values().length];
        try {
            mapping[MediaType.FILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType.IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType.VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MediaType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$teldalio$teldalio$utils$MediaType = mapping;
    }
}
