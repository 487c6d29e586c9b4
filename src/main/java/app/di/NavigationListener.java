/*
 * Updates an owner's buttons and progress each time its NavController reports a new destination,
 * with kind choosing between a MainActivity owner and a LoginSetupFragment owner. For MainActivity
 * it logs the destination and shows the close button only on the login code screen while the nav
 * host's fragment back stack is non-empty, hiding it otherwise. For LoginSetupFragment it hides
 * the back button on the name screen, shows it elsewhere, and passes a step index from 0 to 5 to
 * setStepWidth for each known setup screen. Every screen is found by id in the nav host's current
 * graph, and a missing id throws IllegalArgumentException.
 */
package app.di;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.teldalio.teldalio.MainActivity;
import com.teldalio.teldalio.R;
import com.teldalio.teldalio.fragments.authentication.LoginSetupFragment;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class NavigationListener implements NavController.OnDestinationChangedListener {

    // 0 when the owner is a MainActivity, otherwise a LoginSetupFragment
    public final int kind;
    public final NavHostFragment navHost;
    /**
     * Cast to MainActivity when kind is 0 and to LoginSetupFragment otherwise, so a mismatched
     * pair fails with ClassCastException on the first destination change.
     */
    public final Object owner;

    public NavigationListener(NavHostFragment navHostFragment, Object owner, int kind) {
        this.kind = kind;
        this.navHost = navHostFragment;
        this.owner = owner;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        int selector = this.kind;
        NavHostFragment navHostFragment = this.navHost;
        Object owner = this.owner;
        switch (selector) {
            case 0:
                MainActivity mainActivity = (MainActivity) owner;
                int flag = MainActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(navHostFragment, "$navHost");
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intrinsics.checkNotNullParameter(controller, "controller");
                Intrinsics.checkNotNullParameter(destination, "destination");
                // Counts entries in the nav host's child fragment manager; zero forces the close
                // button hidden below, whatever the destination.
                boolean hasBackStack = navHostFragment.getChildFragmentManager().getBackStackEntryCount() != 0;
                NavGraph rootGraph = navHostFragment.getNavController().getGraph();
                // The details id must name a nested graph in the root graph: a missing node throws
                // here and a node that is not a graph fails the cast below.
                NavDestination detailsNode = rootGraph.findNode(R.id.details_screens_navigation);
                if (detailsNode == null) {
                    throw new IllegalArgumentException("No destination for 2131362234 was found in " + rootGraph);
                }
                NavGraph navGraph = (NavGraph) detailsNode;
                Timber.Forest forest = Timber.Forest;
                destination.toString();
                // The phone screen must exist in that nested graph, or the listener throws even
                // though the found node plays no part in choosing visibility.
                NavDestination phoneDestination = navGraph.findNode(R.id.loginPhoneFragment);
                if (phoneDestination == null) {
                    throw new IllegalArgumentException("No destination for 2131362526 was found in " + navGraph);
                }
                phoneDestination.toString();
                Object[] args = new Object[0];
                forest.getClass();
                // Logs the destination at debug level with no format arguments.
                forest.d(destination.toString(), args);
                if (hasBackStack) {
                    NavGraph currentGraph = navHostFragment.getNavController().getGraph();
                    // The code screen is looked up in the root graph, not in the nested details
                    // graph used above.
                    NavDestination codeDestination = currentGraph.findNode(R.id.loginCodeFragment);
                    if (codeDestination == null) {
                        throw new IllegalArgumentException("No destination for 2131362522 was found in " + currentGraph);
                    }
                    // For example, arriving at the code screen with two back stack entries makes
                    // the close button VISIBLE (0); the same screen with an empty stack falls
                    // through and hides it.
                    if (Intrinsics.areEqual(destination, codeDestination)) {
                        // Reading binding before it is set throws through
                        // throwUninitializedPropertyAccessException rather than a plain
                        // NullPointerException.
                        if (mainActivity.binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        mainActivity.binding.closeButton.setVisibility(0);
                        return;
                    }
                }
                if (mainActivity.binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Value 8 is View.GONE, so the button also stops taking layout space.
                mainActivity.binding.closeButton.setVisibility(8);
                return;
            default:
                LoginSetupFragment loginSetupFragment = (LoginSetupFragment) owner;
                int state = LoginSetupFragment.DEFAULT_STATE;
                // A null nav host or owner throws here, before any graph is read.
                Intrinsics.checkNotNullParameter(navHostFragment, "$navHost");
                Intrinsics.checkNotNullParameter(loginSetupFragment, "this$0");
                Intrinsics.checkNotNullParameter(controller, "controller");
                Intrinsics.checkNotNullParameter(destination, "destination");
                NavGraph graph = navHostFragment.getNavController().getGraph();
                NavDestination nameDestination = graph.findNode(R.id.loginNameFragment);
                if (nameDestination == null) {
                    throw new IllegalArgumentException("No destination for 2131362525 was found in " + graph);
                }
                // Only the name screen hides the back button (8, View.GONE); every other
                // destination, including ones outside the step list, shows it (0, View.VISIBLE).
                if (!Intrinsics.areEqual(destination, nameDestination)) {
                    if (loginSetupFragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginSetupFragment.binding.backButton.setVisibility(0);
                } else {
                    if (loginSetupFragment.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loginSetupFragment.binding.backButton.setVisibility(8);
                }
                // Each setup screen maps to its progress step
                graph = navHostFragment.getNavController().getGraph();
                // The name screen is looked up a second time from a freshly fetched graph; the
                // checks run in order and the first match returns.
                NavDestination stepDestination = graph.findNode(R.id.loginNameFragment);
                if (stepDestination == null) {
                    throw new IllegalArgumentException("No destination for 2131362525 was found in " + graph);
                }
                if (Intrinsics.areEqual(destination, stepDestination)) {
                    // Step indexes follow screen order: name 0, chat language 1, call language 2,
                    // birthdate 3, gender 4, cultural background 5.
                    loginSetupFragment.setStepWidth(0);
                    return;
                }
                graph = navHostFragment.getNavController().getGraph();
                stepDestination = graph.findNode(R.id.loginChatLanguageFragment);
                if (stepDestination == null) {
                    throw new IllegalArgumentException("No destination for 2131362521 was found in " + graph);
                }
                if (Intrinsics.areEqual(destination, stepDestination)) {
                    loginSetupFragment.setStepWidth(1);
                    return;
                }
                graph = navHostFragment.getNavController().getGraph();
                stepDestination = graph.findNode(R.id.loginCallLanguageFragment);
                if (stepDestination == null) {
                    throw new IllegalArgumentException("No destination for 2131362520 was found in " + graph);
                }
                if (Intrinsics.areEqual(destination, stepDestination)) {
                    loginSetupFragment.setStepWidth(2);
                    return;
                }
                graph = navHostFragment.getNavController().getGraph();
                stepDestination = graph.findNode(R.id.loginBirthdateFragment);
                if (stepDestination == null) {
                    throw new IllegalArgumentException("No destination for 2131362519 was found in " + graph);
                }
                if (Intrinsics.areEqual(destination, stepDestination)) {
                    // For example, reaching the birthdate screen shows the back button and calls
                    // setStepWidth(3).
                    loginSetupFragment.setStepWidth(3);
                    return;
                }
                graph = navHostFragment.getNavController().getGraph();
                stepDestination = graph.findNode(R.id.loginGenderFragment);
                if (stepDestination == null) {
                    throw new IllegalArgumentException("No destination for 2131362524 was found in " + graph);
                }
                if (Intrinsics.areEqual(destination, stepDestination)) {
                    loginSetupFragment.setStepWidth(4);
                    return;
                }
                graph = navHostFragment.getNavController().getGraph();
                stepDestination = graph.findNode(R.id.loginCulturalBackgroundFragment);
                if (stepDestination == null) {
                    throw new IllegalArgumentException("No destination for 2131362523 was found in " + graph);
                }
                if (Intrinsics.areEqual(destination, stepDestination)) {
                    loginSetupFragment.setStepWidth(5);
                    return;
                }
                // A destination matching none of the six screens leaves the step width as it was.
                return;
        }
    }
}
