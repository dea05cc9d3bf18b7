package app.hilt;

import feedback.FeedbackStore;

import app.dratavio.model.CollectionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FeedbackSubmitAction implements Function1 {
    public final FeedbackStore feedback;
    public final Function0 onSubmit;

    public FeedbackSubmitAction(FeedbackStore feedback, Function0 onSubmit) {
        this.feedback = feedback;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument throws here when it is unboxed.
        int intValue = (Integer) value;
        // The same integer is passed as both of the first two arguments. onSubmit runs only when
        // the lookup returns a non-null first match.
        if ((FeedbackStore.Feedback) CollectionUtils.firstOrNull(this.feedback.findFeedback(intValue, intValue, "your_feedback")) != null) {
            this.onSubmit.invoke();
        }
        return Unit.INSTANCE;
    }
}
