/*
 * Builds a ServiceLoader for MdcAdapterProvider using this class's own class loader. When a
 * security manager is installed, the loader is created inside AccessController.doPrivileged
 * through ServiceLoaderAction; otherwise it is loaded directly.
 */
package app.logging2;

import java.security.AccessController;
import java.util.Iterator;
import java.util.ServiceLoader;

import mdc.MdcAdapterProvider;

/** Finds the first MdcAdapterProvider registered as a service, or null when there is none. */
public final class ProviderFinder {
    private ProviderFinder() {
    }

    public static MdcAdapterProvider findProvider() {
        ClassLoader classLoader = ProviderFinder.class.getClassLoader();
        ServiceLoader<MdcAdapterProvider> loader = System.getSecurityManager() == null
                ? ServiceLoader.load(MdcAdapterProvider.class, classLoader)
                : (ServiceLoader<MdcAdapterProvider>) AccessController.doPrivileged(new ServiceLoaderAction(classLoader));
        Iterator<MdcAdapterProvider> iterator = loader.iterator();
        // Only the first provider in discovery order is used, and any others are ignored.
        return iterator.hasNext() ? iterator.next() : null;
    }
}
