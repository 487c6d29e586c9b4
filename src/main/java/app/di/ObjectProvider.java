package app.di;

public final class ObjectProvider implements javax.inject.Provider {
    /**
     * Returns a new RetainedLifecycleImpl on every call; nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
    }
}
