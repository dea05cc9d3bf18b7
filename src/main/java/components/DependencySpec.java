package components;

/** A required dependency of a component on another type. */
public final class DependencySpec {
    public final Class<?> type;

    private DependencySpec(Class<?> type) {
        this.type = type;
    }

    public static DependencySpec of(Class<?> type) {
        return new DependencySpec(type);
    }
}
