package components;

/** Creates the instance of a component, reading its dependencies from the container. */
public interface InstanceFactory {
    Object create(ComponentLookup container);
}
