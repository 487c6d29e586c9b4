/*
 * Base binding for a settings layout built from six toggle rows (mute, block, report, pin, archive
 * and star), each a CheckBox inside its own ConstraintLayout container, plus a back button and a
 * GradientButton for saving. The constructor only stores the views. inflate goes through
 * ViewDataBinding.inflateInternal, which inflates the layout and returns whatever binding is
 * created for it.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.teldalio.teldalio.views.GradientButton;

public abstract class ConversationSettingsBinding extends ViewDataBinding {

    public final ImageButton backButton;

    /**
     * CheckBox and container fields come in pairs, and the constructor parameters follow the same
     * mute, block, report, pin, archive, star order.
     */
    public final CheckBox muteCheckBox;

    public final ConstraintLayout muteContainer;

    public final GradientButton saveButton;

    public final CheckBox blockCheckBox;

    public final ConstraintLayout blockContainer;

    public final CheckBox reportCheckBox;

    public final ConstraintLayout reportContainer;

    public final CheckBox pinCheckBox;

    public final ConstraintLayout pinContainer;

    public final CheckBox archiveCheckBox;

    public final ConstraintLayout archiveContainer;

    public final CheckBox starCheckBox;

    public final ConstraintLayout starContainer;

    public ConversationSettingsBinding(Object bindingComponent, View root, ImageButton backButton,
                         CheckBox muteCheckBox, ConstraintLayout muteContainer,
                         GradientButton saveButton, CheckBox blockCheckBox,
                         ConstraintLayout blockContainer,
                         CheckBox reportCheckBox,
                         ConstraintLayout reportContainer,
                         CheckBox pinCheckBox,
                         ConstraintLayout pinContainer,
                         CheckBox archiveCheckBox,
                         ConstraintLayout archiveContainer,
                         CheckBox starCheckBox,
                         ConstraintLayout starContainer) {
        // 0 observable fields: this binding declares no variables, so there is nothing for
        // ViewDataBinding to watch.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.muteCheckBox = muteCheckBox;
        this.muteContainer = muteContainer;
        this.saveButton = saveButton;
        this.blockCheckBox = blockCheckBox;
        this.blockContainer = blockContainer;
        this.reportCheckBox = reportCheckBox;
        this.reportContainer = reportContainer;
        this.pinCheckBox = pinCheckBox;
        this.pinContainer = pinContainer;
        this.archiveCheckBox = archiveCheckBox;
        this.archiveContainer = archiveContainer;
        this.starCheckBox = starCheckBox;
        this.starContainer = starContainer;
    }

    public static final int layoutFlags;

    static {
        layoutFlags = 0;
    }


    /** Inflates fragment_delete_account and binds it. */
    public static ConversationSettingsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // A null binding component means the default one is used. The result is returned as
        // ConversationSettingsBinding, so the binding created for this layout has to extend this
        // class or the implicit cast fails at runtime.
        return inflateInternal(inflater, com.teldalio.teldalio.R.layout.fragment_delete_account, root, attachToRoot, null);
    }
}
