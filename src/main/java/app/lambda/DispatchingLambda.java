/*
 * A single Function0 whose invoke picks one of three actions by the kind code given at
 * construction and casts payload to the type that action needs. Kind 0 builds a sort item adapter
 * wired to the payload adapter, kind 1 opens UIComposeActivity from the payload fragment, and any
 * other kind sets a boolean compose state to false.
 */
package app.lambda;

import androidx.compose.runtime.MutableState;

import android.content.Intent;

import com.gartedor.fitness.ui.UIComposeActivity;
import com.gartedor.fitness.ui.custom.sort.SortOptionsAdapter;
import com.gartedor.fitness.ui.custom.sort.SortOptionClickListener;
import com.gartedor.fitness.ui.settings.SettingsFragmentNew;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingLambda implements Function0 {
    public final int kind;
    public final Object payload;


    public DispatchingLambda(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        // A payload of the wrong type for its kind fails with ClassCastException at the cast.
        switch (kind) {
            case 0:
                {
                    SortOptionsAdapter adapter = (SortOptionsAdapter) payload;
                    return new SortOptionsAdapter.SortItemAdapter(new SortOptionClickListener(adapter));
                }
            case 1:
                {
                    SettingsFragmentNew fragment = (SettingsFragmentNew) payload;
                    int flag = SettingsFragmentNew.DEFAULT_FLAG;

                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so this must run while it is.
                    fragment.startActivity(new Intent(fragment.requireContext(), UIComposeActivity.class));
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 and 1, for example 2 or -1, lands here.
            default:
                {
                    MutableState state = (MutableState) payload;
                    state.setValue(Boolean.valueOf(false));
                    return Unit.INSTANCE;
                }
        }
    }
}
