/*
 * Binds a single string argument and returns a fresh CancellationSignal for
 * CoroutinesRoom.execute; the class also acts as a fixed ID3 frame predicate and as a player
 * listener event.
 */
package app.author;

import android.os.CancellationSignal;

import androidx.room.RoomSQLiteQuery;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ListenerSet;

public final class QueryHelper implements Id3Decoder.FramePredicate, ListenerSet.Event {
    public static CancellationSignal bindArgAndSignal(
            RoomSQLiteQuery sqlQuery, int index, String communityWorkoutId) {
        sqlQuery.bindString(index, communityWorkoutId);
        return new CancellationSignal();
    }

    /**
     * Delegates unchanged to bindArgAndSignal.
     */
    public static CancellationSignal bindAndCreateSignal(RoomSQLiteQuery sqlQuery, int index, String value) {
        return bindArgAndSignal(sqlQuery, index, value);
    }

    /**
     * Returns false for every frame id, so an Id3Decoder that uses this predicate decodes no
     * frames.
     */
    @Override
    public boolean evaluate(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    /**
     * Reports a playback error to each listener the event is dispatched to, wrapping an
     * ExoTimeoutException of type 1 with error code 1003.
     */
    @Override
    public void invoke(Object obj) {
        Player.Listener listener = (Player.Listener) obj;
        ExoTimeoutException cause = new ExoTimeoutException(1);
        listener.onPlayerError(ExoPlaybackException.createForUnexpected(cause, 1003));
    }
}
