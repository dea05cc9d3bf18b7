package app.teldavo;

/**
 * Marker for the fragment component of PelvoFenFragment: its Hilt base (HiltFollowAlongFragmentBase) casts generatedComponent() to this
 * type on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface PelvoFenFragmentInjector {
}
