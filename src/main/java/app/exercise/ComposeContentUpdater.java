/*
 * Captures every argument of a SetInputField call, including two changed masks and a defaults
 * mask, and replays the call when invoked with a composer. The fields are final and set once in
 * the constructor, so each invocation passes the same values. Only the composer and the processed
 * changed values come from the call itself.
 */
package app.exercise;

import A.B0_2;

import X.M0_2;
import X.l_2;
import X.q0_2;

import app.workout.session2.InputFocus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import q0.A0_2;

import tracking2.InputField;
import tracking2.TrackingSet;

public final class ComposeContentUpdater implements Function2 {

    public final boolean enabled;
    public final androidx.compose.ui.e_2 modifier;
    public final q0_2 valueState;
    public final InputFieldStyle fieldStyle;
    public final float size;
    public final A0_2 decoration;
    public final InputField inputField;
    public final Function0 onAction;
    public final InputFocus inputFocus;
    public final boolean secondEnabled;
    public final TrackingSet trackingSet;
    public final B0_2 scrollState;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public ComposeContentUpdater(boolean enabled, androidx.compose.ui.e_2 modifier, q0_2 valueState,
            InputFieldStyle fieldStyle, float size, A0_2 decoration, InputField inputField, Function0 onAction,
            InputFocus inputFocus, boolean secondEnabled, TrackingSet trackingSet, B0_2 scrollState, int changed,
            int changed1, int defaults) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.valueState = valueState;
        this.fieldStyle = fieldStyle;
        this.size = size;
        this.decoration = decoration;
        this.inputField = inputField;
        this.onAction = onAction;
        this.inputFocus = inputFocus;
        this.secondEnabled = secondEnabled;
        this.trackingSet = trackingSet;
        this.scrollState = scrollState;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        l_2 composer = (l_2) composerObject;
        // Only the first mask has its lowest bit forced on, so changed 8 becomes 9 before M0_2.a.
        // changed1 goes to M0_2.a as stored.
        int updatedChanged = M0_2.a(changed | 1);
        int updatedChanged1 = M0_2.a(changed1);
        // defaults is passed through untouched and the second invoke argument is ignored, so the
        // replay does not depend on what the caller puts there.
        SetInputFieldKt.SetInputField(enabled, modifier, valueState, fieldStyle, size, decoration, inputField,
                onAction, inputFocus, secondEnabled, trackingSet, scrollState, composer, updatedChanged,
                updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
