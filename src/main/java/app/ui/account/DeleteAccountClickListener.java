/*
 * One click handler serves many views of the account-deletion screen, and action picks what a
 * click does. Action 0 pops the navigation back stack. Action 4 collects a reason code for each of
 * five checked boxes and shows a confirmation dialog with them. Actions 5 to 10 each flip one
 * checkbox and then refresh the delete button. Actions 1 to 3, 11, 12 and any other value only
 * refresh that button. Every branch that touches views reads fragment.binding and throws if it is
 * unset.
 */
package app.ui.account;

import android.widget.CompoundButton;

import com.teldalio.teldalio.fragments.main.account.DeleteAccountFragment;

import java.util.ArrayList;

import app.databinding.ConversationSettingsBinding;

import app.callbacks.DeleteAccountDialogFragment;

public final class DeleteAccountClickListener implements android.view.View.OnClickListener {

    /**
     * Branch selector for onClick. Values 0 and 4 to 10 each have their own behaviour, and every
     * other value only refreshes the delete button.
     */
    public final int action;

    /**
     * The fragment whose binding, navigation controller and child fragment manager the handler
     * uses on each click.
     */
    public final DeleteAccountFragment fragment;

    public DeleteAccountClickListener(DeleteAccountFragment deleteAccountFragment, int i) {
        this.action = i;
        this.fragment = deleteAccountFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(android.view.View view) {
        int i = this.action;
        DeleteAccountFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int defaultValue = DeleteAccountFragment.DEFAULT_VALUE;
                // A null fragment throws here, before anything on the fragment is touched. Every
                // branch begins with this same check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Leaves the screen by popping the back stack of the fragment's navigation
                // controller. No checkbox is read.
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack();
                return;
            case 1:
                int defaultValue2 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only re-evaluates the delete button, and the click itself changes no checkbox.
                // Branches 2 and 3 do the same.
                fragment.updateDeleteButtonState();
                return;
            case 2:
                int defaultValue3 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateDeleteButtonState();
                return;
            case 3:
                int defaultValue4 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateDeleteButtonState();
                return;
            case 4:
                int defaultValue5 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                DeleteAccountDialogFragment deleteAccountDialogFragment = new DeleteAccountDialogFragment();
                // Codes are appended in a fixed order: block, report, pin, archive, star. Checking
                // report and star gives [delete-reason-2, delete-reason-5]. With none checked, the
                // dialog still opens with an empty list.
                ArrayList arrayList = new ArrayList();
                ConversationSettingsBinding conversationSettingsBinding = fragment.binding;
                // A null binding throws UninitializedPropertyAccessException, so the throw null
                // after it is never reached.
                if (conversationSettingsBinding == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (conversationSettingsBinding.blockCheckBox.isChecked()) {
                    arrayList.add("delete-reason-1");
                }
                // binding is read again for each box, and each read gets its own null check.
                ConversationSettingsBinding conversationSettingsBinding2 = fragment.binding;
                if (conversationSettingsBinding2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (conversationSettingsBinding2.reportCheckBox.isChecked()) {
                    arrayList.add("delete-reason-2");
                }
                ConversationSettingsBinding conversationSettingsBinding3 = fragment.binding;
                if (conversationSettingsBinding3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (conversationSettingsBinding3.pinCheckBox.isChecked()) {
                    arrayList.add("delete-reason-3");
                }
                ConversationSettingsBinding conversationSettingsBinding4 = fragment.binding;
                if (conversationSettingsBinding4 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (conversationSettingsBinding4.archiveCheckBox.isChecked()) {
                    arrayList.add("delete-reason-4");
                }
                ConversationSettingsBinding conversationSettingsBinding5 = fragment.binding;
                if (conversationSettingsBinding5 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (conversationSettingsBinding5.starCheckBox.isChecked()) {
                    arrayList.add("delete-reason-5");
                }
                // The list is assigned to the dialog before show is called, so it is already in
                // place when the dialog is displayed.
                deleteAccountDialogFragment.reasons = arrayList;
                // The dialog is added to this fragment's child fragment manager under the tag
                // DeleteAccountDialog.
                deleteAccountDialogFragment.show(fragment.getChildFragmentManager(), "DeleteAccountDialog");
                return;
            case 5:
                int defaultValue6 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConversationSettingsBinding conversationSettingsBinding6 = fragment.binding;
                if (conversationSettingsBinding6 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The block box is flipped before the refresh, so updateDeleteButtonState sees the
                // new checked state. Reversing the two calls would leave the button one click
                // behind.
                CompoundButton checkBox = conversationSettingsBinding6.blockCheckBox;
                checkBox.setChecked(!checkBox.isChecked());
                fragment.updateDeleteButtonState();
                return;
            case 6:
                int defaultValue7 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConversationSettingsBinding conversationSettingsBinding7 = fragment.binding;
                if (conversationSettingsBinding7 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The same flip then refresh, applied to the report box.
                CompoundButton checkBox2 = conversationSettingsBinding7.reportCheckBox;
                checkBox2.setChecked(!checkBox2.isChecked());
                fragment.updateDeleteButtonState();
                return;
            case 7:
                int defaultValue8 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConversationSettingsBinding conversationSettingsBinding8 = fragment.binding;
                if (conversationSettingsBinding8 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The same flip then refresh, applied to the pin box.
                CompoundButton checkBox3 = conversationSettingsBinding8.pinCheckBox;
                checkBox3.setChecked(!checkBox3.isChecked());
                fragment.updateDeleteButtonState();
                return;
            case 8:
                int defaultValue9 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConversationSettingsBinding conversationSettingsBinding9 = fragment.binding;
                if (conversationSettingsBinding9 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The same flip then refresh, applied to the archive box.
                CompoundButton checkBox4 = conversationSettingsBinding9.archiveCheckBox;
                checkBox4.setChecked(!checkBox4.isChecked());
                fragment.updateDeleteButtonState();
                return;
            case 9:
                int defaultValue10 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConversationSettingsBinding conversationSettingsBinding10 = fragment.binding;
                if (conversationSettingsBinding10 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The same flip then refresh, applied to the star box.
                CompoundButton checkBox5 = conversationSettingsBinding10.starCheckBox;
                checkBox5.setChecked(!checkBox5.isChecked());
                fragment.updateDeleteButtonState();
                return;
            case 10:
                int defaultValue11 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ConversationSettingsBinding conversationSettingsBinding11 = fragment.binding;
                if (conversationSettingsBinding11 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The mute box can be flipped here, but branch 4 does not read it. Checking only
                // mute therefore sends an empty reason list to the dialog.
                CompoundButton checkBox6 = conversationSettingsBinding11.muteCheckBox;
                checkBox6.setChecked(!checkBox6.isChecked());
                fragment.updateDeleteButtonState();
                return;
            case 11:
                int defaultValue12 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Branches 11 and 12 and the default behave exactly like 1 to 3 and only refresh
                // the button.
                fragment.updateDeleteButtonState();
                return;
            case 12:
                int defaultValue13 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateDeleteButtonState();
                return;
            // Any action outside 0 to 12 lands here, so an unknown value refreshes the button
            // instead of throwing.
            default:
                int defaultValue14 = DeleteAccountFragment.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateDeleteButtonState();
                return;
        }
    }
}
