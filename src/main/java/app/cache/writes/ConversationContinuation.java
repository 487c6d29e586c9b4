/*
 * Holds the state of a suspended LocalCache.storeMessage call. Its fields keep the conversations,
 * an index, the current message and a repository reference across suspensions, and invokeSuspend
 * records the resumed value and re-enters storeMessage with this object.
 */
package app.cache.writes;

import com.teldalio.teldalio.models.Message;
import com.teldalio.teldalio.models.cache.realm.RealmMyConversationsResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConversationContinuation extends ContinuationImpl {
   public final LocalCache repository;
   public int label;
   public RealmMyConversationsResponse conversations;
   public int index;
   public Message message;
   public LocalCache repositoryRef;
   public Object result;

   public ConversationContinuation(LocalCache repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label while keeping its low bits.
      this.label |= Integer.MIN_VALUE;
      return this.repository.storeMessage(0, null, this);
   }
}
