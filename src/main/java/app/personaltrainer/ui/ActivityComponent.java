package app.personaltrainer.ui;

/**
 * Marker for the activity component of LandscapeActivity: ComponentContextListener casts
 * generatedComponent() to this type when the context is available. The activity has no injected fields,
 * so it declares no inject method.
 */
public interface ActivityComponent {
}
