// Stand-in for Realm Java's io.realm.mongodb.sync.SyncConfiguration: a realm of one user and partition, kept locally
// like any other (there is no server to sync with).
package io.realm.mongodb.sync;

import io.realm.RealmConfiguration;
import io.realm.mongodb.User;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class SyncConfiguration extends RealmConfiguration {

    private final User user;
    private final String partitionValue;
    private final SyncSession.ErrorHandler errorHandler;

    private SyncConfiguration(File directory, String fileName, Set<Object> modules, boolean allowWritesOnUiThread,
                              boolean allowQueriesOnUiThread, User user, String partitionValue,
                              SyncSession.ErrorHandler errorHandler) {
        super(directory, fileName, 0L, modules, false, allowWritesOnUiThread, allowQueriesOnUiThread, false);
        this.user = user;
        this.partitionValue = partitionValue;
        this.errorHandler = errorHandler;
    }

    public User getUser() {
        return user;
    }

    public String getPartitionValue() {
        return partitionValue;
    }

    public SyncSession.ErrorHandler getErrorHandler() {
        return errorHandler;
    }

    public static final class Builder {
        private final User user;
        private final String partitionValue;
        private final Set<Object> modules = new LinkedHashSet<>();
        private boolean allowWritesOnUiThread;
        private boolean allowQueriesOnUiThread = true;
        private SyncSession.ErrorHandler errorHandler;

        public Builder(User user, String partitionValue) {
            if (user == null) {
                throw new IllegalArgumentException("Non-null 'user' required.");
            }
            this.user = user;
            this.partitionValue = partitionValue;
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

        public Builder allowWritesOnUiThread(boolean allowWritesOnUiThread) {
            this.allowWritesOnUiThread = allowWritesOnUiThread;
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public Builder errorHandler(SyncSession.ErrorHandler errorHandler) {
            if (errorHandler == null) {
                throw new IllegalArgumentException("Non-null 'errorHandler' required.");
            }
            this.errorHandler = errorHandler;
            return this;
        }

        public SyncConfiguration build() {
            String appId = user.getApp().getConfiguration().getAppId();
            File root = new RealmConfiguration.Builder().build().getRealmDirectory();
            File directory = new File(new File(new File(root, "mongodb-realm"), safe(appId)), safe(user.getId()));
            String fileName = "s_" + safe(String.valueOf(partitionValue)) + ".realm";
            return new SyncConfiguration(directory, fileName, modules, allowWritesOnUiThread, allowQueriesOnUiThread,
                    user, partitionValue, errorHandler);
        }

        private static String safe(String value) {
            return value.replaceAll("[^A-Za-z0-9._-]", "_");
        }
    }
}
