package com.gartedor.fitness.ui.explore.results.plans.view

import androidx.navigation.NavDirections
import app.di.ViewPlanDirections

/**
 * Navigation actions from the plan results: the plan preview of the chosen plan.
 */
public class ResultsPlanFragmentDirections private constructor() {
  public companion object {
    public fun actionViewPlan(planId: String, fromScreen: String = "deeplink"): NavDirections =
        ViewPlanDirections(planId, fromScreen)
  }
}
