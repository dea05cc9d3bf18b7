package writers;

/** Holds one value that is set after construction; the flag is fixed when it is made. */
public final class ValueWriter<T> {
    public final boolean flag;
    private T value;

    public ValueWriter(boolean flag) {
        this.flag = flag;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
