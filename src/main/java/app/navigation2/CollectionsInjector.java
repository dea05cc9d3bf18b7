package app.navigation2;

/**
 * Marker for the fragment component of the collection screen (CollectionFragment): its Hilt base casts generatedComponent() to this type
 * on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface CollectionsInjector {
}
