/*
 * Captures the arguments of one ProductCarousel call so Compose can run that call again when its
 * scope recomposes. invoke takes the composer it is given and calls
 * ProductCarouselKt.ProductCarousel again with the stored modifier, items, click callback and
 * enabled flag.
 */
package app.compose.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposableLambda implements Function2 {
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ List $items;
    public final /* synthetic */ Function1 $onClick;
    public final /* synthetic */ boolean $enabled;
    public final /* synthetic */ int $$changed;

    public ContentComposableLambda(Modifier modifier, List list, Function1 onClick, boolean enabled, int changed) {
        this.$modifier = modifier;
        this.$items = list;
        this.$onClick = onClick;
        this.$enabled = enabled;
        this.$$changed = changed;
    }


    public final Object invoke(Object composer, Object flags) {
        ((Integer) flags).intValue();
        // The stored changed mask gets its lowest bit set before updateChangedFlags adjusts it, so
        // the repeated call receives an updated mask rather than the one from the first call.
        final int $this$updateChangedFlags$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProductCarouselKt.ProductCarousel(
                this.$modifier,
                this.$items,
                this.$onClick,
                this.$enabled,
                (Composer) composer,
                $this$updateChangedFlags$iv
        );

        return Unit.INSTANCE;
    }
}
