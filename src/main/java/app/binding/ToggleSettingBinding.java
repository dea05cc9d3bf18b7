/*
 * Binds a ToggleSettingView row: it checks that chevron is present, keeps the icon, title text and
 * CustomSwitch, then confirms the root's type before building the holder. The first missing id, in
 * that order, throws through missingId.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;
import com.gartedor.fitness.ui.common.CustomSwitch;
import com.gartedor.fitness.ui.settings.ToggleSettingView;

import app.ui.main.ListChecks;

public final class ToggleSettingBinding {
    @NonNull public final ImageView iconView;
    @NonNull public final TextView labelText;
    @NonNull public final CustomSwitch toggleSwitch;

    public ToggleSettingBinding(@NonNull ImageView iconView,
                                @NonNull TextView labelText,
                                @NonNull CustomSwitch toggleSwitch) {
        this.iconView = iconView;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
    }

    @NonNull
    public static ToggleSettingBinding bind(@NonNull View view) {
        // chevron is required for bind to succeed but is not kept in a field.
        if (ListChecks.findChildViewById(R.id.chevron, view) == null) {
            return missingId(view, R.id.chevron);
        }
        // A toggleIcon view that is not an ImageView throws ClassCastException here, before the
        // null test.
        ImageView icon = (ImageView) ListChecks.findChildViewById(R.id.toggleIcon, view);
        if (icon == null) {
            return missingId(view, R.id.toggleIcon);
        }
        // The labelText field is filled from id toggleTitleText.
        TextView label = (TextView) ListChecks.findChildViewById(R.id.toggleTitleText, view);
        if (label == null) {
            return missingId(view, R.id.toggleTitleText);
        }
        CustomSwitch toggle = (CustomSwitch) ListChecks.findChildViewById(R.id.toggleSwitch, view);
        if (toggle == null) {
            return missingId(view, R.id.toggleSwitch);
        }
        // The root view must be a ToggleSettingView.
        ToggleSettingView settingView = (ToggleSettingView) view;
        // The root-type cast comes after all the child checks, so a wrong-class root that is also
        // missing children reports the missing id, not a ClassCastException.
        return new ToggleSettingBinding(icon, label, toggle);
    }

    // Always throws; the return type only lets callers write "return missingId(...)".
    @NonNull
    private static ToggleSettingBinding missingId(@NonNull View view, int viewId) {
        throw new NullPointerException("Missing required view with ID: "
            + view.getResources().getResourceName(viewId));
    }
}
