/*
 * Receives audio-device list updates, checks that the device list is non-null, ignores the
 * selected device and returns Unit.
 */
package audio;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioDevicesCallback implements Function2 {
    @Override
    public final Object invoke(Object devices, Object selectedDevice) {
        List list = (List) devices;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "audioDevices");
        return Unit.INSTANCE;
    }
}
