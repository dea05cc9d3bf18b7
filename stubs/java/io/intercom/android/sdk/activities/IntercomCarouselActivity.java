// Stand-in for the Intercom SDK's carousel (onboarding message) screen (see io.intercom.android.sdk.Intercom): R8
// merged the SDK's click lambda into the plan preview's shared click listener, whose last branch calls this hook.
// The stand-in messenger shows no carousels, so no such screen is ever open and the hook only closes it.
package io.intercom.android.sdk.activities;

import android.app.Activity;
import android.view.View;

public final class IntercomCarouselActivity extends Activity {

    public static void w(IntercomCarouselActivity activity, View view) {
        activity.finish();
    }
}
