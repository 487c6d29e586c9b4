/*
 * Handles the server's answer to a batch upload of instrument reports. Every report in the held
 * list is cleared only when the response has no error and its JSON body has a true "success"
 * field. classId picks the branch: 0 runs this check under the crash shield for AnrReportUploader,
 * and any other value runs the same check without the shield.
 */
package app.anr;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;




import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class ReportSendCallback implements GraphRequest.Callback {
    /**
     * Picks the branch in onCompleted; AnrReportUploader passes 0.
     */
    public final int classId;
    /**
     * The exact reports that were sent in the batch; only these are cleared on success.
     */
    public final List validReports;

    public ReportSendCallback(int i, List list) {
        this.classId = i;
        this.validReports = list;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        JSONObject jsonObject = response.getJsonObject();
        FacebookRequestError error = response.getError();
        List validReports = this.validReports;
        switch (this.classId) {
            case 0:
                if (!CrashShieldHandler.isObjectCrashing(AnrReportUploader.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(validReports, "$validReports");
                        if (error == null) {
                            try {
                                // A null body leaves bool null, which is not equal to TRUE, so
                                // nothing is cleared. A body without a usable "success" value
                                // throws JSONException, which is caught below with the same
                                // result.
                                Object bool = null;
                                if (jsonObject != null) {
                                    bool = Boolean.valueOf(jsonObject.getBoolean("success"));
                                }
                                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                                    Iterator iterator = (Iterator) validReports.iterator();
                                    while (iterator.hasNext()) {
                                        InstrumentData report = (InstrumentData) iterator.next();
                                        report.clear();
                                    }
                                }
                            } catch (JSONException e) {
                            }
                        }
                    } catch (Throwable th) {
                        // Throwables other than JSONException are passed to the crash shield under
                        // AnrReportUploader's class.
                        CrashShieldHandler.handleThrowable(th, AnrReportUploader.class);
                    }
                }
                return;
            // Same rule as case 0, but any throwable other than JSONException reaches the caller.
            default:
                Intrinsics.checkNotNullParameter(validReports, "$validReports");
                if (error == null) {
                    try {
                        Object bool2 = null;
                        if (jsonObject != null) {
                            bool2 = Boolean.valueOf(jsonObject.getBoolean("success"));
                        }
                        if (Intrinsics.areEqual(bool2, Boolean.TRUE)) {
                            Iterator iterator2 = (Iterator) validReports.iterator();
                            while (iterator2.hasNext()) {
                                InstrumentData report2 = (InstrumentData) iterator2.next();
                                report2.clear();
                            }
                        }
                    } catch (JSONException e2) {
                    }
                }
                return;
        }
    }
}
