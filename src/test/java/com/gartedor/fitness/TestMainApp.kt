package com.gartedor.fitness

import app.run.FakeAndroidKeyStore

/**
 * The application under Robolectric (it takes `Test` + the manifest's application class by name): the host has
 * no Android key store, so the in-memory one is installed before MainApp starts (its user controller opens the
 * encrypted user store).
 */
class TestMainApp : MainApp() {
    override fun onCreate() {
        FakeAndroidKeyStore.install()
        super.onCreate()
    }
}
