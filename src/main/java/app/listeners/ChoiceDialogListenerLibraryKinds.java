package app.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import profile.ProfileDialogFragment;
import profile.ProfileSection;

// Library code that R8 merged into ChoiceDialogListener's shared dialog-click class (every action
// above 6: the Facebook SDK's device-auth dialog "continue as" choice). That SDK is served, but this
// reaches DeviceAuthDialog's protected initializeContentView and its private currentRequestState, so it
// stays out of the build (build-excludes.txt); the app's actions stay in ChoiceDialogListener.
final class ChoiceDialogListenerLibraryKinds {
  static void onLibraryKindClick(ChoiceDialogListener listener, DialogInterface dialog, int which) {
    // The which value is ignored here. The content view is rebuilt and swapped into the shown
    // dialog, then the current section is shown again on the new view.
    ProfileDialogFragment profileDialogFragment = (ProfileDialogFragment) listener.target;
    View contentView = profileDialogFragment.createContentView(false);
    Dialog shownDialog = profileDialogFragment.getDialog();
    if (shownDialog != null) {
      shownDialog.setContentView(contentView);
    }
    ProfileSection currentSection = profileDialogFragment.currentSection;
    if (currentSection != null) {
      profileDialogFragment.showSection(currentSection);
    }
  }
}
