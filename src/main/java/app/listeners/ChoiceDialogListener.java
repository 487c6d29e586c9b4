/*
 * Applies a choice made in a single-choice dialog to the screen that opened it. The row index
 * picks an item from that screen's list or array. The item is then written into the view model
 * (the shared UserExtraInfo, the app locale manager or the selected locale). Finally the screen's
 * label and its continue-style button are updated before the dialog is dismissed.
 * GenderClickListener and LanguageClickListener build such dialogs with actions 3 and 0. The
 * attachment case instead starts a camera, video or document launcher held by the conversation
 * fragment, and the image-picker case hands the click to ImagePickerHelper.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.authentication.LanguageFragment;
import com.teldalio.teldalio.fragments.authentication.LoginCallLanguageFragment;
import com.teldalio.teldalio.fragments.authentication.LoginChatLanguageFragment;
import com.teldalio.teldalio.fragments.authentication.LoginGenderFragment;
import com.teldalio.teldalio.fragments.main.calls.CallLanguageDialogFragment;
import com.teldalio.teldalio.models.Gender;
import com.teldalio.teldalio.models.UserExtraInfo;
import com.teldalio.teldalio.models.api.TranslationLanguage;
import com.teldalio.teldalio.utils.Constants;
import com.teldalio.teldalio.utils.ImagePickerHelper;
import com.teldalio.teldalio.utils.LocaleUtilsKt;
import com.teldalio.teldalio.viewmodels.authentication.LanguageViewModel;

import java.io.File;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import app.callbacks.ConversationFragmentBase;
import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

/**
 * Handles clicks in single-choice dialogs. The action value fixes the target's type: 0
 * LanguageFragment, 1 LoginCallLanguageFragment, 2 LoginChatLanguageFragment, 3
 * LoginGenderFragment, 4 ConversationFragmentBase, 5 CallLanguageDialogFragment, 6
 * ImagePickerHelper; any other action runs action 0. A mismatched pair throws
 * ClassCastException on click. In the list cases, which is a row index into the list that filled
 * the dialog, so both must keep the same order.
 */
