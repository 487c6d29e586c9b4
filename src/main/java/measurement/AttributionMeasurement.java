/*
 * Exposes the platform MeasurementManager through suspend-style methods. Each call wraps the
 * caller's continuation in a cancellable suspension and passes the platform an executor and a
 * receiver that resumes it. It then returns either a value already delivered or the suspended
 * marker. The status query and the source and trigger registrations pass through to the platform.
 */
package measurement;

import ads.ViewFinder;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;
import android.net.Uri;
import android.view.InputEvent;

import cancellation.CancellableSuspension;

import executors.InlineExecutor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import receivers.ResumingOutcomeReceiver;

import suspension.CoroutineIntrinsics;

public final class AttributionMeasurement extends ViewFinder {

    public final MeasurementManager measurementManager;

    public AttributionMeasurement(Context context) {
        // getSystemService returns null when the platform has no measurement service, and the cast
        // keeps that null.
        Object service = context.getSystemService(MeasurementManager.class);
        MeasurementManager manager = (MeasurementManager) service;

        this.measurementManager = manager;
    }

    @Override
    public Object getMeasurementApiStatus(Continuation<? super Integer> completion) {
        // Cancellability is set up before the platform call, so the receiver can resume the
        // suspension even when the outcome arrives during that call.
        CancellableSuspension continuation = new CancellableSuspension(1, CoroutineIntrinsics.intercepted(completion));
        continuation.initCancellability();
        InlineExecutor executor = new InlineExecutor(3);
        ResumingOutcomeReceiver receiver = new ResumingOutcomeReceiver(continuation);
        this.measurementManager.getMeasurementApiStatus(executor, receiver);
        // The result is either COROUTINE_SUSPENDED, which tells the caller to wait for the
        // receiver, or the status already delivered, and both are returned as they are.
        Object result = continuation.getResult();
        return result;
    }

    @Override
    public Object registerSource(Uri attributionSource, InputEvent inputEvent, Continuation<? super Unit> completion) {
        CancellableSuspension continuation = new CancellableSuspension(1, CoroutineIntrinsics.intercepted(completion));
        continuation.initCancellability();
        InlineExecutor executor = new InlineExecutor(7);
        ResumingOutcomeReceiver receiver = new ResumingOutcomeReceiver(continuation);
        this.measurementManager.registerSource(attributionSource, inputEvent, executor, receiver);
        Object result = continuation.getResult();
        // Here the marker is passed up unchanged. A completed registration always yields Unit,
        // whatever value the receiver delivered.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object registerTrigger(Uri trigger, Continuation<? super Unit> completion) {
        CancellableSuspension continuation = new CancellableSuspension(1, CoroutineIntrinsics.intercepted(completion));
        continuation.initCancellability();
        InlineExecutor executor = new InlineExecutor(4);
        ResumingOutcomeReceiver receiver = new ResumingOutcomeReceiver(continuation);
        this.measurementManager.registerTrigger(trigger, executor, receiver);
        Object result = continuation.getResult();
        // Same rule as for sources: pass the suspended marker up, otherwise return Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public Object registerWebSources(Config webSource, Continuation<? super Unit> completion) {
        new CancellableSuspension(1, CoroutineIntrinsics.intercepted(completion)).initCancellability();
        ChoiceClickListener.checkWebSource();
        throw null;
    }

    public Object registerWebTriggers(NavOptionsBuilder trigger, Continuation<? super Unit> completion) {
        new CancellableSuspension(1, CoroutineIntrinsics.intercepted(completion)).initCancellability();
        ChoiceClickListener.checkWebTrigger();
        throw null;
    }

    public Object deleteRegistrations(DeletionParams request, Continuation<? super Unit> completion) {
        new CancellableSuspension(1, CoroutineIntrinsics.intercepted(completion)).initCancellability();
        ChoiceClickListener.checkDeletion();
        throw null;
    }
}
