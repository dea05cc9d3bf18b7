package databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of a layout whose only bound view is its root (the exercise picker's container); layoutKind tells which
 * layout it was inflated from.
 */
public final class ViewBindingHolder {
    @NonNull
    public final View root;

    @NonNull
    public final View container;

    public final int layoutKind;

    public ViewBindingHolder(@NonNull View root, @NonNull View container, int layoutKind) {
        this.root = root;
        this.container = container;
        this.layoutKind = layoutKind;
    }
}
