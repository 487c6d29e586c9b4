/*
 * Forwards a path unchanged to the outline's setConvexPath, adding no logic of its own.
 */
package app.ui.outline;

public abstract class ConvexOutlineHelper {
    public static void setConvexPath(android.graphics.Outline outline, android.graphics.Path path) {
        outline.setConvexPath(path);
    }
}
