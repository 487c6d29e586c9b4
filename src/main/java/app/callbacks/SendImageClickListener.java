/*
 * One click listener class serves several views of SendImageFragment, and kind chooses the action.
 * Kind 0 navigates back. Kind 1 returns the chosen media, its type and an optional caption to the
 * previous screen as a fragment result, then navigates back. Kind 2 or any other value calls
 * navigateOrHideKeyboard. Kind 1 reads the fragment's args and binding at click time, so both must
 * be ready when it fires.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.NavHostFragment;

import com.teldalio.teldalio.fragments.main.SendImageFragment;
import com.teldalio.teldalio.utils.EditTextUtilsKt;

import app.databinding.CallListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SendImageClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; values other than 0, 1 and 2 behave like 2.
     */
    public final int kind;
    public final SendImageFragment this$0;

    public SendImageClickListener(SendImageFragment sendImageFragment, int i10) {
        this.kind = i10;
        this.this$0 = sendImageFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10 = this.kind;
        SendImageFragment sendImageFragment = this.this$0;
        switch (i10) {
            case 0:
                int i11 = SendImageFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sendImageFragment, "this$0");
                NavHostFragment.findNavController(sendImageFragment).navigateUp();
                break;
            case 1:
                int i12 = SendImageFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sendImageFragment, "this$0");
                // Three slots, filled in order: media, mediaType and caption.
                Pair[] pairs = new Pair[3];
                pairs[0] = new Pair("media", sendImageFragment.getArgs().media);
                pairs[1] = new Pair("mediaType", sendImageFragment.getArgs().mediaType);
                CallListener sendMessageBaseBinding = sendImageFragment.binding;
                // binding stays unset until the fragment creates it. A click before that throws
                // through throwUninitializedPropertyAccessException, so the throw null after it is
                // never reached.
                if (sendMessageBaseBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                EditText editText = sendMessageBaseBinding.captionEditText;
                Intrinsics.checkNotNullExpressionValue(editText, "captionEditText");
                // The caption is whatever textOrNull returns for the caption field, so it may be
                // null.
                pairs[2] = new Pair("caption", EditTextUtilsKt.textOrNull(editText));
                Bundle bundleOf = androidx.core.os.BundleKt.bundleOf(pairs);
                // The result is posted under sendAttachment on the parent fragment manager before
                // navigateUp. A listener registered for that key on the same manager receives it
                // once that listener's lifecycle is started.
                sendImageFragment.getParentFragmentManager().setFragmentResult("sendAttachment", bundleOf);
                NavHostFragment.findNavController(sendImageFragment).navigateUp();
                break;
            case 2:
                int i13 = SendImageFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sendImageFragment, "this$0");
                sendImageFragment.navigateOrHideKeyboard();
                break;
            default:
                int i14 = SendImageFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(sendImageFragment, "this$0");
                sendImageFragment.navigateOrHideKeyboard();
                break;
        }
    }
}
