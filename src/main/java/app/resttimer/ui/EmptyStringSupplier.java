/*
 * Supplies the empty string on every invocation.
 */
package app.resttimer.ui;

import X.N_2;

import kotlin.jvm.functions.Function0;

public final class EmptyStringSupplier implements Function0 {

    @Override
    public final Object invoke() {
        N_2 listSaver = ExerciseListScreen.listSaver;
        return "";
    }
}
