/*
 * Implements PlaybackController with all four methods empty, so calling any of them has no effect
 * at all.
 */
package audio;

public final class NoOpPlaybackController implements PlaybackController {
    @Override
    public final void disableBypass() {
    }

    @Override
    public final void enableBypass() {
    }

    @Override
    public final void start() {
    }

    @Override
    public final void stop() {
    }
}
