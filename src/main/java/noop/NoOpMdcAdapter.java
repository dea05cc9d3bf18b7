package noop;

import mdc.MdcAdapter;

/** MdcAdapter used when no provider is found: keeps nothing. */
public final class NoOpMdcAdapter implements MdcAdapter {
}
