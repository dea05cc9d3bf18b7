/*
 * Chooses the shared MDC adapter once, when the class loads. It uses the adapter from the provider
 * that ProviderFinder returns, or, after reporting two messages, a no-op adapter when no provider
 * is found.
 */
package app.logging2;

import mdc.MdcAdapter;
import mdc.MdcAdapterProvider;
import noop.NoOpMdcAdapter;
import reporting.Reporter;

public final class MdcAdapterHolder {
    public static MdcAdapter adapter;

    static {
        MdcAdapterProvider provider = ProviderFinder.findProvider();
        if (provider != null) {
            adapter = provider.getMdcAdapter();
        } else {
            Reporter.report("Failed to find provider.");
            Reporter.report("Defaulting to no-operation MDCAdapter implementation.");
            adapter = new NoOpMdcAdapter();
        }
    }
}
