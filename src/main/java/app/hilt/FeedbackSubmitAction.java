/*
 * Handles a tap on annotated feedback text: given a character offset, it calls onSubmit only when
 * a "your_feedback" annotation covers that offset.
 */
package app.hilt;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedbackSubmitAction implements Function1 {
    public final AnnotatedString feedback;
    public final Function0 onSubmit;

    public FeedbackSubmitAction(AnnotatedString feedback, Function0 onSubmit) {
        this.feedback = feedback;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object value) {
        int intValue = (Integer) value;
        // The range offset..offset matches only annotations spanning that position; with none,
        // firstOrNull yields null, so offset 7 outside every tagged span does nothing.
        if ((AnnotatedString.Range) CollectionsKt.firstOrNull(this.feedback.getStringAnnotations("your_feedback", intValue, intValue)) != null) {
            this.onSubmit.invoke();
        }
        return Unit.INSTANCE;
    }
}
