/*
 * Receives Firebase Cloud Messaging callbacks and forwards to the Intercom push client both the
 * incoming pushes it recognises and each newly issued device token.
 */
package com.gartedor.fitness.content.notifications

import android.app.Application
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.intercom.android.sdk.push.IntercomPushClient

class PushNotificationService : FirebaseMessagingService() {

    val intercomPushClient = IntercomPushClient()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        // Any message the Intercom client does not recognise is dropped with no further handling.
        if (intercomPushClient.isIntercomPush(data)) {
            val application: Application = application
            intercomPushClient.handlePush(application, data)
        }
    }

    override fun onNewToken(token: String) {
        intercomPushClient.sendTokenToIntercom(application, token)
    }
}
