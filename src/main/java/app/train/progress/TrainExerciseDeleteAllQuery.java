/*
 * Room shared statement that deletes every row of TrainExercise; TrainExerciseDao_Impl creates one
 * per DAO and acquires and releases it around each deleteAll.
 */
package app.train.progress;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;

import androidx.annotation.NonNull;

public final class TrainExerciseDeleteAllQuery extends SharedSQLiteStatement {
    @Override
    @NonNull
    public final String createQuery() {
        return "DELETE FROM TrainExercise";
    }

    public TrainExerciseDeleteAllQuery(RoomDatabase appDatabase) {
        super(appDatabase);
    }
}
