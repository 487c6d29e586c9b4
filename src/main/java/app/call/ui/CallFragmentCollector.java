/*
 * Reacts to flow emissions for the call screen; kind decides both how the emitted value is cast
 * and what is done with it. Kind 0 takes CallState changes, 1 a call-ended push, 2 and 3
 * translated messages, 4 a hang-up signal, and 5 and any other kind a Boolean. Every branch acts
 * on the shared CallFragment and its binding and returns Unit, so collection goes on.
 */
package app.call.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.call.CallState;
import app.callhistory.CallTranslationAdapter;
import app.databinding.CallBinding;
import app.databinding.ToolbarBaseBinding;

import com.teldalio.teldalio.fragments.main.calls.CallFragment;
import com.teldalio.teldalio.models.api.calls.CallMessage;
import com.teldalio.teldalio.models.api.calls.PushNotificationCallData;
import com.teldalio.teldalio.models.api.calls.PushNotificationCallEndedData;
import com.teldalio.teldalio.utils.ActivityUtilsKt;
import com.teldalio.teldalio.utils.RecyclerViewUtilsKt;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.Objects;

import kotlin.Unit;

import timber.log.Timber;

public final class CallFragmentCollector implements FlowCollector {
  /**
   * Fixed at construction; a value whose type does not match the cast for this kind fails with
   * ClassCastException in emit.
   */
  public final int kind;
  public final CallFragment fragment;

