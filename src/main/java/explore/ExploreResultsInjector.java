package explore;

/**
 * Marker for the fragment component of the athlete results (AthleteResultsFragment): its Hilt base casts generatedComponent() to this type
 * on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface ExploreResultsInjector {
}
