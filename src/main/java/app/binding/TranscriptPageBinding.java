/*
 * Binds transcript_page, a NestedScrollView root with one title text. inflate inflates it, adds it
 * to parent only when attachToParent is true, and hands the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.gartedor.fitness.R;

/**
 * Holds the transcript page of the exercise explanation: a scrolling root and its title view.
 */
public final class TranscriptPageBinding {
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final TextView transcriptTitleView;

    public TranscriptPageBinding(@NonNull NestedScrollView root, @NonNull TextView transcriptTitleView) {
        this.root = root;
        this.transcriptTitleView = transcriptTitleView;
    }

    @NonNull
    public static TranscriptPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, while attaching is
        // left to the addView below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.transcript_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds an inflated transcript_page layout; a missing child throws, naming its id. */
    @NonNull
    public static TranscriptPageBinding bind(@NonNull View view) {
        TextView transcriptTitleView = view.findViewById(R.id.transcriptTitleView);
        if (transcriptTitleView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(R.id.transcriptTitleView));
        }
        // The root is cast unchecked; a layout whose root is not a NestedScrollView fails here
        // with a ClassCastException.
        return new TranscriptPageBinding((NestedScrollView) view, transcriptTitleView);
    }
}
