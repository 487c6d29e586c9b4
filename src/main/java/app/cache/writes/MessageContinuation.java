/*
 * Holds the state of a suspended LocalCache.prepareMessage call, keeping the message across
 * suspensions. invokeSuspend saves the resumed value and calls prepareMessage again with this
 * object.
 */
package app.cache.writes;

import com.teldalio.teldalio.models.Message;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MessageContinuation extends ContinuationImpl {
   public final LocalCache repository;
   public int label;
   public Message message;
   public Object result;

   public MessageContinuation(LocalCache repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label while keeping its low bits.
      this.label |= Integer.MIN_VALUE;
      return this.repository.prepareMessage(0, null, null, null, null, this);
   }
}
