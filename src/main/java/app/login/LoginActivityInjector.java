package app.login;

/**
 * The activity component's side of injecting a LoginActivity. LoginActivity has no injected
 * members, so ActivityInjector only checks the component's type.
 */
public interface LoginActivityInjector {
}
