package app.exercise2;

import B3.B_2;

import T0.m_2;
import app.garvovio.DeleteStatementHelper;
import G3.f_2;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LibraryExerciseDeleter implements Callable {
    public final ExerciseDao_Impl database;
    public final List ids;

    public LibraryExerciseDeleter(ExerciseDao_Impl exerciseDao_Impl, ArrayList arrayList) {
        this.database = exerciseDao_Impl;
        this.ids = arrayList;
    }

    @Override
    @NonNull
    public final Object call() {
        StringBuilder builder = m_2.b("DELETE FROM libraryexercise WHERE id in (");
        List ids = this.ids;
        String statementSql = DeleteStatementHelper.joinPlaceholders(ids, builder, "");
        ExerciseDao_Impl exerciseDao_Impl = this.database;
        f_2 statement = exerciseDao_Impl.database.e(statementSql);
        int index = 1;
        for (String str : (List<String>) ids) {
            statement.r0(index, str);
            index++;
        }
        B_2 appDatabase = exerciseDao_Impl.database;
        appDatabase.c();
        try {
            statement.r();
            appDatabase.q();
            return Unit.INSTANCE;
        } finally {
            appDatabase.l();
        }
    }
}
