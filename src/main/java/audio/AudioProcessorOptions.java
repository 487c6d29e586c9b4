/*
 * Immutable value holder pairing a capture post-processor and a render pre-processor, each with
 * its own bypass flag. Equality and hashing cover all four fields, so two options built from equal
 * processors and flags compare equal. The mask-based constructor and copy$default choose, bit by
 * bit, which values come from the arguments and which come from defaults or from an existing
 * instance.
 */
package audio;

import io.livekit.android.audio.AudioProcessorInterface;

public final class AudioProcessorOptions {
    public final AudioProcessorInterface capturePostProcessor;
    public final boolean capturePostBypass;
    public final AudioProcessorInterface renderPreProcessor;
    public final boolean renderPreBypass;

    /**
     * Capture processor is always null and both bypass flags false; bit 4 of mask also drops
     * renderPreProcessor, so mask 0 keeps it and mask 4 yields all nulls and falses.
     */
    public AudioProcessorOptions(AudioProcessorInterface renderPreProcessor, int mask) {
        this(null, false, (mask & 4) != 0 ? null : renderPreProcessor, false);
    }

    public AudioProcessorOptions(AudioProcessorInterface capturePostProcessor, boolean capturePostBypass, AudioProcessorInterface renderPreProcessor, boolean renderPreBypass) {
        this.capturePostProcessor = capturePostProcessor;
        this.capturePostBypass = capturePostBypass;
        this.renderPreProcessor = renderPreProcessor;
        this.renderPreBypass = renderPreBypass;
    }

    // Each set bit of mask takes that field from options instead of the argument.
    public static AudioProcessorOptions copy$default(AudioProcessorOptions options, AudioProcessorInterface capturePostProcessor, AudioProcessorInterface renderPreProcessor, boolean renderPreBypass, int mask) {
        if ((mask & 1) != 0) {
            capturePostProcessor = options.capturePostProcessor;
        }
        // No argument exists for capture bypass, so when bit 2 is clear it becomes false rather
        // than keeping the old value.
        boolean capturePostBypass = (mask & 2) != 0 ? options.capturePostBypass : false;
        if ((mask & 4) != 0) {
            renderPreProcessor = options.renderPreProcessor;
        }
        if ((mask & 8) != 0) {
            renderPreBypass = options.renderPreBypass;
        }
        return new AudioProcessorOptions(capturePostProcessor, capturePostBypass, renderPreProcessor, renderPreBypass);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioProcessorOptions)) {
            return false;
        }
        AudioProcessorOptions audioProcessorOptions = (AudioProcessorOptions) other;
        // Intrinsics.areEqual tolerates nulls, so two options that both lack a capture processor
        // still match on that field.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.capturePostProcessor, audioProcessorOptions.capturePostProcessor) || this.capturePostBypass != audioProcessorOptions.capturePostBypass) {
            return false;
        }
        AudioProcessorInterface renderPreProcessor = this.renderPreProcessor;
        AudioProcessorInterface otherRenderPreProcessor = audioProcessorOptions.renderPreProcessor;
        return kotlin.jvm.internal.Intrinsics.areEqual(renderPreProcessor, otherRenderPreProcessor) && this.renderPreBypass == audioProcessorOptions.renderPreBypass;
    }

    @Override
    public final int hashCode() {
        AudioProcessorInterface capturePostProcessor = this.capturePostProcessor;
        int hashCode = capturePostProcessor == null ? 0 : capturePostProcessor.hashCode();
        int capturePostBypassHash = this.capturePostBypass ? 1 : 0;
        AudioProcessorInterface renderPreProcessor = this.renderPreProcessor;
        int hashCode2 = renderPreProcessor == null ? 0 : renderPreProcessor.hashCode();
        int renderPreBypassHash = this.renderPreBypass ? 1 : 0;
        // Standard 31-multiplier fold over the four fields in declaration order; null processors
        // count as 0 and flags as 1 or 0, so an instance with all nulls and falses hashes to 0.
        return (((((hashCode * 31) + capturePostBypassHash) * 31) + hashCode2) * 31) + renderPreBypassHash;
    }

    @Override
    public final String toString() {
        AudioProcessorInterface capturePostProcessor = this.capturePostProcessor;
        boolean capturePostBypass = this.capturePostBypass;
        AudioProcessorInterface renderPreProcessor = this.renderPreProcessor;
        boolean renderPreBypass = this.renderPreBypass;
        // Prints each processor through its own toString, or "null" when absent.
        StringBuilder sb = new StringBuilder("AudioProcessorOptions(capturePostProcessor=");
        sb.append(capturePostProcessor);
        sb.append(", capturePostBypass=");
        sb.append(capturePostBypass);
        sb.append(", renderPreProcessor=");
        sb.append(renderPreProcessor);
        sb.append(", renderPreBypass=");
        return sb.append(renderPreBypass).append(')').toString();
    }
}
