/*
 * Service-level component built by SingletonComponentImpl.serviceComponentBuilder; it keeps only
 * the singleton component and adds no bindings of its own.
 */
package app.di;

import app.contacts.ServiceComponent;

public final class ServiceComponentImpl implements ServiceComponent, dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {
    public final SingletonComponentImpl singletonComponent;

    public ServiceComponentImpl(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
