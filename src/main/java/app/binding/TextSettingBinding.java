/*
 * Checks that a setting row whose root is a TextSettingView contains chevron, iconView,
 * settingTitleText and settingValueText, in that order, and then returns a binding with no fields.
 * All bind does is run these checks; the first missing id throws through missingId with its
 * resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.settings.TextSettingView;

import app.ui.main.ListChecks;

public final class TextSettingBinding {
    @NonNull
    public static TextSettingBinding bind(@NonNull View view) {
        if (ListChecks.findChildViewById(R.id.chevron, view) == null) {
            return missingId(view, R.id.chevron);
        }
        // The cast runs on the lookup result, so a view with this id of another class throws
        // ClassCastException instead of the missing-view error; the two TextView checks below
        // behave the same way.
        if ((ImageView) ListChecks.findChildViewById(R.id.iconView, view) == null) {
            return missingId(view, R.id.iconView);
        }
        if ((TextView) ListChecks.findChildViewById(R.id.settingTitleText, view) == null) {
            return missingId(view, R.id.settingTitleText);
        }
        if ((TextView) ListChecks.findChildViewById(R.id.settingValueText, view) == null) {
            return missingId(view, R.id.settingValueText);
        }
        // The root view must be a TextSettingView.
        TextSettingView settingView = (TextSettingView) view;
        return new TextSettingBinding();
    }

    // Always throws; the return type only lets callers write "return missingId(...)".
    @NonNull
    private static TextSettingBinding missingId(@NonNull View view, int viewId) {
        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(viewId));
    }
}
