/*
 * A final configuration holder whose constructor accepts a configuration adapter.
 */
package app.config;

import app.config2.ConfigAdapter;

public final class ConfigHolder {
    public ConfigHolder(ConfigAdapter configAdapter) {
    }
}
