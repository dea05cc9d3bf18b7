package app.search.ui;

/**
 * Marker for the fragment component of the search screen (SearchFragment): its Hilt base casts generatedComponent() to this type
 * on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface FragmentComponent {
}
