/*
 * Three kinds of version requirement with wire numbers 0 to 2, which getNumber returns as a
 * protobuf lite enum.
 */
package app.proto;

public enum VersionKind implements kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite {
    LANGUAGE_VERSION(0),
    COMPILER_VERSION(1),
    API_VERSION(2);

    public final int value;

    VersionKind(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
