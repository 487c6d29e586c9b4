/*
 * Handles clicks on the app language screen. Action 0 reapplies the saved app language and moves
 * on to the phone login screen. Any other action opens a single-choice dialog of language names,
 * and ChoiceDialogListener action 0 turns the pick into a language code. The dialog pre-checks the
 * row whose name matches the saved code, looked up through the shared languages dictionary.
 */
package app.listeners;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.authentication.LanguageFragment;
import com.teldalio.teldalio.utils.Constants;
import com.teldalio.teldalio.utils.NavControllerUtilsKt;

import kotlin.collections.ArraysKt;
import app.call.LocaleHelper;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.Navigation;

public final class LanguageClickListener implements View.OnClickListener {
  public final int action;
  public final LanguageFragment fragment;

  public LanguageClickListener(LanguageFragment languageFragment, int action) {
    this.action = action;
    this.fragment = languageFragment;
  }

  @Override
  public final void onClick(View callview) {
    switch (this.action) {
      case 0: {
        LocaleHelper appLocaleManager = this.fragment.getViewModel().appLocaleManager;
        // Sets the manager's language to the value its preferences already hold.
        appLocaleManager.setLanguage(appLocaleManager.preferences.getAppLanguage());
        ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_languageFragment_to_loginPhoneFragment);
        View fragmentView = this.fragment.getView();
        if (fragmentView != null) {
          NavControllerUtilsKt.safeNavigate(Navigation.findNavController(fragmentView), directions);
        }
        // Below API 33 the activity is recreated after navigating so its resources are loaded
        // again; from API 33 on, this step is skipped.
        if (Build.VERSION.SDK_INT >= 33) return;
        Activity activity = this.fragment.getActivity();
        if (activity == null) return;
        activity.recreate();
        return;
      }
      default:
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireActivity());
    Context context = this.fragment.getContext();
    Resources resources;
    String title;
    if (context != null && (resources = context.getResources()) != null) {
      title = resources.getString(R.string.select_language_title);
    } else {
      title = null;
    }
    builder.setTitle(title);
    // Maps the saved code to its display name. An unknown code gives null, which is replaced by
    // the empty string so that indexOf returns -1 and no row is checked.
    String languageName = (String) Constants.INSTANCE.getLanguagesDictionary().get(this.fragment.getViewModel().appLocaleManager.preferences.getAppLanguage());
    String selectedName = languageName;
    if (languageName == null) {
      selectedName = "";
    }
    String[] languageNames = this.fragment.languageNames;
    int checkedItem = ArraysKt.indexOf(languageNames, selectedName);
    // The names array is passed as the items directly, so the row index that ChoiceDialogListener
    // receives indexes this same array.
    builder.setSingleChoiceItems((CharSequence[]) languageNames, checkedItem, new ChoiceDialogListener(this.fragment, 0));
    builder.create().show();
  }
}
