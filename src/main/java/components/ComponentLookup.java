package components;

/** Gives the instances of the components registered in a container. */
public interface ComponentLookup {
    <T> T get(Class<T> type);
}
