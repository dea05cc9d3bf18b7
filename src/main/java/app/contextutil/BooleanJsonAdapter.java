package app.contextutil;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import fo.z_2;

import java.util.Iterator;
import java.util.List;

public final class BooleanJsonAdapter implements fo.a_2 {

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
    public void c(Object value, z_2 writer) {
        writer.a(z_2.b_2.VALUE);
        writer.b();
        writer.e(((Boolean) value).booleanValue() ? "true" : "false");
        writer.c();
    }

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
