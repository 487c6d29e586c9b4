/*
 * Reports edits in the profile form's text fields to UserProfileFragment. Every case of the
 * switch, whatever the index, ends in the same call that refreshes the save button's visibility.
 * The before-change and after-change hooks do nothing.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextWatcher;

import com.teldalio.teldalio.fragments.main.UserProfileFragment;

public final class ProfileTextWatcher implements TextWatcher {

    public final int index;
    public final UserProfileFragment fragment;

    public ProfileTextWatcher(UserProfileFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each case falls through to default, so all indices share the single call below.
        switch (index) {

            case 0:
                /* fall-through */
            case 1:
                /* fall-through */
            case 2:
                /* fall-through */
            case 3:
                /* fall-through */
            default:
                fragment.updateSaveButtonVisibility();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
