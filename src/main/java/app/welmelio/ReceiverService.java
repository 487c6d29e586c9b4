package app.welmelio;

import android.os.IInterface;

/**
 * Binder interface of the "com.facebook.ppml.receiver.IReceiverService" service.
 */
public interface ReceiverService extends IInterface {
}
