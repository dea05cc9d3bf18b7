// Stand-in for the Intercom SDK's messenger card web view (see io.intercom.android.sdk.Intercom): R8 merged the
// card's event lambda into the app's shared callback, whose last branch calls this hook. The stand-in messenger
// shows no cards, so the hook has no card to update and only answers Unit.
package io.intercom.android.sdk.blocks.messengercard;

import android.content.Context;
import android.webkit.WebView;

import io.intercom.android.sdk.m5.data.IntercomEvent;
import kotlin.Unit;

public final class CardWebView extends WebView {

    public CardWebView(Context context) {
        super(context);
    }

    public static Object a(CardWebView view, IntercomEvent event) {
        return Unit.INSTANCE;
    }
}
