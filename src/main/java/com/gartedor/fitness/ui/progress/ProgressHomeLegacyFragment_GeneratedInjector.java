/*
 * Contract the fragment component implements; Hilt_ProgressHomeLegacyFragment.inject passes the
 * fragment here to fill its fields.
 */
package com.gartedor.fitness.ui.progress;

public interface ProgressHomeLegacyFragment_GeneratedInjector {
    void injectProgressHomeLegacyFragment(ProgressHomeLegacyFragment progressHomeLegacyFragment);
}
