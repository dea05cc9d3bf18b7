/*
 * Contract the fragment component implements; Hilt_PlanProgressFragment.inject passes the fragment
 * here so its fields get filled.
 */
package com.gartedor.fitness.ui.progress;

public interface PlanProgressFragment_GeneratedInjector {
    void injectPlanProgressFragment(PlanProgressFragment planProgressFragment);
}
