// Stand-in for the Unleash Java client's NoOpSubscriber (see ../UnleashContext.java).
package com.ixretra.unleash.event;

public final class NoOpSubscriber implements UnleashSubscriber {
}
