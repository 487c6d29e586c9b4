/*
 * Three severities with wire numbers 0 to 2, which getNumber returns as a protobuf lite enum.
 */
package app.proto;

public enum Severity implements kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite {
    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    public final int value;

    Severity(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
