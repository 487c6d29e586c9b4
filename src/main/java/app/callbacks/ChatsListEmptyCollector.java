/*
 * Collects flow values for ChatsListFragment and picks its behaviour from kind. Kind 0 reports
 * whether the chat list is empty to the manager that holds the parent fragment. Kind 1 refreshes
 * conversations on every value. Any other kind refreshes only when true arrives. The flow calls
 * emit(Object, Continuation), which unboxes Booleans and forwards them to the boolean emit; that
 * method never suspends and returns Unit.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldalio.teldalio.fragments.main.ChatsListFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChatsListEmptyCollector implements FlowCollector {
    /**
     * Read by both emit methods to choose a branch: 0, 1 and every other value behave differently.
     */
    public final int kind;
    public final ChatsListFragment this$0;

    public ChatsListEmptyCollector(ChatsListFragment chatsListFragment, int i10) {
        this.kind = i10;
        this.this$0 = chatsListFragment;
    }

    public final Object emit(boolean z10) {
        switch (this.kind) {
            case 0:
                Fragment parentFragment = this.this$0.getParentFragment();
                if (parentFragment != null) {
                    FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
                    if (parentFragmentManager != null) {
                        // The flag is inverted: emitting false publishes noConversation=true under
                        // listEmptyKey, and true publishes noConversation=false. Nothing is sent
                        // when there is no parent fragment.
                        parentFragmentManager.setFragmentResult("listEmptyKey", androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("noConversation", Boolean.valueOf(!z10))}));
                    }
                }
                break;
            default:
                if (z10) {
                    ChatsListFragment.refreshConversations(this.this$0);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // The value must be a Boolean for kind 0 and the default branch; anything else
                // throws ClassCastException on this cast.
                return emit(((Boolean) obj).booleanValue());
            case 1:
                // The Pair's contents are not read, so any value triggers a refresh.
                Pair pair = (Pair) obj;
                ChatsListFragment.refreshConversations(this.this$0);
                return Unit.INSTANCE;
            default:
                return emit(((Boolean) obj).booleanValue());
        }
    }
}
