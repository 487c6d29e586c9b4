package app.di;

public final class ActivityRetainedComponentImpl implements je.a_2, dagger.hilt.android.internal.managers.a_2,
        dagger.hilt.android.internal.managers.e_2, pe.a_2 {
    public final SingletonComponentImpl singletonComponent;

    public final ActivityRetainedComponentImpl selfRef = this;

    public th.a_2 cachedProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
        // The ObjectProvider is wrapped once here, through the same qe.b_2.a call used for most
        // singleton bindings.
        this.cachedProvider = qe.b_2.a(new ObjectProvider());
    }
}
