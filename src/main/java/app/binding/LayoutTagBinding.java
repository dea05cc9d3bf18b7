/*
 * Wraps one layout_tag chip. inflate inflates it detached, attaches it only when asked and
 * delegates to bind. bind finds the tag text through ListChecks.findChildViewById and throws a
 * NullPointerException naming tag_text if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.gartedor.fitness.R;

import app.ui.main.ListChecks;

/**
 * One tag chip: a text in a frame.
 */
public final class LayoutTagBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tagText;

    public LayoutTagBinding(@NonNull FrameLayout root, @NonNull TextView tagText) {
        this.root = root;
        this.tagText = tagText;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutTagBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tag, parent, false);
        // There is no null check on parent, so attachToParent true needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTagBinding bind(@NonNull View rootView) {
        int id = R.id.tag_text;
        // The cast runs before the null test, and since a null result passes the cast, it is
        // caught just below.
        TextView tagText = (TextView) ListChecks.findChildViewById(id, rootView);
        if (tagText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // rootView must be a FrameLayout, or this cast throws ClassCastException.
        return new LayoutTagBinding((FrameLayout) rootView, tagText);
    }
}
