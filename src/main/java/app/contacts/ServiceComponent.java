package app.contacts;

/**
 * Injector of MessagingService; the service component implements it.
 */
public interface ServiceComponent {
}
