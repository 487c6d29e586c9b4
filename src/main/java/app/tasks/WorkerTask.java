/*
 * Runs one of four background jobs on target, chosen by mode. Mode 0 probes the billing service
 * for its highest API levels and reports setup, mode 1 tears down and may restart a held
 * connection, mode 2 pings a host over HTTP and returns whether the reply matched, and any other
 * mode snapshots a view into a Base64 JPEG. call casts target without checking, so a target of the
 * wrong type for the mode raises ClassCastException.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.google.android.gms.internal.play_billing.zzb;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;

import ping.HttpStream;
import ping.PingClient;
import ping.PingException;
import logging.Dispatcher;
import results.BillingResults;
import retry.HttpRetryPolicy;
import util.lines.ConnectionHolder;
import requests.HttpRequestFactory;
import runtime.NullChecks;

public final class WorkerTask implements Callable {
	/**
	 * Defaults to 3, so the View constructor, which leaves mode unset, falls through to the
	 * snapshot branch.
	 */
	public int mode = 3;
	public final Object target;

	/**
	 * Mode 2 makes call run the ping.
	 */
	public WorkerTask(PingClient pingClient) {
		this(pingClient, 2);
	}

	public WorkerTask(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}

	public WorkerTask(View view) {
		// Held weakly so a pending snapshot does not keep the view alive; once it is collected,
		// call returns an empty string.
		target = new WeakReference(view);
	}

	@Override
	public final Object call() throws IOException {
		Bitmap bitmap;
		int i = mode;
		boolean pinged = false;
		String encoded = "";
		switch (i) {
			case 0:
				BillingSetup billingSetup = (BillingSetup) this.target;
				// A cancelled setup returns before any service call and leaves the connection
				// state unchanged.
				synchronized (billingSetup.lock) {
					if (billingSetup.cancelled) {
						return null;
					}
				}
				// TextUtils.isEmpty(null) is true, so bundle stays null and every probe below goes
				// through zzq.
				Bundle bundle = !TextUtils.isEmpty(null) ? new Bundle() : null;
				if (bundle != null) {
					bundle.putString("accountName", null);
				}
				BillingConnection billingConnection = billingSetup.connection;
				int response = 3;
				int errorCode;
				try {
					String packageName = billingConnection.context.getPackageName();
					// Probe from the newest API level down until subscriptions are supported
					int subsLevel = 20;
					while (true) {
						// No level from 20 down to 3 answered 0, so subscriptions are recorded at
						// level 0.
						if (subsLevel < 3) {
							subsLevel = 0;
							break;
						}
						response = bundle == null ? billingConnection.service.zzq(subsLevel, packageName, "subs") : billingConnection.service.zzc(subsLevel, packageName, "subs", bundle);
						if (response == 0) {
							zzb.zzi("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
							break;
						}
						subsLevel--;
					}
					// For example, a first success at level 7 sets both flags, while level 0
					// clears both.
					billingConnection.subscriptionsV5Supported = subsLevel >= 5;
					billingConnection.subscriptionsSupported = subsLevel >= 3;
					// errorCode is reported only if the final response is non-zero; 36 below
					// replaces it when in-app level 3 is also missing.
					if (subsLevel < 3) {
						zzb.zzi("BillingClient", "In-app billing API does not support subscription on this device.");
						errorCode = 9;
					} else {
						errorCode = 1;
					}
					// Same top-down probe for in-app; inAppApiLevel is written only on a success,
					// so with no success it keeps its prior value.
					int inAppLevel = 20;
					while (true) {
						if (inAppLevel < 3) {
							break;
						}
						response = bundle == null ? billingConnection.service.zzq(inAppLevel, packageName, "inapp") : billingConnection.service.zzc(inAppLevel, packageName, "inapp", bundle);
						if (response == 0) {
							billingConnection.inAppApiLevel = inAppLevel;
							zzb.zzi("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
							break;
						}
						inAppLevel--;
					}
					int supportedLevel = billingConnection.inAppApiLevel;
					// Each flag is a threshold test: level 16, for example, sets V16 and every
					// lower flag true and V17 to V20 false.
					billingConnection.inAppV20Supported = supportedLevel >= 20;
					billingConnection.inAppV19Supported = supportedLevel >= 19;
					billingConnection.inAppV18Supported = supportedLevel >= 18;
					billingConnection.inAppV17Supported = supportedLevel >= 17;
					billingConnection.inAppV16Supported = supportedLevel >= 16;
					billingConnection.inAppV15Supported = supportedLevel >= 15;
					billingConnection.inAppV14Supported = supportedLevel >= 14;
					billingConnection.inAppV12Supported = supportedLevel >= 12;
					billingConnection.inAppV9Supported = supportedLevel >= 9;
					billingConnection.inAppV8Supported = supportedLevel >= 8;
					billingConnection.inAppV6Supported = supportedLevel >= 6;
					if (supportedLevel < 3) {
						zzb.zzj("BillingClient", "In-app billing API version 3 is not supported on this device.");
						errorCode = 36;
					}
					// response holds the last probe's answer, which is 0 only if the in-app loop
					// found a level; otherwise state drops to 0 and the service reference is
					// cleared.
					if (response == 0) {
						billingConnection.state = 2;
					} else {
						billingConnection.state = 0;
						billingConnection.service = null;
					}
				} catch (Exception e) {
					// Any exception from the probes ends setup as a failure with code 42 and the
					// same reset as a failed probe.
					zzb.zzk("BillingClient", "Exception while checking if billing is supported; try to reconnect", e);
					billingConnection.state = 0;
					billingConnection.service = null;
					errorCode = 42;
				}
				// The outcome goes both through resultSender and to billingSetup.complete, OK on
				// success and SETUP_FAILED otherwise.
				if (response == 0) {
					billingConnection.resultSender.sendSuccess(BillingResults.successEvent(6));
					billingSetup.complete(BillingResponseCode.OK);
				} else {
					billingConnection.resultSender.sendFailure(BillingResults.failureEvent(errorCode, 6, BillingResponseCode.SETUP_FAILED));
					billingSetup.complete(BillingResponseCode.SETUP_FAILED);
				}
				return null;
			case 1:
				ConnectionHolder connectionHolder = (ConnectionHolder) this.target;
				// Locking the holder serialises this teardown with other code synchronised on it;
				// nothing happens when no connection is active.
				synchronized (connectionHolder) {
					if (connectionHolder.activeConnection != null) {
						connectionHolder.disconnect();
						// After disconnecting, a restart also resets the attempt counter to 0.
						if (((ConnectionHolder) this.target).needsRestart()) {
							((ConnectionHolder) this.target).restart();
							((ConnectionHolder) this.target).attempts = 0;
						}
					}
				}
				return null;
			case 2:
				Locale locale = Locale.US;
				PingClient pingClient = (PingClient) this.target;
				Dispatcher dispatcher = PingClient.logger;
				pingClient.getClass();
				String url = String.format(locale, "http://%s:%d/%s", pingClient.host, pingClient.port, "ping");
				HttpStream httpStream = new HttpStream(url, new HttpRequestFactory(), new HttpRetryPolicy());
				try {
					byte[] bytes = "ping ok".getBytes();
					httpStream.open(0L);
					// The buffer is sized to the 7-byte expected reply, and pinged is true only if
					// it then equals "ping ok" byte for byte.
					byte[] received = new byte[bytes.length];
					httpStream.read(received);
					pinged = Arrays.equals(bytes, received);
					dispatcher.log("Ping response: `" + new String(received) + "`, pinged? " + pinged);
				} catch (PingException e) {
					// A PingException leaves pinged false, and the finally block closes the stream
					// in every case.
					dispatcher.logError("Error reading ping response", e);
				} finally {
					httpStream.close();
				}
				return Boolean.valueOf(pinged);
			default:
				View view = (View) ((WeakReference) this.target).get();
				// A collected view, or one with zero width or height, yields the empty string.
				if (view != null && view.getWidth() != 0 && view.getHeight() != 0) {
					// RGB_565 stores 2 bytes per pixel, and JPEG quality 10 is low on the 0 to 100
					// scale.
					bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
					view.draw(new Canvas(bitmap));
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 10, byteArrayOutputStream);
					// Flag 2 is NO_WRAP, so the Base64 result has no line breaks.
					encoded = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
					NullChecks.checkExpressionNotNull(encoded, "encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)");
				}
				return encoded;
		}
	}

}
