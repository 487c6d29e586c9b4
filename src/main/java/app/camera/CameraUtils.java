/*
 * Holds the list of camera back ends and helpers that choose a device name from a
 * CameraEnumerator. pickDeviceName builds predicates and hands them to findDeviceName, which
 * returns the first enumerated name a predicate accepts.
 */
package app.camera;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import livekit.org.webrtc.CameraEnumerator;

import app.dispatch2.NameMatcher;
import app.dispatch2.SwitchLambda;

import app.capture.DeviceFilter;

public final class CameraUtils {
    /**
     * Filled once in the static block and never replaced.
     */
    public static final ArrayList providers;

    // Returns the first device name accepted by the predicate, or null.
    public static String findDeviceName(CameraEnumerator cameraEnumerator, Function1 function1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraEnumerator, "<this>");
        String[] deviceNames = cameraEnumerator.getDeviceNames();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(deviceNames, "deviceNames");
        // Names are tested in the enumerator's order, so the earliest accepted name wins.
        for (String name : deviceNames) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "deviceName");
            if (((Boolean) function1.invoke(name)).booleanValue()) {
                return name;
            }
        }
        return null;
    }

    // Tries the given name, then the filter, then falls back to any device.
    public static String pickDeviceName(CameraEnumerator cameraEnumerator, String str, DeviceFilter deviceFilter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraEnumerator, "<this>");
        // A requested name only counts if a listed device matches it; an unknown name falls
        // through to the later steps instead of being returned.
        if (str != null) {
            str = findDeviceName(cameraEnumerator, new NameMatcher(str, 3));
        } else {
            str = null;
        }
        // The filter step runs only when no name was found and a filter was given; for example,
        // pickDeviceName(e, "9", null) with no device matching "9" skips the filter and goes
        // straight to the fallback.
        if (str == null && deviceFilter != null) {
            str = findDeviceName(cameraEnumerator, new SwitchLambda(19, cameraEnumerator, deviceFilter));
        }
        if (str == null) {
            str = findDeviceName(cameraEnumerator, ValueMapper.TRUE_FOR_STRING);
        }
        return str;
    }

    static {
        // Camera1Provider is added before Camera2Provider, so that is the order the list holds
        // them in.
        ArrayList providerList = new ArrayList();
        providerList.add(new Camera1Provider());
        providerList.add(new Camera2Provider());
        providers = providerList;
    }
}
