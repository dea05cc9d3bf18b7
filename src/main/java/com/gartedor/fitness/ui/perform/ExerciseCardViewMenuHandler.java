/*
 * Fills two callback roles with one target object. As a toolbar menu listener it passes clicks to
 * ExerciseCardView.onMenuItemClick. As a J0_2 callback it copies the date of the entry returned by
 * source.p() into the target's AtomicLong field a, but only while that field still holds 0.
 */
package com.gartedor.fitness.ui.perform;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import io.sentry.J0_2;
import io.sentry.L_2;
import io.sentry.P1_2;
import io.sentry.android.core.S_2;

import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Toolbar menu listener for {@link ExerciseCardView}; also used as a callback that stores an entry's date
 * when no time has been stored yet.
 */
public final class ExerciseCardViewMenuHandler implements Toolbar.OnMenuItemClickListener, J0_2 {
    public final Object target;

    public ExerciseCardViewMenuHandler(Object target) {
        this.target = target;
    }

    @Override
    public final void b(L_2 source) {
        // The target must be an S_2 here and an ExerciseCardView in onMenuItemClick, so an
        // instance can serve only one of the two roles; the other cast would throw
        // ClassCastException.
        AtomicLong storedTime = ((S_2) this.target).a;
        // A stored 0 means no time yet. Once a non-zero value such as 1000 is stored, later calls
        // leave it in place.
        if (storedTime.get() == 0L) {
            P1_2 entry = source.p();
            if (entry != null) {
                Date date = entry.a;
                Date date2 = null;
                // A null entry or an entry without a date stores nothing; otherwise the value
                // written is the date's epoch milliseconds.
                if ((date == null ? null : (Date) date.clone()) != null) {
                    if (date != null) {
                        date2 = (Date) date.clone();
                    }
                    storedTime.set(date2.getTime());
                }
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return ExerciseCardView.onMenuItemClick((ExerciseCardView) this.target, menuItem);
    }
}
