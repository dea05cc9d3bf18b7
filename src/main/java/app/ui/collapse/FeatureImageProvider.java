/*
 * Function0 that creates a new ImageLoader bound to a FeatureHeaderView for id 0, and for any
 * other id invokes target as a Function0 and returns Unit.
 */
package app.ui.collapse;

import com.gartedor.fitness.common.api.ImageLoader;
import com.gartedor.fitness.ui.common.FeatureHeaderView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FeatureImageProvider implements Function0 {
    public final int id;
    public final Object target;

    public FeatureImageProvider(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Each call makes a fresh loader; nothing is cached here.
                return new ImageLoader((FeatureHeaderView) this.target);
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
