/*
 * Declares a single premium flag that restrictable content types must expose.
 */
package com.gartedor.fitness.common.api.fitness.model

interface RestrictableContent {
    val premium: Boolean
}
