package app.bookmark2;

/**
 * Marker for the fragment component of the bookmark list (BookmarkListFragment): its Hilt base casts generatedComponent() to this type
 * on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface FragmentComponentHolder {
}
