package app.di;

/**
 * The application (singleton) component type that HiltBaseApplication casts to.
 */
public interface ApplicationComponent {
}
