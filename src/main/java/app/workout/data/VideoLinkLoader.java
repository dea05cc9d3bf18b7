/*
 * Adapts the owner DAO's fetchVideos into a Function1 that hands the ArrayMap argument over and
 * returns Unit.
 */
package app.workout.data;

import androidx.collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoLinkLoader implements Function1 {
    public final CommunityWorkoutDaoImpl owner;

    public VideoLinkLoader(CommunityWorkoutDaoImpl owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0) {
        // An argument that is not an ArrayMap throws ClassCastException.
        this.owner.fetchVideos((ArrayMap) p0);
        return Unit.INSTANCE;
    }
}
