package app.teldavo;

/**
 * Marker for the fragment component of FollowAlongPreviewFragment: its Hilt base (HiltFollowAlongFragmentBase) casts generatedComponent() to this
 * type on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface FollowAlongPreviewFragmentInjector {
}
