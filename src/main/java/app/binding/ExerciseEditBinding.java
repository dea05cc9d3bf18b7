/*
 * Carries the views of an exercise edit form: the list with its add button, the name and notes
 * inputs, an icon, a save button and the toolbar. It has no lookup of its own, so whoever
 * constructs it passes in each view already found.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public final class ExerciseEditBinding {
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final MaterialButton addButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final EditText notesInput;
    @NonNull
    public final MaterialButton saveButton;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Arguments go by position, so swapping the two EditText or the two MaterialButton arguments
     * still compiles but wires the wrong views to the fields.
     */
    public ExerciseEditBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView list,
            @NonNull MaterialButton addButton, @NonNull EditText nameInput,
            @NonNull ImageView icon, @NonNull EditText notesInput,
            @NonNull MaterialButton saveButton, @NonNull Toolbar toolbar) {
        this.list = list;
        this.addButton = addButton;
        this.nameInput = nameInput;
        this.icon = icon;
        this.notesInput = notesInput;
        this.saveButton = saveButton;
        this.toolbar = toolbar;
    }
}
