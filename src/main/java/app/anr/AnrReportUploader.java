/*
 * Gathers the ANR reports cached on disk, keeps the valid ones, sorts them by InstrumentData's own
 * ordering and sends up to five as one batch under the "anr_reports" key. The upload is skipped
 * when the class is marked as crashing or data processing is restricted. Any throwable is passed
 * to the crash shield instead of escaping. A ReportSendCallback with id 0 receives the sent
 * reports, so they are cleared only after the server confirms success.
 */
package app.anr;

import com.facebook.GraphRequest;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;





import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import org.json.JSONArray;

public abstract class AnrReportUploader {
    public static final AtomicBoolean sending = new AtomicBoolean(false);

    public static final void uploadCachedReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportUploader.class)) {
            return;
        }
        try {
            if (Utility.isDataProcessingRestricted()) {
                return;
            }
            File[] files = new File[0];
            File[] listFiles = InstrumentUtility.listAnrReportFiles();
            // A null listing is treated as no files, so the steps below run on an empty array and
            // sendReports is still called, with an empty batch.
            if (listFiles == null) {
                listFiles = files;
            }
            ArrayList reports = new ArrayList(listFiles.length);
            int length = listFiles.length;
            int i2 = 0;
            while (i2 < length) {
                File file = listFiles[i2];
                i2++;
                Intrinsics.checkNotNullParameter(file, "file");
                reports.add(InstrumentData.Builder.load(file));
            }
            ArrayList validReports = new ArrayList();
            for (Object element : reports) {
                Object image = element;
                // Invalid reports are dropped here, so this pass neither sends nor clears them.
                if (((InstrumentData) image).isValid()) {
                    validReports.add(image);
                }
            }
            // The sort order decides which reports make the cut below: with eight valid reports,
            // the first five in this order are sent and the other three are left untouched by this
            // upload.
            List sortedReports = CollectionsKt.sortedWith(validReports, (first, second) -> ((InstrumentData) first).compareTo((InstrumentData) second));
            JSONArray array = new JSONArray();
            // at most five reports are sent per upload
            Iterator iterator = RangesKt.until(0, Math.min(sortedReports.size(), 5)).iterator();
            while (iterator.hasNext()) {
                array.put(sortedReports.get(((IntIterator) iterator).nextInt()));
            }
            // The callback gets only the reports put in the array.
            GraphRequest.Callback callback = new ReportSendCallback(0, new ArrayList(sortedReports.subList(0, Math.min(sortedReports.size(), 5))));
            InstrumentUtility.sendReports("anr_reports", array, callback);
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, AnrReportUploader.class);
        }
    }
}
