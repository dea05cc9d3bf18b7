/*
 * Two static string helpers alongside a ListenerSet.Event whose invoke only casts its argument to
 * MediaSourceEventListener and calls getClass on it; the constructor's arguments are not stored.
 */
package app.media;

import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class TextBuilderHelper implements ListenerSet.Event {
    public TextBuilderHelper(MediaSourceEventListener.EventDispatcher info, LoadEventInfo loadInfo, MediaLoadData loadData) {
    }

    /**
     * Appends to the caller's builder in place and returns its whole accumulated text, not just
     * the two appended strings.
     */
    public static String concat(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String str) {
        return new StringBuilder().append(str);
    }

    @Override
    public void invoke(Object obj) {
        ((MediaSourceEventListener) obj).getClass();
    }
}
