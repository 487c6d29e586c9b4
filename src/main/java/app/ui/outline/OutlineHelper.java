/*
 * Forwards a path unchanged to Outline.setPath, adding no logic of its own.
 */
package app.ui.outline;

public abstract class OutlineHelper {
    public static void setPath(android.graphics.Outline outline, android.graphics.Path path) {
        outline.setPath(path);
    }
}
