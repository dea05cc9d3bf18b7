/*
 * Writes a list of exercise entities through ExerciseDao_Impl's insertion adapter inside one
 * database transaction and returns Unit on success, so the caller gets a result suited to a Kotlin
 * coroutine.
 */
package app.exercise2;

import com.gartedor.contentful.sync.room.ContentRoomDatabase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ExerciseInsertTask implements Callable {
    public final ExerciseDao_Impl dao;
    public final List items;

    public ExerciseInsertTask(ExerciseDao_Impl exerciseDao_Impl, ArrayList arrayList) {
        this.dao = exerciseDao_Impl;
        this.items = arrayList;
    }

    @NonNull
    @Override
    public final Object call() {
        ExerciseDao_Impl dao = this.dao;

        ContentRoomDatabase appDatabase_Impl = dao.database;
        appDatabase_Impl.beginTransaction();
        try {
            // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
            // every row in the list.
            dao.insertionAdapter.insert(items);
            appDatabase_Impl.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            appDatabase_Impl.endTransaction();
        }
    }
}
