/*
 * Holds the suspended state of CallStateCollector.emit, with the collector saved in manager, so
 * emitting can resume after it suspends.
 */
package app.call;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;

    public CallStateCollector manager;
    public final CallStateCollector owner;

    public EmitContinuation(CallStateCollector collector, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marking the sign bit of label signals a resumption to emit.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
