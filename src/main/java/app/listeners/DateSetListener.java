/*
 * Receives the date chosen in a DatePickerDialog and applies it to one of two screens according to
 * the action. Action 0 stores the date as the birth date on the birthdate screen. Any other action
 * writes it as dd/MM/yyyy text on the profile screen. Action 0 also copies the parts back into the
 * fragment's year, month and day fields, which BirthdateClickListener uses to open the next picker
 * on the same date.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.fragment.app.Fragment;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.authentication.LoginBirthdateFragment;
import com.teldalio.teldalio.fragments.main.UserProfileFragment;
import com.teldalio.teldalio.models.UserExtraInfo;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import androidx.core.content.ContextCompat;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  /**
   * Action 0 casts the fragment to LoginBirthdateFragment; any other value casts it to
   * UserProfileFragment.
   */
  public final int action;
  public final Fragment fragment;

  public DateSetListener(Fragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
    switch (this.action) {
      case 0: {
        LoginBirthdateFragment loginBirthdateFragment = (LoginBirthdateFragment) this.fragment;
        // Because the calendar starts from the current time, the stored Date keeps the current
        // time of day; only year, month and day are replaced.
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are year, month and day of month
        calendar.set(1, year);
        // The month arrives zero-based from the picker, which matches Calendar's own month field,
        // so no adjustment is made here.
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        Date birthDate = calendar.getTime();
        loginBirthdateFragment.day = dayOfMonth;
        loginBirthdateFragment.month = month;
        loginBirthdateFragment.year = year;
        UserExtraInfo userExtraInfo = (UserExtraInfo) loginBirthdateFragment.getViewModel().userExtraInfo.getValue();
        if (userExtraInfo != null) {
          userExtraInfo.setBirthDate(birthDate);
        }
        loginBirthdateFragment.binding.continueButton.setEnabled(true);
        androidx.lifecycle.MutableLiveData<UserExtraInfo> userExtraInfoData = loginBirthdateFragment.getViewModel().userExtraInfo;
        UserExtraInfo updatedInfo;
        String displayedBirthDate;
        // The shown text is read back from the view model, so when no UserExtraInfo is held the
        // title is set to null even though continue was enabled.
        if (userExtraInfoData != null && (updatedInfo = (UserExtraInfo) userExtraInfoData.getValue()) != null) {
          displayedBirthDate = updatedInfo.getDisplayedBirthDate();
        } else {
          displayedBirthDate = null;
        }
        loginBirthdateFragment.binding.titleTextView.setText(displayedBirthDate);
        loginBirthdateFragment.binding.titleTextView.setTextColor(ContextCompat.getColor(loginBirthdateFragment.requireContext(), R.color.main_text));
        return;
      }
      default:
    }
    UserProfileFragment userProfileFragment = (UserProfileFragment) this.fragment;
    String dayText = String.format("%02d", Arrays.copyOf(new Object[]{dayOfMonth}, 1));
    // The picker's month is zero-based, hence the +1: day 5, month 2 and year Y show as 05/03/Y.
    String monthText = String.format("%02d", Arrays.copyOf(new Object[]{month + 1}, 1));
    String dateText = dayText + "/" + monthText + "/" + year;
    userProfileFragment.binding.titleTextView.setText(dateText);
    // Lets the profile screen refresh its save button after the label has changed.
    userProfileFragment.updateSaveButtonVisibility();
  }
}
