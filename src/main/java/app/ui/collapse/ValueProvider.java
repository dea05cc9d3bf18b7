/*
 * Function0 that returns a new AutoHideController for id 0 and null for every other id.
 */
package app.ui.collapse;

import kotlin.jvm.functions.Function0;

public final class ValueProvider implements Function0 {
    public final int id;

    public ValueProvider(int id) {
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return new AutoHideController();
            default:
                return null;
        }
    }
}
