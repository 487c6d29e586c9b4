/*
 * Turns call state update messages into actions on the call screen. The raw update is mapped to a
 * CallStateUpdate, and closing, approving, denying or requesting translations each drive
 * CallFragment. Raw values that map to null, and any other update value, are ignored.
 */
package app.call.ui;

import android.widget.Toast;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.main.calls.CallFragment;
import com.teldalio.teldalio.models.User;
import com.teldalio.teldalio.models.api.calls.CallStateUpdate;
import com.teldalio.teldalio.models.api.calls.CallStateUpdateMessage;
import com.teldalio.teldalio.utils.FragmentUtilsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

public final class CallStateUpdateCollector implements FlowCollector {
  public final CallFragment fragment;

  public CallStateUpdateCollector(CallFragment fragment, CoroutineScope scope) {
    this.fragment = fragment;
  }

  @Override
  public final Object emit(Object object, Continuation continuation) {
    CallStateUpdateMessage message = (CallStateUpdateMessage) object;
    CallStateUpdate update = CallStateUpdate.Companion.fromRaw(message.getUpdate());
    if (update != null) {
      switch (update) {
        case CLOSE_CALL:
          int flags = CallFragment.DEFAULT_FLAGS;
          this.fragment.endCall();
          break;
        case APPROVE_TRANSLATIONS:
          CallFragment.applyTranslationOn(this.fragment);
          break;
        case DENY_TRANSLATIONS:
          // A denial shows a long toast first and then turns translation off on the screen.
          String string = this.fragment.getResources().getString(R.string.translations_request_deny_description);
          Toast.makeText(this.fragment.getContext(), string, Toast.LENGTH_LONG).show();
          this.fragment.disableTranslation();
          break;
        case REQUEST_TRANSLATIONS:
          int requestFlags = CallFragment.DEFAULT_FLAGS;
          // The current user is read from session storage; a translation request can be accepted
          // only if that user has a displayed call language set.
          User user = (User) this.fragment.getCallViewModel().getSessionStorage().lifecycleStore.getValue();
          Object shown = null;
          if (user != null && user.getDisplayedCallLanguage() != null) {
            String s = this.fragment.getResources().getString(R.string.translations_request);
            String s2 = this.fragment.getResources().getString(R.string.translations_request_description);
            String string2 = this.fragment.getResources().getString(R.string.enable);
            String string3 = this.fragment.getResources().getString(R.string.deny);

            // The dialog is kept on the fragment. CallActionLambda kinds 0 and 1 are passed in the
            // same order as the enable and deny labels.
            this.fragment.dialog = FragmentUtilsKt.showPositiveNegativeDialogWith(this.fragment, s, s2, string2, string3, new CallActionLambda(this.fragment, 0), new CallActionLambda(this.fragment, 1));

            shown = Unit.INSTANCE;
          }
          // shown stays null when there is no user or no language. The request is then refused: a
          // long toast (duration 1 equals LENGTH_LONG) explains why, and rejectTranslations
          // answers it.
          if (shown == null) {
            String notSetString = this.fragment.getResources().getString(R.string.translations_request_not_set);
            Toast.makeText(this.fragment.getContext(), notSetString, 1).show();
            this.fragment.getCallViewModel().rejectTranslations();
          }
          break;
        default:
          break;
      }
    }
    return Unit.INSTANCE;
  }
}
