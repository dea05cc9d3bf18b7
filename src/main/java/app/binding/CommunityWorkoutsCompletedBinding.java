/*
 * Gives typed access to the views of the completed community workout screen that sit under an
 * already inflated root. bind looks up seven views by id with ListChecks.findViewByIdRecursive and
 * throws a NullPointerException naming the first id it cannot find. It then casts each result by
 * its position in the id array and passes them, with the root, to the constructor, which only
 * stores them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;

import app.ui.main.ListChecks;

/**
 * Views of the community workout completed screen (community_workouts_completed).
 */
public final class CommunityWorkoutsCompletedBinding {
    @NonNull public final View root;
    @NonNull public final TextView trainerNameText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView sessionLengthText;
    @NonNull public final TextView percentageCompleteText;
    @NonNull public final TextView dateStartedText;
    @NonNull public final MaterialButton multiSwitchButton;
    @NonNull public final MaterialButton navigationButton;

    public CommunityWorkoutsCompletedBinding(@NonNull View root, @NonNull TextView trainerNameText, @NonNull TextView subtitleText,
                                   @NonNull TextView sessionLengthText, @NonNull TextView percentageCompleteText,
                                   @NonNull TextView dateStartedText, @NonNull MaterialButton multiSwitchButton,
                                   @NonNull MaterialButton navigationButton) {
        this.root = root;
        this.trainerNameText = trainerNameText;
        this.subtitleText = subtitleText;
        this.sessionLengthText = sessionLengthText;
        this.percentageCompleteText = percentageCompleteText;
        this.dateStartedText = dateStartedText;
        this.multiSwitchButton = multiSwitchButton;
        this.navigationButton = navigationButton;
    }

    @NonNull
    public static CommunityWorkoutsCompletedBinding bind(@NonNull View view) {
        // The order here fixes which index each view is cast from below: index 0 becomes
        // trainerNameText, and 5 and 6 become the two buttons. An added or moved id needs its
        // matching cast changed too.
        int[] ids = {R.id.trainerNameText, R.id.subtitleText, R.id.sessionLengthText, R.id.percentageCompleteText,
                R.id.dateStartedText, R.id.multiSwitchButton, R.id.navigationButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ListChecks.findViewByIdRecursive(ids[i], view);
            if (views[i] == null) {
                // getResourceName turns the int id into its readable resource name for the
                // message.
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // A view found under an id but of another class fails here with ClassCastException, not
        // with the null check above.
        return new CommunityWorkoutsCompletedBinding(view, (TextView) views[0], (TextView) views[1], (TextView) views[2],
                (TextView) views[3], (TextView) views[4], (MaterialButton) views[5], (MaterialButton) views[6]);
    }
}
