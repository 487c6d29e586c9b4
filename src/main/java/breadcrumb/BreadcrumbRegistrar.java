/*
 * Contract for objects that take a breadcrumb event handler and register it.
 */
package breadcrumb;

import events.BreadcrumbHandler;

public interface BreadcrumbRegistrar {
    void register(BreadcrumbHandler handler);
}
