/*
 * Adds no members to Provider; ProviderWrapper implements and wraps it.
 */
package app.scoping;

import app.inject.Provider;

public interface ScopedProvider<T> extends Provider<T> {
}
