/*
 * Handles a click by moving the nav host's NavController up one level. The kind field only selects
 * between two branches, and both branches behave the same: check that the nav host is non-null,
 * then call navigateUp.
 */
package app.di;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.teldalio.teldalio.MainActivity;
import com.teldalio.teldalio.fragments.authentication.LoginSetupFragment;

import kotlin.jvm.internal.Intrinsics;

public final class NavUpClickListener implements View.OnClickListener {

    // 0 when created by MainActivity, otherwise by LoginSetupFragment
    public final int kind;
    public final NavHostFragment navHost;

    public NavUpClickListener(NavHostFragment navHostFragment, int kind) {
        this.kind = kind;
        this.navHost = navHostFragment;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.kind;
        NavHostFragment navHostFragment = this.navHost;
        switch (selector) {
            case 0:
                int flag = MainActivity.DEFAULT_FLAG;
                // A null nav host makes this check throw before any navigation happens.
                Intrinsics.checkNotNullParameter(navHostFragment, "$navHost");
                // The boolean returned by navigateUp is ignored.
                navHostFragment.getNavController().navigateUp();
                return;
            default:
                int state = LoginSetupFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(navHostFragment, "$navHost");
                navHostFragment.getNavController().navigateUp();
                return;
        }
    }
}
