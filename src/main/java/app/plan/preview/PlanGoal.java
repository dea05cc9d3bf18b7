package app.plan.preview;

/**
 * Marker for the fragment component of the plan preview (PlanPreviewFragment): its Hilt base casts generatedComponent() to this type
 * on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface PlanGoal {
}
