/*
 * Binds a LinearLayout root that contains a logoutSection child, hands that child to
 * ProfileCardBinding.bind, and then checks that logoutText exists. The getters forward to fields
 * of the inner ProfileCardBinding, so the button, title, secondary title and image all come from
 * the inner section.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

public final class SectionWrapperBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final ProfileCardBinding innerSection;

    public SectionWrapperBinding(@NonNull LinearLayout rootLayout,
                                 @NonNull ProfileCardBinding innerSection) {
        this.rootLayout = rootLayout;
        this.innerSection = innerSection;
    }

    // The names the rest day screen reads the author section by.
    @NonNull public LinearLayout getRoot() { return rootLayout; }
    @NonNull public View getButton() { return innerSection.card; }
    @NonNull public TextView getTitle() { return innerSection.nameText; }
    @NonNull public TextView getSecondaryTitle() { return innerSection.subtitleText; }
    @NonNull public ImageView getImage() { return innerSection.avatar; }

    @NonNull
    public static SectionWrapperBinding bind(@NonNull View root) {
        // The inner section is bound before logoutText is checked, so any exception from
        // ProfileCardBinding.bind comes first.
        View section = ListChecks.findChildViewById(R.id.logoutSection, root);
        if (section == null) {
            return missingId(root, R.id.logoutSection);
        }
        ProfileCardBinding inner = ProfileCardBinding.bind(section);

        // logoutText is only checked for presence; the cast to TextView throws ClassCastException
        // if that id names another kind of view.
        if ((TextView) ListChecks.findChildViewById(R.id.logoutText, root) == null) {
            return missingId(root, R.id.logoutText);
        }

        // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
        return new SectionWrapperBinding((LinearLayout) root, inner);
    }

    // Always throws; the return type only lets callers write "return missingId(...)".
    @NonNull
    private static SectionWrapperBinding missingId(@NonNull View view, int viewId) {
        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(viewId));
    }
}
