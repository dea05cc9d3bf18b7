/*
 * Wraps one inflated item_exercise_note row. inflate inflates it detached and attaches it only
 * when asked. It looks up the title, the editor's input layout and the editor through
 * ListChecks.findChildViewById, then throws naming the first one missing before building the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.main.ListChecks;

/**
 * One exercise note row: the exercise title and the note editor inside its input layout.
 */
public final class NoteCardBinding {
    /**
     * Private, unlike the other fields, so the root is reached only through getRoot.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView cardTitle;
    @NonNull public final TextInputLayout cardEditorLayout;
    @NonNull public final EditText cardEditor;

    public NoteCardBinding(@NonNull LinearLayout rootView, @NonNull TextView cardTitle,
                           @NonNull TextInputLayout cardEditorLayout, @NonNull EditText cardEditor) {
        this.rootView = rootView;
        this.cardTitle = cardTitle;
        this.cardEditorLayout = cardEditorLayout;
        this.cardEditor = cardEditor;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoteCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_exercise_note, parent, false);
        // parent is not null-checked, so attachToParent true needs a real parent.
        if (attachToParent) parent.addView(view);
        TextView title = (TextView) ListChecks.findChildViewById(R.id.cardTitle, view);
        TextInputLayout layout = (TextInputLayout) ListChecks.findChildViewById(R.id.cardEditorLayout, view);
        EditText editor = (EditText) ListChecks.findChildViewById(R.id.cardEditor, view);
        if (title == null || layout == null || editor == null) {
            // Picks the first missing view in title, layout, editor order. For example, if the
            // title is found but the layout and editor are both missing, cardEditorLayout is
            // reported.
            int missingId = title == null ? R.id.cardTitle : layout == null ? R.id.cardEditorLayout : R.id.cardEditor;
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
        }
        // The row root must be a LinearLayout, or this cast throws ClassCastException.
        return new NoteCardBinding((LinearLayout) view, title, layout, editor);
    }
}
