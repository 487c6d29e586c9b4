package app.proto;

/**
 * a() returns the fixed wire number, which does not depend on declaration order.
 */
public enum Modality implements tj.r_2 {
    FINAL(0),
    OPEN(1),
    ABSTRACT(2),
    SEALED(3);

    public final int value;

    Modality(int i) {
        this.value = i;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
