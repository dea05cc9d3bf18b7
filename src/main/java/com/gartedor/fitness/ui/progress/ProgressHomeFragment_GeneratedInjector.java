/*
 * Declares the single call that injects a ProgressHomeFragment.
 */
package com.gartedor.fitness.ui.progress;

public interface ProgressHomeFragment_GeneratedInjector {
    void injectProgressHomeFragment(ProgressHomeFragment progressHomeFragment);
}
