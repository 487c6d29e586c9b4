package app.di;

import androidx.lifecycle.ViewModelProvider;

import com.google.common.collect.d1_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import factories.ActivityRetainedFactory;

import java.util.Objects;
import java.util.Set;

public abstract class HiltBaseActivity extends i.l_2 implements pe.b_2 {
    /**
     * volatile so a thread that skips the lock still sees a fully constructed
     * ActivityComponentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity() {
        super();

        s(new i.k_2(this, 1));
    }

    @Override
    public final Object b() {
        // The outer null test avoids locking once the manager exists. The inner test, under
        // componentLock, stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is kept and must not be null; requireNonNull throws
        // NullPointerException otherwise. A new ActivityRetainedFactory is built on every call.
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ViewModelKeys keys = (ViewModelKeys) xh.a_2.q0(ne.a_2.class, this);
        d1_2 viewModelClassNames = keys.viewModelClassNames();
        ActivityRetainedComponentImpl activityRetainedComponentImpl = keys.activityRetainedComponent;
        SingletonComponentImpl singletonComponentImpl = keys.singletonComponent;
        ActivityRetainedFactory activityRetainedFactory = new ActivityRetainedFactory(singletonComponentImpl, activityRetainedComponentImpl);
        return new ne.h_2((Set) viewModelClassNames, Objects.requireNonNull(factory), (me.a_2) activityRetainedFactory);
    }
}
