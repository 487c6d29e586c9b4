package app.image;

/**
 * Base of the view targets: lifecycle callbacks a target does not need default to nothing.
 */
public abstract class BaseTarget implements Target {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
