/*
 * Checks the push route from the manifest to the service. Exactly one service in the app's package
 * must handle MESSAGING_EVENT. Of two delivered messages, only the one carrying Intercom's
 * receiver key is recorded as handled.
 */
package com.gartedor.fitness.content.notifications

import android.app.Application
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's Firebase messaging service (registered for MESSAGING_EVENT) hands Intercom's pushes to Intercom and drops others. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {
    @Test
    fun intercomPushIsHandedToIntercom() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // single() fails when no service, or more than one, claims the event.
        val registered = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
        assertEquals(PushNotificationService::class.java.name, registered.single().serviceInfo.name)
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        // The first message carries receiver set to intercom_sdk. The second carries only a
        // campaign key and is expected not to appear in handledPushes.
        service.onMessageReceived(RemoteMessage(bundleOf("receiver" to "intercom_sdk", "conversation_id" to "7")))
        service.onMessageReceived(RemoteMessage(bundleOf("campaign" to "spring")))
        // handledPushes holds each forwarded message's data as a map, so the list holds exactly
        // one entry.
        assertEquals(listOf(mapOf("receiver" to "intercom_sdk", "conversation_id" to "7")), service.intercomPushClient.handledPushes)
    }
}
