package app.entrypoints;

/**
 * Entry point of the singleton component.
 */
public interface AppEntryPoint {
}
