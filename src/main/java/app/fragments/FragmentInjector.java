package app.fragments;

/**
 * Marker for the fragment component of the sets-and-reps preview (SetsAndRepsWorkoutPreviewFragment): its Hilt base casts generatedComponent() to this type
 * on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface FragmentInjector {
}
