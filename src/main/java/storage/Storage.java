package storage;

/** Keeps text values under a name, across app starts. */
public interface Storage {
    void write(String name, String value);
}
