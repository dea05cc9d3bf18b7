/*
 * FloatConverter subclass that only fixes the superclass constructor argument to 0.
 */
package ui.defaults;

public final class DefaultLayoutHost extends FloatConverter {
    public DefaultLayoutHost() {
        super(0);
    }
}
