/*
 * Handles clicks on the login chat-language step. Kind 0 goes to the call-language screen. Any
 * other kind opens a single-choice dialog of the view model's translation languages, with the
 * current one preselected, and hands the pick to a ChoiceDialogListener built with the fragment
 * and 2.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.authentication.LoginChatLanguageFragment;
import com.teldalio.teldalio.models.UserExtraInfo;
import com.teldalio.teldalio.models.api.TranslationLanguage;
import com.teldalio.teldalio.utils.NavControllerUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ChatLanguageClickListener
implements View.OnClickListener {
  public final int kind;
  public final LoginChatLanguageFragment fragment;
  
  public ChatLanguageClickListener(LoginChatLanguageFragment fragment, int kind)
  {
    this.kind = kind;
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    LoginChatLanguageFragment fragment = this.fragment;
    switch (kind)
    {
    case 0: 
      {
      androidx.navigation.ActionOnlyNavDirections directions = new androidx.navigation.ActionOnlyNavDirections(R.id.action_loginChatLanguageFragment_to_loginCallLanguageFragment);
      View fragmentView = fragment.getView();
      if (fragmentView != null) {
        NavControllerUtilsKt.safeNavigate(androidx.navigation.Navigation.findNavController(fragmentView), directions);
      }
      break;
      }
    default: 
      {
      AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
      // Without a context the title stays null and the dialog has no title.
      Context context = fragment.getContext();
      String title;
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
      // The stored chat language is a key into this dictionary. The looked-up value is what the
      // list entries' names are matched against, and when no info exists the key is null.
      Map<String, String> dictionary = fragment.getViewModel().getLanguageProvider().getTranslationLanguages().getDictionary();
      UserExtraInfo info = (UserExtraInfo) fragment.getViewModel().userExtraInfo.getValue();
      String languageName = dictionary.get(info != null ? info.getChatLanguage() : null);
      // position of the current language in the list, -1 when it is not there
      Iterator iterator = fragment.getViewModel().translationLanguages.iterator();
      // For names [A, B, C] and a looked-up name of C, the index is 2. A lookup that finds no
      // entry gives -1, so no item is checked.
      int selectedIndex = 0;
      while (true)
      {
        if (!iterator.hasNext())
        {
          selectedIndex = -1;
          break;
        }
        if (Intrinsics.areEqual(((TranslationLanguage) iterator.next()).getName(), languageName)) {
          break;
        }
        selectedIndex++;
      }
      Iterable<TranslationLanguage> languages = (Iterable<TranslationLanguage>) fragment.getViewModel().translationLanguages;
      ArrayList<String> names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(languages, 10));
      for (TranslationLanguage language : languages) {
        // Each label joins the two values as "name (translation)", in the same order as
        // translationLanguages, so the chosen index lines up with that list.
        names.add(language.getName() + " (" + language.getTranslation() + ")");
      }
      // Passes 2 where the call-language dialog passes 1.
      builder.setSingleChoiceItems((CharSequence[]) names.toArray(new String[0]), selectedIndex, new ChoiceDialogListener(fragment, 2));
      builder.create().show();
      break;
      }
    }
  }
}
