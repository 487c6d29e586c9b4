package app.ui.account;

import ab.m1_2;

import com.teldalio.teldalio.fragments.main.account.BlockUsersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import wk.c0_2;

/**
 * Coroutine body that attaches the blocked-users observer; create binds the same fragment to each
 * new continuation, so every run observes for that fragment.
 */
public final class BlockUsersObserver extends ai.h_2 implements Function2 {
    public final BlockUsersFragment fragment;

    public BlockUsersObserver(BlockUsersFragment blockUsersFragment, yh.e_2 continuation) {
        super(2, continuation);
        this.fragment = blockUsersFragment;
    }

    @Override
    public final yh.e_2 create(Object value, yh.e_2 continuation) {
        return new BlockUsersObserver(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BlockUsersObserver) create((c0_2) scope, (yh.e_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zh.a_2 coroutineSingletons = zh.a_2.COROUTINE_SUSPENDED;
        m1_2.X(result);
        // Observe the blocked users for as long as the fragment's view lives.
        this.fragment.getViewModel().blockedUsers.observe(this.fragment.getViewLifecycleOwner(), new app.observer.FunctionObserver(6, new BlockUsersUpdater(this.fragment, 2)));
        // Finishes in a single step: nothing here suspends, so the caller always gets Unit back.
        return Unit.INSTANCE;
    }
}
