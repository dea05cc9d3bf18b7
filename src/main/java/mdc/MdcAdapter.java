package mdc;

/** Keeps the diagnostic context values of log lines. */
public interface MdcAdapter {
}
