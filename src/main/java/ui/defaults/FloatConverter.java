package ui.defaults;

/** Base holding an int argument fixed by its subclasses, with the float rounding its callers use. */
public abstract class FloatConverter {
    public final int arity;

    public FloatConverter(int arity) {
        this.arity = arity;
    }

    /** Rounds to the nearest int, halves up; NaN throws, as kotlin.math.roundToInt does. */
    public static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
