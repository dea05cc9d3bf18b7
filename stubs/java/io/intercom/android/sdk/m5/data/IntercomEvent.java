// Stand-in for the Intercom SDK's messenger event type (see io.intercom.android.sdk.Intercom): the stand-in
// messenger shows no cards, so no event is ever raised; the type exists for the card web view's hook.
package io.intercom.android.sdk.m5.data;

public class IntercomEvent {
}
