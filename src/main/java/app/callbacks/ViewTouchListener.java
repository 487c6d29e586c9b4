package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teldalio.teldalio.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind decides how target is cast: 0 to a ConversationFragmentBase. Kinds 1 and 2 are library code
 * R8 merged here (ViewTouchListenerLibraryKinds.java, out of the build).
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ViewTouchListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            default:
                ConversationFragmentBase conversationFragmentBase = (ConversationFragmentBase) this.target;
                // read for its class-initialisation side effect
                int marker = ConversationFragmentBase.defaultFlags;
                Intrinsics.checkNotNullParameter(conversationFragmentBase, "this$0");
                // Action 0 is ACTION_DOWN. lastTouchTime is reset only when the host activity is a
                // MainActivity, and returning false leaves the event to the view.
                if (motionEvent.getAction() == 0) {
                    FragmentActivity activity = conversationFragmentBase.getActivity();
                    MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                    if (mainActivity != null) {
                        mainActivity.lastTouchTime = 0L;
                    }
                }
                return false;
        }
    }
}
