package app.hilt;

/**
 * Marker for the fragment component of BetaProgrammeFragment: its Hilt base (PlanGoal) casts generatedComponent() to this
 * type on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface BetaProgrammeFragment_GeneratedInjector {
}
