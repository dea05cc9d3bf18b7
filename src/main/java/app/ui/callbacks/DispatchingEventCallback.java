/*
 * A Function1 whose behavior depends on the type code. Code 0 forwards the Integer argument to a
 * TimeInputBottomSheet's duration listener and returns Unit. Any other code passes a CardWebView
 * target and an IntercomEvent to CardWebView.a and returns its result. The target and argument
 * must match the chosen branch's casts.
 */
package app.ui.callbacks;

import io.intercom.android.sdk.blocks.messengercard.CardWebView;
import io.intercom.android.sdk.m5.data.IntercomEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchingEventCallback implements Function1 {
    public final int type;
    public final Object target;

    public DispatchingEventCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                TimeInputBottomSheet sheet = (TimeInputBottomSheet) obj2;
                Integer it = (Integer) obj;
                sheet.getDurationListener().invoke(it);
                return Unit.INSTANCE;
            default:
                return CardWebView.a((CardWebView) obj2, (IntercomEvent) obj);
        }
    }
}
