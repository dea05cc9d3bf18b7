/*
 * Minimal supplier contract: get returns a value of type T on demand.
 */
package app.inject;

public interface Provider<T> {
    T get();
}
