package app.creators;

/**
 * Marker for the fragment component of the creators tab (CreatorsFragment): its Hilt base casts generatedComponent() to this type
 * on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface CreatorsInjector {
}
