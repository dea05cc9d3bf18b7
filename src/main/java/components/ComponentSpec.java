/*
 * Holds an immutable description of a component, built through a fluent Builder. Callers start
 * with builder(type), call add for each dependency, set the public type and factory fields
 * directly, and then call build. build copies the dependency set, so later changes to the builder
 * do not reach a spec that is already built.
 */
package components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Describes a component: the type it provides, its dependencies, its kind and its factory. */
public final class ComponentSpec<T> {
    public final Class<T> providedType;
    public final Set<DependencySpec> dependencies;
    public final int type;
    public final InstanceFactory factory;

    /**
     * Package-private, so code outside the package gets specs only through Builder.build.
     */
    ComponentSpec(Class<T> providedType, Set<DependencySpec> dependencies, int type, InstanceFactory factory) {
        this.providedType = providedType;
        this.dependencies = dependencies;
        this.type = type;
        this.factory = factory;
    }

    public static <T> Builder<T> builder(Class<T> providedType) {
        return new Builder<>(providedType);
    }

    public static final class Builder<T> {
        public final Class<T> providedType;
        public final Set<DependencySpec> dependencies = new HashSet<>();
        public int type;
        public InstanceFactory factory;

        Builder(Class<T> providedType) {
            this.providedType = providedType;
        }

        public Builder<T> add(DependencySpec dependency) {
            // Compares Class objects by identity, so only a dependency on the exact provided type
            // is rejected; a dependency on a supertype or subtype passes.
            if (dependency.type == providedType) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            // DependencySpec does not override equals, so two specs for the same type are both
            // kept in the set.
            dependencies.add(dependency);
            return this;
        }

        public ComponentSpec<T> build() {
            // Only factory is checked; type is never checked and stays 0 if it is not set.
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new ComponentSpec<>(providedType, Collections.unmodifiableSet(new HashSet<>(dependencies)), type, factory);
        }
    }
}
