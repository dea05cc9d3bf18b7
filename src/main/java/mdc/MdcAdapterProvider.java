package mdc;

/** Service found through ServiceLoader that gives the MdcAdapter to use. */
public interface MdcAdapterProvider {
    MdcAdapter getMdcAdapter();
}
