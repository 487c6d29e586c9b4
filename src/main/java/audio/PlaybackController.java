/*
 * Contract for starting and stopping playback and for turning a bypass on or off.
 */
package audio;

public interface PlaybackController {
    void disableBypass();

    void enableBypass();

    void start();

    void stop();
}
