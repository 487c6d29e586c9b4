/*
 * Handles clicks on the birthdate screen, with the action value choosing the branch. Action 1
 * opens a date picker whose result goes to DateSetListener with action 0. Action 0 moves on to the
 * gender screen. Any other action first clears the stored birth date and then moves on in the same
 * way. Both navigating branches need the fragment's view to find the NavController, and they do
 * nothing when it is gone.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.authentication.LoginBirthdateFragment;
import com.teldalio.teldalio.models.UserExtraInfo;
import com.teldalio.teldalio.utils.NavControllerUtilsKt;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

public final class BirthdateClickListener implements View.OnClickListener {
  public final int action;
  public final LoginBirthdateFragment fragment;

  public BirthdateClickListener(LoginBirthdateFragment loginBirthdateFragment, int action) {
    this.action = action;
    this.fragment = loginBirthdateFragment;
  }

  @Override
  public final void onClick(View callview) {
    switch (this.action) {
      // This branch runs for any action other than 0 or 1 and acts as a skip: setting the birth
      // date to null drops any date picked earlier.
      default: {
        UserExtraInfo userExtraInfo = (UserExtraInfo) this.fragment.getViewModel().userExtraInfo.getValue();
        if (userExtraInfo != null) {
          userExtraInfo.setBirthDate(null);
        }
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_loginBirthdateFragment_to_loginGenderFragment);
        View fragmentView = this.fragment.getView();
        if (fragmentView == null) return;
        NavControllerUtilsKt.safeNavigate(Navigation.findNavController(fragmentView), directions);
        return;
      }
      case 1: {
        // The picker opens on the fragment's year, month and day fields. DateSetListener action 0
        // updates them after each pick, so reopening the picker shows the last chosen date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this.fragment.requireActivity(), new DateSetListener(this.fragment, 0), this.fragment.year, this.fragment.month, this.fragment.day);
        // Dates after the current moment cannot be picked, so this dialog never supplies a future
        // birth date.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        return;
      }
      // Action 0 falls through to the navigation below and leaves the stored birth date as it is.
      case 0:
    }
    ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_loginBirthdateFragment_to_loginGenderFragment);
    View fragmentView = this.fragment.getView();
    if (fragmentView == null) return;
    NavControllerUtilsKt.safeNavigate(Navigation.findNavController(fragmentView), directions);
  }
}
