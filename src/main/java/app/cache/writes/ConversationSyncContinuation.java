/*
 * Holds the state of a suspended LocalCache.updateMessageBody call, keeping two ints and a data
 * source across suspensions. invokeSuspend saves the resumed value and re-enters updateMessageBody
 * with this object.
 */
package app.cache.writes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConversationSyncContinuation extends ContinuationImpl {
   public final LocalCache repository;
   public int label;
   public LocalCache dataSource;
   public int arg1;
   public int arg2;
   public Object result;

   public ConversationSyncContinuation(LocalCache repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label while keeping its low bits.
      this.label |= Integer.MIN_VALUE;
      return this.repository.updateMessageBody(null, 0, 0, this);
   }
}
