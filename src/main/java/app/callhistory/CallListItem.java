package app.callhistory;

/**
 * Base of the rows of the call history list (CallItem, UnusedHeader).
 */
public abstract class CallListItem {
}
