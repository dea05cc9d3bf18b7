/*
 * Extends Hilt's generated-component manager and declares generatedComponent, which returns a T.
 */
package app.di.component;

public interface ComponentHolder<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
    T generatedComponent();
}
