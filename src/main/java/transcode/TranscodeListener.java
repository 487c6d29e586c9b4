/*
 * Callbacks that report a transcode's start, progress, completion, cancellation or error, each
 * keyed by a string id.
 */
package transcode;

import java.util.List;

public interface TranscodeListener {
    void onCancelled(String id, List details);

    void onCompleted(String id, List details);

    void onError(String id, Throwable error, List details);

    void onProgress(String id, float progress);

    void onStarted(String id);
}
