/*
 * Handles clicks on the user profile screen, where the action number fixed at construction picks a
 * navigation, an outside intent, a picker, a dialog or a background job. The pickers write their
 * choice through SingleChoiceListener into the view model and into text views, then refresh the
 * save button. Action 10 reads those same text views back to build an UpdateProfileJob, so the
 * views carry the edited profile between the pickers and the save. The save and sign-out jobs run
 * in viewModelScope after a progress bar is shown, while invite collection runs in the fragment's
 * lifecycleScope.
 */
package app.callbacks

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.listeners.DateSetListener
import app.viewmodel.jobs.SignOutJob
import app.viewmodel.jobs.UpdateProfileJob
import com.teldalio.teldalio.R
import com.teldalio.teldalio.fragments.main.UserProfileFragment
import com.teldalio.teldalio.models.displayedDateToDate
import com.teldalio.teldalio.utils.displayName
import com.teldalio.teldalio.utils.openInBrowser
import com.teldalio.teldalio.utils.safeNavigate
import com.teldalio.teldalio.utils.sendMail
import com.teldalio.teldalio.utils.showDialogWith
import com.teldalio.teldalio.utils.showProgressBar
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * One instance is created per clickable view. Any action not listed here, including a negative
 * one, falls to the sign-out branch.
 */
