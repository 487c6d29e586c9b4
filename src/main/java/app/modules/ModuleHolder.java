package app.modules;

/**
 * The app module instance handed to the singleton component; it holds no bindings of its own.
 */
public final class ModuleHolder {
}
