// Stand-in for Realm Java's io.realm.mongodb.AppConfiguration: the app id (and base URL) of the sign-in service.
package io.realm.mongodb;

public class AppConfiguration {

    public static final String DEFAULT_BASE_URL = "https://realm.mongodb.com";

    private final String appId;
    private final String appName;
    private final String baseUrl;

    private AppConfiguration(String appId, String appName, String baseUrl) {
        this.appId = appId;
        this.appName = appName;
        this.baseUrl = baseUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public static class Builder {
        private final String appId;
        private String appName;
        private String baseUrl = DEFAULT_BASE_URL;

        public Builder(String appId) {
            if (appId == null || appId.isEmpty()) {
                throw new IllegalArgumentException("Non-empty 'appId' required.");
            }
            this.appId = appId;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public AppConfiguration build() {
            return new AppConfiguration(appId, appName, baseUrl);
        }
    }
}
