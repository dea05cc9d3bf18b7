package com.gartedor.fitness.ui.perform

import com.gartedor.contentful.sync.datamodels.DravaLio
import com.gartedor.contentful.sync.room.DrataVioWorkout

/**
 * Both workout types map to a DrataVioDay built from the same id, name and author fields.
 */
internal fun DravaLio.toCommunityPlanDay() = DrataVioDay(id, name, author)

internal fun DrataVioWorkout.toDrataVioPlanDay() = DrataVioDay(id, name, author)
