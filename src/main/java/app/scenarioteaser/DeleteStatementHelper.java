/*
 * Static builders for SQL text. joinPlaceholders and its three identical wrappers append one
 * placeholder per list element plus a suffix and return the full text. buildPrefixed places a
 * number between two strings.
 */
package app.scenarioteaser;

import androidx.room.util.StringUtil;

import java.util.List;

public final class DeleteStatementHelper {

    public DeleteStatementHelper(Object eventTime, String text, long first, long second) {
    }

    public static String joinPlaceholders(
            List<?> list,
            StringBuilder builder,
            String afterPlaceholders
    ) {
        // Room's StringUtil appends size comma-separated question marks. A three-element list with
        // suffix ")" adds "?,?,?)", and an empty list adds only the suffix.
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(afterPlaceholders);
        return builder.toString();
    }

    public static String buildInClause(List<?> list, StringBuilder builder, String afterPlaceholders) {
        return joinPlaceholders(list, builder, afterPlaceholders);
    }

    public static String appendInClause(List<?> list, StringBuilder builder, String afterPlaceholders) {
        return joinPlaceholders(list, builder, afterPlaceholders);
    }

    public static String appendPlaceholders(List<?> list, StringBuilder builder, String afterPlaceholders) {
        return joinPlaceholders(list, builder, afterPlaceholders);
    }

    /**
     * For ("LIMIT ", 5, ";") the result holds "LIMIT 5;".
     */
    public static StringBuilder buildPrefixed(
            String beforeNumber,
            long number,
            String afterNumber
    ) {
        return new StringBuilder(beforeNumber)
                .append(number)
                .append(afterNumber);
    }

    /**
     * getClass throws NullPointerException on a null listener and has no other effect.
     */
    public void invoke(Object listener) {
        listener.getClass();
    }

}
