package app.media;

import listeners.Observer;
import loading.LoadData;
import loading.LoadInfo;
import sources.ObserverSource;

public final class TextBuilderHelper implements Observer.Event {
    public TextBuilderHelper(ObserverSource.Info info, LoadInfo loadInfo, LoadData loadData) {
    }

    /**
     * Returns the builder's entire content, not just the two appended strings. For example, a
     * builder holding "a" plus "b" and "c" gives "abc".
     */
    public static String concat(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Only dereferences the argument, so a null throws NullPointerException.
     */
    @Override
    public void invoke(Object obj) {
        ((ObserverSource) obj).getClass();
    }
}
