/*
 * Reports a login to Firebase Analytics. The user id from the info map becomes the analytics user
 * id, and the whole map is converted to a Bundle and logged as the user_logged_in event.
 */
package app.call;

import android.content.Context;
import android.os.Bundle;

import com.teldalio.teldalio.utils.MapUtilsKt;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public final class AnalyticsTracker {
    public final FirebaseAnalytics firebase;

    public AnalyticsTracker(Context context) {
        super();
        this.firebase = FirebaseAnalytics.getInstance(context);
    }

    public final void logLogin(Map userInfo) {
        String userId;
        Object rawUserId = userInfo.get("user_id");
        // A missing or non-String user_id clears the analytics user id to null instead of failing,
        // and the event is still logged.
        if (rawUserId instanceof String) {
            userId = (String) rawUserId;
        } else {
            userId = null;
        }

        FirebaseAnalytics analytics = this.firebase;
        analytics.setUserId(userId);
        Bundle bundle = MapUtilsKt.toBundle(userInfo);
        analytics.logEvent("user_logged_in", bundle);
    }
}
