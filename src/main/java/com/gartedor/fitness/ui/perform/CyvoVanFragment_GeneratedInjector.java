package com.gartedor.fitness.ui.perform;

/**
 * Entry point for filling a CyvoVanFragment's injected fields.
 */
public interface CyvoVanFragment_GeneratedInjector {
  void injectCyvoVanFragment(CyvoVanFragment cyvoVanFragment);
}
