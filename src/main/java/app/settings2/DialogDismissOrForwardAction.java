/*
 * Wraps one of two actions in a single function object chosen by kind: 0 dismisses the held
 * ProgressDialog, and any other value passes its map argument to fillExercises on the held
 * TrainWorkoutInProgressDao_Impl.
 */
package app.settings2;

import android.app.ProgressDialog;

import app.train.progress.TrainWorkoutInProgressDao_Impl;

import collection.ArrayMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogDismissOrForwardAction implements Function1 {
    public final int kind;
    public final Object target;

    public DialogDismissOrForwardAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                ProgressDialog dialog = (ProgressDialog) target;
                ((Boolean) arg).getClass();
                // The Boolean argument is only checked for null and type above, so the dialog is
                // dismissed whatever its value.
                dialog.dismiss();
                return Unit.INSTANCE;
            }
            default: {
                ((TrainWorkoutInProgressDao_Impl) target).fillExercises((ArrayMap) arg);
                return Unit.INSTANCE;
            }
        }
    }
}
