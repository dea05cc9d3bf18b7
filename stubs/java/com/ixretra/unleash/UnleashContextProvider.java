// Stand-in for the Unleash Java client's UnleashContextProvider (see UnleashContext.java).
package com.ixretra.unleash;

public interface UnleashContextProvider {
    UnleashContext getContext();
}
