/*
 * Typed access to a read-only note row from item_readonly_note. inflate builds the row, and bind
 * finds its four text views by id and returns them with the LinearLayout root. With a parent and
 * attachToParent false, the row takes the parent's layout params but is left for the caller to
 * add.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartedor.fitness.R;

/**
 * Holds one read-only exercise note row: the plan, the date, the exercise name and the note text.
 */
public final class ItemReadonlyNoteBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView planText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView exerciseNameText;

    @NonNull
    public final TextView noteText;

    public ItemReadonlyNoteBinding(@NonNull LinearLayout root, @NonNull TextView planText,
            @NonNull TextView dateText, @NonNull TextView exerciseNameText, @NonNull TextView noteText) {
        this.root = root;
        this.planText = planText;
        this.dateText = dateText;
        this.exerciseNameText = exerciseNameText;
        this.noteText = noteText;
    }

    @NonNull
    public static ItemReadonlyNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_readonly_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReadonlyNoteBinding bind(@NonNull View rootView) {
        // The cast requires the layout's root to be a LinearLayout; bind can also wrap a row
        // inflated elsewhere from the same layout.
        return new ItemReadonlyNoteBinding((LinearLayout) rootView, rootView.findViewById(R.id.planText),
                rootView.findViewById(R.id.dateText), rootView.findViewById(R.id.exerciseNameText),
                rootView.findViewById(R.id.noteText));
    }
}
