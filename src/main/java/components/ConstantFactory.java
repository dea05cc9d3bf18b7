package components;

/** Factory that always gives the same instance. */
public final class ConstantFactory implements InstanceFactory {
    public final Object value;

    public ConstantFactory(Object value) {
        this.value = value;
    }

    @Override
    public Object create(ComponentLookup container) {
        return value;
    }
}
