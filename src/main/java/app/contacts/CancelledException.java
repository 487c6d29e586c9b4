package app.contacts;

/**
 * Checked exception carrying no message or cause; only its type conveys anything.
 */
public final class CancelledException extends Exception {}
