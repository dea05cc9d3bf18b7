// Stand-in for the Intercom SDK's io.intercom.android.sdk.push.IntercomPushClient (see ../Intercom.java): a push is
// Intercom's when its data carries Intercom's "receiver" key; pushes and tokens go nowhere.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.Map;

public final class IntercomPushClient {
    public boolean isIntercomPush(Map<String, String> data) {
        return "intercom_sdk".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
    }

    public void sendTokenToIntercom(Application application, String token) {
    }
}
