/*
 * Memoizing wrapper that computes a ScopedProvider's value once and hands it to every later
 * caller, also serving as a dagger Lazy. The static helpers avoid double wrapping: asLazy returns
 * a provider that already implements Lazy unchanged, and ofScoped returns an existing
 * ProviderWrapper unchanged.
 */
package app.scoping;

import app.di.AppComponent;

import java.util.Objects;

import dagger.Lazy;

public final class ProviderWrapper<T> implements ScopedProvider<T>, Lazy<T> {
    /**
     * Sentinel compared by identity, so even a null from the delegate counts as computed.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object cachedValue = UNINITIALIZED;
    public volatile ScopedProvider<T> delegate;

    public ProviderWrapper(ScopedProvider<T> scopedProvider) {
        this.delegate = scopedProvider;
    }

    public static Lazy asLazy(AppComponent.SwitchingProvider provider) {
        return (Object) provider instanceof Lazy ? (Lazy) (Object) provider : new ProviderWrapper<>(Objects.requireNonNull(provider));
    }

    public static <P extends ScopedProvider<T>, T> ScopedProvider<T> ofScoped(P scopedProvider) {
        if (scopedProvider instanceof ProviderWrapper) {
            return scopedProvider;
        }
        return new ProviderWrapper<>(scopedProvider);
    }

    @Override
    public final T get() {
        // Double-checked locking: the delegate is asked once and then released.
        Object value = cachedValue;
        Object uninitialized = UNINITIALIZED;
        if (value == uninitialized) {
            synchronized (this) {
                value = cachedValue;
                if (value == uninitialized) {
                    value = delegate.get();
                    Object current = cachedValue;
                    // The lock is reentrant, so a delegate that calls back into get on the same
                    // thread can fill cachedValue first; an equal result is kept, a different one
                    // throws.
                    if (current != uninitialized && current != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + current + " & " + value + ". This is likely due to a circular dependency.");
                    }
                    cachedValue = value;
                    delegate = null;
                }
            }
        }
        return (T) value;
    }
}
