/*
 * Binds the onboarding date of birth page: a header, three texts for day, month and year, and an
 * age row with its text. inflate inflates fragment_onboarding_select_dob, can attach it, and hands
 * it to bind; bind also works on a tree inflated elsewhere. bind looks up each child in a fixed
 * order and stops at the first one missing, throwing with that view's resource name. Only the root
 * is kept private, reached through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

/**
 * Holds the views of the onboarding date of birth page (fragment_onboarding_select_dob).
 */
public final class SelectDobBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final LinearLayout ageContainer;

    @NonNull
    public final TextView ageText;

    private SelectDobBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding header,
            @NonNull TextView dayText, @NonNull TextView monthText, @NonNull TextView yearText,
            @NonNull LinearLayout ageContainer, @NonNull TextView ageText) {
        this.rootView = rootView;
        this.header = header;
        this.dayText = dayText;
        this.monthText = monthText;
        this.yearText = yearText;
        this.ageContainer = ageContainer;
        this.ageText = ageText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectDobBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent may be null when attachToParent is false; when it is true, parent must be
        // non-null because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_onboarding_select_dob, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectDobBinding bind(@NonNull View rootView) {
        // id always holds the id of the latest lookup. When a nested check fails and control falls
        // through to the throw, the message names exactly the view that was missing. For example,
        // with the header and day text present but dob_month_text absent, the message ends in that
        // month id.
        int id = R.id.header;
        View header = rootView.findViewById(id);
        if (header != null) {
            // The header is wrapped in its own binding before the remaining children are checked,
            // so HeaderBinding.bind runs even when a later child turns out to be missing.
            HeaderBinding headerBinding = HeaderBinding.bind(header);
            id = R.id.dob_day_text;
            TextView dayText = rootView.findViewById(id);
            if (dayText != null) {
                id = R.id.dob_month_text;
                TextView monthText = rootView.findViewById(id);
                if (monthText != null) {
                    id = R.id.dob_year_text;
                    TextView yearText = rootView.findViewById(id);
                    if (yearText != null) {
                        id = R.id.dob_age_container;
                        LinearLayout ageContainer = rootView.findViewById(id);
                        if (ageContainer != null) {
                            id = R.id.dob_age_text;
                            TextView ageText = rootView.findViewById(id);
                            if (ageText != null) {
                                // The root is cast without a check; a root that is not a
                                // ConstraintLayout fails with a ClassCastException.
                                return new SelectDobBinding((ConstraintLayout) rootView, headerBinding, dayText,
                                        monthText, yearText, ageContainer, ageText);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
