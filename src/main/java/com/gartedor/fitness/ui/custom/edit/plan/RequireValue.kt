package com.gartedor.fitness.ui.custom.edit.plan

import androidx.lifecycle.LiveData

/** The current value of a LiveData that always holds one, like the plan name input. */
fun <T> LiveData<T>.requireValue(): T =
    value ?: throw IllegalStateException("LiveData has no value yet")
