/*
 * Serves timed text and image cues from a tree of timed nodes. The constructor collects every
 * event time in the tree into a sorted array, and the CueTimeline methods search and index that
 * array. getCues asks the tree for the images and the text builders that are active at a given
 * time, then applies the region styles. Each image is decoded into a bitmap cue. Each text builder
 * has its spans and whitespace cleaned, takes its region's layout and becomes a text cue. Image
 * cues come first in the list, followed by text cues in region-key order.
 */
package app.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import cue.TextCue;
import cue.TextCueBuilder;
import media.MediaUtil;
import subtitle.CueTimeline;

public final class SpannedTextLoader implements CueTimeline {
    public final TimedNode segmentTree;
    public final Map<String, JsonWriter> styles;
    public final Map<String, String> images;
    /**
     * Event times in ascending order with no repeats, filled once by the constructor.
     */
    public final long[] timestamps;
    public final Map<String, ?> sourceMap;

    public SpannedTextLoader(
            TimedNode tree, HashMap<String, ?> sourceMap,
            HashMap<String, JsonWriter> styles,
            HashMap<String, String> images
    ) {
        segmentTree = tree;
        this.styles = styles;
        this.images = images;
        // Only sourceMap is wrapped as unmodifiable. The styles and images maps are kept exactly
        // as passed in.
        this.sourceMap = Collections.unmodifiableMap(sourceMap);

        // The TreeSet sorts the times and drops duplicates. For example, collected times {0, 500,
        // 500, 2000} become the array [0, 500, 2000], which the binary search relies on.
        TreeSet<Long> boundaries = new TreeSet<>();
        tree.addEventTimes(boundaries, false);
        timestamps = new long[boundaries.size()];
        int i = 0;
        for (long timestamp : boundaries) {
            timestamps[i++] = timestamp;
        }
    }

    @Override
    public int getNextEventIndex(long timeUs) {
        int index = MediaUtil.binarySearchCeil(timestamps, timeUs, false);
        // A search result at or past the end of the array means no event follows timeUs, and it is
        // mapped to -1. For [0, 500, 2000] with a result of 3, the method returns -1.
        return (index >= timestamps.length) ? -1 : index;
    }

    @Override
    public int getEventCount() {
        return timestamps.length;
    }

    @Override
    public long getEventTime(int index) {
        // There is no bounds check here. An index outside 0 to getEventCount()-1 throws
        // ArrayIndexOutOfBoundsException.
        return timestamps[index];
    }

