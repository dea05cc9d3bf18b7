package app.communityworkouts;

/**
 * Marker for the fragment component of the preview screen (PreviewFragmentBase): its Hilt base casts generatedComponent() to this
 * type on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface PageAdapter_GeneratedInjector {
}
