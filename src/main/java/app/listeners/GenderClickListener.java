/*
 * Handles clicks on the gender screen, with the action value choosing the branch. Action 1 opens a
 * single-choice dialog of the fragment's genders, and ChoiceDialogListener action 3 applies the
 * pick. Action 0 moves on to the cultural background screen. Any other action clears the stored
 * gender first and then moves on the same way. Navigation needs the fragment's view and does
 * nothing without it.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.authentication.LoginGenderFragment;
import com.teldalio.teldalio.models.Gender;
import com.teldalio.teldalio.models.UserExtraInfo;
import com.teldalio.teldalio.utils.NavControllerUtilsKt;

import kotlin.collections.ArraysKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

import java.util.ArrayList;

public final class GenderClickListener implements View.OnClickListener {
  public final int action;
  public final LoginGenderFragment fragment;

  public GenderClickListener(LoginGenderFragment loginGenderFragment, int action) {
    this.action = action;
    this.fragment = loginGenderFragment;
  }

  @Override
  public final void onClick(View callview) {
    switch (this.action) {
      // This branch runs for any action other than 0 or 1 and acts as a skip: setting the gender
      // to null drops any earlier pick.
      default: {
        UserExtraInfo userExtraInfo = (UserExtraInfo) this.fragment.getViewModel().userExtraInfo.getValue();
        if (userExtraInfo != null) {
          userExtraInfo.setGender(null);
        }
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_loginGenderFragment_to_loginCulturalBackgroundFragment);
        View fragmentView = this.fragment.getView();
        if (fragmentView == null) return;
        NavControllerUtilsKt.safeNavigate(Navigation.findNavController(fragmentView), directions);
        return;
      }
      case 1: {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireActivity());
        // The title stays null when the fragment has no context or resources.
        String title = null;
        Context context = this.fragment.getContext();
        if (context != null) {
          Resources resources = context.getResources();
          if (resources != null) {
            title = resources.getString(R.string.select_gender_title);
          }
        }
        builder.setTitle(title);
        UserExtraInfo userExtraInfo = (UserExtraInfo) this.fragment.getViewModel().userExtraInfo.getValue();
        Object selectedGender;
        if (userExtraInfo == null || (selectedGender = userExtraInfo.getGender()) == null) {
          // With no gender stored, the empty string matches no element, so indexOf returns -1 and
          // the dialog opens with no row checked.
          selectedGender = "";
        }
        Gender[] genders = this.fragment.genders;
        int checkedItem = ArraysKt.indexOf(genders, selectedGender);
        // Labels are built in the array's order, which ChoiceDialogListener relies on to map the
        // clicked row back to genders[which].
        ArrayList<String> arrayList = new ArrayList<String>(genders.length);
        for (Gender gender : genders) {
          arrayList.add(gender.getDisplayName());
        }
        builder.setSingleChoiceItems((CharSequence[]) arrayList.toArray(new String[0]), checkedItem, new ChoiceDialogListener(this.fragment, 3));
        builder.create().show();
        return;
      }
      case 0:
    }
    ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_loginGenderFragment_to_loginCulturalBackgroundFragment);
    View fragmentView = this.fragment.getView();
    if (fragmentView == null) return;
    NavControllerUtilsKt.safeNavigate(Navigation.findNavController(fragmentView), directions);
  }
}
