/*
 * Immutable pair of a library name and a version string, exposed through the LibraryVersionInfo
 * getters. The constructor rejects null for either field. equals, hashCode and toString use only
 * those two fields, so two instances with the same name and version are interchangeable.
 */
package app.libraryversion;

import app.media.TextBuilderHelper;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    /**
     * Checks libraryName before version, so passing null for both throws with "Null libraryName".
     */
    public LibraryVersion(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any LibraryVersionInfo, not only this class, and compares through its getters,
        // so another implementation with the same name and version counts as equal.
        if (obj instanceof LibraryVersionInfo) {
            LibraryVersionInfo libraryVersionInfo = (LibraryVersionInfo) obj;
            if (!this.libraryName.equals(libraryVersionInfo.getLibraryName()) || !this.version.equals(libraryVersionInfo.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the name hash with 1000003, multiplies by 1000003 with int wraparound, then XORs in
        // the version hash; equal name and version always give equal hashes, matching equals.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // For ("core", "1.2") the builder holds "LibraryVersion{libraryName=core, version=" before
        // the helper receives the version and the closing brace.
        StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=");
        stringBuilder.append(this.libraryName);
        stringBuilder.append(", version=");
        return TextBuilderHelper.concat(stringBuilder, this.version, "}");
    }
}
