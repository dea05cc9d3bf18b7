// Stand-in for the Unleash Java client's UnleashConfig (see ../UnleashContext.java): the settings a client runs with.
package com.ixretra.unleash.util;

import com.ixretra.unleash.CustomHttpHeadersProvider;
import com.ixretra.unleash.UnleashContextProvider;
import com.ixretra.unleash.event.UnleashSubscriber;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public final class UnleashConfig {
    private final URI unleashAPI;
    private final Map<String, String> customHttpHeaders;
    private final CustomHttpHeadersProvider customHttpHeadersProvider;
    private final String appName;
    private final String environment;
    private final String instanceId;
    private final String sdkVersion;
    private final String backupFile;
    private final long fetchTogglesInterval;
    private final long sendMetricsInterval;
    private final boolean disableMetrics;
    private final UnleashContextProvider contextProvider;
    private final boolean proxyAuthenticationByJvmProperties;
    private final boolean synchronousFetchOnInitialisation;
    private final UnleashScheduledExecutor scheduledExecutor;
    private final UnleashSubscriber subscriber;

    public UnleashConfig(URI unleashAPI, Map<String, String> customHttpHeaders,
                         CustomHttpHeadersProvider customHttpHeadersProvider, String appName, String environment,
                         String instanceId, String sdkVersion, String backupFile, long fetchTogglesInterval,
                         long sendMetricsInterval, boolean disableMetrics, UnleashContextProvider contextProvider,
                         boolean proxyAuthenticationByJvmProperties, boolean synchronousFetchOnInitialisation,
                         UnleashScheduledExecutor scheduledExecutor, UnleashSubscriber subscriber) {
        this.unleashAPI = unleashAPI;
        this.customHttpHeaders = new HashMap<>(customHttpHeaders);
        this.customHttpHeadersProvider = customHttpHeadersProvider;
        this.appName = appName;
        this.environment = environment;
        this.instanceId = instanceId;
        this.sdkVersion = sdkVersion;
        this.backupFile = backupFile;
        this.fetchTogglesInterval = fetchTogglesInterval;
        this.sendMetricsInterval = sendMetricsInterval;
        this.disableMetrics = disableMetrics;
        this.contextProvider = contextProvider;
        this.proxyAuthenticationByJvmProperties = proxyAuthenticationByJvmProperties;
        this.synchronousFetchOnInitialisation = synchronousFetchOnInitialisation;
        this.scheduledExecutor = scheduledExecutor;
        this.subscriber = subscriber;
    }

    public URI getUnleashAPI() { return unleashAPI; }
    public Map<String, String> getCustomHttpHeaders() { return customHttpHeaders; }
    public CustomHttpHeadersProvider getCustomHttpHeadersProvider() { return customHttpHeadersProvider; }
    public String getAppName() { return appName; }
    public String getEnvironment() { return environment; }
    public String getInstanceId() { return instanceId; }
    public String getSdkVersion() { return sdkVersion; }
    public String getBackupFile() { return backupFile; }
    public long getFetchTogglesInterval() { return fetchTogglesInterval; }
    public long getSendMetricsInterval() { return sendMetricsInterval; }
    public boolean isDisableMetrics() { return disableMetrics; }
    public UnleashContextProvider getContextProvider() { return contextProvider; }
    public boolean isProxyAuthenticationByJvmProperties() { return proxyAuthenticationByJvmProperties; }
    public boolean isSynchronousFetchOnInitialisation() { return synchronousFetchOnInitialisation; }
    public UnleashScheduledExecutor getScheduledExecutor() { return scheduledExecutor; }
    public UnleashSubscriber getSubscriber() { return subscriber; }
}
