/*
 * Kotlin no-argument callback that shares the held text as plain text from the held fragment. Each
 * invoke builds a new ACTION_SEND intent carrying the text as EXTRA_TEXT and opens a chooser over
 * it, titled from a string resource and started from the fragment.
 */
package app.onboarding.actions;

import android.content.Intent;

import com.gartedor.gartedor66.onboarding.ui.Gartedor66ConfirmationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareTextLambda implements Function0 {

    public final Gartedor66ConfirmationFragment fragment;

    public final String text;

    public ShareTextLambda(Gartedor66ConfirmationFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        float f = Gartedor66ConfirmationFragment.slideOffset;
        // The fragment must be attached when this runs, since requireActivity throws if it is not.
        Gartedor66ConfirmationFragment gartedor66ConfirmationFragment = this.fragment;
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", this.text);
        intent.setType("text/plain");
        // Only show the chooser when some app can handle the share
        if (intent.resolveActivity(gartedor66ConfirmationFragment.requireActivity().getPackageManager()) != null) {
            // The chooser wraps the intent, so the user picks the target app each time instead of
            // a default being used.
            gartedor66ConfirmationFragment.startActivity(Intent.createChooser(intent, gartedor66ConfirmationFragment.getString(2132018770)));
        }
        return Unit.INSTANCE;
    }
}
