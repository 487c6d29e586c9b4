package app.di;

/**
 * Created by ProviderSwitch case 1, and holds the switch that built it.
 */
public final class ComponentHolder {
    public final ProviderSwitch generator;

    public ComponentHolder(ProviderSwitch generator) {
        this.generator = generator;
    }
}
