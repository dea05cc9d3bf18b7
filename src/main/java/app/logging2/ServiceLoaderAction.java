/*
 * Privileged action that returns a ServiceLoader for MdcAdapterProvider bound to the given class
 * loader; providers are located only as the returned loader is iterated.
 */
package app.logging2;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

import mdc.MdcAdapterProvider;

public final class ServiceLoaderAction implements PrivilegedAction {
    public final ClassLoader kImageSize;

    public ServiceLoaderAction(ClassLoader classLoader) {
        this.kImageSize = classLoader;
    }

    @Override
    public final Object run() {
        return ServiceLoader.load(MdcAdapterProvider.class, this.kImageSize);
    }
}
