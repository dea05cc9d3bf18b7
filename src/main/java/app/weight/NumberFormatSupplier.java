/*
 * Supplies a number format for weight values. Each invoke builds a new NumberFormat for the given
 * locale, or for the default locale when none was given, and caps it at two fraction digits.
 */
package app.weight;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class NumberFormatSupplier implements Function0 {
    public final Locale locale;
    public final WeightFormatter owner;

    public NumberFormatSupplier(Locale locale, WeightFormatter weightFormatter) {
        this.locale = locale;
        this.owner = weightFormatter;
    }

    @Override
    public final Object invoke() {
        Locale locale = this.locale;
        NumberFormat numberInstance;
        if (locale != null) {
            numberInstance = NumberFormat.getNumberInstance(locale);
        } else {
            numberInstance = NumberFormat.getNumberInstance();
        }
        // Throws NullPointerException here if no owner was passed in.
        this.owner.getClass();
        // Rounds beyond two digits, so 72.456 formats as 72.46 in an English locale, while 72.5
        // stays 72.5 because no minimum is forced.
        numberInstance.setMaximumFractionDigits(2);
        return numberInstance;
    }
}
