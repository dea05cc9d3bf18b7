package inject;

/** Gives its value on first request. */
public interface LazyProvider<T> {
    T get();
}
