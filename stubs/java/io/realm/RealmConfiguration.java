// Stand-in for Realm Java's io.realm.RealmConfiguration: names the realm whose in-memory store an instance opens
// (the store is keyed by the path). Schema version, modules and the migration/UI-thread options are kept as given.
package io.realm;

import android.content.Context;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * getPath joins the directory taken when build runs with the file name, and Realm's instance cache
 * and the in-memory store are keyed by that path.
 */
public class RealmConfiguration {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private final File realmDirectory;
    private final String realmFileName;
    private final long schemaVersion;
    private final Set<Object> modules;
    private final boolean deleteRealmIfMigrationNeeded;
    private final boolean allowWritesOnUiThread;
    private final boolean allowQueriesOnUiThread;
    private final boolean inMemory;

    protected RealmConfiguration(File realmDirectory, String realmFileName, long schemaVersion, Set<Object> modules,
                                 boolean deleteRealmIfMigrationNeeded, boolean allowWritesOnUiThread,
                                 boolean allowQueriesOnUiThread, boolean inMemory) {
        this.realmDirectory = realmDirectory;
        this.realmFileName = realmFileName;
        this.schemaVersion = schemaVersion;
        this.modules = Collections.unmodifiableSet(new LinkedHashSet<>(modules));
        this.deleteRealmIfMigrationNeeded = deleteRealmIfMigrationNeeded;
        this.allowWritesOnUiThread = allowWritesOnUiThread;
        this.allowQueriesOnUiThread = allowQueriesOnUiThread;
        this.inMemory = inMemory;
    }

    static File defaultDirectory() {
        Context context = Realm.applicationContext();
        // Without Realm.init this falls back to a relative realm folder, whereas Realm's Builder
        // constructor throws IllegalStateException when Realm.init has not been called.
        return context != null ? context.getFilesDir() : new File("realm");
    }

    public File getRealmDirectory() {
        return realmDirectory;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public String getPath() {
        return new File(realmDirectory, realmFileName).getAbsolutePath();
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public Set<Object> getModules() {
        return modules;
    }

    public boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public boolean isAllowWritesOnUiThread() {
        return allowWritesOnUiThread;
    }

    public boolean isAllowQueriesOnUiThread() {
        return allowQueriesOnUiThread;
    }

    boolean isInMemory() {
        return inMemory;
    }

    @Override
    public boolean equals(Object other) {
        // Only path and schema version are compared, so configurations that differ in modules,
        // migration or thread options are equal here; Realm's equals compares those settings too.
        return other instanceof RealmConfiguration && other.getClass() == getClass()
                && ((RealmConfiguration) other).getPath().equals(getPath())
                && ((RealmConfiguration) other).schemaVersion == schemaVersion;
    }

    @Override
    public int hashCode() {
        return getPath().hashCode() * 31 + Long.hashCode(schemaVersion);
    }

    @Override
    public String toString() {
        return "realmDirectory: " + realmDirectory + "\nrealmFileName : " + realmFileName + "\nschemaVersion: "
                + schemaVersion + "\nmodules: " + modules;
    }

    public static class Builder {
        private String fileName = DEFAULT_REALM_NAME;
        private long schemaVersion;
        private final Set<Object> modules = new LinkedHashSet<>();
        private boolean deleteRealmIfMigrationNeeded;
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;
        private boolean inMemory;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.fileName = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: "
                        + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modules.clear();
            if (baseModule != null) {
                modules.add(baseModule);
            }
            if (additionalModules != null) {
                modules.addAll(Arrays.asList(additionalModules));
            }
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public Builder inMemory() {
            this.inMemory = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(defaultDirectory(), fileName, schemaVersion, modules,
                    deleteRealmIfMigrationNeeded, allowWritesOnUiThread, allowQueriesOnUiThread, inMemory);
        }
    }
}
