package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import z9.EditController;

// Library code that R8 merged into ViewTouchListener's shared touch-listener class: kind 1 is
// Material's dropdown end icon (its private tap timing), the other kind Balloon's overlay touch
// lambda (its obfuscated internals). They stay out of the build (build-excludes.txt); the app's
// kind 0 stays in ViewTouchListener.
final class ViewTouchListenerLibraryKinds implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public ViewTouchListenerLibraryKinds(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z;
        switch (this.kind) {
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
