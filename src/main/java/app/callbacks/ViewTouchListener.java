package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.teldalio.teldalio.MainActivity;
import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import z9.EditController;

/**
 * kind decides how target is cast: 0 to a ConversationFragmentBase, 1 to an EditController, any
 * other value to a Function2 of view and event.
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
        boolean z;
        switch (this.kind) {
            case 0:
                ConversationFragmentBase conversationFragmentBase = (ConversationFragmentBase) this.target;
                // read for its class-initialisation side effect
                int marker = ConversationFragmentBase.initMarker;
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
            case 1:
                EditController editController = (EditController) this.target;
                editController.getClass();
                // Action 1 is ACTION_UP. A tap 0–300 ms after the last one calls handleTap with
                // canTap unchanged; otherwise canTap is cleared first. A negative gap counts as
                // outside the window.
                if (motionEvent.getAction() == 1) {
                    long currentTimeMillis = System.currentTimeMillis() - editController.lastTapTime;
                    if (!(currentTimeMillis >= 0 && currentTimeMillis <= 300)) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (z) {
                        editController.handleTap();
                    } else {
                        editController.canTap = false;
                        editController.handleTap();
                    }
                    // After every up event, canTap is set back to true and the time is recorded.
                    editController.canTap = true;
                    editController.lastTapTime = System.currentTimeMillis();
                }
                return false;
            default:
                Function2 function2 = (Function2) this.target;
                int marker2 = Balloon.b0;
                Intrinsics.checkNotNullParameter(function2, "$tmp0");
                // Only this branch can consume the event, through the function's boolean result.
                return ((Boolean) function2.invoke(view, motionEvent)).booleanValue();
        }
    }
}
