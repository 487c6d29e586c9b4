/*
 * Holds the state of a suspended LocalCache.updateMessageText call, keeping two ints and a
 * repository reference across suspensions. invokeSuspend saves the resumed value and re-enters
 * updateMessageText with this object.
 */
package app.cache.writes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {
   public final LocalCache repository;
   public int label;
   public LocalCache repositoryRef;
   public int arg1;
   public int arg2;
   public Object result;

   public HandlerContinuation(LocalCache repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label, and the low bits stay unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.repository.updateMessageText(null, 0, 0, this);
   }
}
