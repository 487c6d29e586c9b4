/*
 * Turns a binder into a ReceiverService: the in-process implementation when queryLocalInterface
 * returns one of that type, otherwise a new proxy around the binder. A null binder throws.
 */
package app.welmelio;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {
    public static ReceiverService asInterface(IBinder iBinder) {
        IInterface localInterface = iBinder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (localInterface != null && (localInterface instanceof ReceiverService)) {
            return (ReceiverService) localInterface;
        }
        return new ReceiverServiceProxy(iBinder);
    }
}
