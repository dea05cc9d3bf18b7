package explore.filter.ui;

/**
 * Marker for the fragment component of the explore filter sheet: its Hilt base casts generatedComponent() to this type
 * on attach. The screen has no injected fields, so it declares no inject method.
 */
public interface FilterInjector {
}
