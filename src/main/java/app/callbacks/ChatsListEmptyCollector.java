package app.callbacks;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldalio.teldalio.fragments.main.ChatsListFragment;

import kotlin.Unit;

/**
 * One collector class with three behaviours chosen by kind: 0 publishes whether the list is empty,
 * 1 refreshes on any value, others refresh only on true.
 */
public final class ChatsListEmptyCollector implements zk.g_2 {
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
                // With no parent fragment or manager, nothing is published and the value is
                // dropped.
                if (parentFragment != null) {
                    FragmentManager parentFragmentManager = parentFragment.getParentFragmentManager();
                    if (parentFragmentManager != null) {
                        int i10 = ChatsListFragment.initialValue;
                        // The flag is inverted: emitting true sends noConversation=false, emitting
                        // false sends true.
                        parentFragmentManager.e0(yh.g_2.e(new uh.j_2[]{new uh.j_2("noConversation", Boolean.valueOf(!z10))}), "listEmptyKey");
                    }
                }
                break;
            default:
                // Only a true value triggers a refresh; false is ignored.
                if (z10) {
                    ChatsListFragment.refreshConversations(this.this$0);
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object a(Object obj, yh.e_2 continuation) {
        switch (this.kind) {
            case 0:
                return emit(((Boolean) obj).booleanValue());
            // Kind 1 ignores the emitted value entirely and always refreshes.
            case 1:
                uh.j_2 pair = (uh.j_2) obj;
                ChatsListFragment.refreshConversations(this.this$0);
                return Unit.INSTANCE;
            default:
                return emit(((Boolean) obj).booleanValue());
        }
    }
}