class UserProfileClickListener(
    val fragment: UserProfileFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(action) {
            // If the fragment has no view, no controller can be found and the click does nothing;
            // the same holds for the other view-based navigations.
            0 -> {
                fragment.view?.let { Navigation.findNavController(it).navigateUp() }
            }
            1 -> {
                ActionOnlyNavDirections(R.id.action_userProfileFragment_to_deleteAccountFragment).apply {
                    fragment.view?.let { Navigation.findNavController(it).safeNavigate(this) }
                }
            }
            2 -> {
                ActionOnlyNavDirections(R.id.action_userProfileFragment_to_blockUsersFragment).apply {
                    fragment.view?.let { Navigation.findNavController(it).safeNavigate(this) }
                }
            }
            3 -> {
                // Collection runs in lifecycleScope, so it is cancelled when the fragment's
                // lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    UserProfileInviteCollector(fragment).collect()
                }
            }
            4 -> {
                // Uri.fromParts gives a package URI for this app, which the app-details settings
                // screen uses to choose which app to show.
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts(
                        "package",
                        fragment.requireActivity().packageName,
                        null
                    )
                }.run {
                    fragment.startActivity(this)
                }
            }
            5 -> {
                // The URL comes from a string resource, and openInBrowser is an extension on a
                // nullable Uri, so it is called even when the lookup gives null.
                val uri = fragment.context?.resources?.getString(R.string.terms_url)?.toUri()
                uri.openInBrowser(fragment.requireContext())
            }
            6 -> {
                val uri = fragment.context?.resources?.getString(R.string.privacy_policy_url)?.toUri()
                uri.openInBrowser(fragment.requireContext())
            }
            7 -> {
                // Both the address and the subject come from string resources.
                fragment.sendMail(
                    fragment.getString(R.string.support_email),
                    fragment.getString(R.string.support_email_subject)
                )
            }
            8 -> {
                // This finds the controller from the fragment itself rather than from its view, so
                // it does not depend on fragment.view being set.
                ActionOnlyNavDirections(R.id.action_userProfileFragment_to_callSettingsHelpFragment).apply {
                    NavHostFragment.findNavController(fragment).safeNavigate(this)
                }
            }
            9 -> {
                // An empty locale list shows an error dialog instead of opening an empty picker.
                if (fragment.viewModel.localizedLanguages.isEmpty()) {
                    fragment.showDialogWith(
                        fragment.resources.getString(R.string.error),
                        fragment.resources.getString(R.string.translations_request_not_supported)
                    )
                } else {
                    AlertDialog.Builder(fragment.requireActivity()).apply {
                        setTitle(fragment.context?.resources?.getString(R.string.select_language_title))
                        // If no locale is selected, or the selected one is not in the list,
                        // indexOf gives -1 and the dialog opens with no item checked.
                        setSingleChoiceItems(
                            fragment.viewModel.localizedLanguages
                                .map { it.displayName() }
                                .toTypedArray(),
                            fragment.viewModel.localizedLanguages
                                .indexOf(fragment.viewModel.localizedSelectedLanguage),
                            SingleChoiceListener(
                                fragment,
                                2
                            )
                        )
                    }.create().show()
                }
            }
            10 -> {
                fragment.showProgressBar()
                // Gender is mapped back from blockTextView's display text. For example, text that
                // matches no entry gives indexOf -1, and getOrNull(-1) returns null, so the raw
                // gender is sent as null rather than "".
                val model = fragment.viewModel
                // Values are read from the UI at click time (aboutEditText holds the name,
                // nameEditText the about text, phoneEditText the cultural background). The name is
                // sent as typed, the others trimmed. A missing translation language or locale is sent as "".
                val job = UpdateProfileJob(
                    model,
                    fragment.binding.aboutEditText.text.toString(),
                    fragment.viewModel.selectedTranslationLanguage?.name ?: "",
                    fragment.viewModel.localizedSelectedLanguage?.toLanguageTag() ?: "",
                    fragment.binding.nameEditText.text.toString().trim(),
                    fragment.genders.getOrNull(fragment.genders
                        .map { it.displayName }
                        .indexOf(fragment.binding.blockTextView.text.toString()))?.raw,
                    fragment.binding.phoneEditText.text.toString().trim(),
                    fragment.binding.titleTextView.text.toString().trim()
                )
                // The job runs in viewModelScope, so it is not tied to the fragment's view and
                // continues until the view model is cleared.
                model.viewModelScope.launch {
                    job.run()
                }
            }
            11 -> {
                // Image selection is handled entirely by the fragment's imagePicker.
                fragment.imagePicker.showImagePicker()
            }
            12 -> {
                val uri = fragment.context?.resources?.getString(R.string.chat_settings_help_url)?.toUri()
                uri.openInBrowser(fragment.requireContext())
            }
            13 -> {
                AlertDialog.Builder(fragment.requireActivity()).apply {
                    setTitle(fragment.context?.resources?.getString(R.string.select_language_title))
                    // Items use the "name (translation)" format, which is the same text
                    // SingleChoiceListener kind 0 writes into deleteTextView. The checked index is
                    // -1 when no language is selected.
                    setSingleChoiceItems(
                        fragment.viewModel.translationLanguages
                            .map { "${it.name} (${it.translation})" }
                            .toTypedArray(),
                        fragment.viewModel.translationLanguages
                            .indexOf(fragment.viewModel.selectedTranslationLanguage),
                        SingleChoiceListener(
                            fragment, 0
                        )
                    )
                }.create().show()
            }
            14 -> {
                val c = Calendar.getInstance()
                // The date shown in titleTextView is parsed back; if it cannot be parsed, today is
                // used. Calendar.MONTH is zero-based, which is what DatePickerDialog expects.
                c.time = fragment.binding.titleTextView.text.toString().displayedDateToDate() ?: Date()
                DatePickerDialog(
                    fragment.requireActivity(),
                    DateSetListener(fragment, 1),
                    c.get(Calendar.YEAR),
                    c.get(Calendar.MONTH),
                    c.get(Calendar.DATE)
                ).show()
            }
            15 -> {
                AlertDialog.Builder(fragment.requireActivity()).apply {
                    setTitle(fragment.context?.resources?.getString(R.string.select_gender_title))
                    // The checked item is found by matching blockTextView's current text against
                    // the gender display names, so text that matches none leaves nothing checked.
                    setSingleChoiceItems(
                        fragment.genders
                            .map { it.displayName }.toTypedArray(),
                        fragment.genders
                            .map { it.displayName }
                            .indexOf(fragment.binding.blockTextView.text.toString()),
                        SingleChoiceListener(
                            fragment,
                            1
                        )
                    )
                }.create().show()
            }
            16 -> {
                ActionOnlyNavDirections(R.id.action_userProfileFragment_to_userProfilePhoneCodeFragment).apply {
                    fragment.view?.let { Navigation.findNavController(it).safeNavigate(this) }
                }
            }
            17 -> {
                ActionOnlyNavDirections(R.id.action_showSubscription).apply {
                    fragment.view?.let { Navigation.findNavController(it).safeNavigate(this) }
                }
            }
            else -> {
                // The progress bar is shown before sign-out is launched in viewModelScope,
                // following the same pattern as the save in action 10.
                fragment.showProgressBar()
                val model = fragment.viewModel
                model.viewModelScope.launch {
                    SignOutJob(model).run()
                }
            }
        }
    }
}

/**
 * The profile's single-choice dialogs (actions 13, 15 and 9 above): kind 0 the chat language, 1 the
 * gender, any other kind the call language. `which` indexes the list that filled the dialog; the
 * pick is shown in the matching field and the save button refreshed.
 */
class SingleChoiceListener(
    val fragment: UserProfileFragment,
    val kind: Int
) : DialogInterface.OnClickListener {
    /**
     * Each branch indexes the same list that filled the dialog, so that list must not change while
     * the dialog is open, or which would point at a different entry.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val language = fragment.viewModel.translationLanguages[which]
                fragment.viewModel.selectedTranslationLanguage = language
                fragment.binding.deleteTextView.text = "${language.name} (${language.translation})"
            }
            1 -> fragment.binding.blockTextView.text = fragment.genders[which].displayName
            else -> {
                val locale = fragment.viewModel.localizedLanguages[which]
                fragment.viewModel.localizedSelectedLanguage = locale
                fragment.binding.personalDetailsTitleTextView.text = locale.displayName()
            }
        }
        // The save button is refreshed after every kind of choice. A single-choice AlertDialog
        // does not close on selection, so it is dismissed here.
        fragment.updateSaveButtonVisibility()
        dialog.dismiss()
    }
}
