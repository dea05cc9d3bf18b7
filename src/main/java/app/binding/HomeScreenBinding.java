/*
 * Inflates fragment_perform_workout and collects its seventeen views into one binding of public
 * final fields. inflate builds the tree detached, optionally adds it to the parent, and hands it
 * to bind, which looks up each child with findViewById and passes the results positionally into
 * the constructor. bind can also be called on a view inflated elsewhere, provided its root is a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.AutoScrollingNestedScrollView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the perform screen's warm-up, main and cool-down sections, each with a LinearLayout group, a
 * title and a RecyclerView, alongside an AutoScrollingNestedScrollView, and the header with the
 * finish, notes and rest timer controls, the duration and the loading progress.
 */
public final class HomeScreenBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final LinearLayout topGroup;

    /**
     * The three RecyclerView fields, warmUpList, mainList and coolDownList, share a type, so only
     * their ids keep them apart in bind.
     */
    @NonNull
    public final RecyclerView warmUpList;

    @NonNull
    public final TextView middleTitle;

    @NonNull
    public final TextView middleSubtitle;

    @NonNull
    public final RecyclerView mainList;

    @NonNull
    public final LinearLayout mainWorkoutContainer;

    /**
     * A separate view from root although both are ConstraintLayouts; only argument position tells
     * them apart.
     */
    @NonNull
    public final ConstraintLayout scrollContent;

    @NonNull
    public final LinearLayout coolDownContainer;

    @NonNull
    public final AutoScrollingNestedScrollView scrollView;

    @NonNull
    public final TextView bottomTitle;

    @NonNull
    public final RecyclerView coolDownList;

    /**
     * Typed as a Toolbar, so only Toolbar and View methods apply to it.
     */
    @NonNull
    public final Toolbar finishWorkout;

    @NonNull
    public final MaterialButton notesButton;

    @NonNull
    public final MaterialButton restTimerButton;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The argument order interleaves the sections: mainWorkoutContainer follows mainList, and
     * coolDownContainer comes before the scroll view. Positional callers must follow it exactly,
     * since many parameters share a type.
     */
    public HomeScreenBinding(@NonNull ConstraintLayout root,
            @NonNull TextView durationText, @NonNull LinearLayout topGroup,
            @NonNull RecyclerView warmUpList, @NonNull TextView middleTitle,
            @NonNull TextView middleSubtitle, @NonNull RecyclerView mainList,
            @NonNull LinearLayout mainWorkoutContainer, @NonNull ConstraintLayout scrollContent,
            @NonNull LinearLayout coolDownContainer,
            @NonNull AutoScrollingNestedScrollView scrollView,
            @NonNull TextView bottomTitle, @NonNull RecyclerView coolDownList,
            @NonNull Toolbar finishWorkout, @NonNull MaterialButton notesButton,
            @NonNull MaterialButton restTimerButton, @NonNull ProgressBar progressBar) {
        this.root = root;
        this.durationText = durationText;
        this.topGroup = topGroup;
        this.warmUpList = warmUpList;
        this.middleTitle = middleTitle;
        this.middleSubtitle = middleSubtitle;
        this.mainList = mainList;
        this.mainWorkoutContainer = mainWorkoutContainer;
        this.scrollContent = scrollContent;
        this.coolDownContainer = coolDownContainer;
        this.scrollView = scrollView;
        this.bottomTitle = bottomTitle;
        this.coolDownList = coolDownList;
        this.finishWorkout = finishWorkout;
        this.notesButton = notesButton;
        this.restTimerButton = restTimerButton;
        this.progressBar = progressBar;
    }

    @NonNull
    public static HomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false, so parent, which may be null, only supplies layout
        // params; when attachToParent is true, parent must be non-null because the view is added
        // to it by hand.
        View root = inflater.inflate(R.layout.fragment_perform_workout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeScreenBinding bind(@NonNull View rootView) {
        // Each generic findViewById infers its type from the constructor parameter at the same
        // position, so the seventeen arguments must line up exactly with the constructor. Swapping
        // the mainList and coolDownList ids, for instance, still compiles because both are
        // RecyclerViews, but it binds the wrong lists. The root cast throws ClassCastException
        // when rootView is not a ConstraintLayout.
        return new HomeScreenBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.durationText),
                rootView.findViewById(R.id.topGroup), rootView.findViewById(R.id.warmUpList),
                rootView.findViewById(R.id.middleTitle), rootView.findViewById(R.id.middleSubtitle),
                rootView.findViewById(R.id.mainList), rootView.findViewById(R.id.mainWorkoutContainer),
                rootView.findViewById(R.id.scrollContent), rootView.findViewById(R.id.coolDownContainer),
                rootView.findViewById(R.id.scrollView), rootView.findViewById(R.id.bottomTitle),
                rootView.findViewById(R.id.coolDownList), rootView.findViewById(R.id.finishWorkout),
                rootView.findViewById(R.id.notesButton), rootView.findViewById(R.id.restTimerButton),
                rootView.findViewById(R.id.progressBar));
    }
}
