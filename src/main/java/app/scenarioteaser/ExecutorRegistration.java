/*
 * Appends one placeholder per list element and then a suffix to the builder, and returns the
 * element count, which equals the number of placeholders added. The constructor does nothing.
 */
package app.scenarioteaser;

import androidx.room.util.StringUtil;

import java.util.List;

public final class ExecutorRegistration {

    public static int appendPlaceholders(
            List<?> list,
            StringBuilder builder,
            String afterPlaceholders
    ) {
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(afterPlaceholders);
        return size;
    }

    public ExecutorRegistration() {
    }
}
