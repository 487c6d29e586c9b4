/*
 * Runs one of two jobs for the controller, picked by action. Action 0 reads every stored heart
 * beat, clears the store, and returns the beats as JSON that is gzipped and then Base64-encoded.
 * Any other value stores one beat for the current time and the user agent from the provider. Each
 * job holds the controller's lock for its whole run, so a store cannot interleave with a drain.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatEncodeTask implements Callable {

    public final int action;

    public final HeartBeatController controller;

    public HeartBeatEncodeTask(HeartBeatController heartBeatController, int i) {
        this.action = i;
        this.controller = heartBeatController;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (this.action) {
            case 0: {
                HeartBeatController controller = this.controller;
                synchronized (controller) {
                    HeartBeatStorage storage = (HeartBeatStorage) controller.storage.get();
                    ArrayList list = storage.getAllHeartBeats();
                    // Reading and clearing happen under one lock, so a beat stored by the other
                    // action cannot be cleared without first appearing in this read.
                    storage.clearHeartBeats();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {
                        HeartBeatResult heartBeatResult = (HeartBeatResult) list.get(i);
                        JSONObject object = new JSONObject();
                        object.put("agent", heartBeatResult.userAgent);
                        object.put("dates", new JSONArray(heartBeatResult.usedDates));
                        array.put(object);
                    }
                    // For one agent "a" with dates ["d1"], the object holds heartbeats [{agent
                    // "a", dates ["d1"]}] and version "2". With nothing stored, the heartbeats
                    // array is empty but is still sent.
                    JSONObject object = new JSONObject();
                    object.put("heartbeats", array);
                    object.put("version", "2");
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // 11 = NO_PADDING | NO_WRAP | URL_SAFE; both streams are closed before the buffer is read.
                    try (Base64OutputStream base64Stream = new Base64OutputStream(stream, 11);
                            OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                        // Gzip wraps the Base64 stream, so the JSON bytes are compressed first and
                        // encoded second.
                        gzipStream.write(object.toString().getBytes("UTF-8"));
                    }
                    // Base64 output is plain ASCII, so reading the buffer as UTF-8 returns the
                    // encoded text unchanged.
                    return stream.toString("UTF-8");
                }
            }
            default: {
                HeartBeatController controller = this.controller;
                synchronized (controller) {
                    ((HeartBeatStorage) controller.storage.get()).storeHeartBeat(System.currentTimeMillis(), ((yb.b_2) controller.userAgentProvider.get()).a());
                }
                // The store action has no result, so its task completes with null.
                return null;
            }
        }
    }
}
