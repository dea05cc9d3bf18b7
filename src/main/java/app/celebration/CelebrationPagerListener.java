/*
 * Turns a tap into a possible page move. invoke takes x from e_2.d on the argument and compares it
 * with half the high 32 bits of pagerState.b(). It may then pass a ScrollPreviousEffect or
 * ScrollNextEffect built on pageState to g_2.c with scope.
 */
package app.celebration;

import A0.I_2;
import K7.h_2;
import jn.J_2;
import jn.g_2;
import p0.e_2;

import com.gartedor.gartedor66.celebration.ScrollNextEffect;
import com.gartedor.gartedor66.celebration.ScrollPreviousEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CelebrationPagerListener implements Function1 {
    public final I_2 pagerState;
    public final h_2 pageState;
    public final J_2 scope;
    public final int pageCount;

    public CelebrationPagerListener(I_2 pagerState, h_2 pageState, J_2 scope, int pageCount) {
        this.pagerState = pagerState;
        this.pageState = pageState;
        this.scope = scope;
        this.pageCount = pageCount;
    }

    @Override
    public final Object invoke(Object p0) {
        float x = e_2.d(((e_2) p0).a);
        // The local named pagerState holds the pageState field, not the pagerState one.
        h_2 pagerState = this.pageState;
        J_2 scope = this.scope;
        // A tap on the left half of the width goes back a page, anywhere else goes forward.
        if (x < ((int) (this.pagerState.b() >> 32)) / 2) {
            // Example with pageCount 5: the back branch acts only when pageState.i() is above 0,
            // and the forward branch only when it is below 4. High bits of 1081 give a threshold
            // of 540 by integer division.
            if (pagerState.i() > 0) {
                g_2.c(scope, null, null, new ScrollPreviousEffect(pagerState, null), 3);
            }
        } else if (pagerState.i() < this.pageCount - 1) {
            g_2.c(scope, null, null, new ScrollNextEffect(pagerState, null), 3);
        }
        return Unit.INSTANCE;
    }
}
