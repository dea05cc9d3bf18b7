// Stand-in for the Intercom SDK's io.intercom.android.sdk.push.IntercomPushClient (see ../Intercom.java): a push is
// Intercom's when its data carries Intercom's "receiver" key; the pushes handed to it are kept in memory and shown
// nowhere, tokens go nowhere.
package io.intercom.android.sdk.push;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class IntercomPushClient {
    /** The data of each push handed to {@link #handlePush}, oldest first. */
    public final List<Map<String, String>> handledPushes = new ArrayList<>();

    public boolean isIntercomPush(Map<String, String> data) {
        return "intercom_sdk".equals(data.get("receiver"));
    }

    public void handlePush(Application application, Map<String, String> data) {
        handledPushes.add(data);
    }

    public void sendTokenToIntercom(Application application, String token) {
    }
}
