package app.bookmark.tracking;

import app.plan4.PlanPreviewDataModel;

import kotlin.jvm.functions.Function1;

// Returns the id of a plan preview model.
public final class ModelValueGetter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Throws ClassCastException unless the argument is a PlanPreviewDataModel.
        return ((PlanPreviewDataModel) obj).getId();
    }
}