    @Override
    public List<TextCue> getCues(long timeUs) {
        Map<String, ?> sourceMap = this.sourceMap;
        Map<String, JsonWriter> styles = this.styles;
        List<Pair<String, String>> nodeImages = new ArrayList<>();
        // Each pair holds a style key (first) and an image key (second) for an image that is
        // active at timeUs.
        segmentTree.collectImages(timeUs, segmentTree.regionId, nodeImages);
        // Text builders are keyed by the same keys used to look up styles. Because this is a
        // TreeMap, the text cues come out in sorted key order.
        TreeMap<String, TextCueBuilder> tree = new TreeMap<>();
        segmentTree.collectText(timeUs, false, segmentTree.regionId, tree);

        // Styles can only be applied after collectText has created the builders that they change.
        segmentTree.applyStyles(timeUs, sourceMap, styles, segmentTree.regionId, tree);

        List<TextCue> cues = new ArrayList<>();
        for (Pair<String, String> nodeImage : nodeImages) {
            String image = images.get(nodeImage.second);
            // An image key with no entry in images produces no cue.
            if (image == null)
                continue;

            byte[] decodedImage = Base64.decode(image, Base64.DEFAULT);
            // The image text is Base64-decoded and then decoded as a bitmap. If the bytes are not
            // a readable image, BitmapFactory returns null.
            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedImage, 0, decodedImage.length);
            JsonWriter style = styles.get(nodeImage.first);
            // Java asserts are normally off at runtime, so a missing style surfaces as a
            // NullPointerException at the first field read below.
            assert style != null;

            // Bitmap cue with no text. It is placed by the region's line, line anchor, position,
            // width, height and vertical type, and every other argument is a fixed constant.
            cues.add(new TextCue(
                    null,
                    null,
                    null,
                    bitmap,
                    style.line,
                    0,
                    style.lineAnchor,
                    style.position,
                    0,
                    Integer.MIN_VALUE,
                    -3.4028235E38F,
                    style.width,
                    style.height,
                    false,
                    -16777216,
                    style.verticalType,
                    0.0F
            ));
        }
        for (Map.Entry<String, TextCueBuilder> entry : tree.entrySet()) {
            JsonWriter style = styles.get(entry.getKey());
            assert (style != null);
            TextCueBuilder in = entry.getValue();

            CharSequence out = in.text;
            assert (out != null);

            // Replace Config spans
            SpannableStringBuilder spannableText = (SpannableStringBuilder) out;
            // getSpans returns a snapshot array, and each span's bounds are read again just before
            // its text is removed. Shrinking the text therefore does not leave stale offsets for
            // the spans that follow.
            Config[] spans = spannableText.getSpans(0, spannableText.length(), Config.class);
            for (Config span : spans) {
                int spanStart = spannableText.getSpanStart(span);
                int spanEnd = spannableText.getSpanEnd(span);
                spannableText.replace(spanStart, spanEnd, "");
            }

            // Replace multiple spaces with a single space
            for (int i = 0; i < spannableText.length(); i++) {
                // For a run of spaces, everything but the last space is deleted. For "a   b", i=1
                // and j=4, so 2 extra spaces are found and delete(1, 3) gives "a b".
                if (spannableText.charAt(i) == ' ') {
                    int j = i + 1;
                    while (j < spannableText.length() && spannableText.charAt(j) == ' ')
                        j++;
                    int extraSpaces = j - (i + 1);
                    if (extraSpaces > 0)
                        spannableText.delete(i, i + extraSpaces);
                }
            }

            // Trim spaces at the start and end of the text and around line breaks
            if (spannableText.length() > 0 && spannableText.charAt(0) == ' ')
                spannableText.delete(0, 1);
            // Once runs are collapsed, at most one space can follow a newline, so a single
            // deletion is enough: "x\n y" becomes "x\ny".
            for (int i = 0; i < spannableText.length() - 1; i++) {
                if (spannableText.charAt(i) == '\n' && spannableText.charAt(i + 1) == ' ')
                    spannableText.delete(i + 1, i + 2);
            }
            // Only one trailing space can remain at this point, so one deletion removes it.
            if (spannableText.length() > 0 && spannableText.charAt(spannableText.length() - 1) == ' ')
                spannableText.delete(spannableText.length() - 1, spannableText.length());
            // This removes the space before a newline: "x \ny" becomes "x\ny". After a deletion,
            // index i already holds the newline, so advancing i skips nothing that needs checking.
            for (int i = 0; i < spannableText.length() - 1; i++) {
                if (spannableText.charAt(i) == ' ' && spannableText.charAt(i + 1) == '\n')
                    spannableText.delete(i, i + 1);
            }
            // Only one trailing newline is removed. If the text ended in two, one of them is kept.
            if (spannableText.length() > 0 && spannableText.charAt(spannableText.length() - 1) == '\n')
                spannableText.delete(spannableText.length() - 1, spannableText.length());

            // The region's layout is copied onto the builder before build(). The cue's size comes
            // from the style's width.
            in.line = style.line;
            in.lineType = style.lineType;
            in.lineAnchor = style.lineAnchor;
            in.position = style.position;
            in.size = style.width;
            in.textSize = style.textSize;
            in.textSizeType = style.textSizeType;
            in.verticalType = style.verticalType;
            cues.add(in.build());
        }

        return cues;
    }
}
