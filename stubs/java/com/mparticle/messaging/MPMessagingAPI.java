// Stand-in for the mParticle Android SDK's push messaging switch (see ../MParticle.java): remembers whether push is on.
package com.mparticle.messaging;

public class MPMessagingAPI {
    private boolean pushEnabled;

    public void enablePushNotifications(String senderId) {
        pushEnabled = true;
    }

    public void disablePushNotifications() {
        pushEnabled = false;
    }

    public void displayPushNotificationByDefault(boolean display) {
    }
}
