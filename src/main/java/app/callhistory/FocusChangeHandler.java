/*
 * Routes focus changes to two owners. A search row holder forwards the focus flag to its callback,
 * and a user profile fragment scrolls its edit form.
 */
package app.callhistory;

import android.view.View;

import com.teldalio.teldalio.fragments.main.UserProfileFragment;
import com.teldalio.teldalio.utils.IntUtilsKt;

import app.databinding.UserProfileEditBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * One focus listener shared by several owners. kind decides the cast applied to owner, so a
 * mismatched owner makes onFocusChange throw ClassCastException. Other kinds do nothing.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object owner;

    public FocusChangeHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View v, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                SearchViewHolder2 holder = (SearchViewHolder2) this.owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Both gaining and losing focus are reported, with the flag boxed as a Boolean for
                // the callback.
                holder.onSearchFocusChanged.invoke(Boolean.valueOf(hasFocus));
                return;
            case 1:
                UserProfileFragment fragment = (UserProfileFragment) this.owner;
                int i = UserProfileFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                UserProfileEditBinding userProfileEditBinding = fragment.binding;
                // The fragment's binding must be set before any focus event arrives; otherwise the
                // uninitialized-property exception for binding is thrown.
                if (userProfileEditBinding != null) {
                    // Scrolls to the vertical offset getPx(260) each time focus changes, whether
                    // focus was gained or lost.
                    userProfileEditBinding.scrollView.smoothScrollTo(0, IntUtilsKt.getPx(260));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                return;
        }
    }
}
