package app.libraryversion;

/** A library name with its version. */
public abstract class LibraryVersionInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
