/*
 * Resets the profile layout when invoked. It tells the listener to select SheetValue.Centered,
 * then puts ProfileStyle.Default into the shared style state, and returns Unit.
 */
package app.profile.ui;

import X.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import loyalty.profile.view.SheetValue;

import profile.ProfileStyle;

public final class AlignmentResetAction implements Function0 {
    public final ProfileContentListener alignmentSetter;
    public final MutableState styleState;

    public AlignmentResetAction(ProfileContentListener alignmentSetter, MutableState styleState) {
        this.alignmentSetter = alignmentSetter;
        this.styleState = styleState;
    }

    @Override
    public final Object invoke() {
        // The listener is notified before the state write, so it runs while the old style is still
        // stored.
        this.alignmentSetter.onContentSelected(SheetValue.Centered);
        this.styleState.setValue(ProfileStyle.Default);
        return Unit.INSTANCE;
    }
}
