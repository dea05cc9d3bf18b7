package com.gartedor.train.states

/** Whether the workout in progress can be continued or has timed out (reboot or 30 idle minutes). */
enum class WorkoutSessionStatus {
    Active,
    Expired,
}
