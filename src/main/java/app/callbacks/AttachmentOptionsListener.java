/*
 * Handles the three taps offered by the attachment options widget shown inside the conversation's
 * input reference layout. The kind given at construction picks the action. Kind 0 only dismisses
 * the widget. Kind 1 checks camera permission and either requests it or opens the attachment
 * options. Any other value launches a single-document picker. Every branch ends the same way: it
 * removes the widget's root from inputReferenceLayout, then sets every child still in that layout
 * to visible, so the widget is gone once any option has been tapped.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;

import app.databinding.AttachmentOptionsBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class AttachmentOptionsListener implements View.OnClickListener {
    /**
     * Fixed at construction. The switch treats 0 and 1 specially and sends every other value,
     * negatives included, to the document picker.
     */
    public final int kind;
    public final ConversationFragmentBase fragment;
    /**
     * Binding of the widget this listener closes. Only its root view is used, as the child to drop
     * from inputReferenceLayout.
     */
    public final AttachmentOptionsBinding attachmentsWidgetBinding;

    public AttachmentOptionsListener(ConversationFragmentBase conversationFragmentBase, AttachmentOptionsBinding attachmentOptionsBinding, int i) {
        this.kind = i;
        this.fragment = conversationFragmentBase;
        this.attachmentsWidgetBinding = attachmentOptionsBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ConversationFragmentBase conversationFragmentBase = this.fragment;
                AttachmentOptionsBinding attachmentsWidgetBinding = this.attachmentsWidgetBinding;
                // read for its class-initialisation side effect
                int marker = ConversationFragmentBase.defaultFlags;
                // Both checks throw if the fragment or binding captured at construction is null,
                // before any view is touched.
                Intrinsics.checkNotNullParameter(conversationFragmentBase, "this$0");
                Intrinsics.checkNotNullParameter(attachmentsWidgetBinding, "$attachmentsWidgetBinding");
                // The widget is removed before the loop so it is no longer among the children made
                // visible below.
                conversationFragmentBase.getBinding().inputReferenceLayout.removeView(attachmentsWidgetBinding.getRoot());
                LinearLayout linearLayout = conversationFragmentBase.getBinding().inputReferenceLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "inputReferenceFrameLayout");
                Iterator<View> it = ViewGroupKt.getChildren(linearLayout).iterator();
                while (it.hasNext()) {
                    // 0 is View.VISIBLE, so every remaining child is shown whatever its visibility
                    // was; e.g. a layout holding child A (gone), child B (invisible) and the
                    // widget ends holding only A and B, both visible.
                    it.next().setVisibility(0);
                }
                return;
            case 1:
                ConversationFragmentBase conversationFragmentBase2 = this.fragment;
                AttachmentOptionsBinding attachmentsWidgetBinding2 = this.attachmentsWidgetBinding;
                int marker2 = ConversationFragmentBase.defaultFlags;
                Intrinsics.checkNotNullParameter(conversationFragmentBase2, "this$0");
                Intrinsics.checkNotNullParameter(attachmentsWidgetBinding2, "$attachmentsWidgetBinding");
                // A result other than 0 puts CAMERA in the list. Each missing permission string is
                // handed to cameraPermissionLauncher, and showAttachmentOptions runs only when nothing
                // is missing.
                int checkSelfPermission = ContextCompat.checkSelfPermission(conversationFragmentBase2.requireContext(), "android.permission.CAMERA");
                ArrayList arrayList = new ArrayList();
                if (checkSelfPermission != 0) {
                    arrayList.add("android.permission.CAMERA");
                }
                if (!arrayList.isEmpty()) {
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        conversationFragmentBase2.getCameraPermissionLauncher().launch((String) it2.next());
                    }
                } else {
                    conversationFragmentBase2.showAttachmentOptions();
                }
                // This cleanup runs right after the permission request or showAttachmentOptions
                // call returns, so it does not wait for the user's answer to the permission
                // prompt.
                conversationFragmentBase2.getBinding().inputReferenceLayout.removeView(attachmentsWidgetBinding2.getRoot());
                LinearLayout linearLayout2 = conversationFragmentBase2.getBinding().inputReferenceLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout2, "inputReferenceFrameLayout");
                Iterator<View> it3 = ViewGroupKt.getChildren(linearLayout2).iterator();
                while (it3.hasNext()) {
                    it3.next().setVisibility(0);
                }
                return;
            default:
                ConversationFragmentBase conversationFragmentBase3 = this.fragment;
                AttachmentOptionsBinding attachmentsWidgetBinding3 = this.attachmentsWidgetBinding;
                int marker3 = ConversationFragmentBase.defaultFlags;
                Intrinsics.checkNotNullParameter(conversationFragmentBase3, "this$0");
                Intrinsics.checkNotNullParameter(attachmentsWidgetBinding3, "$attachmentsWidgetBinding");
                // Builds an ACTION_GET_CONTENT request limited to openable documents of any MIME
                // type.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                intent.setType("*/*");
                // ALLOW_MULTIPLE false asks the picker for a single document. The MIME_TYPES extra
                // repeats the wildcard given to setType.
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"*/*"});
                // launch only starts the picker. The chosen document reaches the fragment through
                // pickDocumentLauncher's result callback, and by then the widget has already been
                // removed.
                conversationFragmentBase3.getPickDocumentLauncher().launch(intent);
                conversationFragmentBase3.getBinding().inputReferenceLayout.removeView(attachmentsWidgetBinding3.getRoot());
                LinearLayout linearLayout3 = conversationFragmentBase3.getBinding().inputReferenceLayout;
                Intrinsics.checkNotNullExpressionValue(linearLayout3, "inputReferenceFrameLayout");
                Iterator<View> it4 = ViewGroupKt.getChildren(linearLayout3).iterator();
                while (it4.hasNext()) {
                    it4.next().setVisibility(0);
                }
                return;
        }
    }
}
