package app.proto;

/**
 * a() returns the fixed wire number, which does not depend on declaration order.
 */
public enum Severity implements tj.r_2 {
    WARNING(0),
    ERROR(1),
    HIDDEN(2);

    public final int value;

    Severity(int i) {
        this.value = i;
    }

    @Override
    public final int a() {
        return this.value;
    }
}
