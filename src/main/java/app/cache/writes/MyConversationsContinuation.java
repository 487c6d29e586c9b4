/*
 * Holds the state of a suspended LocalCache.saveConversations call, keeping the API response and a
 * data source across suspensions. invokeSuspend records the resumed value and re-enters
 * saveConversations with this object as its continuation.
 */
package app.cache.writes;

import com.teldalio.teldalio.models.api.MyConversationsResponse;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MyConversationsContinuation extends ContinuationImpl {
   public final LocalCache repository;
   public int label;
   public MyConversationsResponse response;
   public LocalCache dataSource;
   public Object result;

   public MyConversationsContinuation(LocalCache repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label and leaves the low bits unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.repository.saveConversations(null, this);
   }
}
