// Stand-in for the Unleash Java client's Strategy (see ../UnleashContext.java): a named activation strategy.
package com.ixretra.unleash.strategy;

import com.ixretra.unleash.UnleashContext;

import java.util.Map;

public interface Strategy {
    String getName();

    boolean isEnabled(Map<String, String> parameters);

    default boolean isEnabled(Map<String, String> parameters, UnleashContext unleashContext) {
        return isEnabled(parameters);
    }
}
