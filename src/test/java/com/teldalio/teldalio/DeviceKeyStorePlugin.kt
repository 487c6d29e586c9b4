package com.teldalio.teldalio

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import stubs.device.AndroidKeyStoreStandIn

/**
 * For every Robolectric test: the device key store stand-in is installed before the application is
 * created, since the application's DI builds the session storage on that key store as it starts.
 */
class DeviceKeyStorePlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = AndroidKeyStoreStandIn.install()
}
