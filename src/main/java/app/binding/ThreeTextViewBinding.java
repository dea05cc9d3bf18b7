package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.gartedor.fitness.R;

/**
 * Holds the set indicator: two cross-faded labels, the set number and a divider under a
 * ConstraintLayout root. The divider is a plain View, so only generic View calls apply to it.
 */
public final class ThreeTextViewBinding {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ThreeTextViewBinding(@NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull View divider,
            @NonNull ConstraintLayout rootLayout) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.divider = divider;
        this.rootLayout = rootLayout;
    }

    /**
     * Binds the set indicator layout, whose root is the ConstraintLayout itself.
     */
    @NonNull
    public static ThreeTextViewBinding bind(@NonNull View rootView) {
        return new ThreeTextViewBinding(rootView.findViewById(R.id.firstText),
                rootView.findViewById(R.id.secondText), rootView.findViewById(R.id.thirdText),
                rootView.findViewById(R.id.divider), (ConstraintLayout) rootView);
    }
}
