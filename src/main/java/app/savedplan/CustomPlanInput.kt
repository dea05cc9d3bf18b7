package app.savedplan

import com.gartedor.fitness.common.model.MutableCustomPlan

/** The plan a facade save takes: the editable custom plan. */
typealias CustomPlanInput = MutableCustomPlan
