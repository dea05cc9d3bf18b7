package app.ui.listeners2;

/**
 * The activity component's side of injecting a CreateAccountActivity. The activity has no injected
 * members, so InjectionContextListener only checks the component's type.
 */
public interface ListenerActivityInjector {
}
