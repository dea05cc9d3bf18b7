/*
 * Stateless static helpers: list index and range checks that throw descriptive exceptions, a
 * child-view lookup by id, a walk from a Hilt component holder to its component, and a
 * default-margin wrapper for ConstraintLayout anchors.
 */
package app.ui.main;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ListChecks {
    /**
     * Valid indices run from 0 to size minus 1; with 3 elements, index 2 passes and index 3 or -1
     * throws IndexOutOfBoundsException.
     */
    public static final void checkIndex(int i, List list) {
        int size = list.size();
        if (i < 0 || i >= size) {
            throw new IndexOutOfBoundsException("Index " + i + " is out of bounds. The list has " + size
                    + " elements.");
        }
    }

    /**
     * Half-open range check: fromIndex equal to toIndex is an empty range and passes, and toIndex
     * may equal size. Order is checked first, so (5, 2) on a 3-element list raises
     * IllegalArgumentException, not IndexOutOfBoundsException.
     */
    public static final void checkRange(int fromIndex, int toIndex, List list) {
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex
                    + ") is greater than toIndex (" + toIndex + ").");
        } else if (fromIndex < 0) {
            throw new IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than 0.");
        } else if (toIndex > size) {
            throw new IndexOutOfBoundsException(
                    "toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }

    /**
     * Looks the id up in each direct child of the given view group and returns the first match.
     */
    public static View findViewByIdRecursive(int i, View view) {
        // A view that is not a group has no children, and the view itself is never compared
        // against the id.
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int index = 0; index < childCount; index++) {
            // findViewById also matches the child itself and searches its subtree, so the first
            // child in index order that contains the id wins.
            View found = viewGroup.getChildAt(index).findViewById(i);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Plain alias of findViewByIdRecursive with the same argument order.
     */
    public static View findChildViewById(int i, View view) {
        return findViewByIdRecursive(i, view);
    }

    public static Object findComponent(Class cls, Object obj) {
        // A component is returned after cls.cast, which throws ClassCastException if it is not of
        // that type.
        if (obj instanceof dagger.hilt.internal.GeneratedComponent) {
            return cls.cast(obj);
        }
        if (obj instanceof dagger.hilt.internal.GeneratedComponentManager) {
            dagger.hilt.internal.GeneratedComponentManager componentHolder = (dagger.hilt.internal.GeneratedComponentManager) obj;
            // A manager is unwrapped and the result tested again, so chains of managers are
            // followed until a component appears.
            return findComponent(cls, componentHolder.generatedComponent());
        }
        // Anything that is neither ends here; a null obj fails first with NullPointerException at
        // getClass.
        StringBuilder message = new StringBuilder("Given component holder ");
        message.append(obj.getClass());
        message.append(" does not implement ");
        message.append(dagger.hilt.internal.GeneratedComponent.class);
        message.append(" or ");
        message.append(dagger.hilt.internal.GeneratedComponentManager.class);
        throw new IllegalStateException(message.toString());
    }

    /**
     * Bit 2 of the mask means the margin was left at its default of zero.
     */
    public static void applyWithDefault(androidx.constraintlayout.compose.HorizontalAnchorable anchorable,
            androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor anchor, float f, int i) {
        // With i equal to 3 the margin becomes 0; with i equal to 1 the passed f is kept.
        if ((i & 2) != 0) {
            f = 0.0f;
        }
        // The chosen margin is handed to AnchorLinks.linkTo.
        AnchorLinks.linkTo(anchorable, anchor, f);
    }
}