public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
  /**
   * Selects the branch in onClick and, with it, the type that the target is cast to.
   */
  public final int action;
  /**
   * The screen or helper the choice is applied to; its runtime type must match the action.
   */
  public final Object target;

  public ChoiceDialogListener(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (this.action) {
      case 6: {
        ImagePickerHelper.onImagePickerOptionClicked((ImagePickerHelper) this.target, dialog, which);
        return;
      }
      case 5: {
        CallLanguageDialogFragment fragment = (CallLanguageDialogFragment) this.target;
        // The row index is used directly against the audio languages list, so the dialog rows must
        // come from that same list in the same order.
        Locale locale = (Locale) fragment.getViewModel().getAudioLanguagesManager().getLanguages().get(which);
        fragment.getViewModel().setSelectedLocale(locale);
        fragment.binding.languageTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.main_text));
        fragment.binding.languageTextView.setText(LocaleUtilsKt.displayName(locale));
        fragment.binding.continueButton.setEnabled(true);
        dialog.dismiss();
        return;
      }
      case 4: {
        ConversationFragmentBase conversationFragment = (ConversationFragmentBase) this.target;
        // Row 0 takes a photo. It builds a path for a new file named by the current time in
        // milliseconds (for example 123456789.png) under files/camera_images. It turns that path
        // into a content URI through the FileProvider authority made of the package name plus
        // .fileprovider. It then passes that URI to the camera launcher.
        if (which == 0) {
          File directory = new File(conversationFragment.requireContext().getFilesDir(), "camera_images");
          // The directory is created on first use so the capture has somewhere to be written.
          if (!directory.exists()) {
            directory.mkdirs();
          }
          File file = new File(directory, Calendar.getInstance().getTimeInMillis() + ".png");
          // The URI is kept on the fragment so it outlives this call, then read back as the launch
          // argument.
          conversationFragment.setPendingPhotoUri(FileProvider.getUriForFile(conversationFragment.requireContext(), conversationFragment.requireContext().getPackageName() + ".fileprovider", file));
          conversationFragment.getCameraLauncher().launch(conversationFragment.getPendingPhotoUri());
          return;
        }
        // Row 1 records video the same way, using an .mp4 name in the same directory and the
        // pending video URI.
        if (which == 1) {
          File directory = new File(conversationFragment.requireContext().getFilesDir(), "camera_images");
          if (!directory.exists()) {
            directory.mkdirs();
          }
          File file = new File(directory, Calendar.getInstance().getTimeInMillis() + ".mp4");
          conversationFragment.setPendingVideoUri(FileProvider.getUriForFile(conversationFragment.requireContext(), conversationFragment.requireContext().getPackageName() + ".fileprovider", file));
          conversationFragment.getVideoCaptureLauncher().launch(conversationFragment.getPendingVideoUri());
          return;
        }
        // Row 2 picks an existing file; any other row does nothing.
        if (which != 2) return;
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/* video/*");
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
        // The MIME_TYPES extra narrows the openable documents to images and videos, and
        // ALLOW_MULTIPLE set to false asks for a single one.
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*", "video/*"});
        conversationFragment.getOpenDocumentLauncher().launch(intent);
        return;
      }
      case 3: {
        LoginGenderFragment fragment = (LoginGenderFragment) this.target;
        // The gender array is indexed by the dialog row, so it must be the same array that
        // GenderClickListener listed, in the same order.
        Gender gender = fragment.genders[which];
        UserExtraInfo userExtraInfo = (UserExtraInfo) fragment.getViewModel().userExtraInfo.getValue();
        if (userExtraInfo != null) {
          userExtraInfo.setGender(gender);
        }
        fragment.binding.titleTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.main_text));
        // The label reads the gender back from the view model rather than using the chosen value,
        // so when no UserExtraInfo is held the label is set to null.
        UserExtraInfo updatedInfo = (UserExtraInfo) fragment.getViewModel().userExtraInfo.getValue();
        Gender selectedGender;
        String displayName;
        if (updatedInfo != null && (selectedGender = updatedInfo.getGender()) != null) {
          displayName = selectedGender.getDisplayName();
        } else {
          displayName = null;
        }
        fragment.binding.titleTextView.setText(displayName);
        fragment.binding.nextButton.setEnabled(true);
        dialog.dismiss();
        return;
      }
      case 2: {
        LoginChatLanguageFragment fragment = (LoginChatLanguageFragment) this.target;
        Context context = fragment.getContext();
        // Returns without dismissing when the fragment has no context, which leaves the dialog
        // open.
        if (context == null) return;
        TranslationLanguage language = (TranslationLanguage) fragment.getViewModel().translationLanguages.get(which);
        UserExtraInfo userExtraInfo = (UserExtraInfo) fragment.getViewModel().userExtraInfo.getValue();
        if (userExtraInfo != null) {
          userExtraInfo.setChatLanguage(language.getName());
        }
        fragment.binding.titleTextView.setTextColor(ContextCompat.getColor(context, R.color.main_text));
        // Shows the name followed by the translation in parentheses; a name A with translation B
        // shows as A (B).
        fragment.binding.titleTextView.setText(language.getName() + " (" + language.getTranslation() + ")");
        fragment.binding.continueButton.setEnabled(true);
        dialog.dismiss();
        return;
      }
      case 1: {
        LoginCallLanguageFragment fragment = (LoginCallLanguageFragment) this.target;
        Locale locale = (Locale) fragment.getViewModel().callLanguages.get(which);
        UserExtraInfo userExtraInfo = (UserExtraInfo) fragment.getViewModel().userExtraInfo.getValue();
        if (userExtraInfo != null) {
          // Stores the locale as a BCP 47 language tag, so a locale for English in the United
          // States is kept as en-US, while the label shows its display name.
          userExtraInfo.setCallLanguage(locale.toLanguageTag());
        }
        fragment.binding.titleTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.main_text));
        fragment.binding.titleTextView.setText(LocaleUtilsKt.displayName(locale));
        fragment.binding.continueButton.setEnabled(true);
        dialog.dismiss();
        return;
      }
      // Action 0, and any action not matched above, falls through to the app language choice
      // below.
      case 0:
    }
    LanguageFragment fragment = (LanguageFragment) this.target;
    // The chosen display name is mapped back to a language code by scanning the dictionary for
    // entries whose value equals it.
    String languageName = fragment.languageNames[which];
    LanguageViewModel viewModel = fragment.getViewModel();
    // Find the language code whose display name was chosen
    Map<String, String> languagesDictionary = Constants.INSTANCE.getLanguagesDictionary();
    LinkedHashMap<String, String> matchingLanguages = new LinkedHashMap<>();
    for (Map.Entry<String, String> entry : languagesDictionary.entrySet()) {
      if (Objects.equals(entry.getValue(), languageName)) {
        matchingLanguages.put(entry.getKey(), entry.getValue());
      }
    }
    // When several codes share the name, the first in the dictionary's iteration order wins; when
    // none matches, en-US is used instead.
    String languageCode = (String) CollectionsKt.firstOrNull(matchingLanguages.keySet());
    String selectedCode = languageCode;
    if (languageCode == null) {
      selectedCode = "en-US";
    }
    viewModel.appLocaleManager.setLanguage(selectedCode);
    fragment.binding.languageTextView.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.main_text));
    fragment.binding.languageTextView.setText(languageName);
    fragment.binding.startButton.setEnabled(true);
    dialog.dismiss();
  }
}