  public CallFragmentCollector(CallFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object emit(Object object, Continuation continuation) {
    switch (kind) {
      case 0:
        {
          CallState callStatus = (CallState) object;

          ToolbarBaseBinding toolbarBaseBinding = this.fragment.binding;
          // The same status resource goes to both the toolbar title and the input bar's state
          // label, so the two never disagree.
          String text = this.fragment.getString(callStatus.getStatusText());
          toolbarBaseBinding.titleTextView.setText(text);

          ToolbarBaseBinding toolbarBaseBinding2 = this.fragment.binding;
          toolbarBaseBinding2.inputBar.stateTextView.setText(callStatus.getStatusText());

          // Ordinals 0 and 1 hide the toolbar with INVISIBLE, which keeps its layout space, and 2
          // shows it. Ordinal 5 ends the call, and any other ordinal leaves visibility as it was.
          switch (callStatus.ordinal()) {
            case 0:
              {
                ToolbarBaseBinding toolbarBaseBinding3 = this.fragment.binding;
                toolbarBaseBinding3.toolbarLayout.setVisibility(View.INVISIBLE);
                break;
              }
            case 1:
              {
                ToolbarBaseBinding toolbarBaseBinding4 = this.fragment.binding;
                toolbarBaseBinding4.toolbarLayout.setVisibility(View.INVISIBLE);
                break;
              }
            case 2:
              {
                ToolbarBaseBinding toolbarBaseBinding5 = this.fragment.binding;
                toolbarBaseBinding5.toolbarLayout.setVisibility(View.VISIBLE);
                break;
              }
            case 5:
              this.fragment.endCall();
          }

          return Unit.INSTANCE;
        }
      case 1:
        {
          PushNotificationCallEndedData endedData = (PushNotificationCallEndedData) object;
          int flags = CallFragment.DEFAULT_FLAGS;
          PushNotificationCallData pushNotificationCallData = this.fragment.getNotificationViewModel().callData;
          // Ends the call only when the ended push refers to the call this screen holds. If the
          // view model has no call data, the current id counts as null and matches only an ended
          // push whose id is also null. Cleanup runs before endCall.
          if (Objects.equals(pushNotificationCallData == null ? null : pushNotificationCallData.getUuid(), endedData.getUuid())) {
            this.fragment.getCallViewModel().cleanupCall();
            this.fragment.endCall();
          }

          return Unit.INSTANCE;
        }
      case 2:
        return showMessage((CallMessage) object, continuation);
      case 3:
        return showMessage((CallMessage) object, continuation);
      case 4:
        {
          Unit it = (Unit) object;
          int flags = CallFragment.DEFAULT_FLAGS;
          // No value is read from the Unit; the emission itself is the signal to clean up and end
          // the call.
          this.fragment.getCallViewModel().cleanupCall();
          this.fragment.endCall();
          return Unit.INSTANCE;
        }
      case 5:
        // Kind 5 and every kind not matched above share handleCallResult, which then splits again
        // on kind.
        return handleCallResult((Boolean) object);
      default:
        return handleCallResult((Boolean) object);
    }
  }

  /**
   * Both kinds run the same steps: append the message, scroll to the top.
   */
  public final Object showMessage(CallMessage it, Continuation cont) {
    switch (kind) {
      case 2:
        {
          CallBinding inputBar = this.fragment.binding.inputBar;
          RecyclerView recyclerView;
          RecyclerView.Adapter adapter;
          // Any link in this chain may be missing, so the adapter falls back to null and the
          // message is dropped instead of failing. The scroll below still reads inputBar directly.
          if (inputBar != null && (recyclerView = inputBar.translationsRecyclerView) != null) {
            adapter = recyclerView.getAdapter();
          } else {
            adapter = null;
          }
          CallTranslationAdapter translationAdapter = adapter instanceof CallTranslationAdapter ? (CallTranslationAdapter) adapter : null;
          if (translationAdapter != null) {
            translationAdapter.addMessage(it);
          }

          ToolbarBaseBinding scrollBinding = this.fragment.binding;
          // Runs even when no adapter took the message.
          RecyclerViewUtilsKt.scrollToTop(scrollBinding.inputBar.translationsRecyclerView, true);
          return Unit.INSTANCE;
        }
      default:
        {
          CallBinding inputBar = this.fragment.binding.inputBar;
          RecyclerView recyclerView;
          RecyclerView.Adapter adapter;
          if (inputBar != null && (recyclerView = inputBar.translationsRecyclerView) != null) {
            adapter = recyclerView.getAdapter();
          } else {
            adapter = null;
          }
          CallTranslationAdapter translationAdapter = adapter instanceof CallTranslationAdapter ? (CallTranslationAdapter) adapter : null;
          if (translationAdapter != null) {
            translationAdapter.addMessage(it);
          }

          ToolbarBaseBinding scrollBinding = this.fragment.binding;
          RecyclerViewUtilsKt.scrollToTop(scrollBinding.inputBar.translationsRecyclerView, true);
          return Unit.INSTANCE;
        }
    }
  }

  /**
   * Kind 5 treats the flag as header visibility for the translation list. Any other kind treats it
   * as the outcome of starting a call and reports only failure.
   */
  public final Object handleCallResult(boolean it) {
    switch (kind) {
      case 5:
        {
          CallBinding inputBar = this.fragment.binding.inputBar;
          RecyclerView recyclerView;
          RecyclerView.Adapter adapter;
          if (inputBar != null && (recyclerView = inputBar.translationsRecyclerView) != null) {
            adapter = recyclerView.getAdapter();
          } else {
            adapter = null;
          }
          CallTranslationAdapter translationAdapter = (adapter instanceof CallTranslationAdapter) ? (CallTranslationAdapter) adapter : null;
          if (translationAdapter != null) {
            translationAdapter.headerVisible = it;
            // Only position 0 is redrawn after the flag changes; other rows are not rebound.
            translationAdapter.notifyItemChanged(0);
            Object[] args = new Object[0];
            Timber.d(null, args);
          }

          return Unit.INSTANCE;
        }
      default:
        // A true result does nothing here. False shows an error dialog, which is skipped when the
        // fragment is no longer attached to an activity.
        if (!it) {
          FragmentActivity activity = this.fragment.getActivity();
          if (activity != null) {
            ActivityUtilsKt.showDialogWith(activity, "Error", "Failed to initiate the call.");
          }
        }

        return Unit.INSTANCE;
    }
  }
}
