/*
 * Binds the onboarding weight unit page: a header, an image and the kg and lb buttons. inflate
 * inflates fragment_onboarding_select_weight, can add it to parent, and passes it to bind. bind
 * walks the four child ids in order and throws, naming the first one it cannot find. The root
 * ConstraintLayout stays private behind getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartedor.fitness.R;

/**
 * Holds the views of the onboarding weight unit page (fragment_onboarding_select_weight).
 */
public final class SelectWeightBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatButton btnKg;

    @NonNull
    public final AppCompatButton btnLb;

    private SelectWeightBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBinding header,
            @NonNull ImageView image, @NonNull AppCompatButton btnKg, @NonNull AppCompatButton btnLb) {
        this.rootView = rootView;
        this.header = header;
        this.image = image;
        this.btnKg = btnKg;
        this.btnLb = btnLb;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SelectWeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_select_weight, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SelectWeightBinding bind(@NonNull View rootView) {
        // Each lookup overwrites id before its test, so the throw at the end reports the first
        // missing view. With the header and image found but weight_unit_kg absent, weight_unit_lb
        // is never searched and the message names weight_unit_kg.
        int id = R.id.header;
        View header = rootView.findViewById(id);
        if (header != null) {
            HeaderBinding headerBinding = HeaderBinding.bind(header);
            id = R.id.weight_unit_image;
            ImageView image = rootView.findViewById(id);
            if (image != null) {
                id = R.id.weight_unit_kg;
                // The result is cast to AppCompatButton at this assignment, so a view of another
                // class under this id fails with a ClassCastException rather than the missing-view
                // message.
                AppCompatButton btnKg = rootView.findViewById(id);
                if (btnKg != null) {
                    id = R.id.weight_unit_lb;
                    AppCompatButton btnLb = rootView.findViewById(id);
                    if (btnLb != null) {
                        return new SelectWeightBinding((ConstraintLayout) rootView, headerBinding, image, btnKg, btnLb);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
