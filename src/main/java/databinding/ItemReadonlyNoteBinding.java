package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

/**
 * One note of an earlier workout, read-only: the exercise, the plan and date it was written in,
 * and its text.
 */
public final class ItemReadonlyNoteBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView exerciseNameText;

    @NonNull
    public final TextView planText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView noteText;

    public ItemReadonlyNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView exerciseNameText,
            @NonNull TextView planText, @NonNull TextView dateText, @NonNull TextView noteText) {
        this.rootView = rootView;
        this.exerciseNameText = exerciseNameText;
        this.planText = planText;
        this.dateText = dateText;
        this.noteText = noteText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadonlyNoteBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_readonly_note, parent, attachToParent);
        return new ItemReadonlyNoteBinding((LinearLayout) view, view.findViewById(R.id.exerciseNameText),
                view.findViewById(R.id.planText), view.findViewById(R.id.dateText), view.findViewById(R.id.noteText));
    }
}
