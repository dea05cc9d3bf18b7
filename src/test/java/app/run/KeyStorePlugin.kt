package app.run

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/** Installs the stand-in keystore before Robolectric creates the app, whose start builds the user controller. */
class KeyStorePlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = FakeAndroidKeyStore.install()
}
