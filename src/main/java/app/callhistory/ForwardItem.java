package app.callhistory;

/**
 * Base of the rows of the forward message list.
 */
public abstract class ForwardItem {
}
