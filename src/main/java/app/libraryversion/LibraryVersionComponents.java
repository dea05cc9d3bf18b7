/*
 * Builds component specs that publish a LibraryVersionInfo. The version comes either from a fixed
 * string or from a Context-based resolver that runs when the component is created.
 */
package app.libraryversion;

import android.content.Context;

import components.ComponentSpec;
import components.ConstantFactory;
import components.DependencySpec;

public final class LibraryVersionComponents {

    /**
     * Computes the version string from the Context that the container supplies at creation time.
     */
    public interface VersionResolver<T> {
        String resolveVersion(Context context);
    }

    public static ComponentSpec<?> libraryComponent(String libraryName, String version) {
        // Built eagerly, so a null name or version throws here, when the spec is made, rather than
        // later at lookup.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersionInfo.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion);
        return builder.build();
    }

    public static ComponentSpec<?> contextLibraryComponent(String libraryName, VersionResolver<Context> versionResolver) {
        ComponentSpec.Builder builder = ComponentSpec.builder(LibraryVersionInfo.class);
        builder.type = 1;
        // Declares the Context dependency that LibraryVersionProvider fetches from the container
        // in create.
        builder.add(DependencySpec.of(Context.class));
        builder.factory = new LibraryVersionProvider(libraryName, versionResolver);
        return builder.build();
    }
}
