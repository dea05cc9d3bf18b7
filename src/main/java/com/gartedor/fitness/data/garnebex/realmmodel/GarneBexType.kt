package com.gartedor.fitness.data.garnebex.realmmodel

/**
 * The top lift kinds as the realm side names them: the same lifts as GarneBex, whose dbName is
 * the tag RecordedGarneBex stores.
 */
typealias GarneBexType = com.gartedor.fitness.common.api.fitness.model.GarneBex
