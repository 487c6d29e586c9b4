/*
 * Four modalities with wire numbers 0 to 3, which getNumber returns as a protobuf lite enum.
 */
package app.proto;

public enum Modality implements kotlin.reflect.jvm.internal.impl.protobuf.Internal.EnumLite {
    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final int value;

    Modality(int i) {
        this.value = i;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }
}
