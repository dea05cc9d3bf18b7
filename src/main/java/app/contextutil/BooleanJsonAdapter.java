/*
 * Three unrelated helpers share this class. findApplication resolves the Application behind a
 * Context by walking its wrapper chain, joinWithoutSeparator concatenates the string forms of list
 * elements, and convert makes the class a BSON JSON converter that writes a Boolean as a bare JSON
 * literal.
 */
package app.contextutil;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import org.bson.json.Converter;
import org.bson.json.StrictJsonWriter;

import java.util.Iterator;
import java.util.List;

public final class BooleanJsonAdapter implements Converter {

    /**
     * The given context is checked first, then each base context in turn. A chain that ends in a
     * non-wrapper that is not an Application throws IllegalStateException.
     */
    public static Application findApplication(Context context) {
        // 1. Already the Application context
        if (context instanceof Application) {
            return (Application) context;
        }

        Context cur = context;

        // 2. Walk up the ContextWrapper chain
        while (cur instanceof ContextWrapper) {
            cur = ((ContextWrapper) cur).getBaseContext();
            if (cur instanceof Application) {
                return (Application) cur;
            }
        }

        throw new IllegalStateException(
                "Could not find an Application in the given context: " + context

        );
    }

    @Override
    public void convert(Object value, StrictJsonWriter writer) {
        // Writes raw text instead of a quoted string, so the output holds true or false. A value
        // that is not a Boolean throws ClassCastException.
        writer.writeRaw(((Boolean) value).booleanValue() ? "true" : "false");
    }

    /**
     * Uses an empty separator, so [a, 1, null] becomes "a1null" because StringBuilder renders null
     * as "null". An empty list gives "".
     */
    public static String joinWithoutSeparator(List list) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            builder.append(iterator.next());
            if (!iterator.hasNext()) {
                break;
            }
            builder.append("");
        }
        return builder.toString();
    }

}
