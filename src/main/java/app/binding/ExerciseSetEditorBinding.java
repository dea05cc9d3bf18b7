/*
 * Binds the step editor layout: a toolbar, a Group, a save button, title, subtitle and footer
 * texts, a circular image and the set-targets editor. bind first confirms that all eight children
 * exist, then looks each one up again to build the binding, so construction happens only when
 * every lookup succeeds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;

import com.gartedor.fitness.R;
import com.google.android.material.button.MaterialButton;
import com.gartedor.fitness.ui.common.CircleImageView;
import com.gartedor.fitness.ui.custom.edit.ExerciseSetTargetsEditorView;

public final class ExerciseSetEditorBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final Group group;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final CircleImageView avatarImage;
    @NonNull
    public final ExerciseSetTargetsEditorView targetsEditor;
    @NonNull
    public final TextView footerText;

    /**
     * Arguments are positional and three of them are TextViews, so reordering the call in bind
     * would swap the texts without a compile error.
     */
    public ExerciseSetEditorBinding(@NonNull Toolbar toolbar, @NonNull Group group,
            @NonNull MaterialButton saveButton, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull CircleImageView avatarImage,
            @NonNull ExerciseSetTargetsEditorView targetsEditor, @NonNull TextView footerText) {
        this.toolbar = toolbar;
        this.group = group;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.avatarImage = avatarImage;
        this.targetsEditor = targetsEditor;
        this.footerText = footerText;
    }

    /** Binds an inflated exercise_step_editor layout; a missing child throws, naming its id. */
    @NonNull
    public static ExerciseSetEditorBinding bind(@NonNull View view) {
        // The ids follow the constructor's argument order, and the loop stops at the first absent
        // one; if both title and footer are missing, only the title is named.
        int[] ids = {R.id.step_editor_toolbar, R.id.step_editor_group, R.id.step_editor_add_set,
                R.id.step_editor_title, R.id.step_editor_subtitle, R.id.step_editor_image,
                R.id.step_editor_targets, R.id.step_editor_footer};
        for (int id : ids) {
            // getResourceName turns the int id back into its resource name for the message.
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(id)));
            }
        }
        // The root view is neither kept nor cast here, so any view whose subtree holds these eight
        // ids can be bound.
        return new ExerciseSetEditorBinding(view.findViewById(R.id.step_editor_toolbar),
                view.findViewById(R.id.step_editor_group), view.findViewById(R.id.step_editor_add_set),
                view.findViewById(R.id.step_editor_title), view.findViewById(R.id.step_editor_subtitle),
                view.findViewById(R.id.step_editor_image), view.findViewById(R.id.step_editor_targets),
                view.findViewById(R.id.step_editor_footer));
    }
}
