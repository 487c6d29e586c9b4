/*
 * Handles clicks on the login call-language step, with kind choosing the action. Kind 0 goes to
 * the birthdate screen. Kind 1 first clears the stored call language and then goes there. Any
 * other kind opens a single-choice dialog over the view model's call locales, with the current one
 * preselected, and hands the pick to a ChoiceDialogListener built with the fragment and 1. An
 * empty locale list shows an error dialog instead, and navigation is attempted only when the
 * fragment has a view.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.authentication.LoginCallLanguageFragment;
import com.teldalio.teldalio.models.UserExtraInfo;
import com.teldalio.teldalio.utils.FragmentUtilsKt;
import com.teldalio.teldalio.utils.LocaleUtilsKt;
import com.teldalio.teldalio.utils.NavControllerUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class CallLanguageClickListener
implements View.OnClickListener {
  /**
   * Chooses the branch onClick runs: 0, 1, or anything else for the picker dialog.
   */
  public final int kind;
  public final LoginCallLanguageFragment fragment;
  
  public CallLanguageClickListener(LoginCallLanguageFragment fragment, int kind)
  {
    this.kind = kind;
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    // Stays null when there is no user info or no stored call language, so the index search below
    // compares each locale against null.
    Locale selectedLocale = null;
    LoginCallLanguageFragment fragment = this.fragment;
    switch (kind)
    {
    case 0: 
      {
      androidx.navigation.ActionOnlyNavDirections directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_loginCallLanguageFragment_to_loginBirthdateFragment);
      View fragmentView = fragment.getView();
      if (fragmentView != null) {
        NavControllerUtilsKt.safeNavigate(androidx.navigation.Navigation.findNavController(fragmentView), directions);
      }
      break;
      }
    case 1: 
      {
      // The user info may be null, and then only the navigation runs.
      UserExtraInfo info = (UserExtraInfo) fragment.getViewModel().userExtraInfo.getValue();
      if (info != null) {
        info.setCallLanguage(null);
      }
      androidx.navigation.ActionOnlyNavDirections directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_loginCallLanguageFragment_to_loginBirthdateFragment);
      View fragmentView = fragment.getView();
      if (fragmentView != null) {
        NavControllerUtilsKt.safeNavigate(androidx.navigation.Navigation.findNavController(fragmentView), directions);
      }
      break;
      }
    default: 
      // With no call locales there is nothing to pick, so the else branch shows the error dialog
      // instead.
      if (!fragment.getViewModel().callLanguages.isEmpty())
      {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
        Context context = fragment.getContext();
        String title;
        // Without a context the title stays null and the dialog is built without one.
        if (context != null)
        {
          Resources resources = context.getResources();
          if (resources != null) {
            title = resources.getString(R.string.select_language_title);
          } else {
            title = null;
          }
        } else {
          title = null;
        }
        builder.setTitle(title);
        UserExtraInfo info = (UserExtraInfo) fragment.getViewModel().userExtraInfo.getValue();
        if (info != null)
        {
          String callLanguage = info.getCallLanguage();
          if (callLanguage != null) {
            // The stored tag becomes a Locale, for example "fr" becomes Locale "fr". The search
            // uses Locale equality, so "fr" does not match a listed "fr-FR".
            selectedLocale = Locale.forLanguageTag(callLanguage);
          }
        }
        // position of the current locale in the list, -1 when it is not there
        Iterator iterator = fragment.getViewModel().callLanguages.iterator();
        // For the list [en, fr, de] with current fr, the index ends at 1. With no match it becomes
        // -1, which the dialog takes as no item checked.
        int selectedIndex = 0;
        while (true)
        {
          if (!iterator.hasNext())
          {
            selectedIndex = -1;
            break;
          }
          if (Intrinsics.areEqual((Locale) iterator.next(), selectedLocale)) {
            break;
          }
          selectedIndex++;
        }
        Iterable<Locale> locales = (Iterable<Locale>) fragment.getViewModel().callLanguages;
        // Gives the list's size as the capacity when locales is a collection, and 10 otherwise.
        ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locales, 10));
        for (Locale locale : locales) {
          names.add(LocaleUtilsKt.displayName(locale));
        }
        // The names keep the order of callLanguages, so an index reported to ChoiceDialogListener
        // points at the same locale in that list.
        builder.setSingleChoiceItems((CharSequence[]) names.toArray(new String[0]), selectedIndex, new ChoiceDialogListener(fragment, 1));
        builder.create().show();
      }
      else
      {
        String title = fragment.getResources().getString(R.string.error);
        String message = fragment.getResources().getString(R.string.translations_request_not_supported);
        FragmentUtilsKt.showDialogWith(fragment, title, message);
      }
      break;
    }
  }
}
