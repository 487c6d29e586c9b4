/*
 * Abstract outgoing content whose body the subclasses supply as one complete byte array.
 */
package app.content;

public abstract class BytesContent extends OutgoingContent {
    public abstract byte[] bytes();
}
