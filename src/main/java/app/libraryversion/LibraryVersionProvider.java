/*
 * Factory that builds a LibraryVersion on demand: it asks the container for a Context and passes
 * it to the stored resolver to get the version.
 */
package app.libraryversion;

import android.content.Context;

import components.ComponentLookup;
import components.InstanceFactory;

public final class LibraryVersionProvider implements InstanceFactory {
    public final String libraryName;
    public final LibraryVersionComponents.VersionResolver<Context> versionResolver;

    public LibraryVersionProvider(String libraryName, LibraryVersionComponents.VersionResolver<Context> versionResolver) {
        this.libraryName = libraryName;
        this.versionResolver = versionResolver;
    }

    @Override
    public final Object create(ComponentLookup container) {
        Context context = container.get(Context.class);
        // A null from the resolver makes the constructor throw "Null version"; a null libraryName
        // also fails, but only here at creation time, not when the provider is built.
        return new LibraryVersion(this.libraryName, this.versionResolver.resolveVersion(context));
    }
}
