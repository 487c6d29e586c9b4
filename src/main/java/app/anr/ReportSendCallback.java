package app.anr;

import app.errors.ErrorReporter;

import app.network.GraphCallback;
import app.network.GraphResponse;
import app.network.ResponseError;

import app.reports.AnrReport;

import app.utility.ReportUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * classId picks the branch. Only case 0 checks the disable switch and reports its own failures.
 */
public final class ReportSendCallback implements GraphCallback {
    public final int classId;
    public final List validReports;

    public ReportSendCallback(int i, List list) {
        this.classId = i;
        this.validReports = list;
    }

    @Override
    public final void onCompleted(GraphResponse response) {
        JSONObject jsonObject = response.jsonObject;
        ResponseError error = response.error;
        List validReports = this.validReports;
        switch (this.classId) {
            case 0:
                if (!ErrorReporter.isDisabled(AnrReportUploader.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(validReports, "$validReports");
                        // Files are deleted only when there is no error and the body says success
                        // is true. Otherwise they stay on disk.
                        if (error == null) {
                            try {
                                Object bool = null;
                                if (jsonObject != null) {
                                    // getBoolean throws JSONException when success is missing or
                                    // not a boolean. That exception is swallowed and nothing is
                                    // deleted.
                                    bool = Boolean.valueOf(jsonObject.getBoolean("success"));
                                }
                                // With no JSON body, bool stays null, which is not TRUE, so no
                                // files are removed.
                                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                                    Iterator iterator = (Iterator) validReports.iterator();
                                    while (iterator.hasNext()) {
                                        AnrReport report = (AnrReport) iterator.next();
                                        ReportUtils.deleteReport(report.fileName);
                                    }
                                }
                            } catch (JSONException e) {
                            }
                        }
                    } catch (Throwable th) {
                        ErrorReporter.report(AnrReportUploader.class, th);
                    }
                }
                return;
            default:
                // Unlike case 0, a null list or any throwable other than JSONException is not
                // caught here and propagates to the caller.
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
                                AnrReport report2 = (AnrReport) iterator2.next();
                                ReportUtils.deleteReport(report2.fileName);
                            }
                        }
                    } catch (JSONException e2) {
                    }
                }
                return;
        }
    }
}
