package app.customdays

import app.customplan.CustomPlanEntity

/** A custom plan as the plans tab lists it. */
typealias Plan = CustomPlanEntity
