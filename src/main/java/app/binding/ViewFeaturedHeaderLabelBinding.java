/*
 * Binds one label of a featured header from view_featured_header_label: a LinearLayout root with
 * an icon and a text. inflate inflates the layout and can attach it. bind then looks up both
 * children through ListChecks.findChildViewById and throws, naming the first that yields null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

/**
 * One label of a featured header's summary row: an icon and its text.
 */
public final class ViewFeaturedHeaderLabelBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView summaryPackageIcon;

    @NonNull
    public final TextView summaryPackageText;

    public ViewFeaturedHeaderLabelBinding(@NonNull LinearLayout root, @NonNull ImageView summaryPackageIcon,
            @NonNull TextView summaryPackageText) {
        this.root = root;
        this.summaryPackageIcon = summaryPackageIcon;
        this.summaryPackageText = summaryPackageText;
    }

    @NonNull
    public static ViewFeaturedHeaderLabelBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_featured_header_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewFeaturedHeaderLabelBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is an early exit: a null lookup breaks out to the throw below. Because
        // id is set just before each lookup, the message names the missing child. With the icon
        // found but summary_package_text absent, it names summary_package_text.
        missingId: {
            id = R.id.summary_package_icon;
            ImageView summaryPackageIcon = (ImageView) ListChecks.findChildViewById(id, rootView);
            if (summaryPackageIcon == null) {
                break missingId;
            }

            id = R.id.summary_package_text;
            TextView summaryPackageText = (TextView) ListChecks.findChildViewById(id, rootView);
            if (summaryPackageText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the root cast fails with a
            // ClassCastException if the layout root is not a LinearLayout.
            return new ViewFeaturedHeaderLabelBinding((LinearLayout) rootView, summaryPackageIcon,
                    summaryPackageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
