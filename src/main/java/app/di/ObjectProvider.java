package app.di;

public final class ObjectProvider implements th.a_2 {
    /**
     * Returns a new ne.j_2 on every call; nothing is kept between calls.
     */
    @Override
    public final Object get() {
        return new ne.j_2();
    }
}
