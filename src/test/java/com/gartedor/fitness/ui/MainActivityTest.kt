package com.gartedor.fitness.ui

import app.auth.CredentialsManager
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /** Every resume of the main screen refreshes the session with the stored refresh token and saves the new tokens. */
    @Test
    fun resumingTheMainScreenRefreshesTheAccessToken() {
        val signIn = Screens.signIn()
        signIn.signedInController()
        signIn.component.userSettingRepositoryProvider.get().setDateOfBirth(Date(0))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        signIn.settle() // the start's own refresh
        val store = signIn.component.userDetailRepository()
        val before = store.load()!!.first.accessToken

        main.pause().resume()

        val after = Screens.await { store.load()!!.first.accessToken.takeIf { it != before } }
        assertEquals(after, (main.get().session.userController.authenticatedUser.authRequests as CredentialsManager).getCredentials().accessToken)
    }
}
