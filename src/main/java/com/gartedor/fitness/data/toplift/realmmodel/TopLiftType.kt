package com.gartedor.fitness.data.toplift.realmmodel

/**
 * The top lift kinds as the realm side names them: the same lifts as TopLift, whose dbName is
 * the tag RecordedTopLift stores.
 */
typealias TopLiftType = com.gartedor.fitness.common.api.fitness.model.TopLift
