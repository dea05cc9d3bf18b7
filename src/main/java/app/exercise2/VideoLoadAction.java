/*
 * Chunk callback for RelationUtil.recursiveFetchArrayMap: it loads the videos for one smaller map
 * of keys by calling ExerciseDao_Impl.loadVideos, then returns Unit.
 */
package app.exercise2;

import androidx.collection.ArrayMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("unchecked")
public final class VideoLoadAction implements Function1 {
    public final ExerciseDao_Impl dao;

    public VideoLoadAction(ExerciseDao_Impl exerciseDao) {
        this.dao = exerciseDao;
    }

    @Override
    public final Object invoke(Object obj) {
        ExerciseDao_Impl exerciseDao = this.dao;
        // The argument is the smaller map of at most 999 keys that RelationUtil built; loadVideos
        // fills it in place.
        ArrayMap arrayMap = (ArrayMap) obj;
        exerciseDao.loadVideos(arrayMap);
        return Unit.INSTANCE;
    }
}
