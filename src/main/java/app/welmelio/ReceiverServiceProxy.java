/*
 * Wraps a remote binder as a ReceiverService; asBinder returns that same binder.
 */
package app.welmelio;

import android.os.IBinder;

public final class ReceiverServiceProxy implements ReceiverService {
    public final IBinder binder;

    public ReceiverServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
